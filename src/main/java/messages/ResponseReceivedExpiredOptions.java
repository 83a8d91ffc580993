/*
 * Carries no data of its own. The Message named ResponseReceivedExpiredOptions is identified only
 * by its name and the inherited message number, both of which toString prints.
 */
package messages;

import common.Message;

public class ResponseReceivedExpiredOptions extends Message {

    private static final String MESSAGE_NAME = "ResponseReceivedExpiredOptions";

    public ResponseReceivedExpiredOptions() {
    }

    public ResponseReceivedExpiredOptions(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).toString();
    }

}
