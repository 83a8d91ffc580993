/*
 * Salesforce Marketing Cloud push integration. At construction it reads the credentials and an
 * enabled flag from the private "TRACKER" preferences and, if enabled, initialises the SDK with
 * them. onConfigUpdated only writes newer server values to those preferences, so they take effect
 * the next time the tracker is constructed. The class also serves as the SDK's init listener,
 * notification builder and registration listener, all wired in initializeApp.
 */
package com.zenrino.trackers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.zenrino.app.AppLifecycleHandler;
import com.zenrino.app.BaseApplication;
import com.zenrino.config.IMarketingCloudConfig;
import com.zenrino.context.AppContext;
import com.zenrino.trackers.impl.IAppUsageTracker;
import com.zenrino.ui.inapppush.impl.InAppNotificationManager;
import com.zenrino.ui.view.inappnotification.SimpleInAppNotificationPresenter;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;
import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.MCLogListener;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.registration.Attribute;
import com.salesforce.marketingcloud.registration.Registration;
import com.salesforce.marketingcloud.registration.RegistrationManager;

public class DroidMarketingCloudTracker implements IAppUsageTracker, MarketingCloudSdk.InitializationListener, NotificationManager.NotificationBuilder, RegistrationManager.RegistrationEventListener {



    private LoggerD.Log log = LoggerD.getLogger(DroidMarketingCloudTracker.class.getSimpleName());
    private static final String FILE_NAME = "TRACKER";

    /**
     * These feature switches go straight into the SDK config, so analytics, PI analytics,
     * geofencing, cloud pages and proximity are all off.
     */
    public static final boolean PI_ENABLED = false;
    public static final boolean ANALYTICS_ENABLED = false;
    public static final boolean LOCATION_ENABLED = false;
    public static final boolean PROXIMITY_ENABLED = false;
    public static final boolean CLOUD_PAGES_ENABLED = false;

    /**
     * Preference keys shared by the constructor, which reads them, and onConfigUpdated, which
     * writes them.
     */
    private final String APP_ID = "app_id";
    private final String ACCESS_TOKEN = "access_token";
    private final String GCM_ID = "gcm_id";
    private final String ENABLED = "enabled";

    protected Boolean enabled;

    public DroidMarketingCloudTracker(Application application) {
        SharedPreferences prefs = application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Before any onConfigUpdated has stored values, these defaults are read and enabled
        // defaults to true, so the SDK is still initialised with them.
        String appId = prefs.getString(APP_ID, "YOUR_MC_APP_ID");
        String accessToken = prefs.getString(ACCESS_TOKEN, "YOUR_MC_ACCESS_TOKEN");
        String gcmId = prefs.getString(GCM_ID, "YOUR_GCM_SENDER_ID");
        enabled = prefs.getBoolean(ENABLED, true);
        log.d("Constructor configs : " + gcmId + " || " + appId + " || " + enabled);

        if (enabled) {
            initializeApp(application, appId, accessToken, gcmId);
        }
    }

    @Override
    public final void onConfigUpdated(AppContext appContext) {
        Application application = BaseApplication.instance();
        IMarketingCloudConfig config = (IMarketingCloudConfig) appContext.appConfig();
        SharedPreferences prefs = application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ENABLED, config.isMarketingCloudEnabled());
        editor.putString(APP_ID, config.getMcAppId());
        editor.putString(ACCESS_TOKEN, config.getMcAccessToken());
        editor.putString(GCM_ID, config.getGcmSenderIdForMc());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        log.d("onConfigUpdated configs : " + config.getGcmSenderIdForMc() + " || " + config.getMcAppId() + " || " + config.isMarketingCloudEnabled());
    }

    @Override
    public void complete(InitializationStatus status) {
        // Called by the SDK when init finishes; a failed init only logs the exception, and nothing
        // retries it.
        if (status.isUsable()) {
            //The call was successful and MarketingCloudSdk can be utilized.
            log.d("Marketing Cloud Sdk intialized " + status.isUsable());
        } else {
            log.e("Marketing Cloud Sdk init failed.", status.unrecoverableException());
        }
    }

    @Override
    public NotificationCompat.Builder setupNotificationBuilder(@NonNull Context context, @NonNull NotificationMessage notificationMessage) {

        log.d("setupNotificationBuilder");

        // In the background the SDK's default builder makes a system notification. In the
        // foreground the message is shown in-app, but only when both title and alert are
        // non-empty, and null is returned instead of a builder.
        if(!AppLifecycleHandler.isApplicationVisible()) {
            return NotificationManager.setupNotificationBuilder(context, notificationMessage);

        } else {
            // app in foreground: show the message in-app instead of a system notification
            if(!StringUtils.isNullOrEmpty(notificationMessage.title()) && !StringUtils.isNullOrEmpty(notificationMessage.alert())) {
                InAppNotificationManager.showInAppNotification(new SimpleInAppNotificationPresenter(notificationMessage.title().trim(), notificationMessage.alert().trim(), null));
            }
        }

        return null;
    }

    private void initializeApp(final Application application, String appId, String accessToken, String gcmSenderId) {

        // Log.ERROR (6) is above Log.DEBUG (3), so the detailed block in onRegistrationReceived is
        // skipped while this level is set.
        MarketingCloudSdk.setLogLevel(android.util.Log.ERROR);
        MarketingCloudSdk.setLogListener(new MCLogListener.AndroidLogListener());
        // Call the init method.
        MarketingCloudSdk.init(application, MarketingCloudConfig.builder()
                .setApplicationId(appId)
                .setAccessToken(accessToken)
                .setGcmSenderId(gcmSenderId)
               .setAnalyticsEnabled(ANALYTICS_ENABLED)
                .setGeofencingEnabled(LOCATION_ENABLED)
                .setPiAnalyticsEnabled(PI_ENABLED)
                .setCloudPagesEnabled(CLOUD_PAGES_ENABLED)
                .setProximityEnabled(PROXIMITY_ENABLED)
                .setNotificationChannelName("Notification")
                //Setup the notification builder based on the new notification callback
                .setNotificationBuilder(this)
                .build(), this);



        // Registration events are subscribed only once the SDK is ready, so onRegistrationReceived
        // cannot fire before init.
        MarketingCloudSdk.requestSdk(new MarketingCloudSdk.WhenReadyListener() {
            @Override
            public void ready(@NonNull MarketingCloudSdk marketingCloudSdk) {
                marketingCloudSdk.getRegistrationManager().registerForRegistrationEvents(DroidMarketingCloudTracker.this);
            }
        });
    }

    @Override
    public boolean isEnabled() {
        // A null flag counts as enabled; the constructor always assigns it from the preferences.
        return enabled != null ? enabled : true;
    }


    @Override
    public void onRegistrationReceived(@NonNull Registration registration) {
        log.d("Marketing Cloud update occurred.");


        if (MarketingCloudSdk.getLogLevel() <= android.util.Log.DEBUG) {
            log.d("Marketing Cloud update occurred.");
            log.d("Device ID:" + registration.deviceId()); // Marketing Cloud device ID
            log.d("Device Token:" + registration.systemToken()); // Firebase Device Token
            log.d("Subscriber key:" + registration.contactKey()); // MC Subscriber Key
            for (Attribute attribute : registration.attributes()) {
                log.d("Attribute " + attribute.key() + ": [" + attribute.value() + "]");
            }
            log.d("Tags: " + registration.tags()); // Array object with all tags the device is assigned
            log.d("Language: " + registration.locale()); // MC Language LocaleKey
            log.d(String.format("Last sent: %1$d", System.currentTimeMillis())); // current time in milliseconds
        }
    }
}
