/*
 * Holds one static app context that setup on any instance replaces. Each static track method
 * becomes a loop over trackers(Class), which filters the context's tracker list by interface and
 * enabled flag at the moment of the call. Because that list is rebuilt for every event, a tracker
 * switched on or off by a config update takes part from the next event on. Screen and page methods
 * skip this path and only build a debug line through logEvent. trackHandledException does both: it
 * always writes a warning, then forwards to the enabled crash trackers.
 */
package com.zenrino.trackers.impl;

import com.zenrino.app.AppConsts;
import com.zenrino.context.AppContext;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.fastforward.manager.PoolGameTableEntry;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.vo.PokerAutoOption;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.trackers.DroidFabricTracker;
import com.zenrino.trackers.ITrackerPortal;
import com.zenrino.trackers.events.IChatEvents;
import com.zenrino.trackers.events.IGamePlayEvents;
import com.zenrino.trackers.events.ILobbyActionEvents;
import com.zenrino.trackers.events.ILoginLogoutEvents;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.utils.LoggerD;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking facade the app's code calls (static track* methods). Each event goes to every
 * registered tracker (AppState.trackersList) that is enabled and implements the event's interface:
 * login/logout, game play, lobby actions, chat; handled exceptions go to the crash reporter. Page
 * and screen events, which no tracker takes, are only logged. Until setup has run (first config
 * update) events go nowhere.
 */
public class Tracker implements ITrackerPortal {

    /**
     * One logger serves all calls: logEvent writes at debug level and trackHandledException at
     * warning level.
     */
    private static final LoggerD.Log log = LoggerD.getLogger(Tracker.class.getSimpleName());
    /**
     * Static so that setup on any instance reaches the static methods; volatile so a context set
     * on one thread is seen by events fired on another.
     */
    private static volatile AppContext appContext;

    @Override
    public void setup(AppContext context) {
        // A later setup replaces the earlier context and nothing is merged, so events after this
        // use only the new context's trackers.
        appContext = context;
    }

    /**
     * The enabled trackers that take events of the given kind.
     */
    static <T> List<T> trackers(Class<T> events) {
        // Each call makes a fresh list; callers loop over this copy, not over the app state's
        // list.
        List<T> res = new ArrayList<>();
        // Read once into a local so the null check and the loop below use the same context even if
        // setup runs in between.
        AppContext context = appContext;
        if (context == null) {
            // Before the first setup, the empty list makes every track loop run zero times, so
            // events are dropped, not queued.
            return res;
        }
        // Trackers receive an event in the order trackersList returns them. No exception is caught
        // here or in the track methods, so one tracker that throws stops delivery to the rest.
        for (IAppUsageTracker tracker : context.appState().trackersList()) {
            // isInstance is checked first, so a tracker counts only for the interfaces it
            // implements; one that implements two event interfaces shows up in both kinds of
            // lists. isEnabled is asked on every event. For example, a DroidFabricTracker with
            // fabric_enabled false is skipped until a config update sets it true.
            if (events.isInstance(tracker) && tracker.isEnabled()) {
                // The cast cannot fail because isInstance has just passed.
                res.add(events.cast(tracker));
            }
        }
        return res;
    }

    /**
     * Params are joined with single spaces after the name, each in its string form. For example,
     * ("AccessCGLobby", true) gives "AccessCGLobby true", and a null param prints as null.
     */
    private static void logEvent(String name, Object... params) {
        // The string is built only when debug logging is on, so the screen and page methods do
        // almost no work otherwise.
        if (log.isLoggableD()) {
            StringBuilder sb = new StringBuilder(name);
            for (Object p : params) {
                sb.append(' ').append(p);
            }
            log.d(sb.toString());
        }
    }

    // screens and pages

