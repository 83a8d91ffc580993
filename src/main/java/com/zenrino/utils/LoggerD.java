package com.zenrino.utils;

/**
 * Thin wrapper over android.util.Log. Errors, warnings and infos are always loggable; debug output
 * only once testing mode is on (alternative config present).
 */
public class LoggerD {

    private static final String TAG = "Poker";
    private static final String DM_TAG = "DealMaking";

    /**
     * Set by enableTestingMode; turns on debug output for every logger.
     */
    private static volatile boolean testingMode = false;

    /**
     * A logger bound to one tag, usually the owner's simple class name.
     */
    public static class Log {
        private final String tag;

        public Log(String tag) {
            this.tag = tag;
        }

        public boolean isLoggableD() { return LoggerD.isLoggableD(); }
        public boolean isLoggableI() { return true; }
        public boolean isLoggableW() { return true; }
        public boolean isLoggableE() { return LoggerD.isLoggableE(); }

        public void d(String msg) { if (isLoggableD()) android.util.Log.d(tag, String.valueOf(msg)); }
        public void i(String msg) { android.util.Log.i(tag, String.valueOf(msg)); }
        public void w(String msg) { android.util.Log.w(tag, String.valueOf(msg)); }
        public void e(String msg) { android.util.Log.e(tag, String.valueOf(msg)); }
        public void e(String msg, Throwable t) { android.util.Log.e(tag, String.valueOf(msg), t); }
    }

    public static Log getLogger(String tag) {
        return new Log(tag);
    }

    /**
     * Switches debug logging on for the rest of the process.
     */
    public static void enableTestingMode() {
        testingMode = true;
    }

    public static boolean isLoggableD() { return testingMode; }

    public static boolean isLoggableE() { return true; }

    public static void d(String msg) {
        if (isLoggableD()) android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Deal-making trace, under its own tag.
     */
    public static void dm(String msg) {
        if (isLoggableD()) android.util.Log.d(DM_TAG, String.valueOf(msg));
    }
}
