/*
 * Holds a long snapshot time and a byte domain as a Message. It uses the same fields and tag
 * layout as RequestSNGJPObserverUpdate under a different name.
 */
package messages;

import common.Message;

public class RequestSNGJPPlayNowUpdate extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestSNGJPPlayNowUpdate";
    private long lastSnapShotTimeInNanos;
    /**
     * The byte range is -128 to 127, and toString shows the signed value.
     */
    private byte domain;

    /**
     * Leaves both the time and the domain at 0 until they are set.
     */
    public RequestSNGJPPlayNowUpdate()
    {
    }

    public RequestSNGJPPlayNowUpdate(int messageNumber, long lastSnapShotTimeInNanos, byte domain)
    {
        super(messageNumber);
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
    }

    /**
     * Omits the message number, so msgNumber comes from Message's no-argument constructor.
     */
    public RequestSNGJPPlayNowUpdate(long lastSnapShotTimeInNanos, byte domain)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
    }

    public final java.lang.String _getMessageName()
    {
        return "RequestSNGJPPlayNowUpdate";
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
     * With msgNumber 3, time 900 and domain 2 the result is
     * |MN-RequestSNGJPPlayNowUpdate|mN-3|lSSTIN-900|d-2.
     */
    public String toString()
    {
        return "|MN-" + "RequestSNGJPPlayNowUpdate" + "|mN-" +
                    msgNumber + "|lSSTIN-" +
                    lastSnapShotTimeInNanos + "|d-" +
                    domain;
    }
}
