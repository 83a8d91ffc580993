package com.zenrino.trackers;

import android.content.Context;

import com.zenrino.config.IFabricAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.utils.LoggerD;

/**
 * Crash reporting: switched on and off by the app config (fabric_enabled); while on, the handled
 * exceptions the app reports through Tracker are recorded in the device log (the crash-report
 * back end itself is not part of the app).
 */
public class DroidFabricTracker extends FabricTracker {

    private final LoggerD.Log log = LoggerD.getLogger("Fabric");
    private final Context context;

    public DroidFabricTracker(Context context, AppContext appContext) {
        super(appContext);
        this.context = context;
    }

    @Override
    public void onConfigUpdated(AppContext appContext) {
        Boolean fabricEnabled = ((IFabricAppConfig) appContext.appConfig()).getFabricEnabled();
        enabled = fabricEnabled != null && fabricEnabled;
    }

    /**
     * Records an exception the app caught, with what it was doing.
     */
    public void trackHandledException(String message, Throwable e) {
        log.e(context.getPackageName() + ": " + message, e);
    }
}
