/*
 * Base for Facebook trackers that keeps the app context and an enabled flag, which reads as false
 * until a subclass sets it. It implements the login/logout events as no-ops. Subclasses then
 * override only the events they send.
 */
package com.zenrino.trackers;

import com.zenrino.context.AppContext;
import com.zenrino.trackers.events.ILoginLogoutEvents;
import com.zenrino.trackers.impl.IAppUsageTracker;

public abstract class FacebookTracker implements IAppUsageTracker, ILoginLogoutEvents {

    protected final AppContext appContext;
    // null as long as no configuration has been received
    protected Boolean enabled;

    public FacebookTracker(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public boolean isEnabled() {
        return enabled != null ? enabled : false;
    }

    // ILoginLogoutEvents

    @Override
    public final void trackLoginFailed(String loginSource, String clientId, String loginUserName) {
        // NOT SUPPORTED
    }

    /**
     * Empty but not final, so a subclass may report registration and Touch ID events.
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
     * Final and empty, like the failed-login, workflow and logout hooks, so no subclass can report
     * these events.
     */
    @Override
    public final void trackBackendLoginFailed(String message, String serverMessage) {
        // NOT SUPPORTED
    }

    @Override
    public final void trackLoginWorkflow(int activationFlowStep) {

    }

    @Override
    public final void trackLogout() {
        // NOT SUPPORTED
    }
}
