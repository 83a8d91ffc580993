/*
 * Extends the general web page state with cookie setup and routing of external links. Every
 * openUrl call first tries to set an idpub cookie holding the advertising ID, then loads the page.
 * Any link whose URL contains a configured external fragment goes to the system instead of the web
 * view. Cookie domains come from PMUAppConfig's cookie domain map, keyed by cookie name, so a
 * cookie is skipped when its domain entry is missing or empty. The static cookie helpers need no
 * instance.
 */
package com.zenrino.ui.state;

import com.zenrino.config.PMUAppConfig;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;

@ActivityIdTag("GeneralWebActivityId")
public class PMUGeneralWebActivityState extends GeneralWebActivityState {

    @Override
    protected void setupTopPanel() {
        // The base top panel setup runs only when the container offers a top panel container;
        // otherwise this step is skipped.
        if (webContainer.getTopPanelContainer() != null) {
            super.setupTopPanel();
        }
    }

    private static final String PMU_IDPUB_COOKIE_NAME = "idpub";
    private static final String PMU_SESSIONPOKER_COOKIE_NAME = "sessionkeypoker";

    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    public static void addIdPubCookie(PMUAppConfig config) {
        final String domain = config.getCookieDomains().get(PMU_IDPUB_COOKIE_NAME);
        if (StringUtils.isNullOrEmpty(domain)) {
            return;
        }

        // If the advertising ID is not ready yet, it is fetched asynchronously and the cookie is
        // added in the callback, so the cookie may be set after the page has started loading. An
        // ID that is still empty after the fetch adds no cookie.
        final String advId = NativeUtilityFactory.instance().getAdvertisingId();
        if (!StringUtils.isNullOrEmpty(advId)) {
            NativeUtilityFactory.instance().addCookieForDomain(PMU_IDPUB_COOKIE_NAME, advId, domain, false);
        } else {
            NativeUtilityFactory.instance().fetchAdvertisingId(new Runnable() {
                @Override
                public void run() {
                    final String advId = NativeUtilityFactory.instance().getAdvertisingId();
                    if (!StringUtils.isNullOrEmpty(advId)) {
                        NativeUtilityFactory.instance().addCookieForDomain(PMU_IDPUB_COOKIE_NAME, advId, domain, false);
                    }
                }
            });
        }

    }

    public static void addSessionPokerCookie(PMUAppConfig config, String sessionKey) {

        // An empty session key adds nothing, and so does a missing or empty domain for
        // sessionkeypoker.
        if (StringUtils.isNullOrEmpty(sessionKey)) {
            return;
        }

        final String domain = config.getCookieDomains().get(PMU_SESSIONPOKER_COOKIE_NAME);
        if (StringUtils.isNullOrEmpty(domain)) {
            return;
        }

        NativeUtilityFactory.instance().addCookieForDomain(PMU_SESSIONPOKER_COOKIE_NAME, sessionKey, domain, true);
    }

    @Override
    public void openUrl(String url) {

        // The cast requires the app config to be a PMUAppConfig. The cookie is added again on
        // every openUrl call, before the load starts.
        addIdPubCookie((PMUAppConfig)appConfig());

        super.loadUrl(url);
    }

    @Override
    public boolean webViewShouldOverrideUrlLoading(IGeneralWebActivityContainer container, String urlStr) {
        if(log.isLoggableD()){
            log.d("PMUGeneralWebActivityState webViewShouldOverrideUrlLoading with url: "+urlStr);
        }

        // A matched URL opens outside the app and the load is reported as handled. The progress
        // dialog is hidden here because the web view will not finish this load.
        if (checkExternalURL(urlStr)) {
            NativeUtilityFactory.instance().openExternalUrl(urlStr);
            hideProgressDialog();
            return true;
        } else {
            return super.webViewShouldOverrideUrlLoading(container,urlStr);
        }
    }

    /**
     * Plain substring match against each configured entry, returning on the first hit. For
     * example, an entry "pay" matches any URL that contains "pay" anywhere, query string included.
     */
    private boolean checkExternalURL(String url) {
        PMUAppConfig config = (PMUAppConfig) appConfig();
        for (String external : config.getPmuExternalUrls()) {
            if (url.contains(external)) {
                return true;
            }
        }
        return false;
    }
}
