/*
 * Wraps one LSTourneyLobbyData object in a Message under a fixed name, with a getter and setter
 * for it and a toString that prints the name, the inherited msgNumber and the data object's own
 * string form.
 */
package messages;

import common.Message;

public class ResponseTourneyLobbyDetails extends Message {
    private static final String MESSAGE_NAME = "ResponseTourneyLobbyDetails";

    private LSTourneyLobbyData lsTourneyLobbyData;

    public ResponseTourneyLobbyDetails() {
    }

    /**
     * Passes msgNumber to Message; the one-argument form relies on Message's no-argument
     * constructor instead.
     */
    public ResponseTourneyLobbyDetails(int msgNumber, LSTourneyLobbyData lsTourneyLobbyData) {
        super(msgNumber);
        this.lsTourneyLobbyData = lsTourneyLobbyData;
    }

    public ResponseTourneyLobbyDetails(LSTourneyLobbyData lsTourneyLobbyData) {

        this.lsTourneyLobbyData = lsTourneyLobbyData;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public LSTourneyLobbyData getLsTourneyLobbyData() {
        return this.lsTourneyLobbyData;
    }

    public void setLsTourneyLobbyData(LSTourneyLobbyData lsTourneyLobbyData) {
        this.lsTourneyLobbyData = lsTourneyLobbyData;
    }

    /**
     * A null lsTourneyLobbyData appends as the text null rather than throwing.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append(
                "|lTLD-").append(this.lsTourneyLobbyData).toString();
    }
}
