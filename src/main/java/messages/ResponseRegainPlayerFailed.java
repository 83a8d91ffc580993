/*
 * Has no fields beyond the inherited message number. The Message named ResponseRegainPlayerFailed
 * is told apart by its name alone, as toString shows.
 */
package messages;

import common.Message;

public class ResponseRegainPlayerFailed extends Message {

    private static final String MESSAGE_NAME = "ResponseRegainPlayerFailed";

    public ResponseRegainPlayerFailed() {
    }

    public ResponseRegainPlayerFailed(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).toString();
    }

}
