package messages;

import common.Message;

/**
 * Pushed after login: the time of the previous login, in seconds since the epoch.
 */
public class LastLoginTime extends Message {

    private static final String MESSAGE_NAME = "LastLoginTime";
    private long lastLoginTime;

    public LastLoginTime() {
    }

    public LastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|lLT-").append(lastLoginTime).toString();
    }
}
