package com.zenrino.core.notifications;

/**
 * Posted while the user has not touched the app for longer than the inactivity threshold.
 */
public class UserInterfaceInactivityNotification implements NotificationMessageCenter.MessageInterface {
    private final long inactivityMs;

    public UserInterfaceInactivityNotification(long inactivityMs) {
        this.inactivityMs = inactivityMs;
    }

    /** Milliseconds since the last user interaction. */
    public long getInactivityMs() {
        return inactivityMs;
    }
}
