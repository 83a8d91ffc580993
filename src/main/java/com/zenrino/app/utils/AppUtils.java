package com.zenrino.app.utils;

import com.zenrino.core.ui.factory.NativeUtilityFactory;

/**
 * The app's language, from the platform locale.
 */
public class AppUtils {

    /**
     * ISO 639 language code of the app ("fr"), sent to the game server and to web pages.
     */
    public static String getAppLanguageId() {
        return NativeUtilityFactory.instance().getCurrentPlatformLocale().getLanguage();
    }

    /**
     * Language path segment of web page urls ("fr").
     */
    public static String getAppLanguage() {
        return getAppLanguageId().toLowerCase();
    }
}
