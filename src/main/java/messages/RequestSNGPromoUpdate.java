/*
 * Carries a single long, lastSnapShotTimeInNanos, as a Message. It has the same shape as
 * RequestSNGJPFeed and differs only in the name it reports.
 */
package messages;

import common.Message;

public class RequestSNGPromoUpdate extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestSNGPromoUpdate";
    private long    lastSnapShotTimeInNanos;

    public RequestSNGPromoUpdate()
    {
    }

    /**
     * Passes the message number to Message before storing the time.
     */
    public RequestSNGPromoUpdate(int messageNumber, long lastSnapShotTimeInNanos)
    {
        super(messageNumber);
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    /**
     * Stores only the time, leaving msgNumber to Message's no-argument constructor.
     */
    public RequestSNGPromoUpdate(long lastSnapShotTimeInNanos)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    public final java.lang.String _getMessageName()
    {
        return "RequestSNGPromoUpdate";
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
     * With msgNumber 6 and time 0 the result is |MN-RequestSNGPromoUpdate|mN-6|lSSTIN-0.
     */
    public String toString()
    {
        return "|MN-" + "RequestSNGPromoUpdate" + "|mN-" +
                    msgNumber + "|lSSTIN-" +
                    lastSnapShotTimeInNanos;
    }
}
