/*
 * Stand-in for the Salesforce Marketing Cloud SDK's log listener (not served by Maven Central).
 */
package com.salesforce.marketingcloud;

import android.util.Log;

public interface MCLogListener {

    void out(int level, String tag, String message, Throwable throwable);

    /** Writes the SDK's log to the device log. */
    class AndroidLogListener implements MCLogListener {
        @Override
        public void out(int level, String tag, String message, Throwable throwable) {
            Log.println(level, tag, throwable == null ? message : message + ": " + Log.getStackTraceString(throwable));
        }
    }
}
