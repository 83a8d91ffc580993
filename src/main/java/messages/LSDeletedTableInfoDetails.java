/*
 * Message that reports a deleted table-info entry by integer id; unlike LSDeletedTableDetails, it
 * carries tableInfoId and tags it "tII" in its debug string.
 */
package messages;

import common.Message;

public class LSDeletedTableInfoDetails extends Message

    {
    private final static String MESSAGE_NAME = "LSDeletedTableInfoDetails";
    private int tableInfoId;

    public LSDeletedTableInfoDetails()
        {
        super();
        }

    public LSDeletedTableInfoDetails(int tableInfoId)
        {
        this.tableInfoId = tableInfoId;
        }

    /**
     * The first int is msgNumber and the second is tableInfoId; swapping them still compiles,
     * since both are int.
     */
    public LSDeletedTableInfoDetails(int msgNumber, int tableInfoId)
        {
        super(msgNumber);
        this.tableInfoId = tableInfoId;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public int getTableInfoId()
        {
        return tableInfoId;
        }

    public void setTableInfoId(int tableInfoId)
        {
        this.tableInfoId = tableInfoId;
        }

    /**
     * tableInfoId 8 and msgNumber 2 give "|MN-LSDeletedTableInfoDetails|mN-2|tII-8".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(
            MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tII-").append(
            tableInfoId).toString();
        }
    }
