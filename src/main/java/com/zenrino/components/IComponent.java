package com.zenrino.components;

/**
 * A long-lived part registered in a ComponentManager (app-wide or per session). The application
 * controller tells every registered component about app and session life-cycle events.
 */
public interface IComponent {

    enum Notification {
        CONFIG_UPDATED,
        SESSION_UPDATED,
        BACKEND_CONNECTED,
        BACKEND_LOGGED_IN,
        BACKEND_DISCONNECTED
    }

    void onComponentNotification(Notification notification);
}
