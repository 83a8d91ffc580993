/*
 * Customises how Mitanix shows a received push: it uses a fixed small icon, and tapping the
 * notification opens the chat screen from DroidMitanixChat.makeChatIntent.
 */
package com.zenrino.trackers;

import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;

import com.mitanix.dimelosdk.main.Mitanix;

import fr.obteto.poker.R;

public class NotificationDisplayer extends Mitanix.BasicNotificationDisplayer {

    @Override
    public int getSmallIcon(Context context, String messageStr) {
        return R.drawable.inapp_icon;
    }

    @NonNull
    @Override
    public PendingIntent createPendingIntent(Context context, String messageStr) {

        // With request code 0 and FLAG_CANCEL_CURRENT, each new notification cancels any matching
        // earlier pending intent and creates a fresh one.
        return PendingIntent.getActivity(context, 0, DroidMitanixChat
                .makeChatIntent(context), PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
