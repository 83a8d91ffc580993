/*
 * Reports the outcome of leaving a table waitlist as a Message, pairing a boolean status with the
 * table id it concerns. Values are stored as passed, and toString prints name, msgNumber, status
 * and table id in one pipe-separated line.
 */
package messages;

import common.Message;

public class ResponseUnjoinTableWaitlist extends Message {
    private static final String MESSAGE_NAME = "ResponseUnjoinTableWaitlist";
    private boolean status;
    private int tableId;

    public ResponseUnjoinTableWaitlist() {
    }

    /**
     * Only this overload sets msgNumber through Message; the two-argument form leaves it to
     * Message's no-argument constructor.
     */
    public ResponseUnjoinTableWaitlist(int msgNumber, boolean status, int tableId) {
        super(msgNumber);
        this.status = status;
        this.tableId = tableId;
    }

    public ResponseUnjoinTableWaitlist(boolean status, int tableId) {
        this.status = status;
        this.tableId = tableId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getStatus() {
        return this.status;
    }

    public int getTableId() {
        return this.tableId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * For msgNumber 6, status true and tableId 15 this yields
     * |MN-ResponseUnjoinTableWaitlist|mN-6|s-true|tI-15.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append(
                "|s-").append(this.status).append("|tI-").append(this.tableId).toString();
    }
}
