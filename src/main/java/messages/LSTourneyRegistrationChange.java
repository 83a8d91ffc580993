/*
 * Carries a single participant count as a message object. It is set through either constructor or
 * the setter and printed by toString as a pipe-delimited line.
 */
package messages;

import common.Message;

public class LSTourneyRegistrationChange extends Message {

    /**
     * A plain int with no check, so zero or negative values are stored as given.
     */
    private int noOfParticipants;

    private static final String MESSAGE_NAME = "LSTourneyRegistrationChange";

    public LSTourneyRegistrationChange() {
    }

    public LSTourneyRegistrationChange(int noOfParticipants) {
        this.noOfParticipants = noOfParticipants;
    }

    public LSTourneyRegistrationChange(int msgNumber, int noOfParticipants) {
        super(msgNumber);
        this.noOfParticipants = noOfParticipants;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getNoOfParticipants() {
        return noOfParticipants;
    }

    public void setNoOfParticipants(int noOfParticipants) {
        this.noOfParticipants = noOfParticipants;
    }

    /**
     * For example, msgNumber 3 and 120 participants give
     * "|MN-LSTourneyRegistrationChange|mN-3|nOP-120".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|nOP-").append(noOfParticipants).toString();
    }
}
