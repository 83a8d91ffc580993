package com.zenrino.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities, to tell whether the app is in the foreground.
 */
public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int startedActivities;

    /**
     * True while at least one activity of the app is started (visible).
     */
    public static synchronized boolean isApplicationVisible() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (AppLifecycleHandler.class) {
            startedActivities++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (AppLifecycleHandler.class) {
            startedActivities = Math.max(0, startedActivities - 1);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
