/*
 * Stand-in for the Mitanix chat SDK's logger (the SDK is not served by any registry): writes to
 * the device log under the tag "Mitanix".
 */
package com.mitanix.dimelosdk.helpers;

import android.util.Log;

public class DimeLog {

    public static void d(String message) {
        Log.d("Mitanix", message);
    }

    public static void d(String tag, String message) {
        Log.d("Mitanix", tag + ": " + message);
    }
}
