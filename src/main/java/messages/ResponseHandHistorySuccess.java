/*
 * Has the same field-less shape as the hand history failure response and differs only in the name
 * it returns and prints. The only data it carries is the inherited message number.
 */
package messages;

import common.Message;

public class ResponseHandHistorySuccess extends Message {

    private static final String MESSAGE_NAME = "ResponseHandHistorySuccess";

    public ResponseHandHistorySuccess() {
        super();
    }

    public ResponseHandHistorySuccess(int messageNumber) {
        super(messageNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * With number 9 this gives |MN-ResponseHandHistorySuccess|mN-9.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        return buff.toString();
    }
}
