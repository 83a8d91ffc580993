/*
 * Wraps a single int watcher count as a message, with or without a message number.
 */
package messages;

import common.Message;

public class WatchersInfo extends Message{
    private int watchersCount;
    private static final String MESSAGE_NAME = "WatchersInfo";
    public WatchersInfo() {
    }
    /**
     * Leaves the message number to the base class's no-argument constructor.
     */
    public WatchersInfo(int watchersCount) {
        this.watchersCount = watchersCount;
    }
    public WatchersInfo(int msgNumber,int watchersCount) {
        super(msgNumber);
        this.watchersCount = watchersCount;
    }
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public int getWatchersCount() {
        return this.watchersCount;
    }
    public void setWatchersCount(int watchersCount) {
        this.watchersCount = watchersCount;
    }
    /**
     * Eight watchers under number 3 print as |MN-WatchersInfo|mN-3|wC-8.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|wC-" + watchersCount;
    }
}
