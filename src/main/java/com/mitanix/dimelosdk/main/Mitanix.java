package com.mitanix.dimelosdk.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.helpers.TwoParamCallable;
import com.mitanix.dimelosdk.helpers.attachments.AttachmentsState;
import com.mitanix.dimelosdk.utilities.DMXData;
import com.mitanix.dimelosdk.utilities.DMXJWT;
import com.mitanix.dimelosdk.utilities.MitanixTaskDelayer;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Mitanix {
	/**
	 * The main singleton designator
	 */
	private static Mitanix mInstance;

	private ArrayList<Chat> mChats;
	MitanixInternal mMitanixInternal;
	private MitanixTaskDelayer polling;
	public static boolean interactiveNotification = true;

	private Mitanix() {
	}

	public static Mitanix setup(Context context) {
		if (mInstance == null){
			mInstance = new Mitanix();
			mInstance.init(context);
		}
		return getInstance();
	}
	/**
	 * Singleton getter method
	 * @return
	 */
	public static Mitanix getInstance() {
		if (mInstance == null) {
			throw new IllegalStateException("\"Mitanix.getInstance()\" cannot be called before \"Mitanix.setup()\" (Mitanix must be initialized)");
		}
		return mInstance;
	}
	/**
	 * Whether Mitanix has been instantiated
	 *
	 * @return instance
	 */
	public static boolean isInstantiated() {
		return mInstance != null;
	}

	/**
	 * User Identifier
	 */
	@SuppressWarnings("unused")
	@Nullable
	private String mUserIdentifier;
	/**
	 * User Name
	 */
	private String mUserName;
	/**
	 * Welcome message
	 */
	@SuppressWarnings("unused")
	private String mWelcomeMessage;
	/**
	 * Authentication information JSON Object
	 */
	@SuppressWarnings("unused")
	private JSONObject mAuthenticationInfo;
	/**
	 * Message context information JSON Object
	 */
	private JSONObject mMessageContextInfo;
	/**
	 * API Key
	 */
	private String mApiKey;
	/**
	 * API Secret
	 */
	private byte[] mApiSecret;
	/**
	 * Hostname of the server being used in this Mitanix SDK instance
	 */
	private String mHostname;
	/**
	 * Debug enabled or not
	 */
	private boolean mDebug;
	/**
	 * Current Device Token
	 */
	private String mDeviceToken;
	/**
	 * JWT
	 */
	private String mJwt;
	/**
	 * {@link MitanixListener}
	 */
	private MitanixListener mMitanixListener;
	/**
	 * {@link UnreadCountChangedCallback}
	 */
	private UnreadCountChangedCallback mUnreadCountChangedCallback = null;
	/**
	 * Whether incoming notifications can be processed.
	 */
	boolean mNotificationConsumptionAllowed = true;
	/**
	 * Whether we need to register (update) or not
	 */
	private boolean mNeedsRegistration;
	/**
	 * Counts how many times the register if needed callback was called
	 */
	private int mRegisterIfNeededCycle;
	private String mInstallationIdentifier;
	/**
	 * SharedPreferences key to identify current installation
	 */
	private static final String PREF_UNIQUE_ID_KEY = "Mitanix_installationIdentifier";
	private static final String MitanixDefaultHostname = "mobilemessaging.engagement.mitanix.com";


	/**
	 * {@link Handler} used to delay the registration
	 */
	private static Handler handler;

	public static final boolean isCacheEnabled = false;

	private OnActivitySetupAppearanceListener mOnActivitySetupAppearanceListener = null;
	static Mitanix getInstancePrivate(Context context) {
		if (mInstance == null)
			setup(context);

		return mInstance;
	}

	public void fillMitanixWithParameters(String deviceToken, String apiKey,
										 boolean debug, final String apiSecret, String hostname,
										 final String userContext, final String authenticationInfo,
										 final String currentUserIdentifier, final String currentUserName, final String jwt) {

		//Register for deviceToken
		setDeviceToken(deviceToken);
		setApiKey(apiKey);
		if (apiSecret == null || apiSecret.length() <= 0) {
			DimeLog.d("Error", "Invalid apiSecret");
		} else {
			setApiSecret(apiSecret);
		}
		setHostname(hostname);

		try {
			if(userContext != null) {
				if(!userContext.equals("")) {
					JSONObject userContextJson = new JSONObject(userContext);
					setMessageContextInfo(userContextJson);
				}
			}

			if(authenticationInfo != null) {
				if(!authenticationInfo.equals("")) {
					JSONObject authenticationJson = new JSONObject(authenticationInfo);
					setAuthenticationInfo(authenticationJson);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		setUserIdentifier(currentUserIdentifier);
		setUserName(currentUserName);
		setDebug(debug);
		setJwt(jwt);
	}

	private static Intent putExtras(Intent intent) {
		return  intent.putExtra("mitanix_device_token", mInstance.getDeviceToken() != null ? mInstance.getDeviceToken() : "")
				.putExtra("mitanix_api_key", mInstance.getApiKey() != null ? mInstance.getApiKey() : "")
				.putExtra("mitanix_api_secret", mInstance.getApiSecret() != null ? mInstance.getApiSecret() : "")
				.putExtra("mitanix_debug", mInstance.getDebug())
				.putExtra("mitanix_hostname", mInstance.getHostname() != null ? mInstance.getHostname() : "")
				.putExtra("mitanix_messageContext_info", mInstance.getMessageContextInfo() != null ? mInstance.getMessageContextInfo().toString() : "")
				.putExtra("mitanix_authentication_info", mInstance.getAuthenticationInfo() != null ? mInstance.getAuthenticationInfo().toString() : "")
				.putExtra("mitanix_user_identifier", mInstance.getUserIdentifier() != null ? mInstance.getUserIdentifier().toString() : "")
				.putExtra("mitanix_user_name", mInstance.getUserName() != null ? mInstance.getUserName().toString() : "")
				.putExtra("mitanix_jwt", mInstance.getJwt() != null ? mInstance.getJwt().toString() : null);
	}

	/**
	 * Create a installation identifier if we don't have an existing one
	 *
	 * @param context
	 * @return installation identifier
	 */
	private synchronized String createInstallationIdentifier(Context context) {
		if ( mInstallationIdentifier == null ) {
			SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_UNIQUE_ID_KEY, Context.MODE_PRIVATE);
			mInstallationIdentifier = sharedPrefs.getString(PREF_UNIQUE_ID_KEY, null);
			if ( mInstallationIdentifier == null ) {
				mInstallationIdentifier = UUID.randomUUID().toString();
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString(PREF_UNIQUE_ID_KEY, mInstallationIdentifier);
				editor.apply();
			}
		}

		return mInstallationIdentifier;
	}

	/**
	 * Returns the installation identifier
	 *
	 * @return installation identifier
	 */
	public synchronized String getInstallationIdentifier() {
		return mInstallationIdentifier;
	}

	/**
	 * Initialize internal objects
	 * @param context
	 */
	private Mitanix init(Context context) {
		mChats = new ArrayList<Chat>();
		mHostname = MitanixDefaultHostname;
		mMitanixInternal = new MitanixInternal();
		mMitanixInternal.packageName = context.getPackageName();
		AttachmentsState.detectGmsApiKeyAvailable(context);
		AttachmentsState.detectCameraAvailable(context);
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(mMitanixInternal.packageName, 0);
			mMitanixInternal.appVersion = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		createInstallationIdentifier(context);
		mMitanixInternal.connection = new MitanixConnection(context);
		mMitanixInternal.dataManager = new DataManager(context,mMitanixInternal);

		mNeedsRegistration = true;
		postInit();
		return this;
	}
	private boolean isDeviceConnected;
	boolean isDeviceConnected() {
		return isDeviceConnected;
	}
	void setIsDeviceConnected(boolean state) {
		isDeviceConnected = state;

		mMitanixInternal.connection.connectionStateChanged(isDeviceConnected());
	}
	private boolean isConnectionStateReceiverStarted;
	void startConnectionStateReceiver(Context context) {
		if (!isConnectionStateReceiverStarted) {
			ComponentName receiver = new ComponentName(context, ConnectionChangeReceiver.class);

			PackageManager pm = context.getPackageManager();

			pm.setComponentEnabledSetting(receiver,
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);

			isConnectionStateReceiverStarted = true;
		}
	}

	void stopConnectionStateReceiver(Context context) {
		if (isConnectionStateReceiverStarted) {
			ComponentName receiver = new ComponentName(context, ConnectionChangeReceiver.class);

			PackageManager pm = context.getPackageManager();

			pm.setComponentEnabledSetting(receiver,
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
					PackageManager.DONT_KILL_APP);

			isConnectionStateReceiverStarted = false;
		}
	}

	/**
	 * Initialize the Mitanix SDK with the API Key.
	 *
	 * @param apiKey - The API Key, an authentication token that can only perform overall actions with its API endpoint.
	 * @param mitanixListener - Listener
	 */
	public Mitanix initWithApiKey(String apiKey, @Nullable MitanixListener mitanixListener) {
		return initWithApiKey(apiKey, null, mitanixListener);
	}

	/**
	 * Initialize the Mitanix SDK with the API Key.
	 *
	 * @param apiKey - The API Key, an authentication token that can only perform overall actions with its API endpoint.
	 * @param hostname - The server hostname
	 * @param mitanixListener - Listener
	 */
	public Mitanix initWithApiKey(String apiKey, @Nullable String hostname, @Nullable MitanixListener mitanixListener) {
		MitanixAssertMainThread();

		if (hostname == null)
			hostname = MitanixDefaultHostname;

		mApiKey = apiKey;
		mHostname = hostname;
		mMitanixListener = mitanixListener;

		return this;
	}

	/**
	 * Initialize the Mitanix SDK with the API Secret.
	 *
	 * @param apiSecret - The API Secret, an authentication token that can only perform overall actions with its API endpoint.
	 * @param mitanixListener - Listener
	 */
	public Mitanix initWithApiSecret(String apiSecret, @Nullable MitanixListener mitanixListener) {
		return initWithApiSecret(apiSecret, null, mitanixListener);
	}

	/**
	 * Initialize the Mitanix SDK with the API Secret.
	 *
	 * @param apiSecret - The API Secret, an authentication token that can only perform overall actions with its API endpoint.
	 * @param hostname - The server hostname
	 * @param mitanixListener - Listener
	 */
	public Mitanix initWithApiSecret(String apiSecret, String hostname, @Nullable MitanixListener mitanixListener) {
		MitanixAssertMainThread();

		if (hostname == null)
			hostname = MitanixDefaultHostname;

		setApiSecret(apiSecret);
		mHostname = hostname;
		mMitanixListener = mitanixListener;

		return this;
	}

	/**
	 * Disable MitanixPicker capability when using AttachmentActivity
	 */
	public static void disableLibraryAttachment() {
		AttachmentsState.toggleLibraryAttachmentState(false);
	}

	/**
	 * Disable Camera capability when using AttachmentActivity
	 */
	public static void disableCameraAttachment() {
		AttachmentsState.toggleCameraAttachmentState(false);
	}

	/**
	 * Disable Maps capability when using AttachmentActivity
	 */
	public static void disableLocationAttachment() {
		AttachmentsState.toggleLocationAttachmentState(false);
	}

	/**
	 * Disable all attachments capability
	 */
	public static void disableAttachments() {
		AttachmentsState.toggleAttachmentsState(false);
	}

	/**
	 * Status of MitanixPicker capability
	 *
	 * @return The status of the capability
	 */
	public static Boolean isLibraryAttachmentEnabled() {
		return AttachmentsState.isLibraryAttachmentEnabled();
	}

	/**
	 * Status of Camera capability
	 *
	 * @return The status of the capability
	 */
    public static Boolean isCameraAttachmentEnabled(Context context) {
        return AttachmentsState.isCameraAttachmentEnabled(context);
    }

    /**
	 * Status of Maps capability
	 *
	 * @return The status of the capability
	 */
    public static Boolean isLocationAttachmentEnabled(Context context) {
		return AttachmentsState.isLocationAttachmentEnabled(context);
	}

	/**
	 * Status of all attachments capability
	 *
	 * @return The status of the capabilities
	 */
	public static Boolean isAttachmentsEnabled(Context context) {
		return AttachmentsState.isAttachmentsEnabled(context);
	}

	public void setMitanixListener(@Nullable MitanixListener mitanixListener) {
		mMitanixListener = mitanixListener;
	}

	@Nullable
	MitanixListener getMitanixListener() {
		return mMitanixListener;
	}

	/**
	 * Set current API Secret
	 * @param apiSecret	API Secret to use
	 */
	public void setApiSecret(String apiSecret) {
		if (apiSecret == null || apiSecret.isEmpty() || apiSecret.length() % 2 == 1) {
			throw new IllegalArgumentException("Mitanix: Invalid apiSecret");
		}
		mApiSecret = DMXData.MitanixDataWithHexString(apiSecret);
		mMitanixInternal.dataManager.getUserDatas().saveApiSecret(this);

		setApiKey(DMXData.MitanixHexStringFromData(DMXData.MitanixSHA256(mApiSecret))); // Set generated API Key
	}

	public String getApiSecret() {
		return mApiSecret == null ? null : DMXData.MitanixHexStringFromData(mApiSecret);
	}

	/**
	 * Sets the device token
	 * @param deviceToken
	 */
	public void setDeviceToken(String deviceToken) {
		if (mDeviceToken == null || !mDeviceToken.equals(deviceToken)) {
			mDeviceToken = deviceToken;
			mNeedsRegistration = true;
			mMitanixInternal.dataManager.getUserDatas().saveDeviceToken(this);

			registerIfNeeded();
		}
		mDeviceToken = deviceToken;
	}

	/**
	 * Returns the device token
	 * @return Device Token
	 */
	public String getDeviceToken() {
		if (mDeviceToken == null || mDeviceToken.equals(""))
			mDeviceToken = mMitanixInternal.dataManager.getDeviceToken();
		return mDeviceToken;
	}

	/**
	 * Set the current user name
	 * @param userName User Name to use
	 */
	public void setUserName(String userName) {
		mUserName = userName;
		mJwt = null;
		mNeedsRegistration = true;
		mMitanixInternal.dataManager.getUserDatas().saveUserName(this);

		registerIfNeeded();
	}

	/**
	 * Returns the current user name
	 * @return User Name
	 */
	public String getUserName() {
		if (mUserName == null)
			mUserName = "";
		return mUserName;
	}

	/**
	 * Returns the current unread count
	 * @return unread count.
	 */
	public int getUnreadCount() {
		return mMitanixInternal.dataManager.getUserDatas().getNumberMessageUnread();
	}

	/**
	 * Calls the API to get current status.
	 * @param unreadCountCallback
	 */
	public void fetchUnreadCount(final UnreadCountCallback unreadCountCallback) {
		DataManager.ViewUpdaterCallback<Integer> callback = new DataManager.ViewUpdaterCallback<Integer>() {
			@Override
			public void onSuccess(Integer object) {
				unreadCountCallback.onSuccess(object);
			}

			@Override
			public void onError(MitanixConnection.MitanixError error) {
				unreadCountCallback.onError(error);
			}

			@Override
			public void onPreExecute() {}

			@Override
			public void onStartWaiting() {}
		};
		mMitanixInternal.dataManager.requestStatus(callback);
	}

	UnreadCountChangedCallback getUnreadCountChangeCallback() {
		return mUnreadCountChangedCallback;
	}

	public void setUnreadCountChangedListener(UnreadCountChangedCallback callback) {
		mUnreadCountChangedCallback = callback;
	}

	/**
	 * Returns the welcome message
	 * @return Welcome Message
	 */
	@SuppressWarnings("unused")
	public String getWelcomeMessage() {
		return mWelcomeMessage;
	}
	/**
	 * Set the welcome message
	 * @param welcomeMessage Welcome message to set
	 */
	public void setWelcomeMessage(String welcomeMessage) {
		mWelcomeMessage = welcomeMessage;
	}
	/**
	 * Sets the user identifier
	 * @param userIdentifier User Identifier to use
	 */
	public void setUserIdentifier(String userIdentifier) {
		mUserIdentifier = userIdentifier;
		mJwt = null;
		mNeedsRegistration = true;
		mMitanixInternal.dataManager.invalidateCacheFile();
		mMitanixInternal.dataManager.getUserDatas().saveUserIdentifier(this);

		registerIfNeeded();
	}

	/**
	 * Gets the user identifier
	 * @return User Identifier
	 */
	@Nullable
	public String getUserIdentifier() {
		return mUserIdentifier;
	}

	/**
	 * Returns the current authentication information
	 * @return Authentication information JSONObject
	 */
	@SuppressWarnings("unused")
	public JSONObject getAuthenticationInfo() {
		return mAuthenticationInfo;
	}
	/**
	 * Sets the authentication information
	 * @param authenticationInfo Authentication Information JSONObject to set
	 */
	public void setAuthenticationInfo(JSONObject authenticationInfo) {
		mAuthenticationInfo = authenticationInfo;
		mJwt = null;
		mNeedsRegistration = true;
		mMitanixInternal.dataManager.getUserDatas().saveAuthenticationInfo(this);

		registerIfNeeded();
	}
	/**
	 * Sets the server hostname
	 * @param hostname Server hostname
	 */
	public void setHostname(String hostname) {
		if (mHostname == null || !mHostname.equals(hostname)) {
			mHostname = hostname;
			mNeedsRegistration = true;
			mMitanixInternal.dataManager.invalidateCacheFile();
			mMitanixInternal.dataManager.getUserDatas().saveHostname(this);

			registerIfNeeded();
		}
	}
	/**
	 * Returns the API Key currently in use
	 * @return API Key
	 */
	public String getApiKey() {
		return mApiKey;
	}
	/**
	 * Sets the API Key
	 * @param apiKey API Key to use
	 */
	public void setApiKey(String apiKey) {
		mApiKey = apiKey;
		mNeedsRegistration = true;
		mMitanixInternal.dataManager.getUserDatas().saveApiKey(this);

		registerIfNeeded();
	}
	/**
	 * Returns the server hostname currently in use
	 * @return Server hostname
	 */
	public String getHostname() {
		return mHostname;
	}
	/**
	 * Sets the debug mode
	 * @param debug debug mode to set (enabled or not)
	 */
	public void setDebug(boolean debug) {
		mDebug = debug;
		mMitanixInternal.dataManager.getUserDatas().saveDebug(this);
	}
	/**
	 * Returns the current debug mode
	 * @return debug mode (enabled or not)
	 */
	@SuppressWarnings("SameReturnValue")
	public boolean getDebug() {
		return mDebug;
	}

	public JSONObject getJwtDictionary() {
		JSONObject dict = new JSONObject();
		try {
			if(mAuthenticationInfo != null) {
				dict.put("extra", mAuthenticationInfo);
			}
			if (mUserIdentifier != null) {
				dict.put("userId", mUserIdentifier);
			}
			if(mUserName != null) {
				dict.put("userName", mUserName);
			}
			dict.put("apiKey",mApiKey);
			dict.put("installationId", getInstallationIdentifier());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dict;
	}

	public void setJwt(String jwt) {
		if (jwt != null && (mJwt == null || !mJwt.equals(jwt))) {
			mJwt = jwt;
			mNeedsRegistration = true;

			HashMap<String, Object> decodedJWT = DMXJWT.getJWTPayloadHash(jwt);

			mUserIdentifier = (String) decodedJWT.get("userId");
			mUserName = (String) decodedJWT.get("userName");
			mAuthenticationInfo = (JSONObject) decodedJWT.get("extra");

			mMitanixInternal.dataManager.getUserDatas().saveUserIdentifier(this);
			mMitanixInternal.dataManager.getUserDatas().saveUserName(this);
			mMitanixInternal.dataManager.getUserDatas().saveAuthenticationInfo(this);
			mMitanixInternal.dataManager.invalidateCacheFile();

			registerIfNeeded();
		}
	}

	@Nullable
	public String getJwt() {
		if(mJwt == null && mApiSecret != null) {
			mJwt = new DMXJWT().initWithPayload(getJwtDictionary()).signedTokenWithSecret(mApiSecret, null);
		}

		return mJwt;
	}

	public void setMessageContextInfo(JSONObject messageContextInfo) {
		mMessageContextInfo = messageContextInfo;
		mMitanixInternal.dataManager.getUserDatas().saveMessageContextInfo(this);
	}

	@Nullable
	public JSONObject getMessageContextInfo() {
		return mMessageContextInfo;
	}

	private void registerIfNeeded() {
		if (handler == null)
			handler = new Handler();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() { // Run the request
				registerIfNeeded(null);
			}
		}, 500); // This is the delay for launching the request
	}

	/**
	 * Register the device to the API if needed
	 */
	private void registerIfNeeded(TwoParamCallable<Void, Boolean, Error> callback) {
		MitanixAssertMainThread();

		if (!mNeedsRegistration) {
			if (callback != null)
				callback.call(true, null);

			return;
		}
		String jwt = getJwt(); //This will process mApiSecret to allow jwt
		// We don't have a JWT yet
		if (jwt == null) {
			// No jwt available means errors
			if (callback != null) {
				Error error = new Error();
				callback.call(false, error);
			}

			return;
		}

		mNeedsRegistration = false;
		mRegisterIfNeededCycle++;
		mMitanixInternal.connection.registerApp();
	}

	void allowNotificationConsumption() {
		mNotificationConsumptionAllowed = true;
	}

	void preventNotificationConsumption() {
		mNotificationConsumptionAllowed = false;
	}

	/**
	 * Consume Mitanix received Notifications
	 * @param context Current running context
	 * @param extras Extras from the notification
	 * @param notificationDisplayer Displayer
	 * @return true if it was a Mitanix notification, false otherwise
	 */
	public static boolean consumeReceivedRemoteNotification(@NonNull Context context, @NonNull Bundle extras, @Nullable NotificationDisplayer notificationDisplayer, @Nullable Class<?> targetActivityClass) {
		if (!extras.containsKey("appdata"))
			return  false;

		if (mInstance == null)
			setup(context);

		if (notificationDisplayer == null) {
			notificationDisplayer = new BasicNotificationDisplayer();
		}

		return mInstance.consumeNotification(context, extras, notificationDisplayer, targetActivityClass);
	}

	public static boolean consumeReceivedRemoteNotification(@NonNull Context context, @NonNull Bundle extras, @Nullable NotificationDisplayer notificationDisplayer) {
		return consumeReceivedRemoteNotification(context, extras, notificationDisplayer, null);
	}

	private static boolean checkPermission(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	private static boolean checkVibratePermission(Context context) {
		return checkPermission(context, "android.permission.VIBRATE");
	}

	private boolean consumeNotification(Context context, Bundle extras, @NonNull NotificationDisplayer displayer, @Nullable Class<?> targetActivityClass) {
		boolean result;
		DimeLog.d("Mitanix.consumeNotification entry point");

		JSONObject mAppData;

		String appdata_str = extras.getString("appdata");
		try {
			mAppData = new JSONObject(appdata_str);
			if (!extras.containsKey("mitanix") && !mAppData.has("mitanix"))
				return false;
			String mitanixVersionString = extras.containsKey("mitanix") ? extras.getString("mitanix") : mAppData.getString("mitanix");
			if (mitanixVersionString == null)
				return false;
			Double mitanixVersion = Double.valueOf(mitanixVersionString);
			if (mitanixVersion.compareTo(Double.valueOf("1.999999")) > 0)
				return false;

			if ((mAppData.has("uid") && getUserIdentifier() != null && !mAppData.get("uid").equals(getUserIdentifier()))
					|| (!mAppData.has("uid") && mAppData.has("i") && !mAppData.get("i").equals(getInstallationIdentifier())))
			{
				DimeLog.d("Mitanix notification muted because of a userId/installationId mismatch");
				return false;
			}

			mMitanixInternal.dataManager.getUserDatas().updateNumberMessageUnread(mAppData, getUnreadCountChangeCallback());

		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			return false;
		}
		Message message    = new Message(extras);

		result = true;

		if (!mNotificationConsumptionAllowed) {
			return result;
		}

		if (message.hasAttachments() || message.isTruncated() || mMitanixInternal.dataManager.getMessages().addFromNotification(message)) {
			boolean shouldDisplay = false;

			if (mMitanixListener != null && mMitanixListener.isMitanixShouldDisplayNotificationWithTextOverridden()) {
				shouldDisplay = mMitanixListener.mitanixShouldDisplayNotificationWithText(this, message.text);
			} else {
				if ((ChatActivity.refCount.get() > 0) && visibleChats() > 0) {
				} else if (mChats.isEmpty() || visibleChats() == 0) {
					shouldDisplay = true;
				}
			}

			if (shouldDisplay) {
				if (targetActivityClass != null && displayer instanceof BasicNotificationDisplayer) {
					((BasicNotificationDisplayer) displayer).setActivity(targetActivityClass);
				}

				displayer.displayNotification(context, message.text);
			}
		}


		return result;
	}

	private void postInit() {
		mMitanixInternal.connection.initWithAPI(this, mMitanixInternal);
	}

	private void openChatActivity(Context context, boolean showActionBar) {
		Intent intent = getChatActivityIntent(context);
		openChatActivity(context, intent, showActionBar);
	}

	private void openChatActivity(Context context, Intent intent, boolean showActionBar) {
		intent.putExtra("addActionBar", showActionBar);
		context.startActivity(intent);
	}

	public void openChatActivity(Context context) {
		openChatActivity(context, true);
	}
	public void openChatActivity(Context context, Intent intent) {
		openChatActivity(context, intent, true);
	}
	private Intent getChatActivityIntent(Context context) {
		return new Intent(context, ChatActivity.class);
	}

	public void openChatActivityNoActionBar(Context context) {
		openChatActivity(context, false);
	}

	//Creates a new {@link Chat} fragment bound to this instance
	@NonNull
	public Chat newChatFragment() {
		Chat chat = new Chat();
		chat.setApiInstance(mMitanixInternal);
		return chat;
	}

	private int visibleChats() {
		int count = 0;
		for (Chat chat : mChats) {
			if (chat.isChatVisible())
				count++;
		}

		return count;
	}

	void registerChat(Chat chat, String chatIdentifier) {
		if (!mChats.contains(chat)) {
			mChats.add(chat);
		}
	}

	void unRegisterChat(Chat chat, String chatIdentifier) {
		if (mChats.contains(chat))
			mChats.remove(chat);

	}

	public void setOnActivitySetupAppearenceListener(@Nullable OnActivitySetupAppearanceListener onActivitySetupAppearanceListener) {
		mOnActivitySetupAppearanceListener = onActivitySetupAppearanceListener;
	}


	void setupActivityAppearance(final Chat.Customization customization) {
		if (mOnActivitySetupAppearanceListener != null)
			mOnActivitySetupAppearanceListener.onSetupAppearance(customization);
	}

	/**
	 * HELPERS
	 */
	private static void MitanixAssertMainThread() {
		// No-op
	}

	/**
	 * INTERFACES
	 */
	public interface UnreadCountCallback {
		void onSuccess(int unreadCount);
		void onError(MitanixConnection.MitanixError error);
	}

	public interface UnreadCountChangedCallback {
		void onChanged(int newUnreadCount);
	}

	public static abstract class MitanixListener {

		/**
		 * Will be called when one or more message(s) have been received
		 */
		public void mitanixChatDidReceiveNewMessages() {
		}

		/**
		 * Will be called if sending a message fails
		 *
		 * @param e the MitanixError that caused the error.
		 *
		 * @deprecated
		 */
		@Deprecated
		public void mitanixChatMessageSendFail(MitanixConnection.MitanixError e) {
		}

		/**
		 * This callback works in pair with the next callback. Both together will allow the merchant to know when there is a connection attempt between the SDK and the back end.
		 * @param mitanix The Mitanix SDK instance currently in use
		 */
		public void mitanixDidBeginNetworkActivity(Mitanix mitanix) {
		}

		/**
		 * This callback works in pair with the previous callback. Both together will allow the merchant to know when there is a connection attempt between the SDK and the back end.
		 * @param mitanix The Mitanix SDK instance currently in use
		 */
		public void mitanixDidEndNetworkActivity(Mitanix mitanix) {
		}

		/**
		 * Will be called when a text from MitanixTM can be displayed
		 * @param mitanix The Mitanix SDK instance currently in use
		 */
		@SuppressWarnings({"WeakerAccess", "SameReturnValue"})
		public boolean mitanixShouldDisplayNotificationWithText(Mitanix mitanix, String text) {
			return true;
		}

		/**
		 * Will be called when a message has been successfully send
		 */
		public void mitanixChatDidSendMessage() {
		}

		/**
		 * Will be called every time ChatActivity opens
		 * @param mitanix The Mitanix SDK instance currently in use
		 */
		public void onOpen(Mitanix mitanix) {
		}

		/**
		 * Will be called every time ChatActivity closes
		 * @param mitanix The Mitanix SDK instance currently in use
		 */
		public void onClose(Mitanix mitanix) {
		}

		private boolean isMitanixShouldDisplayNotificationWithTextOverridden() {
			try {
				Method method = this.getClass().getMethod("mitanixShouldDisplayNotificationWithText", Mitanix.class, String.class);
				return !method.getDeclaringClass().equals(MitanixListener.class);
			} catch (NoSuchMethodException e) {
				return false;
			}
		}
	}

	public interface NotificationDisplayer {
		void displayNotification(Context context, String text);
	}

	public static class BasicNotificationDisplayer implements NotificationDisplayer {
		public final static String KEY_INLINE_REPLY = "KEY_INLINE_REPLY";
		public final static String NOTIFICATION_CHANNEL_ID = "5350";
		public final static int NOTIFICATION_ID = 5347;
		private Class<?> mActivity = ChatActivity.class;


		public void setActivity(Class<?> targetActivityClass) {
			mActivity = targetActivityClass;
		}

		@NonNull
		public PendingIntent createPendingIntent(Context context, String text) {
			PendingIntent pendingIntent = null;

			boolean hasParentActivity = false;

			try {
				hasParentActivity = (NavUtils.getParentActivityIntent(context, mActivity) != null);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}


			if(hasParentActivity){
				// Build a back stack from the activity's declared parents
				Intent intent = new Intent(context, mActivity);
				intent = Mitanix.putExtras(intent);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

				TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
				stackBuilder.addParentStack(mActivity);
				stackBuilder.addNextIntent(intent);
				pendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_CANCEL_CURRENT);
			}else{
				// Use package manager to launch the app's launch activity.
				Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			}

			return pendingIntent;
		}

		@DrawableRes
		public int getSmallIcon(Context context, String text) {
			return context.getApplicationInfo().icon;
		}

		@ColorInt
		public int getColor(Context context, String text) {
			int color;
			TypedValue typedValue = new TypedValue();

            boolean resolved = context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
			if(resolved){
				color = typedValue.data;
			}else{
				color = ContextCompat.getColor(context, R.color.mitanix_grey);
			}
			return color;
		}

		public String getTitle(Context context, String text) {
			return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		}

		@Override
		public final void displayNotification(Context context, String text) {
			Notification notification = null;
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			Notification.Builder builder = new Notification.Builder(context)
					.setAutoCancel(true)
					.setSmallIcon(getSmallIcon(context, text))
					.setContentText(text)
					.setContentTitle(getTitle(context, text))
					.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

			if(checkVibratePermission(context)){
				builder.setVibrate(new long[]{200, 400, 200, 400});
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				builder.setColor(getColor(context, text));
				builder.setCategory(Notification.CATEGORY_MESSAGE);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				builder.setPriority(Notification.PRIORITY_HIGH);
			}

			builder.setContentIntent(createPendingIntent(context, text));

			builder.setTicker(text);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && interactiveNotification){
				Intent replyIntent = new Intent(context, ReplyBroadcastReceiver.class);

				// Pass the current configuration to the reply receiver
				replyIntent = putExtras(replyIntent);

				PendingIntent replyPendingIntent = PendingIntent.getBroadcast(context, 0, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				RemoteInput remoteInput = new RemoteInput.Builder(KEY_INLINE_REPLY)
						.setLabel(context.getResources().getString(R.string.notification_reply_response))
						.build();
				Notification.Action action =
						new Notification.Action.Builder(android.R.drawable.ic_input_get,
								context.getResources().getString(R.string.notification_reply_title), replyPendingIntent)
								.addRemoteInput(remoteInput)
								.setAllowGeneratedReplies(false)
								.build();

				builder.addAction(action);
			}

			// Try to find the user-provided channel name, otherwise fall back on the App Name
			int nameResId = context.getResources().getIdentifier("mitanix_notification_channel_name", "string", context.getPackageName());
			String channelName = nameResId != 0 ? context.getString(nameResId) : getTitle(context, text);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				builder.setChannelId(NOTIFICATION_CHANNEL_ID);
				NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
				channel.enableLights(true);
				channel.enableVibration(true);
				manager.createNotificationChannel(channel);
			}

			notification = builder.build();

			manager.notify(NOTIFICATION_ID, notification);
		}


	}
	public interface OnActivitySetupAppearanceListener {
		void onSetupAppearance(Chat.Customization customization);
	}

	public void notifyKeyboardOpen(boolean open) {
		for (Chat chat : mChats) {
			chat.keyboardToggle(open);
		}
	}

	public DataManager.AddMessageViewUpdaterCallback<Void> addMessageViewUpdaterCallback(final NotificationManager manager) {
		polling = new MitanixTaskDelayer(new Runnable() {
			@Override
			public void run() {
				if (polling != null) {
					polling.startDelayedTask();
				}
			}
		});

		return new DataManager.AddMessageViewUpdaterCallback<Void>() {
			@Override
			public void onTaskStartWaiting() {
				if(manager != null) {
					manager.cancel(BasicNotificationDisplayer.NOTIFICATION_ID);
				}
			}

			@Override
			public void onPreExecute() {
				polling.preventFutureTasks();
			}

			@Override
			public void onSuccess(Void object) {
				if(polling != null)
					polling.allowFutureTasks();
				if(manager != null) {
					manager.cancel(BasicNotificationDisplayer.NOTIFICATION_ID);
				}
			}

			@Override
			public void onError(Message cancelledMessage, MitanixConnection.MitanixError error) {
				if(polling != null)
					polling.allowFutureTasks();

				MitanixListener mitanixListener = Mitanix.getInstance().getMitanixListener();
				if(mitanixListener != null) {
					mitanixListener.mitanixChatMessageSendFail(error);
				}
                if(manager != null) {
                    manager.cancel(BasicNotificationDisplayer.NOTIFICATION_ID);
                }
			}
		};
	}

	public void sendReplyMessage(String replyMessage, @NonNull DataManager.AddMessageViewUpdaterCallback<Void> callback) {
		if (!replyMessage
				.replaceAll("\\r|\\n", "")
				.trim()
				.equals("")) {
			mInstance.mMitanixInternal.connection.setmRegisterState(2);
			String encodedMessage = null;
			try {
				encodedMessage = new String(replyMessage.getBytes(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			mInstance.mMitanixInternal.dataManager.addMessage(encodedMessage, callback);
		}
	}
	public void sendMessage(String replyMessage) {
		sendReplyMessage(replyMessage, this.addMessageViewUpdaterCallback(null));
	}

	static class MitanixInternal {
		public String packageName;
		public String appVersion;
		public MitanixConnection connection;
		public DataManager dataManager;

		private MitanixInternal() {
		}
	}
}
