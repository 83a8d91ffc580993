/*
 * Represents a response with no fields of its own. The only data is the inherited message number,
 * which the second constructor sets and toString prints after the fixed name.
 */
package messages;

import common.Message;

public class ResponseHandHistoryFail extends Message {

    private static final String MESSAGE_NAME = "ResponseHandHistoryFail";

    public ResponseHandHistoryFail() {
        super();
    }

    public ResponseHandHistoryFail(int messageNumber) {
        super(messageNumber);
    }

    /**
     * Declared final, so a subclass cannot report another name.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        return buff.toString();
    }
}
