package com.zenrino.core.notifications;

/**
 * Notification type for dispatchers that only tell their listeners that something was updated.
 */
public enum NotificationGeneric {
    UPDATED
}
