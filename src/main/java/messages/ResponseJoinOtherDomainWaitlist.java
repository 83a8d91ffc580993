/*
 * Reports a boolean status for the table given by the int tableId, together with the inherited
 * message number. Both fields can be set in a constructor or later by the setters, and they are
 * read back unchanged.
 */
package messages;

import common.Message;

public class ResponseJoinOtherDomainWaitlist extends Message {

    private static final String MESSAGE_NAME = "ResponseJoinOtherDomainWaitlist";

    private boolean status;

    private int tableId;

    public ResponseJoinOtherDomainWaitlist() {
        super();
    }

    /**
     * This overload, which takes the number first, sets msgNumber through Message. The other
     * overload leaves the number to Message's no-arg constructor.
     */
    public ResponseJoinOtherDomainWaitlist(int messageNumber, boolean status, int tableId) {
        super(messageNumber);
        this.status = status;
        this.tableId = tableId;
    }

    public ResponseJoinOtherDomainWaitlist(boolean status, int tableId) {
        super();
        this.status = status;
        this.tableId = tableId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getStatus() {
        return status;
    }

    public int getTableId() {
        return tableId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * With number 1, status false and table 300 it returns
     * |MN-ResponseJoinOtherDomainWaitlist|mN-1|s-false|tI-300.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|s-");
        buff.append(this.status);
        buff.append("|tI-");
        buff.append(this.tableId);
        return buff.toString();
    }
}
