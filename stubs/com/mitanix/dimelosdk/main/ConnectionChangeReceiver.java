/*
 * Stand-in for the Mitanix chat SDK's network receiver (the SDK is not served by any registry):
 * tells the SDK when the device goes on or off line.
 */
package com.mitanix.dimelosdk.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        Mitanix.getInstancePrivate(context).setIsDeviceConnected(info != null && info.isConnected());
    }
}
