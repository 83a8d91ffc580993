/*
 * A lazily created singleton that acts on deep-link URLs. handle sanity-checks a URL, stores it
 * and, if a user is logged in, processes it at once; otherwise processStoredUrlSchemeIfAny replays
 * it later. For a Lobby/Details link in tournament mode it shows a progress dialog and requests
 * info for that game id. When the matching callback arrives it clears its state, hides the dialog
 * and opens the lobby details screen on the main thread. handlePortalUrl separately opens the
 * upload document screen for links with a fixed custom prefix and the event upload_doc.
 */
package com.zenrino.scheme;

import com.zenrino.app.AppConsts;
import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.UrlTemplateIds;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.SavedConnectionSettingsVo;
import com.zenrino.context.state.SessionState;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.core.ui.state.IActivityState;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.poker.pg.session.PGTournamentInfoGetter;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.scheme.vo.LobbyDetailsSchemeVo;
import com.zenrino.scheme.vo.PortalUploadDocumentDataVo;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.upload.document.ui.state.UploadDocumentActivityState;
import com.zenrino.utils.HttpUtils;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.ThreadUtils;

import java.net.URI;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UrlSchemeHandler implements PGTournamentInfoGetter.Listener {
    public static String LOBBY_DETAILS_PATH = "Lobby/Details";

    /**
     * Reference returned by the info getter; callbacks are matched to it by identity, so replies
     * to older requests are ignored.
     */
    private Object currentRequestRef;
    private LoggerD.Log log = LoggerD.getLogger(URLSchemeDataExtractor.class
                                                        .getSimpleName());

    /**
     * URL waiting to be processed. It is cleared as soon as processing starts, so each stored URL
     * runs at most once.
     */
    private String currentUrlScheme = null;

    /**
     * Only a LobbyDetailsSchemeVo is ever stored here; the callback casts it back.
     */
    private Object currentSchemeVo = null;

    /**
     * Activity that shows the progress dialog and later starts the details screen.
     */
    private BaseActivityState currentActivity = null;

    private final Object lock = new Object();

    private static UrlSchemeHandler instance;

    public static void handle(IActivityState controller, String urlSchemeRaw) {
        instance().handleInternal(controller, urlSchemeRaw);
    }

    public static void handlePortalUrl(final IActivityState controller, final String urlSchemeRaw) {
        instance().handleOpenInternalUrl(controller, urlSchemeRaw);
    }

    private static UrlSchemeHandler instance() {
        if (instance == null) {
            instance = new UrlSchemeHandler();
        }
        return instance;
    }

    private UrlSchemeHandler() {
    }

    /**
     * Public entry point for replaying a URL that was stored while no user was logged in.
     */
    public static void processStoredUrlSchemeIfAny(IActivityState controller) {
        instance().processStoredUrlSchemeIfAnyInternal(controller);
    }

    private void handleOpenInternalUrl(final IActivityState controller, final String urlSchemeRaw) {
        if (controller == null || StringUtils.isNullOrEmpty(urlSchemeRaw)) {
            return;
        }

        // The prefix check is case-sensitive; any other link is ignored.
        if (!urlSchemeRaw.startsWith("bwinex://")) {
            return;
        }

        // URI.create throws IllegalArgumentException on a malformed link, and it is not caught
        // here.
        final URI uri = URI.create(urlSchemeRaw);

        // Only a link without a host part goes on to the query check; a link with a host does
        // nothing.
        if (StringUtils.isNullOrEmpty(uri.getHost())) {
            Map<String, String> params = HttpUtils.parseUrlQuery(uri.getRawQuery());

            if (params == null || params.isEmpty()) {
                return;
            }

            final String event = params.get("event");

            // The event name is compared ignoring case; any other event does nothing.
            if ("upload_doc".equalsIgnoreCase(event)) {
                final PortalUploadDocumentDataVo portalData = PortalUploadDocumentDataVo.build(params);

                // The data object is built on the calling thread, and only the screen opening is
                // posted to the main thread.
                ThreadUtils.performOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        openUploadDocumentActivity(controller, portalData);
                    }
                });
            }
        }
    }

    private void handleInternal(IActivityState controller, String urlSchemeRaw) {
        log.d("Handle URL Scheme: " + urlSchemeRaw);
        // A URL that fails the check is dropped without being stored.
        if (!URLSchemeDataExtractor.sanityCheckUrlScheme(urlSchemeRaw)) {
            return;
        }

        // The URL is stored before the login check, so a URL that arrives while logged out waits
        // for processStoredUrlSchemeIfAny. A newer URL overwrites an older stored one.
        currentUrlScheme = urlSchemeRaw;

        // This is the same singleton as this, so the check reads the global session.
        UrlSchemeHandler instance = UrlSchemeHandler.instance();
        if (!instance.isUserLoggedIn()) {
            return;
        }

        processStoredUrlSchemeIfAnyInternal(controller);
    }

    public void processStoredUrlSchemeIfAnyInternal(IActivityState controller) {
        if (StringUtils.isNullOrEmpty(currentUrlScheme)) {
            return;
        }

        // The field is cleared before parsing, so a URL is never reprocessed, even if parsing
        // fails.
        String urlScheme = currentUrlScheme;
        currentUrlScheme = null;

        String[] tokens = URLSchemeDataExtractor
                .parseNavigationPathAndParams(urlScheme);

        // A URL without "?" yields a single token and fails the tokens.length check below.
        String urlSchemeDirection = tokens[0];

        if (urlSchemeDirection.equalsIgnoreCase(LOBBY_DETAILS_PATH)
                && tokens.length > 1) {
            LobbyDetailsSchemeVo lobbyDetailsSchemeVo = URLSchemeDataExtractor
                    .parseLobbyDetailsParams(tokens[1]);
            if (lobbyDetailsSchemeVo != null
                    && lobbyDetailsSchemeVo.isSanityOK()) {
                this.currentSchemeVo = lobbyDetailsSchemeVo;
                if (controller != null) {
                    // Both branches cast to BaseActivityState; any other state type throws
                    // ClassCastException.
                    currentActivity = (BaseActivityState) controller;
                } else {
                    currentActivity = (BaseActivityState) ActivityStateStack.getTopState();
                }

                // With no activity to show progress on, no request is sent.
                if (currentActivity == null) {
                    return;
                }

                requestLobbyDetailsData(lobbyDetailsSchemeVo);
            }
        }
    }

    private void cancelCurrentActivityIfAny() {
        if (this.currentRequestRef != null) {
            this.currentRequestRef = null;
        }
        if (this.currentActivity != null) {
            this.currentActivity.hideProgressDialog();
            this.currentActivity = null;
        }
        this.currentUrlScheme = null;
        this.currentSchemeVo = null;
    }

    private void requestLobbyDetailsData(LobbyDetailsSchemeVo lobbyDetailsSchemeVo) {
        // Only tournament mode sends a request; any other mode does nothing after parsing.
        if (lobbyDetailsSchemeVo.gameMode == AppConsts.GameMode.TOURNAMENTS) {
            this.currentActivity.showProgressDialog(null);
            Set<Integer> gameIds = new HashSet<Integer>();
            gameIds.add(lobbyDetailsSchemeVo.gameId);
            // Keeping the returned reference is what lets onTournamentInfoFetched ignore stale
            // replies.
            currentRequestRef = getSessionState().tournamentsManager()
                    .getTournamentInfoGetter()
                    .requestInfoBroadcast(gameIds, null, this);
        }
    }

    @Override
    public void onTournamentInfoFetched(Object requestRef,
                                        Map<Integer, PGMtctLobbyEntry> mtctInformation,
                                        Map<Integer, PGSngJpLobbyEntry> sngJpInformation) {
        log.e("UrlSchemeHandler#onTournamentInfoFetched, mtctInformation: "
                      + mtctInformation + ", " + sngJpInformation);
        // Reference comparison: a reply to any earlier request, or one that arrives after the
        // state was cleared, returns here.
        if (currentRequestRef != requestRef) {
            return;
        }

        final LobbyDetailsSchemeVo lobbyDetailsSchemeVo = (LobbyDetailsSchemeVo) currentSchemeVo;
        final PGMtctLobbyEntry mttEntry = mtctInformation
                .get(lobbyDetailsSchemeVo.gameId);

        // State is copied to locals and cleared before posting to the main thread, so a new URL
        // can start fresh while the runnables still hold this activity.
        final BaseActivityState activityToHandle = currentActivity;
        currentRequestRef = null;
        currentSchemeVo = null;
        currentActivity = null;
        if (activityToHandle == null) {
            return;
        }

        ThreadUtils.performOnMainThread(new Runnable() {

            @Override
            public void run() {
                activityToHandle.hideProgressDialog();
            }
        });

        // If the game id is not in the reply, only the dialog is hidden and no screen opens.
        if (mttEntry != null && lobbyDetailsSchemeVo != null) {
            ThreadUtils.performOnMainThread(new Runnable() {

                @Override
                public void run() {
                    openMttLobbyDetailsActivity(activityToHandle, mttEntry,
                                                lobbyDetailsSchemeVo.moneyType);
                }

            });

        }

    }

    private void openMttLobbyDetailsActivity(
            BaseActivityState baseActivityState, PGMtctLobbyEntry mttEntry,
            PokerGameMoneyType moneyType) {
        try {
            BaseActivityState viewController = (BaseActivityState) baseActivityState
                    .startActivityState(ActivityStateFactory
                                                .stateForBaseClass(LobbyDetailsActivityState.class),
                                        new LobbyDetailsActivityState.LobbyDetailsOpeningData(mttEntry, moneyType));
            // When the link is handled on the main menu itself, the stack trimming is skipped.
            if (!(baseActivityState instanceof MainMenuActivityState)) {
                viewController.removeParentTillState(ActivityStateFactory
                                                             .stateForBaseClass(MainMenuActivityState.class));
            }
        } catch (Exception ex) {
            // Failures while opening the screen are only logged.
            log.e("UrlSchemeHandler#onTournamentInfoFetched failed", ex);
        }
    }

    /**
     * Logged in means both the session state and its server user profile are present.
     */
    private boolean isUserLoggedIn() {
        BaseApplicationController applicationController = BaseApplicationController
                .instance();
        AppContext appContext = applicationController.appContext();
        return appContext.sessionState() != null
                && appContext.sessionState()
                .serverUserProfile() != null;
    }

    private SessionState getSessionState() {
        return BaseApplicationController.instance()
                .appContext()
                .sessionState();

    }

    private void openUploadDocumentActivity(final IActivityState controller, final PortalUploadDocumentDataVo documentDataVo) {
        // The upload screen posts with the saved PosApi tokens and returns to the portal's upload page.
        AppContext appContext = BaseApplicationController.instance().appContext();
        // The tokens are read when the screen opens, not when the link arrived.
        SavedConnectionSettingsVo settings = appContext.appSettings().connectionSettings();
        String returnUrl = ToolBox.resolveUrl(appContext, UrlTemplateIds.portal.documentUpload);
        ((BaseActivityState) controller).startActivityState(ActivityStateFactory.stateForBaseClass(UploadDocumentActivityState.class),
                new UploadDocumentActivityState.UploadDocumentOpeningData(documentDataVo, settings.getUserToken(), settings.getSessionToken(), returnUrl));
    }
}
