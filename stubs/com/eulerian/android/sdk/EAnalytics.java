/*
 * Stand-in for the Eulerian Analytics Android SDK (not served by any registry; its analytics back
 * end is not rebuilt): init keeps the collection host, track writes each event with the host it
 * would be sent to into the device log.
 */
package com.eulerian.android.sdk;

import android.content.Context;
import android.util.Log;

public class EAnalytics {

    private static EAnalytics instance;
    private final String host;
    private final boolean debug;

    private EAnalytics(String host, boolean debug) {
        this.host = host;
        this.debug = debug;
    }

    public static synchronized void init(Context context, String host, boolean debug) {
        instance = new EAnalytics(host, debug);
    }

    public static synchronized EAnalytics getInstance() {
        if (instance == null) {
            throw new IllegalStateException("EAnalytics.init must be called first");
        }
        return instance;
    }

    public void track(EAProperties properties) {
        Log.i("EAnalytics", (debug ? "[test] " : "") + host + " " + properties.toJson());
    }
}
