/*
 * Holds a chip count as a long in an immutable Message. The value is stored without checks, so
 * zero or negative counts are kept, and toString prints it after |c-.
 */
package messages;

import common.Message;

/**
 * Play-money balance in chips; pushed alone or part of a balance reply.
 */
public class PlayBalance extends Message {

    private static final String MESSAGE_NAME = "PlayBalance";
    private long chips;

    public PlayBalance() {
    }

    public PlayBalance(long chips) {
        this.chips = chips;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getChips() {
        return chips;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|c-").append(chips).toString();
    }
}
