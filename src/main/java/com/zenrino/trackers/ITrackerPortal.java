package com.zenrino.trackers;

import com.zenrino.context.AppContext;

/**
 * The entry point the app's code tracks through (Tracker); set up with the app context on every
 * config update.
 */
public interface ITrackerPortal {

    void setup(AppContext appContext);
}
