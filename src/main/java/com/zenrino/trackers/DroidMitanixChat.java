package com.zenrino.trackers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.zenrino.config.IMitanixAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.trackers.events.IChatEvents;
import com.zenrino.trackers.impl.IAppUsageTracker;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.ThreadUtils;
import com.mitanix.dimelosdk.main.ChatActivity;
import com.mitanix.dimelosdk.main.Mitanix;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Chat is enabled only while the app config supplies a non-empty Mitanix secret key.
 */
public class DroidMitanixChat implements IAppUsageTracker, IChatEvents {
    private final Context context;
    private boolean isEnabled;

    public DroidMitanixChat(Context context) {
        this.context = context;
    }

    @Override
    public void openChat() {
        // The activity must be started on the main thread. The casts assume the top state is a
        // BaseActivityState whose container is an Activity.
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                ( (Activity) (((BaseActivityState) ActivityStateStack.getTopState()).getContainer())).startActivity(makeChatIntent(context));
            }
        });
    }

    @Override
    public void onConfigUpdated(AppContext appContext) {
        final IMitanixAppConfig config = (IMitanixAppConfig) appContext.appConfig();
        final String mitanixSecretKey = config.getMitanixSecretKey();
        // Recomputed on every config update. Setup runs again on each update that carries a key.
        isEnabled = !StringUtils.isNullOrEmpty(mitanixSecretKey);
        if(isEnabled) {
            // Order matters: Mitanix must be set up before getInstance is used, and the secret is
            // set before the device token is registered.
            ThreadUtils.performOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Mitanix.setup(context);
                    Mitanix.getInstance().setApiSecret(mitanixSecretKey);
                    registerInBackground(config.getGcmSenderId());
                }
            });
        }
    }

    /**
     * GCM registration is a blocking network call, so it runs off the main thread. The token
     * reaches Mitanix in onPostExecute on the main thread. If IOException is thrown, no token is
     * handed over; registration runs again on the next config update that carries a key.
     */
    private void registerInBackground(final String senderId) {
        new AsyncTask<Object, Void, String>() {
            private String mGcmRegistrationId;
            @Override
            protected String doInBackground(Object... objects) {
                String msg = "";
                try {
                    // Register device against Gcm instance
                    GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
                    mGcmRegistrationId = gcm.register(senderId);
                    msg = "Device registered, registration ID=" + mGcmRegistrationId;
                } catch (IOException ex) {
                    ex.printStackTrace();
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                LoggerD.d(msg);
                if (mGcmRegistrationId != null) {
                    Mitanix.getInstance().setDeviceToken(mGcmRegistrationId);
                }
            }
        }.execute(null, null, null);
    }


    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    public static Intent makeChatIntent(Context context) {
        Intent chatIntent = new Intent(context, ChatActivity.class);
        // NEW_TASK lets the intent start from a non-Activity context such as the notification
        // PendingIntent.
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chatIntent.putExtra("addActionBar", true);
        return chatIntent;
    }
}
