/*
 * Message that reports a deleted table by its integer id, stored through a constructor or setter
 * and printed with the message name and number.
 */
package messages;

import common.Message;

public class LSDeletedTableDetails extends Message

    {
    private final static String MESSAGE_NAME = "LSDeletedTableDetails";
    private int tableId;

    public LSDeletedTableDetails()
        {
        super();
        }

    /**
     * Takes tableId alone; msgNumber then comes from Message's no-arg constructor rather than from
     * an argument.
     */
    public LSDeletedTableDetails(int tableId)
        {
        this.tableId = tableId;
        }

    public LSDeletedTableDetails(int msgNumber, int tableId)
        {
        super(msgNumber);
        this.tableId = tableId;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public int getTableId()
        {
        return tableId;
        }

    public void setTableId(int tableId)
        {
        this.tableId = tableId;
        }

    /**
     * tableId 40 and msgNumber 1 yield "|MN-LSDeletedTableDetails|mN-1|tI-40".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|tI-").append(tableId).
            toString();
        }
    }
