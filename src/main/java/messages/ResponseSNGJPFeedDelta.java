/*
 * Holds one SNGJP feed delta: a snapshot time in nanoseconds, an int domain and a raw list of
 * delta events, with no full-update flag. A constructor or the setters fill the fields and the
 * getters read them. The events list is stored by reference, and nothing is validated.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseSNGJPFeedDelta extends Message
{

    private long lastSnapShotTimeInNanos;

    private int domain;

    private List deltaEvents;

    private static final String KEY = "ResponseSNGJPFeedDelta";

    public ResponseSNGJPFeedDelta()
    {
    }

    /**
     * The msgNumber parameter shadows the inherited field that toString reads, and is passed up to
     * Message rather than assigned here.
     */
    public ResponseSNGJPFeedDelta(int msgNumber, long lastSnapShotTimeInNanos, int domain, List deltaEvents)
    {
        super(msgNumber);
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
        this.domain = domain;
        this.deltaEvents = deltaEvents;
    }

    /**
     * Omits the id, so the message number comes from Message's no-argument constructor.
     */
    public ResponseSNGJPFeedDelta(long lastSnapShotTimeInNanos, int domain, List deltaEvents)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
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

    public int getDomain()
    {
        return domain;
    }

    public long getLastSnapShotTimeInNanos()
    {
        return lastSnapShotTimeInNanos;
    }

    public void setDeltaEvents(java.util.List deltaEvents)
    {
        this.deltaEvents = deltaEvents;
    }

    public void setDomain(int domain)
    {
        this.domain = domain;
    }

    public void setLastSnapShotTimeInNanos(long lastSnapShotTimeInNanos)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    public  String toString()
    {
        // The events are printed through the list's own toString, so a null list appears as
        // dE-null.
        return "|MN-"+KEY+"|mN-"+msgNumber+"|lSSTIN-"+lastSnapShotTimeInNanos+"|d-"+domain+"|dE-"+deltaEvents;
    }
}