    public static void onResume(BaseActivityState state) { logEvent("resume", state.getClass().getSimpleName()); }
    /**
     * state must not be null, because its class name is read before logEvent runs.
     */
    public static void onPause(BaseActivityState state) { logEvent("pause", state.getClass().getSimpleName()); }
    public static void trackAccessMainMenu() { logEvent("AccessMainMenu"); }
    public static void trackAccessAccountPage() { logEvent("AccessAccountPage"); }
    public static void trackAccessCashbackPage() { logEvent("AccessCashbackPage"); }
    /**
     * source is logged through its toString.
     */
    public static void trackAccessCashierPage(TrackingEventSource source) { logEvent("AccessCashierPage", source); }
    public static void trackAccessCasinoPage(TrackingEventSource source) { logEvent("AccessCasinoPage", source); }
    public static void trackAccessContactUs() { logEvent("AccessContactUs"); }
    public static void trackAccessForcedUpdatePage() { logEvent("AccessForcedUpdatePage"); }
    public static void trackAccessUpdateURLPage() { logEvent("AccessUpdateURLPage"); }
    public static void trackAccessHelpPage() { logEvent("AccessHelpPage"); }
    public static void trackAccessInGameMenuSettingsPage() { logEvent("AccessInGameMenuSettingsPage"); }
    public static void trackAccessSettingsPage() { logEvent("AccessSettingsPage"); }
    public static void trackAccessMaintenance() { logEvent("AccessMaintenance"); }
    public static void trackAccessMyTournaments() { logEvent("AccessMyTournaments"); }
    public static void trackAccessPromotion() { logEvent("AccessPromotion"); }
    public static void trackAccessSngJpInfoPage() { logEvent("AccessSngJpInfoPage"); }
    /**
     * The flag is logged as true or false after the name, so real-money and play-money visits can
     * be told apart.
     */
    public static void trackAccessCGLobby(boolean isRealMoney) { logEvent("AccessCGLobby", isRealMoney); }
    public static void trackAccessFFLobby(boolean isRealMoney) { logEvent("AccessFFLobby", isRealMoney); }
    public static void trackAccessSNGLobby(boolean isRealMoney) { logEvent("AccessSNGLobby", isRealMoney); }
    public static void trackAccessSNGJPLobby(boolean isRealMoney) { logEvent("AccessSNGJPLobby", isRealMoney); }
    public static void trackAccessTournamentLobby(boolean isRealMoney) { logEvent("AccessTournamentLobby", isRealMoney); }
    public static void trackAccessTournamentLiveLobby(boolean isRealMoney) { logEvent("AccessTournamentLiveLobby", isRealMoney); }
    /**
     * Only the tournament id is logged; no tracker receives this event.
     */
    public static void trackAccessTournamentDetailsPage(int mtctId) { logEvent("AccessTournamentDetailsPage", mtctId); }
    public static void trackAccessSNGDetailsPage(int mtctId) { logEvent("AccessSNGDetailsPage", mtctId); }
    public static void trackOpenInGameMenu() { logEvent("OpenInGameMenu"); }
    public static void trackOpenGameSettings() { logEvent("OpenGameSettings"); }
    public static void trackOptionalUpdateSkipped() { logEvent("OptionalUpdateSkipped"); }
    /**
     * LoggedOut goes only to the log; trackLogout below is the logout event that trackers receive.
     */
    public static void trackLoggedOut(String screenName, String time) { logEvent("LoggedOut", screenName, time); }

    public static void trackHandledException(String message, Throwable e) {
        // The warning is written even before setup, so a handled exception leaves a trace when no
        // tracker is registered; e adds its toString.
        log.w(message + ": " + e);
        // Only enabled DroidFabricTracker instances, or instances of its subclasses, get the
        // exception, with the same message.
        for (DroidFabricTracker t : trackers(DroidFabricTracker.class)) t.trackHandledException(message, e);
    }

    // chat

    public static void openChat() {
        // With no enabled IChatEvents tracker this does nothing; the chat opens only through a
        // tracker that implements that interface.
        for (IChatEvents t : trackers(IChatEvents.class)) t.openChat();
    }

    // login / logout

    public static void trackLoginSuccess(String login, String userId, String currency, String country) {
        // All four values go to each login tracker unchanged; none is checked for null here.
        for (ILoginLogoutEvents t : trackers(ILoginLogoutEvents.class)) t.trackLoginSuccess(login, userId, currency, country);
    }
    public static void trackLoginWorkflow(int nextScreen) {
        // nextScreen is passed on as given; what it means is up to the trackers.
        for (ILoginLogoutEvents t : trackers(ILoginLogoutEvents.class)) t.trackLoginWorkflow(nextScreen);
    }
    public static void trackBackendLoginFailed(String login, String error) {
        for (ILoginLogoutEvents t : trackers(ILoginLogoutEvents.class)) t.trackBackendLoginFailed(login, error);
    }
    public static void trackLogout() {
        for (ILoginLogoutEvents t : trackers(ILoginLogoutEvents.class)) t.trackLogout();
    }
    public static void trackRegistrationStart() {
        for (ILoginLogoutEvents t : trackers(ILoginLogoutEvents.class)) t.trackRegistrationStart();
    }
    public static void trackDanskespilLogin(String username, boolean success) {
        // success tells trackers whether this login worked, so one call covers both outcomes.
        for (ILoginLogoutEvents t : trackers(ILoginLogoutEvents.class)) t.trackDanskespilLogin(username, success);
    }

    // game play

