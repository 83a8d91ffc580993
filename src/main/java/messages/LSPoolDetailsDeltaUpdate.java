/*
 * Pairs a tab id and a snapshot time with a raw list of delta events in a named Message. The list
 * is held by reference and its element type is not checked, and the long snapshot value is stored
 * and printed exactly as given, with no conversion.
 */
package messages;

import common.Message;

import java.util.List;

public class LSPoolDetailsDeltaUpdate extends Message {

    private static final String MESSAGE_NAME = "LSPoolDetailsDeltaUpdate";

    private int tabId;
    private long snapShotTimeInNanos;
    private List deltaEvents;

    public LSPoolDetailsDeltaUpdate() {
    }

    public LSPoolDetailsDeltaUpdate(int msgNumber, int tabId, long snapShotTimeInNanos, List deltaEvents) {
        super(msgNumber);
        this.tabId = tabId;
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.deltaEvents = deltaEvents;
    }

    public LSPoolDetailsDeltaUpdate(int tabId, long snapShotTimeInNanos, List deltaEvents) {
        this.tabId = tabId;
        this.snapShotTimeInNanos = snapShotTimeInNanos;
        this.deltaEvents = deltaEvents;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getDeltaEvents() {
        return this.deltaEvents;
    }

    public long getSnapShotTimeInNanos() {
        return this.snapShotTimeInNanos;
    }

    public int getTabId() {
        return this.tabId;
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

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // tabId prints under |tI-, the same tag LSPlayerListDeltaUpdate uses for tableId, so a log
        // reader must check the |MN- name before reading the tags.
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(tabId);
        sb.append("|sSTIN-").append(snapShotTimeInNanos).append("|dE-").append(deltaEvents);
        return sb.toString();
    }
}
