/*
 * Carries a count of confirmed players as a single signed byte. Besides the accessors, it
 * overrides isPrivileged to return true for every instance, whatever the count.
 */
package messages;

import common.Message;

public class DealConfirmedPlayerCount extends Message {
    private static final String MESSAGE_NAME = "DealConfirmedPlayerCount";
    private byte noOfConfirmedPlayers;


    

    public DealConfirmedPlayerCount() {
    }

    /**
     * A literal int argument needs a (byte) cast to reach this overload. The two-argument form
     * passes a message number up to Message.
     */
    public DealConfirmedPlayerCount(byte noOfConfirmedPlayers) {
        this.noOfConfirmedPlayers = noOfConfirmedPlayers;
    }

    public DealConfirmedPlayerCount(int msgNumber, byte noOfConfirmedPlayers) {
        super(msgNumber);
        this.noOfConfirmedPlayers = noOfConfirmedPlayers;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public byte getNoOfConfirmedPlayers() {
        return noOfConfirmedPlayers;
    }

    /**
     * Returns true on every call, with no dependence on any field.
     */
    public boolean isPrivileged() {
        return true;
    }

    public void setNoOfConfirmedPlayers(byte noOfConfirmedPlayers) {
        this.noOfConfirmedPlayers = noOfConfirmedPlayers;
    }

    /**
     * Because the count is a signed byte, values above 127 print as negative numbers; for example,
     * 130 prints as -126.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|nOCP-").append(noOfConfirmedPlayers).toString();
    }
}
