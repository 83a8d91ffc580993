/*
 * A Message with no fields of its own: the class itself, named by _getMessageName, is the whole
 * content, and toString prints only that name and the message number.
 */
package messages;

import common.Message;

public class UnblockGamingSessionTimedOutPlayer extends Message {

    private static final String MESSAGE_NAME = "UnblockGamingSessionTimedOutPlayer";

    public UnblockGamingSessionTimedOutPlayer() {
        super();
    }

    public UnblockGamingSessionTimedOutPlayer(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * The output is only |MN-UnblockGamingSessionTimedOutPlayer|mN- followed by the inherited
     * number.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).toString();
    }

}
