/*
 * Stand-in for the Mitanix chat SDK's polling timer (the SDK is not served by any registry): runs
 * its task after a delay on the main thread, unless future tasks are held back.
 */
package com.mitanix.dimelosdk.utilities;

import android.os.Handler;
import android.os.Looper;

public class MitanixTaskDelayer {

    private static final long DELAY_MS = 5000;
    private final Runnable task;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean prevented;

    public MitanixTaskDelayer(Runnable task) {
        this.task = task;
    }

    public void startDelayedTask() {
        handler.removeCallbacks(task);
        if (!prevented) {
            handler.postDelayed(task, DELAY_MS);
        }
    }

    public void preventFutureTasks() {
        prevented = true;
        handler.removeCallbacks(task);
    }

    public void allowFutureTasks() {
        prevented = false;
    }
}
