/*
 * Android Eulerian tracker that stays disabled until a config update brings a non-empty host. On
 * the first such update it initialises the SDK once, with that host and the app's testing flag,
 * and records an app-launch event. Login successes are sent afterwards. The stored host doubles as
 * the "already initialised" marker, so later updates can neither reinitialise the SDK nor change
 * its host.
 */
package com.zenrino.trackers;

import android.content.Context;

import com.zenrino.config.IEulerianAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.utils.StringUtils;
import com.eulerian.android.sdk.EAProperties;
import com.eulerian.android.sdk.EAnalytics;

public class DroidEulerianTracker extends EulerianTracker {

    private final Context context;
    /**
     * Null until the first usable host arrives, then never changed.
     */
    private String eulerianHost;

    public DroidEulerianTracker(Context context, AppContext appContext) {
        super(appContext);
        this.context = context;

    }

    @Override
    public void onConfigUpdated(AppContext context) {
        IEulerianAppConfig config = (IEulerianAppConfig) context.appConfig();
        String updatedEulerianHost = config.getEulerianHost();
        // if the host is not already set and if the host is available then allow the tracking
        if(eulerianHost == null && !StringUtils.isNullOrEmpty(updatedEulerianHost)) {
            eulerianHost = updatedEulerianHost;
            // Must run before any track call, because the event methods go through
            // EAnalytics.getInstance().
            EAnalytics.init(this.context, eulerianHost, appContext.inTesting());
            trackApplicationLaunch();
        }
        // Follows whether a host was ever stored, so once it is true it stays true even if a later
        // config has no host.
        enabled = (eulerianHost != null);
    }

    @Override
    protected void trackApplicationLaunch() {
        EAProperties event =
                new EAProperties.Builder<>("/ONLINE/TELECHARGEMENT/APP/POKER/AND")
                        .set("FROM", "application-poker")
                        .build();

        EAnalytics.getInstance().track(event);
    }

    @Override
    public void trackLoginSuccess(String clientId, String userId, String loginSource, String sessionId) {
        // A null or empty user id is sent as an empty UID instead of being skipped.
        if (StringUtils.isNullOrEmpty(userId))
            userId = "";

        EAProperties event =
                new EAProperties.Builder
                        <>("/ONLINE/OUVERTURE_SESSION/APP/POKER/AND")
                        .setUID(userId)
                        .set("FROM","application-poker")
                        .build();
        EAnalytics.getInstance().track(event);
    }

    @Override
    public void trackDanskespilLogin(String success, boolean activationNeeded) {

    }
}
