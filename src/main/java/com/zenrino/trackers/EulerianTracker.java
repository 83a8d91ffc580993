package com.zenrino.trackers;

import com.zenrino.context.AppContext;
import com.zenrino.trackers.events.ILoginLogoutEvents;
import com.zenrino.trackers.impl.IAppUsageTracker;

/**
 * Of the login events, only login success is left to subclasses. The other events are no-ops, and
 * the final ones cannot be enabled by a subclass.
 */
public abstract class EulerianTracker implements IAppUsageTracker, ILoginLogoutEvents {

    protected final AppContext appContext;
    // null as long as no configuration has been received
    protected Boolean enabled;

    public EulerianTracker(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public boolean isEnabled() {
        // Reports disabled until a config update has set enabled.
        return enabled != null ? enabled : false;
    }

    // Called once the tracker has been initialised from the configuration
    protected abstract void trackApplicationLaunch();

    // ILoginLogoutEvents

    @Override
    public final void trackLoginFailed(String loginSource, String clientId, String loginUserName) {
        // NOT SUPPORTED
    }

    /**
     * Left non-final so a subclass can add tracking.
     */
    @Override
    public void trackRegistrationStart() {
    }


    @Override
    public void trackRegistrationComplete(String clientId) {
    }

    @Override
    public void trackTouchIdLoginSuccess() {
    }

    /**
     * Final: this event is never sent by an Eulerian tracker.
     */
    @Override
    public final void trackBackendLoginFailed(String message, String serverMessage) {
        // NOT SUPPORTED
    }

    /**
     * Final no-op; subclasses cannot track workflow steps.
     */
    @Override
    public final void trackLoginWorkflow(int activationFlowStep) {

    }

    /**
     * Final: logout is never sent by an Eulerian tracker.
     */
    @Override
    public final void trackLogout() {
        // NOT SUPPORTED
    }
}
