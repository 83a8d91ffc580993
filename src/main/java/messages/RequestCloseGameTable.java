/*
 * Field-less Message whose identity is only the fixed name from _getMessageName; toString yields
 * "|MN-RequestCloseGameTable|mN-3" when the message number handed to Message is 3.
 */
package messages;

import common.Message;

public class RequestCloseGameTable extends Message {

    private static final String MESSAGE_NAME = "RequestCloseGameTable";

    public RequestCloseGameTable() {
    }

    public RequestCloseGameTable(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("|MN-").append(MESSAGE_NAME);
        s.append("|mN-").append(msgNumber);
        return s.toString();
    }
}
