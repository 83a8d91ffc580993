package com.zenrino.trackers.impl;

/**
 * Where the player opened a page from (cashier, casino), sent with the page event.
 */
public enum TrackingEventSource {
    MAIN_MENU,
    NATIVE_MENU,
    TOP_PANEL
}
