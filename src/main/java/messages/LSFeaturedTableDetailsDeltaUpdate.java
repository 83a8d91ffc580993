/*
 * Message that carries delta updates for a featured table: the table id, a snapshot time in
 * nanoseconds and a raw list of delta events. The full constructor passes msgNumber to Message and
 * the shorter one does not; both set all three fields. Getters hand back the stored references,
 * and toString writes the fields in id, time, events order.
 */
package messages;

import common.Message;

import java.util.List;

public class LSFeaturedTableDetailsDeltaUpdate extends Message

    {
    private final static String MESSAGE_NAME =
        "LSFeaturedTableDetailsDeltaUpdate";
    private int tabId;
    /**
     * A long, so nanosecond values span roughly 292 years before overflow; nothing here checks or
     * converts the unit.
     */
    private long snapShotTimeInNanos;
    /**
     * Raw List with no fixed element type; the same list object is shared with whoever supplied
     * it.
     */
    private List deltaEvents;

    public LSFeaturedTableDetailsDeltaUpdate()
        {
        super();
        }

    public LSFeaturedTableDetailsDeltaUpdate(int msgNumber, int tabId,
        long snapShotTimeInNanos, List deltaEvents)
        {
        super(msgNumber);
        this.tabId = tabId;
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.deltaEvents = deltaEvents;
        }

    public LSFeaturedTableDetailsDeltaUpdate(int tabId,
        long snapShotTimeInNanos, List deltaEvents)
        {
        this.tabId = tabId;
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.deltaEvents = deltaEvents;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public List getDeltaEvents()
        {
        return deltaEvents;
        }

    public long getSnapShotTimeInNanos()
        {
        return snapShotTimeInNanos;
        }

    public int getTabId()
        {
        return tabId;
        }

    public void setDeltaEvents(List deltaEvents)
        {
        this.deltaEvents = deltaEvents;
        }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos)
        {
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        }

    public void setTabId(int tabId)
        {
        this.tabId = tabId;
        }

    /**
     * Example: tabId 5, time 1000, events [a] and msgNumber 6 give
     * "|MN-LSFeaturedTableDetailsDeltaUpdate|mN-6|tI-5|sSTIN-1000|dE-[a]".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(
            MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(
            tabId).append("|sSTIN-").append(snapShotTimeInNanos).append("|dE-").
            append(deltaEvents).toString();
        }
    }
