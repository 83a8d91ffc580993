/*
 * Abstract set of platform services that shared code reaches through one registered instance: file
 * and asset streams, images, screen and device details, cookies, web requests, sound, external
 * links and persisted app flags. A platform subclass is registered once. Until then, instance()
 * throws; after that, it returns the instance cast to whatever subtype the caller asks for.
 * BaseActivityContainer calls isTablet to choose its orientation. getCurrentPlatformLocale is the
 * only instance method with a body here.
 */
package com.zenrino.core.ui.factory;

import com.zenrino.core.app.PAMApplicationHelper;
import com.zenrino.core.auth.TouchIdAuthHelper;
import com.zenrino.core.ui.theater.IActivityTheater;
import com.zenrino.core.ui.utils.BaseRectF;
import com.zenrino.core.ui.utils.BaseSizeF;
import com.zenrino.utils.ISoundPlayer;
import com.zenrino.utils.WebViewHttpRequest;

import java.io.InputStream;
import java.util.Locale;

public abstract class NativeUtilityFactory {

    /**
     * Package-private, so code in this package can read the field directly and skip the
     * registration check in instance().
     */
    static NativeUtilityFactory instance = null;

    public abstract boolean isAutoLogin();

    public abstract void setAutoLogin(boolean autoLogin);

    public abstract boolean isFirstLogin();

    public abstract void firstLogin(boolean firstLogin);

    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract PAMApplicationHelper getPAMApplicationHelper();
    /**
     * Returns platform dependent locale, initialized in application startup
     * @return platform locale
     */
    public  Locale getCurrentPlatformLocale(){
        // Locale.getDefault reflects the process default at the moment of the call; a subclass can
        // override this method.
        return Locale.getDefault();
    };

    /**
     * Returned by getPlatform so shared code can branch on the running platform.
     */
    public enum PlatformType {
        Android,
        IOS
    }

    /**
     * The three choices accepted by setCookiePolicy.
     */
    public enum CookiePolicy {
        AlwaysEnabled,
        Disabled,
        EnabledOnlyFromMainDocumentDomain
    }

    public abstract PlatformType getPlatform();

    public abstract boolean saveToFilesDirectory(final String path, final byte[] data);

    public abstract InputStream openFilesDirectoryStream(final String path);

    public abstract InputStream openAssetStream(final String path);

    public abstract void performOnMainThread(final Runnable runnable);

    public abstract String pathToAsset(final String assetsSubDir, final String assetPathWithExtension);

    public abstract BaseSizeF getScreenSizePx();

    /**
     * Images and views are typed as Object, so the signatures name no platform type.
     */
    public abstract Object blurImage(final Object image);

    public abstract Object imageFromId(final Object imageIdObject);

    public abstract Object loadImageFromNativePath(final String localPath);

    public abstract void saveImageToFile(final Object image, final String filePath);

    public abstract boolean isTablet();

    public abstract BaseRectF rectOfView(final Object viewObject);

    public abstract BaseRectF rectOfView(final Object viewObject, final Object viewGroupObject);

    /**
     * The generic return type is inferred from the call site, without any check.
     */
    public abstract <T> T inflateView(final Object inflaterInterfaceObject);

    public abstract ISoundPlayer soundPlayer();

    public abstract void fetchAdvertisingId(final Runnable callback);

    public abstract String getAdvertisingId();

    public abstract String getDeviceId();

    public abstract String getDeviceIP();

    public abstract void addCookieForDomain(String domain, String name, String value, boolean secure);

    public abstract void setPlayerProfit(boolean isProfit);
    public abstract boolean isPlayerProfit();
    public abstract void setCookiePolicy(final CookiePolicy policy);

    public abstract void wipeCookies();

    public abstract long getSystemClockElapsedTime();

    public abstract WebViewHttpRequest performWebViewHttpRequest(final String url, final WebViewHttpRequest.Listener listener);

    public abstract IActivityTheater activityTheater();

    public abstract void openExternalUrl(final String externalUrl);

    public abstract void rateMyApp(boolean hasSeenRateMyApp, long playInSeconds);

    public abstract String pathToTempDir();

    public abstract String pathToCacheDir();

    public abstract void setPlayerStatus(int numberOfDaysSinceLastTimePlayerPlayed, boolean isDailyLoginBonusEnabled);

    public abstract boolean isPlayerStatus();
    public abstract void rateMyAppPopupStatus(int rateMyAppVersionSupport);

    public abstract boolean isEnableRateMyAppPopUp();

    public abstract void enableRateMyAppPopUp(boolean shouldShow);

    public abstract void openSettings();
    public abstract void openPlayStoreForRateApp();
    public abstract String getResolutionName();

    public abstract boolean isPlayStoreBuild();

    public abstract TouchIdAuthHelper getTouchIdAuthHelper();
    /**
     * Return CPU Bit Type of particular device 32 bit or 64 bit
     * @return CPU bit type as string
     */
    public abstract String getCPUBitType();

    /**
     * Allows one registration per process; a second one throws.
     */
    public static void registerFactory(NativeUtilityFactory f) {
        if (instance != null) {
            throw new RuntimeException("Duplicate NativeUtilityFactory factory registration");
        }
        instance = f;
    }

    @SuppressWarnings("unchecked")
    public static <T extends NativeUtilityFactory> T instance() {
        if (instance == null) {
            throw new RuntimeException("NativeUtilityFactory is not registered yet!");
        }
        return (T) instance;
    }

}
