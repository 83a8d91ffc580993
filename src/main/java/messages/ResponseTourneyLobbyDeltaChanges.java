/*
 * Carries a tournament id and a raw list of delta events as a Message, with plain getters and
 * setters that store and return the list reference as given. _getMessageName returns the fixed
 * name constant, and toString joins that name, the inherited msgNumber and both fields into one
 * pipe-separated line.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseTourneyLobbyDeltaChanges extends Message {
    private static final String MESSAGE_NAME = "ResponseTourneyLobbyDeltaChanges";
    private int mtctId;
    private List deltaEvents;

    public ResponseTourneyLobbyDeltaChanges() {
    }

    /**
     * Only this constructor hands msgNumber to Message; the two-argument form below relies on
     * Message's no-argument constructor for it.
     */
    public ResponseTourneyLobbyDeltaChanges(int msgNumber, int mtctId, List deltaEvents) {
        super(msgNumber);
        this.mtctId = mtctId;
        this.deltaEvents = deltaEvents;
    }

    public ResponseTourneyLobbyDeltaChanges(int mtctId, List deltaEvents) {
        this.mtctId = mtctId;
        this.deltaEvents = deltaEvents;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getDeltaEvents() {
        return this.deltaEvents;
    }

    public int getMtctId() {
        return this.mtctId;
    }

    public void setDeltaEvents(List deltaEvents) {
        this.deltaEvents = deltaEvents;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    /**
     * For msgNumber 3, mtctId 7 and an empty ArrayList this yields
     * |MN-ResponseTourneyLobbyDeltaChanges|mN-3|mI-7|dE-[]; a null list appends as the text null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append(
                "|mI-").append(this.mtctId).append("|dE-").append(this.deltaEvents).toString();
    }
}
