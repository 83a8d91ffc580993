/*
 * Bundles a raw list of delta events with a tab id and a snapshot time in nanoseconds as one
 * Message. The list is kept by reference: getDeltaEvents returns the same object that the
 * constructor or setter received, so changes made to it later show here and in toString. Because
 * the List is raw, the compiler does not check element types.
 */
package messages;

import common.Message;

import java.util.List;

public class LSMTCTDetailsDeltaUpdate extends Message {
    private final static String MESSAGE_NAME = "LSMTCTDetailsDeltaUpdate";

    private int      tabId;
    private long     snapShotTimeInNanos;
    private List     deltaEvents;


    public LSMTCTDetailsDeltaUpdate() {
    }

    public LSMTCTDetailsDeltaUpdate(int msgNum, int tabId, long snapShotTimeInNanos, List deltaEvents) {
        super(msgNum);
        this.tabId = tabId;
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.deltaEvents = deltaEvents;
    }

    /**
     * Has no explicit super call, so Java inserts an implicit call to Message's no-argument
     * constructor and this acts like the four-argument form without a message number.
     */
    public LSMTCTDetailsDeltaUpdate(int tabId, long snapShotTimeInNanos, List deltaEvents) {
        this.tabId = tabId;
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.deltaEvents = deltaEvents;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getDeltaEvents() {
        return deltaEvents;
    }

    public long getSnapShotTimeInNanos() {
        return snapShotTimeInNanos;
    }

    public int getTabId() {
        return tabId;
    }

    public void setDeltaEvents(List deltaEvents) {
        this.deltaEvents = deltaEvents;
    }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
        this.snapShotTimeInNanos = snapShotTimeInNanos;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * deltaEvents is appended through its own toString, so with standard List implementations two
     * events print as [e1, e2], each shown by its element's toString, and a null list prints as
     * null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|tI-").append       (tabId);
        sb.append("|sSTIN-").append    (snapShotTimeInNanos);
        sb.append("|dE-").append       (deltaEvents);

        return sb.toString();
    }



}
