/*
 * Carries a delta update for one table: its id, a snapshot time in nanoseconds and a raw list of
 * delta events, with plain getters, setters and a tagged toString. An instance is built either
 * with a message number forwarded to Message or without one.
 */
package messages;

import common.Message;

import java.util.List;

public class LSTableDetailsDeltaUpdate extends Message {

    private static final String MESSAGE_NAME = "LSTableDetailsDeltaUpdate";
    public LSTableDetailsDeltaUpdate() {
    }

    private int tabId ;
    private long snapShotTimeInNanos ;
    /**
     * A raw List, so the element type is unchecked; both constructors and the setter keep the
     * caller's reference, so later changes to that list show through getDeltaEvents and toString.
     */
    private List deltaEvents ;

    public LSTableDetailsDeltaUpdate(final int msgNumber ,final int tabId ,final long snapShotTimeInNanos ,
            final List deltaEvents) {
        super(msgNumber) ;
        this.tabId = tabId ;
        this.snapShotTimeInNanos = snapShotTimeInNanos ;
        this.deltaEvents = deltaEvents ;
    }

    /**
     * Makes no super(msgNumber) call, so the message number is whatever Message's no-argument
     * constructor leaves.
     */
    public LSTableDetailsDeltaUpdate(final int tabId ,final long snapShotTimeInNanos ,final List deltaEvents) {
        this.tabId = tabId ;
        this.snapShotTimeInNanos = snapShotTimeInNanos ;
        this.deltaEvents = deltaEvents ;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME ;
    }

    public List getDeltaEvents() {
        return this.deltaEvents ;
    }
    public long getSnapShotTimeInNanos() {
        return this.snapShotTimeInNanos ;
    }
    public int getTabId() {
        return this.tabId ;
    }

    public void setDeltaEvents(final List deltaEvents) {
        this.deltaEvents = deltaEvents ;
    }
    public void setSnapShotTimeInNanos(final long snapShotTimeInNanos) {
        this.snapShotTimeInNanos = snapShotTimeInNanos ;
    }
    public void setTabId(final int tabId) {
        this.tabId = tabId ;
    }

    public String toString() {
        return "|MN-" +MESSAGE_NAME +"|mN-" +this.msgNumber +"|tI-" +this.tabId +"|sSTIN-" +this.snapShotTimeInNanos +"|dE-" + this.deltaEvents ;
    }

}
