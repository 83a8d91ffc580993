package com.zenrino.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work to the UI thread.
 */
public class ThreadUtils {

    private static Handler mainHandler;

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Posts the runnable to the main looper; it always runs later, even when called on the main
     * thread, so state read inside it is the state at run time.
     */
    public static void performOnMainThread(Runnable runnable) {
        mainHandler().post(runnable);
    }
}
