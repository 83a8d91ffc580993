/*
 * Carries a table id, a table info id and a success flag as a Message. The values are stored as
 * given, and toString prints them under keys tI, tII and s.
 */
package messages;

import common.Message;

public class UnjoinWaitlist extends Message {

    private int tableId;
    private int tableInfoId;
    /**
     * Holds false when the no-arg constructor is used, until setSuccess is called.
     */
    private boolean success;

    private static final String MESSAGE_NAME = "UnjoinWaitlist";

    public UnjoinWaitlist() {
        super();
    }

    /**
     * Sets the inherited message number through Message(int); the three-argument form below leaves
     * it to Message's no-arg constructor. Because the two ids are adjacent ints, swapping them
     * still compiles.
     */
    public UnjoinWaitlist(int msgNumber, int tableId, int tableInfoId, boolean success) {
        super(msgNumber);
        this.tableId = tableId;
        this.tableInfoId = tableInfoId;
        this.success = success;
    }

    public UnjoinWaitlist(int tableId, int tableInfoId, boolean success) {
        this.tableId = tableId;
        this.tableInfoId = tableInfoId;
        this.success = success;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getSuccess() {
        return success;
    }

    public int getTableId() {
        return tableId;
    }

    public int getTableInfoId() {
        return tableInfoId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setTableInfoId(int tableInfoId) {
        this.tableInfoId = tableInfoId;
    }

    /**
     * Prints for example |MN-UnjoinWaitlist|mN-4|tI-12|tII-30|s-true.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("tI").append("-").append(tableId).append("|")
            .append("tII").append("-").append(tableInfoId).append("|").append("s").append("-").append(success)
            .toString();
    }

}
