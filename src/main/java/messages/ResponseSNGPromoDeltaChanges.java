/*
 * Carries one batch of SNG promo delta events and the snapshot time in nanoseconds they belong to.
 * It has no domain or full-update flag. A constructor or the setters fill the two fields and the
 * getters return them; the list is shared by reference and not validated.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseSNGPromoDeltaChanges extends Message
{

    private static final String KEY = "ResponseSNGPromoDeltaChanges";

    private List deltaEvents;

    private long lastSnapShotTimeInNanos;

    public ResponseSNGPromoDeltaChanges()
    {
    }

    /**
     * Unlike most sibling messages, this takes the event list before the time; messageID sets the
     * inherited number through Message's int constructor.
     */
    public ResponseSNGPromoDeltaChanges(int messageID, List deltaEvents, long lastSnapShotTimeInNanos)
    {
        super(messageID);
        this.deltaEvents = deltaEvents;
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    /**
     * Without an id the message number comes from Message's no-argument constructor.
     */
    public ResponseSNGPromoDeltaChanges(List deltaEvents, long lastSnapShotTimeInNanos)
    {
        this.deltaEvents = deltaEvents;
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    public final String _getMessageName()
    {
        return KEY;
    }

    public List getDeltaEvents()
    {
        return deltaEvents;
    }

    public long getLastSnapShotTimeInNanos()
    {
        return lastSnapShotTimeInNanos;
    }

    public void setDeltaEvents(java.util.List deltaEvents)
    {
        this.deltaEvents = deltaEvents;
    }

    public void setLastSnapShotTimeInNanos(long lastSnapShotTimeInNanos)
    {
        this.lastSnapShotTimeInNanos = lastSnapShotTimeInNanos;
    }

    public String toString()
    {
        // The events are printed before the time, following the constructor's argument order.
        return "|MN-"+KEY+"|mN-"+msgNumber+"|dE-"+deltaEvents+"|lSSTIN-"+lastSnapShotTimeInNanos;
    }
}
