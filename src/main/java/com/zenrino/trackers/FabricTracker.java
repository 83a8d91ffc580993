/*
 * Base for Fabric trackers that keeps the app context and a three-state enabled flag. isEnabled
 * reports false until a subclass sets the flag to true.
 */
package com.zenrino.trackers;

import com.zenrino.context.AppContext;
import com.zenrino.trackers.impl.IAppUsageTracker;

public abstract class FabricTracker implements IAppUsageTracker {

    protected final AppContext appContext;
    // null as long as no configuration has been received
    protected Boolean enabled;

    public FabricTracker(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public boolean isEnabled() {
        return enabled != null ? enabled : false;
    }

}
