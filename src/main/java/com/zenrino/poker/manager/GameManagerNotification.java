package com.zenrino.poker.manager;

/**
 * Notifications the games manager dispatches to its listeners.
 */
public enum GameManagerNotification {
    GAME_LIST_CHANGED, TABLE_ACTIVITY_STATE_ACTION
}
