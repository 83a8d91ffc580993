package com.zenrino.utils;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * One-shot timers on the main looper or on a background thread, and time helpers. A timer fires
 * once; callers that repeat re-arm it from onTimer.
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
        private volatile ScheduledFuture<?> future;

        Cancelable(Callback callback) {
            this.callback = callback;
        }

        public void cancel() {
            cancelled = true;
            if (future != null) {
                future.cancel(false);
            } else {
                mainHandler().removeCallbacks(this);
            }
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
    private static ScheduledExecutorService background;

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static synchronized ScheduledExecutorService background() {
        if (background == null) {
            background = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "TimerUtils");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return background;
    }

    /**
     * Calls back on the main thread after ms milliseconds.
     */
    public static Cancelable delayMS(long ms, Callback callback) {
        return delayMS(ms, true, callback);
    }

    /**
     * Calls back after ms milliseconds, on the main thread or, with onMainThread false, on the
     * timer thread.
     */
    public static Cancelable delayMS(long ms, boolean onMainThread, Callback callback) {
        Cancelable c = new Cancelable(callback);
        long delay = Math.max(0, ms);
        if (onMainThread) {
            mainHandler().postDelayed(c, delay);
        } else {
            c.future = background().schedule(c, delay, TimeUnit.MILLISECONDS);
        }
        return c;
    }

    /**
     * Calls back at the given timeStamp() time; a time already past fires at once.
     */
    public static Cancelable scheduleAtMS(long ts, boolean onMainThread, Callback callback) {
        return delayMS(ts - timeStamp(), onMainThread, callback);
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
