/*
 * Describes a table's waitlist as a Message: the table id, a position and a size, all ints stored
 * without checks. The two constructors differ only in argument count, and toString prints name,
 * msgNumber, table id, position and size.
 */
package messages;

import common.Message;

public class ResponseWaitList extends Message {
    private static final String MESSAGE_NAME = "ResponseWaitList";
    private int tableId;
    private int position;
    /**
     * Nothing enforces position being within size; both are kept exactly as given.
     */
    private int size;

    public ResponseWaitList() {
    }

    /**
     * Overloads differ only by arity: three ints bind to tableId, position and size, while four
     * ints treat the first as msgNumber.
     */
    public ResponseWaitList(int tableId, int position, int size) {
        this.tableId = tableId;
        this.position = position;
        this.size = size;
    }

    /**
     * msgNumber comes first here and goes to Message before the three fields are set.
     */
    public ResponseWaitList(int msgNumber, int tableId, int position, int size) {
        super(msgNumber);
        this.tableId = tableId;
        this.position = position;
        this.size = size;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getPosition() {
        return this.position;
    }

    public int getSize() {
        return this.size;
    }

    public int getTableId() {
        return this.tableId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * For msgNumber 8, tableId 21, position 2 and size 5 this yields
     * |MN-ResponseWaitList|mN-8|tI-21|p-2|s-5.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|tI-").append(this.tableId).append(
                "|p-").append(this.position).append("|s-").append(this.size).toString();
    }
}
