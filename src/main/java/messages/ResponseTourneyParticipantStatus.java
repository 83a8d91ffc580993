/*
 * Holds a tournament id and a raw Map of participant statuses as a Message. The key and value
 * types are not fixed here, so sender and reader must agree on them. The setter and getter store
 * and return the map reference as given, and toString prints it through the map's own toString.
 */
package messages;

import common.Message;

import java.util.Map;

public class ResponseTourneyParticipantStatus extends Message {
    private static final String MESSAGE_NAME = "ResponseTourneyParticipantStatus";
    private int mtctId;
    private Map participantStatus;

    public ResponseTourneyParticipantStatus() {
    }

    /**
     * msgNumber goes to Message; the two-argument overload leaves it to Message's no-argument
     * constructor.
     */
    public ResponseTourneyParticipantStatus(int msgNumber, int mtctId, Map participantStatus) {
        super(msgNumber);
        this.mtctId = mtctId;
        this.participantStatus = participantStatus;
    }

    public ResponseTourneyParticipantStatus(int mtctId, Map participantStatus) {
        this.mtctId = mtctId;
        this.participantStatus = participantStatus;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return this.mtctId;
    }

    public Map getParticipantStatus() {
        return this.participantStatus;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setParticipantStatus(Map participantStatus) {
        this.participantStatus = participantStatus;
    }

    /**
     * With msgNumber 9, mtctId 2 and a HashMap holding 5 mapped to 1, this yields
     * |MN-ResponseTourneyParticipantStatus|mN-9|mI-2|pS-{5=1}.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append(
                "|mI-").append(this.mtctId).append("|pS-").append(this.participantStatus).toString();
    }
}