    public static void trackPreSelectionButtonsSelected(PokerAutoOption option) {
        // The chosen pre-action option goes through as the enum, so trackers can use its ordinal
        // or its name.
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackPreSelectionButtonsSelected(option);
    }
    public static void trackSeatedAtTable(AppConsts.GameMode tableType) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSeatedAtTable(tableType);
    }
    public static void trackCashGameBuyInSuccess(CashTableInfo cashData, long buyIn) {
        // buyIn is a separate long and is not read from cashData.
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackCashGameBuyInSuccess(cashData, buyIn);
    }
    public static void trackPoolBuyInSuccess(PoolGameTableEntry entry, long buyIn) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackPoolBuyInSuccess(entry, buyIn);
    }
    public static void trackBet(ActionType actionType, String gameNameKey, long amount, PokerGameMoneyType moneyType) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackBet(actionType, gameNameKey, amount, moneyType);
    }
    public static void trackBuyInSuccess(long buyIn, String gameNameKey, PokerGameMoneyType moneyType) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackBuyInSuccess(buyIn, gameNameKey, moneyType);
    }
    public static void trackSetSound(boolean enabled) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSetSound(enabled);
    }
    public static void trackSetFourColorDeck(boolean enabled) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSetFourColorDeck(enabled);
    }
    public static void trackSetVibrate(boolean enabled) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSetVibrate(enabled);
    }
    public static void trackSetAutoMuck(boolean enabled) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSetAutoMuck(enabled);
    }
    public static void trackSetAutopostblinds(boolean enabled) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSetAutopostblinds(enabled);
    }
    public static void trackSngJpReplayOkButtonPressed(PGSngJpLobbyEntry table) {
        // Forwards to trackSngJpReplayConfirm, a tracker method with a different name, and passes
        // the table entry.
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSngJpReplayConfirm(table);
    }
    public static void trackSngJpReplayCancelButtonPressed() {
        // Forwards to trackSngJpReplayDeclime; no table is passed for a cancel.
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSngJpReplayDeclime();
    }
    public static void trackCashSitHereClicked(CashTableInfo tableData) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackCashSitHereClicked(tableData);
    }
    public static void trackLobbyMoneyTypeChanged(PokerGameMoneyType moneyType) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackLobbyMoneyTypeChanged(moneyType);
    }
    public static void trackFailedToJoinTable(long tableId, String tableName, String errorMessage) {
        // tableId is a long here, so ids beyond the int range reach trackers intact.
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackFailedToJoinTable(tableId, tableName, errorMessage);
    }
    public static void trackFailedToJoinPool(long poolId, String errorMessage) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackFailedToJoinPool(poolId, errorMessage);
    }
    public static void trackMtctBuyInClicked(PGMtctLobbyEntry tableData, boolean isReBuy) {
        // isReBuy separates a rebuy from a first buy-in within the same event.
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackMtctBuyInClicked(tableData, isReBuy);
    }
    public static void trackSngJpPlayNowClicked(PGSngJpLobbyEntry tableData) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSngJpPlayNowClicked(tableData);
    }
    public static void trackSngJpRegistered(PGSngJpLobbyEntry tableData) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSngJpRegistered(tableData);
    }
    public static void trackSngJpUnRegistered(int tournamentId) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackSngJpUnRegistered(tournamentId);
    }
    public static void trackReentryConfirm(int tournamentId) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackReentryConfirm(tournamentId);
    }
    public static void trackReentryDecline() {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackReentryDecline();
    }
    public static void trackRematchConfirm(int tournamentId, long balance, PokerGameMoneyType moneyType, String tableName) {
        // Balance, money type and table name go along with the tournament id, while the decline
        // event below carries nothing.
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackRematchConfirm(tournamentId, balance, moneyType, tableName);
    }
    public static void trackRematchDecline() {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackRematchDecline();
    }
    public static void trackReplayConfirm(MtctBuyInType buyInType, long buyIn, int tournamentId, PokerGameMoneyType moneyType) {
        // buyIn is passed as a separate long next to the buy-in type.
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackReplayConfirm(buyInType, buyIn, tournamentId, moneyType);
    }
    public static void trackReplayDecline() {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackReplayDecline();
    }
    public static void trackTournamentRegistered(PGMtctLobbyEntry tableData) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackTournamentRegistered(tableData);
    }
    public static void trackTournamentUnRegistered(int tournamentId, MtctCategory category) {
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackTournamentUnRegistered(tournamentId, category);
    }
    public static void trackTournamentFinished(MtctCategory category, int tournamentId, int position) {
        // position is passed exactly as the caller gives it; it is not checked here.
        for (IGamePlayEvents t : trackers(IGamePlayEvents.class)) t.trackTournamentFinished(category, tournamentId, position);
    }

    // lobby actions

    public static void trackSelectPoolTable(PGPoolLobbyEntry tableData, int cellPosition) {
        // cellPosition goes through unchanged along with the entry, and the other three lobby
        // selections follow the same pattern.
        for (ILobbyActionEvents t : trackers(ILobbyActionEvents.class)) t.trackSelectPoolTable(tableData, cellPosition);
    }
    public static void trackSelectRing(PGRingLobbyTableEntry tableData, int cellPosition) {
        for (ILobbyActionEvents t : trackers(ILobbyActionEvents.class)) t.trackSelectRing(tableData, cellPosition);
    }
    public static void trackSelectMtctTournament(PGMtctLobbyEntry tableData, int cellPosition) {
        for (ILobbyActionEvents t : trackers(ILobbyActionEvents.class)) t.trackSelectMtctTournament(tableData, cellPosition);
    }
    public static void trackSelectSpins(PGSngJpLobbyEntry tableData, int cellPosition) {
        for (ILobbyActionEvents t : trackers(ILobbyActionEvents.class)) t.trackSelectSpins(tableData, cellPosition);
    }
}
