package com.zenrino.core.notifications;

/**
 * Posted while the user has not touched the app for longer than the inactivity threshold.
 */
public class UserInterfaceInactivityNotification implements NotificationMessageCenter.MessageInterface {
    public UserInterfaceInactivityNotification(long inactivityMs) {
    }

}
