/*
 * Carries a count of players who accepted, held as a short. The count can be set through a
 * constructor or through the setter. toString prints it after the message name and number.
 */
package messages;

import common.Message;

public class DealMakingAcceptPlayerCount extends Message {
    private static final String MESSAGE_NAME = "DealMakingAcceptPlayerCount";
    private short acceptedPlayerCount;


    

    public DealMakingAcceptPlayerCount() {
    }
    /**
     * Forwards msgNumber to Message. An int literal for the count needs a (short) cast, and values
     * outside -32768 to 32767 wrap around when cast.
     */
    public DealMakingAcceptPlayerCount(int msgNumber, short acceptedPlayerCount) {
        super(msgNumber);
        this.acceptedPlayerCount = acceptedPlayerCount;
    }

    public DealMakingAcceptPlayerCount(short acceptedPlayerCount) {
        this.acceptedPlayerCount = acceptedPlayerCount;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public short getAcceptedPlayerCount() {
        return acceptedPlayerCount;
    }

    public void setAcceptedPlayerCount(short acceptedPlayerCount) {
        this.acceptedPlayerCount = acceptedPlayerCount;
    }

    /**
     * For example, message number 9 and a count of 4 give
     * "|MN-DealMakingAcceptPlayerCount|mN-9|aPC-4".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|aPC-").append(acceptedPlayerCount).toString();
    }
}
