package com.zenrino.trackers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.mitanix.dimelosdk.main.Mitanix;
import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Processes the GCM intents that the receiver queues on API 23 and later.
 */
public class MitanixJobIntentService extends JobIntentService {
    /**
     * JobIntentService requires one fixed job ID for each service class, so this value must stay
     * the same for every enqueue.
     */
    private static final int SERVICE_JOB_ID = 100;

    /**
     * Keeps every caller on the same service class and job ID.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, MitanixJobIntentService.class, SERVICE_JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // If the message type is neither regular, send-error nor deleted, it falls through and is
        // dropped.
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
			/*
			* Filter messages based on message type; only regular messages are handled,
			* any other message type is ignored.
			**/
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType) ||
                    GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                // ignored
            }
            else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // Hands the received message to Mitanix for processing and display
                Mitanix.consumeReceivedRemoteNotification(this, extras, new NotificationDisplayer());
            }
        }
    }
}
