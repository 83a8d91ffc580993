/*
 * Screen that shows a URL in a web container with a top-panel back button. The URL, title and
 * analytics id arrive as a DataBundle in the opening data, which is read on attach and again on
 * each resume. Resume then loads the URL, unless the file camera or an external bank-id app was
 * just opened. Each load through loadUrl first passes webViewShouldOverrideUrlLoading, which may
 * hand the URL elsewhere. It then starts a 30-second watchdog that stops loading and hides the
 * progress view if the page never finishes.
 */
package com.zenrino.ui.state;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.scheme.UrlSchemeBaseSourceTags;
import com.zenrino.scheme.UrlSchemeHandler;
import com.zenrino.ui.state.view.TopPanelState;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.ui.view.ITopPanelState;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;

@ActivityIdTag("GeneralWebActivityId")
public class GeneralWebActivityState extends PokerActivityState implements IGeneralWebActivityState, ITopPanelEventListener {

    /**
     * fetchIncomingData reads these fields directly. The two shorter constructors default the
     * analytics id to "web_page", and the one-argument constructor defaults the title to "".
     */
    public static class DataBundle {
        private String openUrl, activityTitle;
        private final String analitycId;

        public DataBundle(String openUrl) {
            this(openUrl, "");
        }

        public DataBundle(String openUrl, String activityTitle) {
            this.openUrl = openUrl;
            this.activityTitle = activityTitle;
            this.analitycId = "web_page";
        }

        public DataBundle(String openUrl, String activityTitle, String analitycId) {
            this.openUrl = openUrl;
            this.activityTitle = activityTitle;
            this.analitycId = analitycId;
        }
    }

    /**
     * Named after the runtime subclass.
     */
    private final LoggerD.Log log = LoggerD.getLogger(this.getClass().getSimpleName());
    /**
     * Milliseconds: 30000 is 30 seconds.
     */
    private final static long LOADING_TIME_OUT = 30000;

    protected IGeneralWebActivityContainer webContainer;
    protected ITopPanelState topPanelState;
    /**
     * Handle of the pending watchdog, null when none. It also tells a fired timer whether it is
     * still the current one.
     */
    private TimerUtils.Cancelable timeoutRef;

    protected String openUrl;
    protected String activityTitle;
    protected String analyticId;
    protected String userToken;
    protected String sessionToken;
    /**
     * Set by loadBankID. While true, resume skips reloading, so returning from the external app
     * keeps the page.
     */
    protected boolean isBankIDOpened;

    public GeneralWebActivityState() {
        // Called from the constructor, so a subclass override of createTopPanel runs before the
        // subclass's own field initializers.
        createTopPanel();
    }

    protected void createTopPanel() {
        topPanelState = new TopPanelState(this, this);
    }

    public String activityTitle() {
        return activityTitle;
    }

    public String getWebViewUrl() {
        return webContainer != null ? webContainer.getCurrentUrl() : null;
    }

    private void startWatchdogTimer() {
        // Cancels any earlier timer first so that only one watchdog runs.
        stopWatchdogTimer();
        timeoutRef = TimerUtils.delayMS(LOADING_TIME_OUT, false, new TimerUtils.Callback() {
            public void onTimer(TimerUtils.Cancelable c) {
                // A timer that has since been replaced or cancelled does nothing.
                if (timeoutRef != c)
                    return;

                timeoutRef = null;
                if (log.isLoggableE())
                    log.e("Loading failed");

                webContainer.webViewStopLoading();
                hideProgressDialog();
            }
        });
    }

    private void stopWatchdogTimer() {
        if (timeoutRef != null) {
            timeoutRef.cancel();
            timeoutRef = null;
        }
    }

    protected void onResume() {
        super.onResume();
        topPanelState.onResume();

        // Re-reads opening data on every resume, so new opening data loads a new URL. A null URL
        // (no data ever, or a refused load) closes the screen.
        fetchIncomingData();

        if (openUrl == null) {
            closeActivity();
        } else {
            if (!webContainer.isFileCameraOpen()) {
	           if (!isBankIDOpened) openUrl(openUrl);
	        } else {
	            // Coming back from the file camera only clears the flag and does not reload the
	            // page.
	            webContainer.setFileCameraOpen(false);
            }
            if (webContainer != null
                    && appConfig() != null)
                webContainer.clearWebViewCache(appConfig().clearWebviewCache());
        }
    }

    /**
     * The URL is kept even while detached, for onResume to load later. If loadUrl refuses the URL,
     * both openUrl and the opening data are cleared, so the next resume closes the screen.
     */
    public void openUrl(String url) {
        this.openUrl = url;
        if (webContainer == null) return;

        if (!loadUrl(openUrl)) {
            this.openUrl = null;
            setOpeningData(null);
        }
    }

    protected void onPause() {
        topPanelState.onPause();
        super.onPause();
    }

    public void onAttached() {
        // setupTopPanel needs the webContainer that setupContainer assigns, so this order must
        // hold.
        fetchIncomingData();
        setupContainer();
        setupTopPanel();
    }

