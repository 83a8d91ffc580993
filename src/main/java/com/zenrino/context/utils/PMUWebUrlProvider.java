/*
 * Builds the web URLs the poker app opens for login, registration, logout, account, cashier,
 * promotion, cashback, help and an info page, from the PMU config and the current session. Most
 * builders return null when their base URL is not configured; otherwise they join a base, a fixed
 * path and a parameter map through the inherited buildURL. defaultParameters supplies the shared
 * device and channel parameters, while promotion and cashback build their own maps. Every builder
 * except buildHelpUrl casts the config to PMUAppConfig, so the context must carry that config
 * type.
 */
package com.zenrino.context.utils;

import com.zenrino.app.utils.AppUtils;
import com.zenrino.config.PMUAppConfig;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.PMUAuthUserProfile;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class PMUWebUrlProvider extends WebUrlProvider {
	/**
	 * Path segment placed after the portal URL in the default login, cashier and logout URLs.
	 */
	static final String KEY_LOGIN_WORKFLOW = "PMU-Webkit";
	static final String KEY_SNGJP_ADD_INFO = "contents/pokerinfopages/sngjaqkpot";
	/**
	 * Values of the natifPoker parameter; defaultParameters picks one by whether the device is a
	 * tablet.
	 */
	static final String NATIF_POKER_PHONE = "smartphone";
	static final String NATIF_POKER_TABLET = "tablette";

    static final String LOGIN_URL_SUFFIX = "/page/poker/authentification";
    static final String CASHIER_URL_SUFFIX = "/page/poker/caisse";
    static final String LOGOUT_URL_SUFFIX = "/deconnecter";

	public static String buildLoginURL(AppContext appContext) {
		PMUAppConfig appConfig = (PMUAppConfig) appContext.appConfig();

		// The portal URL is checked first, so a null portal returns null even when a separate
		// login URL is configured.
		if(null == appConfig.getPortalUrl()){
			return null;
		}
		Map<String, String> httpReqParams = defaultParameters(appContext, true);
		httpReqParams.put("timezone", timeZoneEncoded());

		String loginURLBase = appConfig.getLoginUrl();

        String loginURL;
        // A configured login URL replaces the default; otherwise, with portal P, the base is
        // P/PMU-Webkit/page/poker/authentification.
        if (null == loginURLBase) {
            loginURL = appConfig.getPortalUrl() + "/" + KEY_LOGIN_WORKFLOW + LOGIN_URL_SUFFIX;
        } else {
            loginURL = loginURLBase;
        }
		loginURL = buildURL(loginURL, httpReqParams);

		if (LoggerD.isLoggableD()) {
			LoggerD.d("buildLoginURL() " + loginURL);
		}
		return loginURL;
	}

	public static String buildRegisterURL(AppContext appContext) {
		PMUAppConfig appConfig = (PMUAppConfig) appContext.appConfig();

		if(null == appConfig.getRegistrationURL()){
			return null;
		}
		Map<String, String> httpReqParams = defaultParameters(appContext, true);
		httpReqParams.put("timezone", timeZoneEncoded());

		String registerURL = buildURL(appConfig.getRegistrationURL(), httpReqParams);

		if (LoggerD.isLoggableD()) {
			LoggerD.d("buildRegisterURL() " + registerURL);
		}

		return registerURL;
	}

    public static String buildLogoutURL(AppContext appContext) {
        PMUAppConfig appConfig = (PMUAppConfig) appContext.appConfig();

        // Logout sends no parameters and has no configured override; with portal P the result is
        // P/PMU-Webkit/deconnecter.
        if(null == appConfig.getPortalUrl()){
            return null;
        }
        String logoutURL = appConfig.getPortalUrl() + "/" + KEY_LOGIN_WORKFLOW + LOGOUT_URL_SUFFIX;

        if (LoggerD.isLoggableD()) {
            LoggerD.d("buildLogoutURL() " + logoutURL);
        }

        return logoutURL;
    }

    public static String buildScreenNameURL(AppContext appContext, String sessionKey)
    {
        PMUAppConfig appConfig = (PMUAppConfig) appContext.appConfig();
        // Needs both a configured account URL and a non-empty session key; a null or empty key
        // gives null.
        if ((appConfig.getAccountUrl() == null) || (StringUtils.isNullOrEmpty(sessionKey))) {
            return null;
        }

        Map<String, String> httpReqParams = defaultParameters(appContext, false);
        // HashMap keys are case-sensitive, so the session key is sent twice, once under each
        // spelling.
        httpReqParams.put("sessionKey", sessionKey);
        httpReqParams.put("SESSIONKEY", sessionKey);

        // The base has the form account/channel/language/ with a trailing slash, for example
        // A/C/L/ for account URL A, channel C and language L.
        String url = appConfig.getAccountUrl() + "/" + appConfig.getPgChannelId() + "/" + AppUtils.getAppLanguage() + "/";
        url = buildURL(url, httpReqParams);
        // Appended after buildURL, so the isNewReq flag and the #login fragment come last.
        url = url + "&isNewReq=NO#login";

        if (LoggerD.isLoggableD()) {
            // Only the method name is logged, unlike login and register, so the session key is not
            // written to the log.
            LoggerD.d("buildScreenNameURL() built");
        }

        return url;
    }

    public static String buildCashierURL(AppContext appContext) {
        PMUAppConfig appConfig = (PMUAppConfig) appContext.appConfig();
        if(null == appConfig.getPortalUrl()){
            return null;
        }
        Map<String, String> httpReqParams = defaultParameters(appContext, true);
        // Reads the login id from the session's auth profile, so a session with an authenticated
        // profile is required here.
        String loginId = appContext.sessionState().getAuthUserProfile().getUserId();
        // frontendID is already in the defaults; this put replaces it with the same config value,
        // and loginID is added beside it.
        httpReqParams.put("frontendID", appConfig.getPgFrontendId());
        httpReqParams.put("loginID", loginId);

        String cashierURLBase = appConfig.getCashierUrl();
        String cashierURL;
        if (null == cashierURLBase) {
            cashierURL = appConfig.getPortalUrl() + "/" + KEY_LOGIN_WORKFLOW + CASHIER_URL_SUFFIX;
        } else {
            cashierURL = cashierURLBase;
        }
        cashierURL = buildURL(cashierURL, httpReqParams);

        if (LoggerD.isLoggableD()) {
            LoggerD.d("buildCashierURL() " + cashierURL);
        }
        return cashierURL;
    }

    public static String buildAccountURL(AppContext appContext) {
        PMUAppConfig appConfig = (PMUAppConfig) appContext.appConfig();
        if(null == appConfig.getAccountUrl()){
            return null;
        }
        // The cast requires the session's auth profile to be a PMUAuthUserProfile; its backend SSO
        // is sent as sessionKey.
        String sessionKey = ((PMUAuthUserProfile) appContext.sessionState().getAuthUserProfile()).getBackendSso();
        Map<String, String> httpReqParams = defaultParameters(appContext, false);
        httpReqParams.put("sessionKey", sessionKey);

        String accountUrl = appConfig.getAccountUrl() + "/" + appConfig.getPgChannelId() + "/" + AppUtils.getAppLanguage() + "/";
        accountUrl = buildURL(accountUrl, httpReqParams);
        accountUrl = accountUrl + "#account/overview";

        if (LoggerD.isLoggableD()) {
            LoggerD.d("buildAccountURL() built");
        }
        return accountUrl;
    }

    public static String buildPromotionURL(AppContext appContext) {
        PMUAppConfig appConfig = (PMUAppConfig) appContext.appConfig();
        if(null == appConfig.getPromotionUrl()){
            return null;
        }
        PMUAuthUserProfile authUserProfile = (PMUAuthUserProfile) appContext.sessionState().getAuthUserProfile();

        // The path is the promotion base, then the language id from string resources, then
        // /DC/index.html.
        String promotionURL = appConfig.getPromotionUrl() + "/"
                + ResourcesManager.getString(RR_basepokerapp.string.common_language_id) + "/DC/index.html";

        String sessionKey = authUserProfile.getBackendSso();
        // A fresh map is used instead of defaultParameters, so none of the device or channel
        // parameters, natifPoker included, are sent.
        Map<String, String> httpReqParams = new HashMap<String, String>();
        httpReqParams.put("sessionKey", sessionKey);
        // The hash route travels inside the locale value, fr followed by #promo/index; cashback
        // does the same with #loyalty/cashBackDtls.
        httpReqParams.put("locale", "fr#promo/index");
        promotionURL = buildURL(promotionURL, httpReqParams);
        if (LoggerD.isLoggableD()) {
            LoggerD.d("buildPromotionURL() built");

        }
        return promotionURL;
    }

    public static String buildCashbackURL(AppContext appContext) {
        PMUAppConfig appConfig = (PMUAppConfig) appContext.appConfig();
        if(null == appConfig.getCashbackUrl()){
            return null;
        }
        PMUAuthUserProfile authUserProfile = (PMUAuthUserProfile) appContext.sessionState().getAuthUserProfile();

        String cashbackURL = appConfig.getCashbackUrl() + "/"
                + ResourcesManager.getString(RR_basepokerapp.string.common_language_id) + "/DC/index.html";

        String sessionKey = authUserProfile.getBackendSso();
        Map<String, String> httpReqParams = new HashMap<String, String>();
        httpReqParams.put("sessionKey", sessionKey);
        httpReqParams.put("locale", "fr#loyalty/cashBackDtls");
        cashbackURL = buildURL(cashbackURL, httpReqParams);
        if (LoggerD.isLoggableD()) {
            LoggerD.d("buildCashbackURL() built");

        }
        return cashbackURL;
    }

    public static String buildHelpUrl(AppContext appContext) {
        String url = NativeUtilityFactory.instance().pathToAsset("help", "html");
        // On iOS the asset path becomes a file: URI, so /x/help.html turns into file:/x/help.html;
        // other platforms get the path unchanged. appContext is not read.
        if (NativeUtilityFactory.instance().getPlatform() == NativeUtilityFactory.PlatformType.IOS) {
            url = new File(url).toURI().toString();
        }
        return url;
    }

	public static String buildSngJpAdditionalInfoURL(AppContext appContext) {
		PMUAppConfig appConfig = (PMUAppConfig) appContext.appConfig();
		String portalUrl = appConfig.getPortalUrl();

		// This is the only builder that also treats an empty portal URL as missing; the result is
		// portal/contents/pokerinfopages/sngjaqkpot with no parameters.
		if (null == portalUrl || portalUrl.isEmpty()) {
			return null;
		}

		String url = portalUrl + "/" + KEY_SNGJP_ADD_INFO;

		if (LoggerD.isLoggableD()) {
			LoggerD.d("buildSngJpAdditionalInfoURL() " + url);

		}

		return url;
	}

    /**
     * Returns a new mutable map on each call, so callers can add keys to it. natifPoker is always
     * present; appPMUParams adds frontend, channel, language, product and brand ids, a fixed wm
     * value, the device IP and OSLocale, which repeats the LANG_ID value.
     */
    protected static Map<String, String> defaultParameters(AppContext appContext, boolean appPMUParams) {
        Map<String, String> params = new HashMap<String, String>();
        PokerAppConfig appConfig = appContext.appConfig();

        params.put("natifPoker", NativeUtilityFactory.instance().isTablet() ? NATIF_POKER_TABLET : NATIF_POKER_PHONE);

        if(appPMUParams) {
            params.put("frontendID", appConfig.getPgFrontendId());
            params.put("channelID", appConfig.getPgChannelId());
            params.put("LANG_ID", AppUtils.getAppLanguageId());
            params.put("productID", appConfig.getPgProductId());
            params.put("brandID", appConfig.getPgBrandId());
            params.put("wm", "3225348");

            params.put("IP", NativeUtilityFactory.instance().getDeviceIP());
            params.put("OSLocale", AppUtils.getAppLanguageId());
        }

        return params;
    }

	private static String timeZoneEncoded() {
		try {
			// Encodes the default zone's long display name as a query value; URLEncoder turns
			// spaces into +, so Central European Time becomes Central+European+Time. UTF-8 is a
			// charset every Java platform must support, so the empty-string fallback is not
			// expected to be reached.
			return URLEncoder.encode(TimeZone.getDefault().getDisplayName(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			if (LoggerD.isLoggableE()) {
				LoggerD.e("PMUWebUrlProvider, timeZoneEncoded()  " + e);
			}
		}
		return "";
	}


}
