package com.zenrino.trackers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.WakefulBroadcastReceiver;

public class MitanixGcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName comp = new ComponentName(context.getPackageName(), MitanixGcmIntentService.class.getName());
        // From API 23 the work is queued through JobIntentService; older versions start it as a
        // wakeful service that holds a wake lock. Both paths first point the intent at
        // MitanixGcmIntentService.
        if(Build.VERSION.SDK_INT >= 23) {
            MitanixJobIntentService.enqueueWork(context, intent.setComponent(comp));
        }
        else {
            startWakefulService(context, (intent.setComponent(comp)));
        }
    }
}
