/*
 * Message that names a deleted pool-info entry by integer id, with the same layout as
 * LSDeletedPoolDetails but reporting its own name.
 */
package messages;

import common.Message;

public class LSDeletedPoolInfoDetails extends Message

    {
    private final static String MESSAGE_NAME = "LSDeletedPoolInfoDetails";
    private int poolId;

    public LSDeletedPoolInfoDetails()
        {
        super();
        }

    /**
     * One int means poolId; with two ints the first is msgNumber, which this form leaves to
     * Message's no-arg constructor.
     */
    public LSDeletedPoolInfoDetails(int poolId)
        {
        this.poolId = poolId;
        }

    public LSDeletedPoolInfoDetails(int msgNumber, int poolId)
        {
        super(msgNumber);
        this.poolId = poolId;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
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
     * poolId 12 with msgNumber 3 gives "|MN-LSDeletedPoolInfoDetails|mN-3|pI-12".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(
            MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pI-").append(
            poolId).toString();
        }
    }
