/*
 * Pairs a boolean status with a tableId and a responseId, on top of the inherited message number.
 * The two constructors set all three fields, with or without the message number, and the setters
 * can replace any one of them later. The class adds no validation, so any int is kept as given.
 */
package messages;

import common.Message;

public class ResponseJoinTableWaitlist extends Message {

    private static final String MESSAGE_NAME = "ResponseJoinTableWaitlist";

    private boolean status;

    private int tableId;

    /**
     * Starts at 0 under the no-arg constructor, like tableId, and is only stored, returned and
     * printed here.
     */
    private int responseId;

    public ResponseJoinTableWaitlist() {
        super();
    }

    public ResponseJoinTableWaitlist(int messageNumber, boolean status, int tableId, int responseId) {
        super(messageNumber);
        this.status = status;
        this.tableId = tableId;
        this.responseId = responseId;
    }

    public ResponseJoinTableWaitlist(boolean status, int tableId, int responseId) {
        super();
        this.status = status;
        this.tableId = tableId;
        this.responseId = responseId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getResponseId() {
        return responseId;
    }

    public boolean getStatus() {
        return status;
    }

    public int getTableId() {
        return tableId;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * The output order is status, then tableId, then responseId. For example, number 4, true, 12
     * and 0 give |MN-ResponseJoinTableWaitlist|mN-4|s-true|tI-12|rI-0.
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
        buff.append("|rI-");
        buff.append(this.responseId);
        return buff.toString();
    }
}
