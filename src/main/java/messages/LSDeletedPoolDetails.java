/*
 * Message that names a deleted pool by its integer id; it stores the id and prints it with the
 * message name and number.
 */
package messages;

import common.Message;

public class LSDeletedPoolDetails extends Message

    {
    private final static String MESSAGE_NAME = "LSDeletedPoolDetails";
    private int poolId;

    public LSDeletedPoolDetails()
        {
        super();
        }

    /**
     * A single int is taken as the pool id, not msgNumber; the two-int form puts msgNumber first,
     * so argument order decides which field an int lands in.
     */
    public LSDeletedPoolDetails(int poolId)
        {
        this.poolId = poolId;
        }

    public LSDeletedPoolDetails(int msgNumber, int poolId)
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

    public String toString()
        {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|pI-").append(poolId).
            toString();
        }
    }
