/*
 * Pairs an int tab id with a long snapshot time in nanoseconds as a Message. The constructor with
 * messageNo forwards that number to Message, and toString prints both values under the |tI- and
 * |sSTIN- tags after the name and msgNumber.
 */
package messages;

import common.Message;

public class LSTabIdLastUpdatedTime extends Message {

	private static final String MESSAGE_NAME="LSTabIdLastUpdatedTime";
    private int tabId;
    private long snapShotTimeInNanos;

    public LSTabIdLastUpdatedTime() {
    }

    /**
     * The parameter order is messageNo, then tabId, then the snapshot time, and the two-argument
     * overload drops only the first.
     */
    public LSTabIdLastUpdatedTime(int messageNo,int tabId,long snapShotTimeInNanos) {
		super(messageNo);
        this.tabId=tabId;
        this.snapShotTimeInNanos=snapShotTimeInNanos;
    }

    public LSTabIdLastUpdatedTime(int tabId,long snapShotTimeInNanos) {
        this.tabId=tabId;
        this.snapShotTimeInNanos=snapShotTimeInNanos;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public long getSnapShotTimeInNanos() {
        return snapShotTimeInNanos;
    }

    public int getTabId() {
        return tabId;
    }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
        this.snapShotTimeInNanos=snapShotTimeInNanos;
    }

    public void setTabId(int tabId) {
        this.tabId=tabId;
    }


    /**
     * Both numbers print in plain decimal, so tab 3 at 1500000000 ns gives |tI-3|sSTIN-1500000000.
     */
    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|tI-")
            .append(this.tabId)
            .append("|sSTIN-")
            .append(this.snapShotTimeInNanos).toString();
    }
}
