package com.zenrino.trackers.impl;

import com.zenrino.context.AppContext;

/**
 * One analytics, push or chat back end. Registered at start (PMUFrApplication) and set up again
 * from the app config on every config update; Tracker hands an event only to enabled trackers
 * that implement the event's interface (trackers.events).
 */
public interface IAppUsageTracker {

    boolean isEnabled();

    void onConfigUpdated(AppContext appContext);
}
