/*
 * Handles app-scheme deep links whose host is Lobby. process checks the scheme and host and
 * converts the MoneyType, GameMode and GameId query parameters. sanityLobby then checks how they
 * combine, and once a user is logged in the handler either opens a lobby screen directly or asks
 * the tournament info getter for one tournament and opens its details screen when the answer
 * arrives. In the details flow, requestLobbyDetailsData stores the pending request key under lock,
 * processTournamentInfo accepts only the response carrying that key, and the screen opens on the
 * main thread only if the requesting state is still on top.
 */
package com.zenrino.scheme.impl;

import com.zenrino.app.AppConsts;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.lobby.ff.ui.state.LobbyPoolActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctLiveActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMyRegistrationsActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbySngActivityState;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.ring.ui.state.LobbyRingActivityState;
import com.zenrino.lobby.sngjp.ui.state.LobbySngJpActivityState;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.pg.session.PGTournamentInfoGetter;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.scheme.IUrlSchemeHandler;
import com.zenrino.scheme.UrlSchemeManager;
import com.zenrino.scheme.UrlSchemeVo;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.ui.state.WelcomeActivityState;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.ThreadUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DeepLinkingUrlHandler implements IUrlSchemeHandler {

    /**
     * Guards tournyDetailsReq, which is written when a request is sent and read and cleared when
     * the listener reports back.
     */
    private final Object lock = new Object();
    /**
     * Key of the details request still awaited; a newer request replaces it, so an older response
     * no longer matches and is dropped.
     */
    private Object tournyDetailsReq;

    /**
     * The only non-empty path accepted; it selects the tournament details flow.
     */
    private final String PATH_DETAILS = "/Details";

    /**
     * Returns null when the URL is not a Lobby link for the app scheme or its parameters fail
     * validation, NOT_LOGGED when no user is logged in, and DONE after starting navigation. For
     * example MoneyType=PM&GameMode=MTT with an empty path opens the play-money tournament lobby,
     * while path /Details with GameId=42 and GameMode=MTT fetches tournament 42.
     */
    @Override
    public Result process(PokerActivityState currentActivityState, final UrlSchemeVo vo) {

        // Both the URL prefix and the parsed scheme must match the configured scheme.
        final String customUrlScheme = ResourcesManager.getString(RR_basepokerapp.string.custom_url_scheme);

        if (!vo.getUrl().startsWith(customUrlScheme)) {
            return null;
        }

        if (!customUrlScheme.equals(vo.getScheme())) {
            return null;
        }

        // HOST
        if (!"Lobby".equals(vo.getHost())) {
            return null;
        }
        // MoneyType mandatory
        PokerGameMoneyType moneyType = moneyTypeFromString((String) vo.getQueryParams().get("MoneyType"));
        // GameMode mandatory
        AppConsts.GameMode gameMode = gameModeFromString((String) vo.getQueryParams().get("GameMode"));
        // GameId mandatory (for a specific lobby)
        final Integer gameId = StringUtils.isNullOrEmpty((String) vo.getQueryParams().get("GameId")) ?
                null : Integer.valueOf((String) vo.getQueryParams().get("GameId"));

        // sanity check
        if (!sanityLobby(vo.getPath(), moneyType, gameMode, gameId)) {
            return null;
        }

        // Validation runs before the login check, so a malformed link gives null even for a
        // logged-out user.
        if (!UrlSchemeManager.isUserLoggedIn(currentActivityState)) {
            return Result.NOT_LOGGED;
        }

        // check path
        final String path = vo.getPath();
        // sanityLobby has already ensured the path is empty or exactly /Details with a GameId, so
        // one of these two branches runs.
        if (path == null || path.length() == 0) {
            // open lobby
            openLobbyActivity(currentActivityState, moneyType, gameMode);
        } else if (PATH_DETAILS.equals(path)) {
            // open lobby details
            requestLobbyDetailsData(currentActivityState, gameId);
        }

        return Result.DONE;
    }

    /**
     * Accepts a link only when GameMode is known and, for a non-empty path, the path is /Details,
     * GameId is present and the mode is a tournament mode. MoneyType may be missing only for
     * MY_TOURNAMENTS, so GameMode=M_T alone passes while GameMode=CG alone fails.
     */
    private boolean sanityLobby(String path, PokerGameMoneyType moneyType, AppConsts.GameMode gameMode, Integer gameId) {

        if (gameMode == null) {
            return false;
        }

        // If it is not empty, there is a path
        if (!StringUtils.isNullOrEmpty(path)) {
            // does the path match the accepted path?
            if (!PATH_DETAILS.equals(path)) {
                return false;
            }
            // is GameId pressent
            if (gameId == null) {
                return false;
            }
            // If the detail path, we only want tournament and live tournament Ids
            if (gameMode != AppConsts.GameMode.TOURNAMENTS && gameMode != AppConsts.GameMode.TOURNAMENTS_LIVE) {
                return false;
            }
        }

        // Game money type is must for every, except My Tournaments
        if (moneyType == null && gameMode != AppConsts.GameMode.MY_TOURNAMENTS) {
            return false;
        }

        return true;
    }

    private void openLobbyActivity(PokerActivityState currentActivityState, PokerGameMoneyType moneyType, AppConsts.GameMode gameMode) {

        // Any money type other than REAL, including null for My Tournaments, stores play-money
        // mode, and the setting is saved before navigating.
        currentActivityState.appContext().sessionState().userSettings().setMainMenuInRealMoneyMode(moneyType == PokerGameMoneyType.REAL);
        currentActivityState.appContext().sessionState().userSettings().save();

        // On tablets the main menu opens the lobby itself from the OPEN_LOBBY data, and states
        // between it and the welcome state are removed.
        if (NativeUtilityFactory.instance().isTablet()) {
            // In case on tablet, we redirect user to Poker main menu which will take care of opening the requested lobby
            MainMenuActivityState.OpeningLobbyData odata = new MainMenuActivityState.OpeningLobbyData(MainMenuActivityState.OpenReason.OPEN_LOBBY, gameMode, moneyType, null);
            BaseActivityState mainState = (BaseActivityState) currentActivityState.startActivityState(ActivityStateFactory.stateForBaseClass(MainMenuActivityState.class), odata);
            mainState.removeParentTillState(BaseActivityStateFactory.stateForBaseClass(WelcomeActivityState.class));
            return;
        } else {
            // In case on smartphone, we open requested lobby
            Class<? extends LobbyBaseActivityState> lobbyClass = null;

            PokerGameMoneyType demo = PokerGameMoneyType.REAL;

            // Maps each game mode to its smartphone lobby state; a mode with no case leaves
            // lobbyClass null and nothing is opened.
            switch (gameMode) {
                case CASH_GAME:
                    lobbyClass = LobbyRingActivityState.class;
                    break;

                case FF:
                    lobbyClass = LobbyPoolActivityState.class;
                    break;

                case TOURNAMENTS:
                    lobbyClass = LobbyMtctActivityState.class;
                    break;

                case SIT_AND_GO:
                    lobbyClass = LobbySngActivityState.class;
                    break;

                case SNG_JP:
                    lobbyClass = LobbySngJpActivityState.class;
                    break;

                case TOURNAMENTS_LIVE:
                    lobbyClass = LobbyMtctLiveActivityState.class;
                    break;

                case MY_TOURNAMENTS:
                    lobbyClass = LobbyMyRegistrationsActivityState.class;
                    break;

                default:
                    break;
            }

            if ( lobbyClass != null ) {
                LobbyBaseActivityState.OpeningData odata = new LobbyBaseActivityState.OpeningData<>(moneyType);
                BaseActivityState lobbyState = (BaseActivityState) currentActivityState.startActivityState(BaseActivityStateFactory.stateForBaseClass(lobbyClass), odata);
                // We want to show the requested lobby in the main menu context to preserve the look
                lobbyState.removeParentTillState(BaseActivityStateFactory.stateForBaseClass(MainMenuActivityState.class));
            }
        }
    }

    /**
     * Shows a progress dialog, then requests info for the single tournament gameId; the listener
     * passes on only that id's MTT entry, or null when the map is missing or lacks it.
     */
    private void requestLobbyDetailsData(final PokerActivityState activityState, final Integer gameId) {
        // Show PD
        activityState.showProgressDialog(null);

        // Request the lobby details data
        synchronized (lock) {
            Set<Integer> tids = new HashSet<Integer>();
            tids.add(gameId);
            // The returned key is stored while lock is held so processTournamentInfo can compare
            // it with the key handed to the listener.
            tournyDetailsReq = activityState.appContext().sessionState().tournamentsManager().getTournamentInfoGetter().requestInfoBroadcast(tids, null, new PGTournamentInfoGetter.Listener() {
                @Override
                public void onTournamentInfoFetched(Object requestKey, final Map<Integer, PGMtctLobbyEntry> pgMtctLobbyEntryMap, Map<Integer, PGSngJpLobbyEntry> pgSngJpLobbyEntryMap) {
                    processTournamentInfo(requestKey, activityState, pgMtctLobbyEntryMap != null ? pgMtctLobbyEntryMap.get(gameId) : null);
                }
            });
        }
    }

    /**
     * Accepts a response only if its key is the same object as the pending request, then clears
     * the key so a repeated delivery is ignored. The UI work is moved to the main thread.
     */
    private void processTournamentInfo(Object requestKey, final PokerActivityState activityState, final PGMtctLobbyEntry pgMtctLobbyEntry) {
        synchronized (lock) {
            // Ignore responses to requests other than the pending one
            if (tournyDetailsReq != requestKey) {
                return;
            }
            tournyDetailsReq = null;
        }

        // Process the actual details required
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                // If another state is now on top, the response is discarded without touching the
                // UI.
                if (ActivityStateStack.getTopState() == activityState) {
                    activityState.hideProgressDialog();

                    // With a null entry the dialog is still hidden but no details screen opens.
                    openMttLobbyDetailsActivity(activityState, pgMtctLobbyEntry);
                }
            }
        });
    }

    /**
     * Opens the tournament details with the money type taken from the fetched entry, not from the
     * link.
     */
    private void openMttLobbyDetailsActivity(BaseActivityState parentState, PGMtctLobbyEntry mttDetails) {
        // if we do not have the details, break
        if (mttDetails == null) {
            return;
        }

        PokerGameMoneyType moneyType = mttDetails.getMoneyType();

        BaseActivityState lobbyDetailsActivityState = (BaseActivityState) parentState
                .startActivityState(
                        BaseActivityStateFactory.stateForBaseClass(LobbyDetailsActivityState.class),
                        new LobbyDetailsActivityState.LobbyDetailsOpeningData(mttDetails, moneyType));

        // We want to show the requested lobby details in the main menu context to preserve the look
        if (!(parentState instanceof MainMenuActivityState)) {
            // Removes intermediate states so the details sit directly above the main menu; skipped
            // when the main menu itself is the parent.
            lobbyDetailsActivityState.removeParentTillState(BaseActivityStateFactory.stateForBaseClass(MainMenuActivityState.class));
        }
    }

    /**
     * Maps RM to REAL and PM to PLAY, case-sensitively; any other value, such as rm or null, gives
     * null, which sanityLobby rejects unless the mode is My Tournaments.
     */
    private PokerGameMoneyType moneyTypeFromString(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "RM":
                return PokerGameMoneyType.REAL;

            case "PM":
                return PokerGameMoneyType.PLAY;
        }

        return null;
    }

    /**
     * Maps the codes CG, FF, MTT, SNG, SNG_JP and M_T; an unknown or null code gives null, which
     * makes sanityLobby reject the link.
     */
    private AppConsts.GameMode gameModeFromString(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "CG":
                return AppConsts.GameMode.CASH_GAME;
            case "FF":
                return AppConsts.GameMode.FF;
            case "MTT":
                return AppConsts.GameMode.TOURNAMENTS;
            case "SNG":
                return AppConsts.GameMode.SIT_AND_GO;
            case "SNG_JP":
                return AppConsts.GameMode.SNG_JP;
            case "M_T":
                return AppConsts.GameMode.MY_TOURNAMENTS;
        }

        return null;
    }
}
