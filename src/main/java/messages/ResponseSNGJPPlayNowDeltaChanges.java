/*
 * Holds one batch of SNGJP play-now delta events: a snapshot time in nanoseconds, a byte domain
 * and a raw list of events. The same shape is used by the observer delta message under a different
 * KEY. Fields are filled by a constructor or setters and read by getters; the list is stored by
 * reference and never checked.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseSNGJPPlayNowDeltaChanges extends Message
{

    private static final String KEY = "ResponseSNGJPPlayNowDeltaChanges";

    private long snapShotTimeInNanos;

    /**
     * A byte domain: values past 127 wrap when cast, so 128 becomes -128.
     */
    private byte domain;

    private List deltaEvents;

    public ResponseSNGJPPlayNowDeltaChanges()
    {
    }

    /**
     * Passes messageID to Message's int constructor and stores the rest unchanged.
     */
    public ResponseSNGJPPlayNowDeltaChanges(int messageID, long snapShotTimeInNanos, byte domain, List deltaEvents)
    {
        super(messageID);
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.domain = domain;
        this.deltaEvents = deltaEvents;
    }

    /**
     * Gives no id, so the message number depends on Message's no-argument constructor.
     */
    public ResponseSNGJPPlayNowDeltaChanges(long snapShotTimeInNanos, byte domain, List deltaEvents)
    {
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.domain = domain;
        this.deltaEvents = deltaEvents;
    }

    public final String _getMessageName()
    {
        return KEY;
    }

    public List getDeltaEvents()
    {
        return deltaEvents;
    }

    public byte getDomain()
    {
        return domain;
    }

    public long getSnapShotTimeInNanos()
    {
        return snapShotTimeInNanos;
    }

    public void setDeltaEvents(java.util.List deltaEvents)
    {
        this.deltaEvents = deltaEvents;
    }

    public void setDomain(byte domain)
    {
        this.domain = domain;
    }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos)
    {
        this.snapShotTimeInNanos = snapShotTimeInNanos;
    }

    public  String toString()
    {
        // A null event list prints as dE-null.
        return "|MN-"+KEY+"|mN-"+msgNumber+"|sSTIN-"+snapShotTimeInNanos+"|d-"+domain+"|dE-"+deltaEvents;
    }
}
