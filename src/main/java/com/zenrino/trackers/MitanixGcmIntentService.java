package com.zenrino.trackers;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.mitanix.dimelosdk.main.Mitanix;

/**
 * Handles the chat push that MitanixGcmBroadcastReceiver starts as a wakeful service below API 23
 * (from 23 on MitanixJobIntentService does the same work): a regular message is handed to Mitanix
 * to be shown; then the receiver's wake lock is released.
 */
public class MitanixGcmIntentService extends IntentService {

    public MitanixGcmIntentService() {
        super("MitanixGcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);
        if (extras != null && !extras.isEmpty() && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            Mitanix.consumeReceivedRemoteNotification(this, extras, new NotificationDisplayer());
        }
        MitanixGcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
