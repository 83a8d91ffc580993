package com.zenrino.core.notifications;

/**
 * Posted when the user interacts again after a gap longer than the inactivity threshold.
 */
public class UserInterfaceBecameActiveNotification implements NotificationMessageCenter.MessageInterface {
    private final long inactivityMs;

    public UserInterfaceBecameActiveNotification(long inactivityMs) {
        this.inactivityMs = inactivityMs;
    }

    /** Length of the inactive gap, in milliseconds. */
    public long getInactivityMs() {
        return inactivityMs;
    }
}
