package com.zenrino.core.notifications;

/**
 * Posted when the user interacts again after a gap longer than the inactivity threshold.
 */
public class UserInterfaceBecameActiveNotification implements NotificationMessageCenter.MessageInterface {
    public UserInterfaceBecameActiveNotification(long inactivityMs) {
    }

}
