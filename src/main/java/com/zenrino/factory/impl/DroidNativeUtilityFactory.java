/*
 * Provides the Android side of the shared utility factory: app-private and asset file I/O, device
 * and app facts, WebView cookie control, a rate-my-app decision kept in the default
 * SharedPreferences, per-id player flags, launching URLs and the Play Store from the top activity,
 * bitmap loading and saving, and a WebView-based page probe. Several lookups (tablet flag, app
 * name and version, resolution name, activity theater, fingerprint helper) are cached in static
 * fields, so every instance shares them after the first call. For the rate pop-up, rateMyApp
 * decides and sets an in-memory flag that isEnableRateMyAppPopUp reads back, while
 * rateMyAppPopupStatus records the user's choice that later rateMyApp calls consult.
 */
package com.zenrino.factory.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrino.app.BaseApplication;
import com.zenrino.baseapp.lib.R;
import com.zenrino.core.app.PAMApplicationHelper;
import com.zenrino.core.auth.DroidTouchIdAuthHelper;
import com.zenrino.core.auth.TouchIdAuthHelper;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.core.ui.theater.DroidActivityTheater;
import com.zenrino.core.ui.theater.IActivityTheater;
import com.zenrino.core.ui.utils.BaseRectF;
import com.zenrino.core.ui.utils.BaseSizeF;
import com.zenrino.core.ui.utils.InstallationSource;
import com.zenrino.core.ui.utils.UiUtils;
import com.zenrino.utils.ISoundPlayer;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.ThreadUtils;
import com.zenrino.utils.WebViewHttpRequest;
import com.zenrino.utlis.DroidSoundPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DroidNativeUtilityFactory extends NativeUtilityFactory {

    private LoggerD.Log log = LoggerD.getLogger(this.getClass().getSimpleName());

    /**
     * Created on the first activityTheater call and then shared by every instance of this factory.
     */
    private static IActivityTheater droidActivityTheater;

    protected final Context context;
    private static TouchIdAuthHelper touchIdAuthHelper;
    /**
     * Boxed so that null means the resource has not been read yet.
     */
    private static Boolean isTabletFlag;
    /**
     * Static caches; an empty string counts as unset, so a failed lookup is retried on the next
     * call.
     */
    private static String currentAppName, currentAppVersion;
    private static String resolutionName;

    private static final String RATE_MY_APP_POPUP_STATUS = "rate_my_app_popup_status";
    private static final String SAVE_NOT_NOW_TIME_IN_MILLS = "save_not_now_time_in_mills";
    private static final String LOGIN_SESSION_COUNT = "login_session_count";
    private static final String FIRST_LOGIN = "first_login";
    private SharedPreferences preferences;
    /**
     * loginSessionCount is the stored login count at which rateMyApp first enables the pop-up
     * while the status is still DEFAULT.
     */
    private int loginCount = 0, loginSessionCount = 5;
    /**
     * Holds the last status read from preferences: one of DEFAULT, NOT_NOW or RATE_US.
     */
    private int getRateUsStatus = DEFAULT;
    public static final int DEFAULT = 0, NOT_NOW = 1, RATE_US = 2;
    public static final String BUILD_PLAYSTORE = "playstore";
    private static InstallationSource installationSource;
    private boolean isAutoLogin = false, isEnableRateMyAppPopUp = false, isPlayerStatus = false, isPlayerProfit = false;
    /**
     * Null until the first setPlayerStatus call; id -1 sets it back to null.
     */
    private ConcurrentHashMap<Integer, Boolean> playerStatusMap;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public DroidNativeUtilityFactory(Context context) {
        this.context = context;
    }

    @Override
    public void performOnMainThread(Runnable runnable) {
        // Always queues, even when called on the main thread, so the runnable runs later rather
        // than inline.
        mainHandler.post(runnable);
    }

    @Override
    public ISoundPlayer soundPlayer() {
        return DroidSoundPlayer.instance();
    }

    /**
     * Return an asset input stream on the file with given path.
     */
    @Override
    public InputStream openAssetStream(String path) {
        InputStream stream;
        try {
            stream = BaseApplication.instance().getResources().getAssets().open(path);
        } catch (IOException e) {
            if (log.isLoggableE()) {
                log.e("Failed to read asset file " + path, e);
            }
            // A missing or unreadable asset is logged and rethrown unchecked, so callers never
            // receive null from this method.
            throw new RuntimeException(e);
        }

        return stream;
    }

    @Override
    public InputStream openFilesDirectoryStream(String path) {
        Context applicationContext = BaseApplication.instance().getApplicationContext();
        // Checking existence first lets a missing file return null quietly; the catch below only
        // logs failures on a file that exists.
        boolean exist = applicationContext.getFileStreamPath(path).exists();
        if (!exist) {
            return null;
        }

        try {
            return applicationContext.openFileInput(path);
        } catch (FileNotFoundException e) {
            if (log.isLoggableE()) {
                log.e("Failed to read data file " + path, e);
            }

            return null;
        }
    }

    @Override
    public boolean saveToFilesDirectory(String path, byte[] data) {
        try {
            // MODE_PRIVATE replaces any existing file content rather than appending.
            final int mode = Context.MODE_PRIVATE;
            final FileOutputStream outputStream = BaseApplication.instance().openFileOutput(path, mode);
            try {
                outputStream.write(data);
            } finally {
                // Closing in finally releases the stream even when write fails; an IOException
                // from close also lands in the catch and returns false.
                outputStream.close();
            }
        } catch (IOException e) {
            if (log.isLoggableE()) {
                log.e("Failed to write data file " + path, e);
            }

            return false;
        }

        return true;
    }

    @Override
    public boolean isTablet() {
        if (isTabletFlag == null) {
            // Read once from the boolean resource and then served from the static cache.
            isTabletFlag = BaseApplication.instance().getResources().getBoolean(R.bool.CONFIG_IS_TABLET);
        }

        return isTabletFlag;
    }

    @Override
    public PlatformType getPlatform() {
        return PlatformType.Android;
    }

    @Override
    public boolean isPlayStoreBuild() {
        // Compared ignoring case, so "PlayStore" or "PLAYSTORE" also count as a store build.
        return this.context.getResources().getString(R.string.terminal_build_type).equalsIgnoreCase(BUILD_PLAYSTORE);
    }

    @Override
    public void rateMyApp(boolean skipCount, long days) {
        // Example: stored count 4 and skipCount false gives 5, which meets loginSessionCount, so
        // with status DEFAULT the pop-up is enabled. With status NOT_NOW saved 10 days ago and
        // days 7, it is enabled again; with status RATE_US it never is.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        loginCount = preferences.getInt(LOGIN_SESSION_COUNT, 0);
        if (!skipCount) {
            loginCount++;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(LOGIN_SESSION_COUNT, loginCount);
            editor.apply();
        }
        getRateUsStatus = preferences.getInt(RATE_MY_APP_POPUP_STATUS, 0);
        long getMSec = preferences.getLong(SAVE_NOT_NOW_TIME_IN_MILLS, 0);
        // Integer division truncates, so 6.9 elapsed days count as 6. With no saved time the
        // default 0 yields days since the epoch.
        int diffInDays = (int) ((System.currentTimeMillis() - getMSec) / (1000 * 60 * 60 * 24));
        // The outcome is only held in memory; isEnableRateMyAppPopUp returns it until the next
        // rateMyApp or enableRateMyAppPopUp call.
        if ((loginCount >= loginSessionCount && getRateUsStatus == DEFAULT) || (getRateUsStatus == NOT_NOW && diffInDays >= days)) {
            enableRateMyAppPopUp(true);
        } else {
            enableRateMyAppPopUp(false);
        }
    }

    @Override
    public void enableRateMyAppPopUp(boolean isPopUp) {
        isEnableRateMyAppPopUp = isPopUp;
    }

    @Override
    public void setPlayerStatus(int id, boolean isPlayer) {
        // The map is created on any call, even with id -1, which then drops it again.
        if (playerStatusMap == null){
            playerStatusMap = new ConcurrentHashMap<Integer, Boolean>();
        }
        if (id != -1) {
            playerStatusMap.put(id, isPlayer);
        } else {
            // Id -1 discards every recorded status; the latched isPlayerStatus field is left as it
            // is.
            playerStatusMap = null;
        }
    }

    @Override
    public void setPlayerProfit(boolean isPlayerProfit) {
        this.isPlayerProfit = isPlayerProfit;
    }

    @Override
    public boolean isPlayerStatus() {
        // Returns false at the first false entry met, in the map's unspecified order; each true
        // entry met before that is removed and latches isPlayerStatus to true, which nothing in
        // this class resets. Example: {1:true, 2:false} visited in that order removes 1, latches
        // true, then returns false; a later call sees only {2:false} and again returns false. With
        // a null or empty map the latched value is returned.
        if (playerStatusMap != null) {
            for (Map.Entry<Integer, Boolean> entry : playerStatusMap.entrySet()) {
                if (!entry.getValue()) {
                    return false;
                } else {
                    playerStatusMap.remove(entry.getKey());
                    isPlayerStatus = true;
                }
            }
        }
        return isPlayerStatus;
    }

    @Override
    public boolean isPlayerProfit() {
        return isPlayerProfit;
    }

    @Override
    public void rateMyAppPopupStatus(int status) {
        // Stores the user's choice; NOT_NOW also stamps the current time, which rateMyApp measures
        // elapsed days from.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(RATE_MY_APP_POPUP_STATUS, status);
        editor.apply();
        if (status == NOT_NOW) {
            SharedPreferences.Editor editor1 = preferences.edit();
            editor1.putLong(SAVE_NOT_NOW_TIME_IN_MILLS, System.currentTimeMillis());
            editor1.apply();
        }
    }

    @Override
    public boolean isEnableRateMyAppPopUp() {
        return isEnableRateMyAppPopUp;
    }

    @Override
    public void setAutoLogin(boolean isLogin) {
        isAutoLogin = isLogin;
    }

    @Override
    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    @Override
    public void firstLogin(boolean isFirst) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FIRST_LOGIN, isFirst);
        editor.apply();
    }

    @Override
    public boolean isFirstLogin() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so a fresh install counts as a first login until firstLogin(false) is
        // stored.
        return preferences.getBoolean(FIRST_LOGIN, true);
    }

    @Override
    public BaseSizeF getScreenSizePx() {
        final Resources res = BaseApplication.instance().getResources();
        final DisplayMetrics displayMetrics = res.getDisplayMetrics();

        // Width is always the longer side and height the shorter, whatever the orientation: a
        // 1080x1920 portrait display yields 1920 by 1080.
        return new BaseSizeF(Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels),
                Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels));
    }

    @Override
    public IActivityTheater activityTheater() {
        if (droidActivityTheater == null) {
            droidActivityTheater = new DroidActivityTheater();
        }

        return droidActivityTheater;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public TouchIdAuthHelper getTouchIdAuthHelper() {
        // Returns null unless fingerprint hardware exists and the lock screen is secured. The
        // helper is only built once fingerprints are enrolled; after that the static instance is
        // returned whenever both outer checks pass.
        TouchIdAuthHelper result = null;

        Context applicationContext = BaseApplication.instance().getApplicationContext();
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(applicationContext);
        if (fingerprintManager.isHardwareDetected() && ((KeyguardManager) applicationContext.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure()) {
            if (fingerprintManager.hasEnrolledFingerprints() && touchIdAuthHelper == null) {
                touchIdAuthHelper = new DroidTouchIdAuthHelper(applicationContext);
            }
            result = touchIdAuthHelper;
        }
        return result;
    }

    @Override
    public String getAppVersion() {
        // An empty value left by a failed lookup triggers another lookup on each call.
        if (currentAppVersion == null || currentAppVersion.isEmpty()) {
            try {
                Context context = BaseApplication.instance();
                currentAppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException nnfe) {
                currentAppVersion = "";
            }
        }

        return currentAppVersion;
    }

    @Override
    public String getAppName() {
        if (currentAppName == null || currentAppName.isEmpty()) {
            Context applicationContext = BaseApplication.instance();
            PackageManager packageManager = applicationContext.getPackageManager();
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                applicationInfo = null;
            }
            // Falls back to an empty string when the package info cannot be found.
            currentAppName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "");
        }

        return currentAppName;
    }

    @Override
    public void wipeCookies() {
        // API 22 and above use the asynchronous removeAllCookies and flush; older releases go
        // through CookieSyncManager.
        if (Build.VERSION.SDK_INT >= 22) {
            if (log.isLoggableD()) {
                log.d("Using ClearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            }
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            if (log.isLoggableD()) {
                log.d("Using ClearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            }
            // CookieSyncManager must have an instance created before getInstance is called on
            // these older releases.
            CookieSyncManager.createInstance(BaseApplication.instance().getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public void addCookieForDomain(String name, String value, String domain, boolean secure) {
        // Any null or empty argument makes the call a no-op.
        if (StringUtils.isNullOrEmpty(name) || StringUtils.isNullOrEmpty(value) || StringUtils.isNullOrEmpty(domain))
            return;

        // Example: name "sid", value "abc" and secure true give "sid=abc; secure;".
        String str = name + "=" + value;
        if (secure) {
            str = str + "; secure;";
        }

        if (log.isLoggableD()) {
            log.d("addCookieForDomain(), domain = " + domain + ", value: " + str);
        }

        CookieSyncManager.createInstance(BaseApplication.instance().getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // Turns cookie acceptance on globally, overriding an earlier setCookiePolicy(Disabled).
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, str);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void setCookiePolicy(CookiePolicy policy) {
        CookieManager cookieManager = CookieManager.getInstance();
        // EnabledOnlyFromMainDocumentDomain maps to plain acceptance with no per-domain limit; any
        // other policy value leaves the setting unchanged.
        if (policy == CookiePolicy.AlwaysEnabled) {
            cookieManager.setAcceptCookie(true);
        } else if (policy == CookiePolicy.Disabled) {
            cookieManager.setAcceptCookie(false);
        } else if (policy == CookiePolicy.EnabledOnlyFromMainDocumentDomain) {
            cookieManager.setAcceptCookie(true);
        }
    }

    /**
     * Returned by getAdvertisingId; it stays null unless something assigns it, and nothing in this
     * class does.
     */
    protected String adId = null;

    @Override
    public String getAdvertisingId() {
        return adId;
    }

    @Override
    public void fetchAdvertisingId(Runnable runnable) {
        // Only hands the callback to the main thread; no identifier is fetched here.
        ThreadUtils.performOnMainThread(runnable);
    }

    @Override
    public String getResolutionName() {
        if (resolutionName == null) {
            // Read once from a string resource and cached statically.
            resolutionName = BaseApplication.instance().getResources().getString(R.string.debug_dpi);
        }

        return resolutionName;
    }

    @Override
    public String pathToCacheDir() {
        return BaseApplication.instance().getCacheDir().getAbsolutePath();
    }

    @Override
    public String pathToTempDir() {
        // Only builds the path; the directory is not created here.
        String result = BaseApplication.instance().getCacheDir().getAbsolutePath() + File.separator + "temp";
        return result;
    }

    @Override
    public void openSettings() {
    }

    @Override
    public String pathToAsset(String fileName, String fileExt) {
        return "file:///android_asset/" + fileName + "." + fileExt;
    }

    @Override
    public BaseRectF rectOfView(Object rectObjectRaw) {
        // straightforward implementation, relative to the direct parent
        View view = (View) rectObjectRaw;
        return new BaseRectF(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
    }

    @Override
    public BaseRectF rectOfView(Object rectObjectRaw, Object parentWindowRaw) {
        // Both arguments must be Views, otherwise the casts throw ClassCastException.
        View view = (View) rectObjectRaw;
        View parentWindow = (View) parentWindowRaw;

        BaseRectF rect = rectOfView(rectObjectRaw);
        // For a direct child the parent-relative rectangle is already correct.
        if (view.getParent() == parentWindowRaw)
            return rect;

        // Otherwise both views' window positions are subtracted while width and height are kept: a
        // view at (300,500) inside a parent at (100,200) gets left 200 and top 300.
        int windowLocation[] = new int[2];
        view.getLocationInWindow(windowLocation);

        int parentLocation[] = new int[2];
        parentWindow.getLocationInWindow(parentLocation);

        // Below are the windows relative co-ordinates
        rect.setLeft(windowLocation[0] - parentLocation[0]);
        rect.setTop(windowLocation[1] - parentLocation[1]);

        return rect;
    }

    @Override
    public void openExternalUrl(String url) {
        try {
            if (!StringUtils.isNullOrEmpty(url)) {
                // A null or empty url does nothing. A missing top activity throws a
                // RuntimeException that the catch below does not handle.
                Activity topActivity = (Activity) ActivityStateStack.getTopState().stackGetAttachedContainer();
                if (topActivity == null) {
                    throw new RuntimeException("There is no top activity in the stack, no way no show maintenance screen");
                }

                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                topActivity.startActivity(browserIntent);
            }
        }catch (ActivityNotFoundException e){
            // When no installed app can open the URL, the failure is only logged.
            LoggerD.d("ActivityNotFoundException exception, this would come for BankId functionality");
        }
    }

    @Override
    public void openPlayStoreForRateApp() {
        Activity topActivity = (Activity) ActivityStateStack.getTopState().stackGetAttachedContainer();
        if (topActivity == null) {
            throw new RuntimeException("There is no top activity in the stack, no way no show maintenance screen");
        }

        // Tries the market scheme first and, if no app handles it, the web store page; that second
        // launch is not guarded.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            topActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            topActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    public Object imageFromId(Object id) {
        // The id must be an Integer resource id; the cast unboxes it.
        return ContextCompat.getDrawable(BaseApplication.instance(), (int) id);
    }

    @Override
    public Object blurImage(Object image) {
        return UiUtils.blurImage((Drawable) image);
    }

    @Override
    public Object loadImageFromNativePath(String path) {
        if (path == null) {
            return null;
        }

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Disabling scaling decodes at the file's own pixel size, with no density adjustment.
            options.inScaled = false;

            // An undecodable file makes decodeFile return null, which falls through to the final
            // return null.
            Bitmap bmp = BitmapFactory.decodeFile(path, options);
            if (bmp != null) {
                return new BitmapDrawable(BaseApplication.instance().getResources(), bmp);
            }
        } catch (Exception e) {
            if (LoggerD.isLoggableE()) {
                LoggerD.e("Failed to load image for path: " + path + "Exception: " + e);
            }
        }

        return null;
    }

    @Override
    public void saveImageToFile(Object image, String pathRaw) {
        Bitmap bitmap = null;
        // Only Drawables are converted; any other input, or a failed conversion, writes nothing.
        if (image instanceof Drawable) {
            bitmap = UiUtils.drawableToBitmap((Drawable) image);
        }

        if (bitmap == null) {
            return;
        }

        File destination = new File(pathRaw);
        // Missing parent directories are created; if that fails the save is abandoned after
        // logging.
        if (!destination.getParentFile().exists() && !destination.getParentFile().mkdirs()) {
            if (LoggerD.isLoggableE()) {
                LoggerD.e("Failed to create file for path: " + pathRaw);
            }

            return;
        }

        FileOutputStream fo = null;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            // PNG is lossless, so Android ignores the quality value of 85.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fo);
        } catch (IOException e) {
            try {
                // A failed write deletes the partial file; errors are swallowed and the caller
                // gets no result.
                destination.delete();
            } catch (Throwable t) {
                // do nothing
            }
        } finally {
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    @Override
    public <T> T inflateView(Object layoutId) {
        // Inflated with no root, so the layout's root LayoutParams are not generated and the
        // caller must attach the view itself.
        return (T)LayoutInflater.from(context).inflate((int) layoutId, null, false);
    }

    @Override
    public long getSystemClockElapsedTime() {
        // Elapsed-realtime clock that counts time spent in deep sleep and is not affected by
        // wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public WebViewHttpRequest performWebViewHttpRequest(String url, WebViewHttpRequest.Listener listener) {
        // The request is only set up here; loading starts when start() is called.
        return new DroidWebViewHttpRequest(url, listener);
    }

    @Override
    public String getDeviceId() {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        return androidId;
    }

    @Override
    public PAMApplicationHelper getPAMApplicationHelper() {
        return null;
    }

    /**
     * Loads a URL in an offscreen WebView and reports one status to the listener: 200 when a page
     * finishes, -1 on a main-frame load or HTTP error or on any SSL error. The listener is cleared
     * after the first report, so later callbacks reach no one.
     */
    private class DroidWebViewHttpRequest extends WebViewClient implements WebViewHttpRequest {
        private final WebView webView;

        private final String url;

        private WebViewHttpRequest.Listener listener;

        DroidWebViewHttpRequest(String url, WebViewHttpRequest.Listener listener) {
            this.listener = listener;
            this.url = url;

            webView = new WebView(BaseApplication.instance().getApplicationContext());
            // JavaScript, DOM storage and file access are enabled so the page loads as it would in
            // a regular browser view.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.setWebViewClient(this);
        }

        @Override
        public void start() {
            webView.loadUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Any finished page counts as success; no HTTP status is checked here.
            deliverResult(200);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors on subresources are ignored; only the main document decides the result.
            if (request.isForMainFrame()) {
                deliverResult(-1);
            }
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.isForMainFrame()) {
                deliverResult(-1);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error reports failure, including those on subresources.
            deliverResult(-1);
        }

        private void deliverResult(int errorCode) {
            // Stops loading on the first result, then releases the WebView.
            webView.stopLoading();
            // Destruction is posted to the main handler so it runs after the current WebView
            // callback returns instead of inside it.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    webView.destroy();
                }
            });
            if (listener != null) {
                listener.onWebHttpRequestComplete(errorCode);
            }

            listener = null;
        }
    }

    @Override
    public String getDeviceIP() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.instance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first connected network in the returned order decides the answer: Wi-Fi reads its
        // address from WifiManager, mobile scans the network interfaces.
        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo netInfo : networkInfo) {
            if (netInfo.isConnected()) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                    WifiManager wm = (WifiManager) BaseApplication.instance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wm.getConnectionInfo() != null) {
                        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
                        return ip;
                    }
                } else if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                    try {
                        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                            NetworkInterface intf = en.nextElement();
                            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                                InetAddress inetAddress = enumIpAddr.nextElement();
                                // Exact class comparison keeps only IPv4 addresses, skipping
                                // loopback and IPv6.
                                if (!inetAddress.isLoopbackAddress() && inetAddress.getClass() == Inet4Address.class) {
                                    return inetAddress.getHostAddress();
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (LoggerD.isLoggableE()) {
                            LoggerD.e("exception" + e);
                        }
                    }
                    // Mobile with no usable IPv4 address returns empty without checking the
                    // remaining networks.
                    return "";
                }
            }
        }
        // No connected Wi-Fi or mobile network yields an empty string.
        return "";
    }

    @Override
    public String getCPUBitType() {
        // Always returns an empty string.
        return "";
    }
}
