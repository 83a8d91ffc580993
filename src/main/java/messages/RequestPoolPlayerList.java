/*
 * Carries a single pool id as a Message. toString renders the message name, the inherited
 * msgNumber and the pool id as pipe-separated tagged fields.
 */
package messages;

import common.Message;

public class RequestPoolPlayerList extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestPoolPlayerList";
    private int    poolId;

    public RequestPoolPlayerList()
    {
    }

    public RequestPoolPlayerList(int poolId)
    {
        this.poolId = poolId;
    }

    public RequestPoolPlayerList(int messageNumber, int poolId)
    {
        super(messageNumber);
        this.poolId = poolId;
    }

    public final java.lang.String _getMessageName()
    {
        return "RequestPoolPlayerList";
    }

    public int getPoolId()
    {
        return poolId;
    }

    public void setPoolId(int poolId)
    {
        this.poolId = poolId;
    }

    /**
     * With msgNumber 3 and poolId 7 this yields |MN-RequestPoolPlayerList|mN-3|pI-7.
     */
    public String toString()
    {
        return "|MN-" + "RequestPoolPlayerList" + "|mN-" +
                    msgNumber + "|pI-" +
                    poolId;
    }
}
