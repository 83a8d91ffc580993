/*
 * Stand-in for the Mitanix chat SDK's notification-reply receiver (the SDK is not served by any
 * registry): sends the text typed in a chat notification's reply field, setting the SDK up from
 * the notification's extras when the app was not running.
 */
package com.mitanix.dimelosdk.main;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ReplyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        CharSequence reply = results != null ? results.getCharSequence(Mitanix.BasicNotificationDisplayer.KEY_INLINE_REPLY) : null;
        if (reply == null) {
            return;
        }
        Mitanix mitanix = Mitanix.getInstancePrivate(context);
        if (mitanix.getApiSecret() == null && intent.hasExtra("mitanix_api_secret")) {
            mitanix.fillMitanixWithParameters(intent.getStringExtra("mitanix_device_token"), intent.getStringExtra("mitanix_api_key"),
                    intent.getBooleanExtra("mitanix_debug", false), intent.getStringExtra("mitanix_api_secret"),
                    intent.getStringExtra("mitanix_hostname"), intent.getStringExtra("mitanix_messageContext_info"),
                    intent.getStringExtra("mitanix_authentication_info"), intent.getStringExtra("mitanix_user_identifier"),
                    intent.getStringExtra("mitanix_user_name"), intent.getStringExtra("mitanix_jwt"));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mitanix.sendReplyMessage(reply.toString(), mitanix.addMessageViewUpdaterCallback(manager));
    }
}
