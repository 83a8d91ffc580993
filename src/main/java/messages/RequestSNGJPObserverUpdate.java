/*
 * Carries a long snapshot time and a byte domain as a Message. The fields match
 * RequestSNGJPPlayNowUpdate field for field, and only the reported name differs.
 */
package messages;

import common.Message;

public class RequestSNGJPObserverUpdate extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestSNGJPObserverUpdate";
    private long lastSnapShotTimeInNanos;
    /**
     * This is a byte, so toString prints values above 127 as negatives: (byte) 255 shows as -1.
     */
    private byte domain;

    public RequestSNGJPObserverUpdate()
    {
    }

    /**
     * Forwards the message number to Message, which the two-argument constructor does not.
     */
    public RequestSNGJPObserverUpdate(int messageNumber, long lastSnapShotTimeInNanos, byte domain)
    {
        super(messageNumber);
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
    }

    public RequestSNGJPObserverUpdate(long lastSnapShotTimeInNanos, byte domain)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
    }

    public final java.lang.String _getMessageName()
    {
        return "RequestSNGJPObserverUpdate";
    }

    public byte getDomain()
    {
        return domain;
    }

    public long getLastSnapShotTimeInNanos()
    {
        return lastSnapShotTimeInNanos;
    }

    public void setDomain(byte domain)
    {
        this.domain = domain;
    }

    public void setLastSnapShotTimeInNanos(long lastSnapShotTimeInNanos)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    /**
     * With msgNumber 2, time 500 and domain 1 the result is
     * |MN-RequestSNGJPObserverUpdate|mN-2|lSSTIN-500|d-1.
     */
    public String toString()
    {
        return "|MN-" + "RequestSNGJPObserverUpdate" + "|mN-" +
                    msgNumber + "|lSSTIN-" +
                    lastSnapShotTimeInNanos + "|d-" +
                    domain;
    }
}
