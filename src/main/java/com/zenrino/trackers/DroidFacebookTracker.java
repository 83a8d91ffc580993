package com.zenrino.trackers;

import android.content.Context;
import android.os.Bundle;

import com.zenrino.app.BaseApplication;
import com.zenrino.config.IFacebookAppConfig;
import com.zenrino.config.IFacebookStartUpConfig;
import com.zenrino.context.AppContext;
import com.zenrino.utils.StringUtils;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class DroidFacebookTracker extends FacebookTracker {

    private final Context context;
    private String facebookAppId;

    public DroidFacebookTracker(Context context, AppContext appContext) {
        super(appContext);
        this.context = context;

    }

    @Override
    public void onConfigUpdated(AppContext appContext) {
        IFacebookAppConfig config = (IFacebookAppConfig) appContext.appConfig();
        IFacebookStartUpConfig startUpConfig = (IFacebookStartUpConfig) appContext.startUpConfig();
        // The app ID comes from the start-up config, while the on/off flag comes from the app
        // config.
        String updatedAppId = startUpConfig.getFacebookAppId();
        Boolean updatedFacebookEnabled = config.getFacebookEnabled();
        // if the enable flag is null, app Id has been already set or no app id is available then no need to forward
        if(facebookAppId == null && !StringUtils.isNullOrEmpty(updatedAppId) &&
           updatedFacebookEnabled != null && updatedFacebookEnabled) {
            // The SDK is initialised at most once. The app ID must be set before sdkInitialize,
            // and both must come before activateApp.
            facebookAppId = updatedAppId;
            FacebookSdk.setApplicationId(facebookAppId);
            FacebookSdk.sdkInitialize(context);
            AppEventsLogger.activateApp(BaseApplication.instance(), facebookAppId);
        }
        // the tracking is enabled only if the facebook app id is available and the server configuration of facebook is set
        enabled = (facebookAppId != null) && updatedFacebookEnabled != null && updatedFacebookEnabled;
    }


    @Override
    public void trackLoginSuccess(String clientId, String userId, String loginSource, String sessionId) {
        // Only the client ID and a fixed "POKER" universe are sent. The user, source and session
        // are not.
        Bundle parameters = new Bundle();
        parameters.putString("ClientID", clientId);
        parameters.putString("Univers", "POKER");
        AppEventsLogger.newLogger(context).logEvent("login_success", parameters);
    }

    /**
     * Not tracked by this tracker.
     */
    @Override
    public void trackDanskespilLogin(String success, boolean activationNeeded) {

    }
}
