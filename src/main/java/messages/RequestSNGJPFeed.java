/*
 * Carries one long, lastSnapShotTimeInNanos, as a Message. toString prints the name, msgNumber and
 * that value.
 */
package messages;

import common.Message;

public class RequestSNGJPFeed extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestSNGJPFeed";
    private long    lastSnapShotTimeInNanos;

    /**
     * The value stays 0 until setLastSnapShotTimeInNanos is called.
     */
    public RequestSNGJPFeed()
    {
    }

    public RequestSNGJPFeed(int messageNumber, long lastSnapShotTimeInNanos)
    {
        super(messageNumber);
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    /**
     * Unlike the constructor above, leaves the message number to Message's no-argument
     * constructor.
     */
    public RequestSNGJPFeed(long lastSnapShotTimeInNanos)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    public final java.lang.String _getMessageName()
    {
        return "RequestSNGJPFeed";
    }

    public long getLastSnapShotTimeInNanos()
    {
        return lastSnapShotTimeInNanos;
    }

    public void setLastSnapShotTimeInNanos(long lastSnapShotTimeInNanos)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    /**
     * With msgNumber 1 and a value of 1000 the result is |MN-RequestSNGJPFeed|mN-1|lSSTIN-1000.
     */
    public String toString()
    {
        return "|MN-" + "RequestSNGJPFeed" + "|mN-" +
                    msgNumber + "|lSSTIN-" +
                    lastSnapShotTimeInNanos;
    }
}