    /**
     * Returns false and leaves the fields unchanged when there is no opening data. Opening data of
     * another type makes the cast on the next line throw ClassCastException.
     */
    protected boolean fetchIncomingData() {
        DataBundle routeData = getOpeningData();
        if (routeData == null)
            return false;

        try {
            openUrl = routeData.openUrl;
            activityTitle = routeData.activityTitle;
            analyticId = routeData.analitycId;
        } catch (Exception e) {
            throw new RuntimeException("Opening data parsing error");
        }
        return true;
    }

    private void setupContainer() {
        webContainer = (IGeneralWebActivityContainer) getContainer();
        webContainer.attachToState(this);
        webContainer.setForwardButtonEnabled(false);
    }

    protected void setupTopPanel() {
        topPanelState.attachToContainer(webContainer.getTopPanelContainer());
        topPanelState.showBackButton(true);
    }

    protected boolean loadUrl(String url) {
        if (url != null && webContainer != null) {
            if (!webViewShouldOverrideUrlLoading(webContainer, url)) {
                if (url.startsWith("file://")) {
                    webContainer.loadUrlLocal(url);
                } else {
                    webContainer.loadUrl(url);
                }
                startWatchdogTimer();
                return true;
            }
        }
        return false;
    }

    /**
     * Stops loading and the watchdog before the reference is dropped; webContainer stays null
     * until the next attach.
     */
    protected void onDetached() {
        super.onDetached();
        stopWatchdogTimer();
        webContainer.webViewStopLoading();
        webContainer = null;
    }

    /**
     * Stops loading while another state covers this one but keeps the container.
     */
    protected void onLeaveTop() {
        super.onLeaveTop();

        if (webContainer != null)
            webContainer.webViewStopLoading();
    }

    @Override
    public boolean onTopPanelButtonPressed(TopPanelButtonId buttonId) {
        if (buttonId == TopPanelButtonId.BACK_BUTTON) {
            closeActivity();
        }
        return true;
    }

    public void webViewDidStartLoad(IGeneralWebActivityContainer webContainer, String url) {
        if (log.isLoggableD())
            log.d("webViewDidStartLoad with url: " + url);
        showProgressDialog(ResourcesManager.getString(RR_basepokerapp.string.common_loading_dialog_message_loading_web_page));
    }

    public void webViewDidFinishLoad(IGeneralWebActivityContainer webContainer, String url) {
        if (log.isLoggableD())
            log.d("webViewDidFinishLoad with url: " + url);

        stopWatchdogTimer();
        // The forward button is enabled only when the web history has a forward entry.
        webContainer.setForwardButtonEnabled(webContainer.canWebViewGoForward());
        hideProgressDialog();
    }

    /**
     * The watchdog is left running here and later calls webViewStopLoading and hideProgressDialog.
     */
    public void webViewDidFailLoadWithError(IGeneralWebActivityContainer webContainer, int errorCodeID) {
        if (log.isLoggableE())
            log.e("webViewDidFailLoadWithError with error: " + errorCodeID);

        hideProgressDialog();
    }

    /**
     * Checks run in order: bank-id, then the portal app-link scheme, then the app's URL scheme
     * manager. true means the web view must not load the URL. Every call also resets
     * isBankIDOpened through loadBankID.
     */
    public boolean webViewShouldOverrideUrlLoading(IGeneralWebActivityContainer webContainer, String url) {
        if (log.isLoggableD())
            log.d("webViewShouldOverrideUrlLoading with url: " + url);

        if (loadBankID(url)) return true;

        // The portal's app links (e.g. its document upload) open app screens, not a page.
        if (url.startsWith("bwinex://")) {
            UrlSchemeHandler.handlePortalUrl(this, url);
            return true;
        }

        if (appContext().factoryClub().primitiveFactory().getUrlSchemeManager()
                .handle(this, UrlSchemeBaseSourceTags.GENERIC_WEB, url)) {
            return true;
        }

        return false;
    }

    private boolean loadBankID(String url) {
        PokerAppConfig config = appContext().appConfig();
        if(url.startsWith("bankid://") && config != null && config.isBrand("PARTYSE")) {
            isBankIDOpened = true;
            openExternal(url);
            return true;
        }
        isBankIDOpened = false;
        return false;
    }

    public void onWebBackPressed(IGeneralWebActivityContainer webContainer) {
        moveBackOrClose();
    }

    public void onWebForwardPressed(IGeneralWebActivityContainer webContainer) {
        if (webContainer.canWebViewGoForward()) {
            webContainer.webViewGoForward();
        }
    }

    public void onCloseButtonPressed(IGeneralWebActivityContainer webContainer) {
        closeActivity();
    }

    protected void onBackPressed() {
        moveBackOrClose();
    }

    /**
     * Walks back through web history first and closes only when there is no back entry.
     */
    private void moveBackOrClose() {
        if (webContainer.canWebViewGoBack()) {
            webContainer.webViewGoBack();
        } else {
            closeActivity();
        }
    }

    /**
     * Shared close path for the back button, the close button, and a resume with no URL.
     */
    protected void closeActivity() {
        finish();
    }

    public String symbolicId() {
        // Null until opening data has been read.
        return analyticId;
    }

    protected void openExternal(String url) {
        // A null URL is ignored.
        if (url != null) {
            NativeUtilityFactory.instance().openExternalUrl(url);
        }
    }
}
