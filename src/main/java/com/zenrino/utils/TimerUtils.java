package com.zenrino.utils;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One-shot timers on the main looper, and time helpers. A timer fires once; callers that repeat
 * re-arm it from onTimer.
 */
public class TimerUtils {

    public static final long SECOND = 1000L;
    public static final long MINUTE = 60 * SECOND;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;

    public interface Callback {
        void onTimer(Cancelable cancelable);
    }

    /**
     * Handle of a pending timer. After cancel() the callback is not called.
     */
    public static class Cancelable implements Runnable {
        private final Callback callback;
        private volatile boolean cancelled;

        Cancelable(Callback callback) {
            this.callback = callback;
        }

        public void cancel() {
            cancelled = true;
            mainHandler().removeCallbacks(this);
        }

        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void run() {
            if (!cancelled) {
                callback.onTimer(this);
            }
        }
    }

    private static Handler mainHandler;

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Calls back on the main thread after ms milliseconds.
     */
    public static Cancelable delayMS(long ms, Callback callback) {
        return delayMS(ms, true, callback);
    }

    /**
     * Calls back on the main thread after ms milliseconds. The flag is accepted because the callers
     * pass it; it changes neither the thread nor the time of the callback.
     */
    public static Cancelable delayMS(long ms, boolean flag, Callback callback) {
        Cancelable c = new Cancelable(callback);
        mainHandler().postDelayed(c, Math.max(0, ms));
        return c;
    }

    /**
     * Calls back on the main thread at the given timeStamp() time; a time already past fires at
     * once. The flag is accepted as in delayMS.
     */
    public static Cancelable scheduleAtMS(long ts, boolean flag, Callback callback) {
        return delayMS(ts - timeStamp(), flag, callback);
    }

    /**
     * Local wall-clock time in milliseconds.
     */
    public static long timeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * Start of a countdown of the given duration that ends at endTs.
     */
    public static long calculateStartTs(long endTs, long duration) {
        return endTs - duration;
    }

    /**
     * True once more than ttl milliseconds have passed since ts.
     */
    public static boolean isExpired(long ts, long ttl) {
        return timeStamp() - ts > ttl;
    }

    public static long secondsToMs(int seconds) { return seconds * SECOND; }
    public static long minToMs(int minutes) { return minutes * MINUTE; }
    public static long hoursToMs(int hours) { return hours * HOUR; }
    public static long daysToMs(int days) { return days * DAY; }

    /**
     * Current local time as "yyyy-MM-dd HH:mm:ss", for trackers.
     */
    public static String getCurrentTimestampString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeStamp()));
    }
}
