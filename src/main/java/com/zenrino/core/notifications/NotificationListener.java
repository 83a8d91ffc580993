package com.zenrino.core.notifications;

/**
 * Receives the notifications of a NotificationDispatcher: the notification type and the object
 * that the dispatcher passes with it.
 */
public interface NotificationListener<T> {
    void onNotification(T notification, Object arg);
}
