/*
 * Looks up localized strings from a single ResourceBundle loaded once in the static initializer,
 * using the locale the platform utility reports at class load. A missing key is logged, and the
 * caller gets back either the key itself or null, depending on the flag. The one-argument form
 * always uses the key fallback.
 */
package com.zenrino.resources;

import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourcesManager {
	private static LoggerD.Log log = LoggerD.getLogger(ResourcesManager.class
			.getSimpleName());

	private static final String stringResourceName = "com.zenrino.resources.StringResources";
	private static ResourceBundle stringResourceBundle;
	static {
		// The locale is read only once and the bundle is never reloaded, so locale changes after
		// class load are not reflected.
		stringResourceBundle = ResourceBundle.getBundle(stringResourceName,
				NativeUtilityFactory.instance().getCurrentPlatformLocale());
	}

	public static String getString(String stringName) {
		return getString(stringName, false);
	}

	public static String getString(String stringName, boolean shouldReturnNull) {
		// Empty keys are rejected like null ones, by throwing instead of returning.
		if (StringUtils.isNullOrEmpty(stringName)) {
			throw new NullPointerException(
					"ResourcesManager.getString(key) - key must not be null or empty");
		}
		try {
			return (String) stringResourceBundle.getObject(stringName);
		} catch (MissingResourceException e) {
			if (log.isLoggableE()) {
				log.e(e.toString());
			}
			// Example: a missing "welcome_screen_chat" returns "welcome_screen_chat", or null when
			// shouldReturnNull is true.
			return shouldReturnNull ? null : stringName;
		}
	}
}
