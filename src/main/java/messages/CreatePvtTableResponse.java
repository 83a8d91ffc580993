/*
 * Carries the reply to a private table creation as four fields: the table type, a response id, a
 * table name held as a StringEx, and an int timeOut. No field is validated, and all of them can be
 * changed after construction through the setters. toString lists the four fields in declaration
 * order.
 */
package messages;

import common.Message;
import common.StringEx;

public class CreatePvtTableResponse extends Message {
    private static final String MESSAGE_NAME = "CreatePvtTableResponse";
    private PvtTableType privateTableType;
    private int responseId;
    private StringEx tableName;
    private int timeOut;


    

    public CreatePvtTableResponse() {
    }
    /**
     * Passes msgNumber to Message. The four-argument overload below skips that step and takes
     * whatever number Message's no-argument constructor sets.
     */
    public CreatePvtTableResponse(int msgNumber, PvtTableType privateTableType, int responseId, StringEx tableName, int timeOut) {
        super(msgNumber);
        this.privateTableType = privateTableType;
        this.responseId = responseId;
        this.tableName = tableName;
        this.timeOut = timeOut;
    }

    public CreatePvtTableResponse(PvtTableType privateTableType, int responseId, StringEx tableName, int timeOut) {
        this.privateTableType = privateTableType;
        this.responseId = responseId;
        this.tableName = tableName;
        this.timeOut = timeOut;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public PvtTableType getPrivateTableType() {
        return privateTableType;
    }

    public int getResponseId() {
        return responseId;
    }

    /**
     * Returns the stored StringEx reference itself rather than a copy, so a caller holds the same
     * object this message holds.
     */
    public StringEx getTableName() {
        return tableName;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setPrivateTableType(PvtTableType privateTableType) {
        this.privateTableType = privateTableType;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    public void setTableName(StringEx tableName) {
        this.tableName = tableName;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * The type and name values print through their own toString methods, and null references print
     * as null. For example, message number 4, responseId 2 and timeOut 30 with null type and name
     * give "|pTT-null|rI-2|tN-null|tO-30" after the name and number tags.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|pTT-").append(privateTableType).append("|rI-").append(responseId)
            .append("|tN-").append(tableName).append("|tO-").append(timeOut).toString();
    }
}
