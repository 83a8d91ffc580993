/*
 * Holds no fields of its own. The Message named ResponseRegainPlayerSuccess is recognised by name,
 * and toString prints that name with the inherited message number.
 */
package messages;

import common.Message;

public class ResponseRegainPlayerSuccess extends Message {

    private static final String MESSAGE_NAME = "ResponseRegainPlayerSuccess";

    public ResponseRegainPlayerSuccess() {
    }

    public ResponseRegainPlayerSuccess(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).toString();
    }

}
