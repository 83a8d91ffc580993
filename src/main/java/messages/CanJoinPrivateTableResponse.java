/*
 * Answers with two ints, a tableId and a responseCode, stored as given and readable through
 * getters. The class gives no meaning to particular codes. toString prints tI- and then rC- after
 * the name and number.
 */
package messages;

import common.Message;

public class CanJoinPrivateTableResponse extends Message
{
    private static final String MESSAGE_NAME = "CanJoinPrivateTableResponse";

    private int tableId;
    private int responseCode;

    public CanJoinPrivateTableResponse()
    {}

    public CanJoinPrivateTableResponse(final int msgNumber, final int tableId, final int responseCode)
    {
        super(msgNumber);

        this.tableId = tableId;
        this.responseCode = responseCode;
    }

    /**
     * Omits the message number; Message's no-argument constructor runs implicitly and decides
     * msgNumber.
     */
    public CanJoinPrivateTableResponse(final int tableId, final int responseCode)
    {
        this.tableId = tableId;
        this.responseCode = responseCode;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getResponseCode()
    {
        return responseCode;
    }

    public int getTableId()
    {
        return tableId;
    }

    public void setResponseCode(final int responseCode)
    {
        this.responseCode = responseCode;
    }

    public void setTableId(final int tableId)
    {
        this.tableId = tableId;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);
        // For tableId 12 and responseCode 0, the end of the line reads |tI-12|rC-0.
        sb.append("|tI-").append(tableId);
        sb.append("|rC-").append(responseCode);

        return sb.toString();
    }
}
