/*
 * Drives the app-wide lifecycle. initialize registers every factory from the factory club with the
 * global factory holders, reads the start-up config, builds the AppContext, and then hands over to
 * the subclass through internalInitialize and startApplication. Later events arrive as notify
 * calls. Authentication creates and installs a SessionState, backend connect and login are
 * forwarded to that session, and a disconnect tears the session down and sets it to null. Each
 * notify step broadcasts to the session's and/or the app-level component manager before calling a
 * protected hook that subclasses override. The static instance set in initialize is how other code
 * reaches the controller and its context.
 */
package com.zenrino.app;

import com.zenrino.components.IComponent;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.config.StartUpConfig;
import com.zenrino.config.antiblocking.AntiBlockingDnsConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.context.settings.vo.app.SavedConnectionSettingsVo;
import com.zenrino.context.state.AppState;
import com.zenrino.context.state.AuthUserProfile;
import com.zenrino.context.state.ServerUserProfile;
import com.zenrino.context.state.SessionState;
import com.zenrino.core.app.PAMApplicationHelper;
import com.zenrino.core.ui.factory.BaseActivityContainerFactory;
import com.zenrino.core.ui.factory.BaseActivityOptionsFactory;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.factory.BaseViewFactory;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.theater.ActivityTheater;
import com.zenrino.factories.AnimationFactory;
import com.zenrino.factories.IFactoryClub;
import com.zenrino.factories.ResourceIdFactory;
import com.zenrino.factories.impl.BaseDialogContainerFactory;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.impl.DialogManager;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;

public abstract class BaseApplicationController {

    /**
     * Set only by initialize, so instance() returns null before that call rather than throwing the
     * way BaseApplication.instance() does.
     */
    protected static BaseApplicationController instance;

    /**
     * The cast is unchecked: asking for the wrong subclass fails with a ClassCastException at the
     * caller's assignment, not here.
     */
    public static <T extends BaseApplicationController> T instance() {
        return (T) instance;
    }

    protected AppContext appContext;
    protected StartUpConfig startUpConfig;
    protected IFactoryClub factoryClub;

    /**
     * Order matters here. The config is read before the context that receives it is built, and the
     * context must exist before inTesting, internalInitialize and startApplication, because all of
     * them go through appContext.
     */
    public void initialize(IFactoryClub factoryClub) {
        instance = this;

        // init factories
        this.factoryClub = factoryClub;
        BaseActivityContainerFactory.registerFactory(this.factoryClub.containerFactory());
        BaseActivityStateFactory.registerFactory(this.factoryClub.stateFactory());
        BaseActivityOptionsFactory.registerFactory(this.factoryClub.activityOptionsFactory());
        BaseViewFactory.registerFactory(this.factoryClub.viewFactory());
        NativeUtilityFactory.registerFactory(this.factoryClub.nativeUtilityFactory());
        BaseDialogContainerFactory.registerFactory(this.factoryClub.dialogContainerFactory());
        // The theater is not a separate club member; it is taken from the native utility factory
        // registered just above.
        ActivityTheater.assignTheater(this.factoryClub.nativeUtilityFactory().activityTheater());
        ResourceIdFactory.registerFactory(this.factoryClub.resourceIdFactory());
        AnimationFactory.registerFactory(this.factoryClub.animationFactory());

        // get startUpConfig
        startUpConfig = StartUpConfig.readConfig(this.factoryClub.configFactory().startUpConfigType());

        // create app context
        appContext = this.factoryClub.primitiveFactory().createAppContext(this, startUpConfig, this.factoryClub, new AppState());
        appContext.appState().replaceEmbeddedAbDnsConfig(AntiBlockingDnsConfig.readEmbeddedConfig());
        // The resolver is created from the finished context, so it can only be registered after
        // createAppContext has returned.
        appContext.appState().registerVariableResolver(this.factoryClub.primitiveFactory().createVariableResolver(appContext));

        // switch logger to test mode if needed
        if (appContext.inTesting())
            LoggerD.enableTestingMode();

        // internal app controller-specific initialization
        internalInitialize();

        // give control to the controller
        startApplication();
    }


    /**
     * Only the app-level component manager receives CONFIG_UPDATED; session components are not
     * told directly. The subclass hook runs last, after the static stack-fix flag is refreshed.
     */
    public final void replaceAppConfig(PokerAppConfig config) {
        appContext.replaceAppConfig(config);
        appContext().appState().getComponentManager().notifyComponents(IComponent.Notification.CONFIG_UPDATED);
        // This is a static copy of the config value, so it changes only when a new config passes
        // through this method.
        BaseActivityState.isStackFixEnabled = appContext.appConfig().IsStackFixEnabled();
        onConfigUpdated();
    }


    /**
     * Any previous session state is replaced outright. Components are notified after the swap, so
     * they see the new session.
     */
    public void notifyUserAuthenticated(AuthUserProfile authUserProfile, boolean toMainMenu) {

        // on first login enable auto-muck and disable vibration before creating the session state
        BaseUserSettings btbUserSettings = factoryClub.primitiveFactory().readUserSettings(authUserProfile.getUserId());
        // The reset happens only when stored settings exist, contain game settings, and the device
        // reports a first login. In every other case the settings, possibly null, go to
        // createSessionState unchanged.
        if ( (btbUserSettings != null) && (btbUserSettings.gameSettings() != null) && NativeUtilityFactory.instance().isFirstLogin() ) {
            resetMuckVibrateSettings(btbUserSettings);
        }

        SessionState sessionState = factoryClub.primitiveFactory().createSessionState(appContext, authUserProfile, btbUserSettings);

        if (toMainMenu) {
            // With toMainMenu true, the main menu opens outside real-money mode whatever the
            // stored setting was.
            sessionState.userSettings().setMainMenuInRealMoneyMode(false);
        }

        appContext.replaceSessionState(sessionState);
        appContext().appState().getComponentManager().notifyComponents(IComponent.Notification.SESSION_UPDATED);
        onUserAuthenticated();
    }

    /**
     * Works on a copy of the game settings. The end state is always auto-muck on and vibration
     * off; the two checks only skip setters whose value is already right. Example: stored
     * autoMuck=false, vibrate=true gives a copy with autoMuck=true, vibrate=false. Clearing the
     * first-login flag afterwards stops the reset from running again on the next login.
     */
    private void resetMuckVibrateSettings(BaseUserSettings btbUserSettings) {

        GameSettingsVo newGameSettings = new GameSettingsVo(btbUserSettings.gameSettings());
        if (!btbUserSettings.gameSettings().isAutoMuck()) {
            newGameSettings.setAutoMuck(true);
        }
        if (btbUserSettings.gameSettings().isVibrateEnabled()) {
            newGameSettings.setVibrateEnabled(false);
        }

        btbUserSettings.setGameSettings(newGameSettings);

        // mark that it is not the first user login anymore
        NativeUtilityFactory.instance().firstLogin(false);
    }

    /**
     * Requires a session state, so notifyUserAuthenticated must have run first. Session components
     * are told before app-level ones, and the hook runs after both.
     */
    public final void notifyBackendConnected(IPGPokerBackend backend) {
        appContext.sessionState().onConnectedToBackend(backend);

        appContext.sessionState().componentManager().notifyComponents(IComponent.Notification.BACKEND_CONNECTED);
        appContext.appState().getComponentManager().notifyComponents(IComponent.Notification.BACKEND_CONNECTED);

        onBackendConnected();
    }

    /**
     * Follows the same order as notifyBackendConnected: the session records the server profile
     * before any component or hook can read it.
     */
    public void notifyBackendLoggedIn(String userPurseData, ServerUserProfile serverUserProfile) {
        appContext.sessionState().onLoggedInToBackend(serverUserProfile);

        appContext.sessionState().componentManager().notifyComponents(IComponent.Notification.BACKEND_LOGGED_IN);
        appContext.appState().getComponentManager().notifyComponents(IComponent.Notification.BACKEND_LOGGED_IN);

        onBackendLoggedIn();
    }

    public final void performDisconnect(final AppConsts.DisconnectReason disconnectReason, final String disconnectPopupText) {

        if (disconnectReason == AppConsts.DisconnectReason.LOGOUT) {
            // Falls back to "no_screen_name" when there is no session or the server has not yet
            // sent a profile.
            Tracker.trackLoggedOut(appContext.sessionState() == null || appContext.sessionState().serverUserProfile()==null ? "no_screen_name" : appContext.sessionState().serverUserProfile().getScreenName(), TimerUtils.getCurrentTimestampString());
            Tracker.trackLogout();

            // Clear stored tokens in appSettings if user logs out
            SavedConnectionSettingsVo cSettings = appContext.appSettings().connectionSettings();
            if (cSettings != null) {
                // Only the user name survives; both tokens are explicitly nulled so the stored
                // settings keep no session or user token after a logout.
                SavedConnectionSettingsVo cSettingsNew = SavedConnectionSettingsVo.Build(cSettings.getUserName(), null);

                cSettingsNew.setSessionToken(null);
                cSettingsNew.setUserToken(null);

                appContext.appSettings().replaceConnectionSettingsVo(cSettingsNew);
            }
        }

        if (appContext.sessionState() != null) {
            // LOGOUT and USER_SWITCH log out of the backend. CONNECTION_LOST, USER_KICKED and
            // HANDSHAKE_FAILED shut it down instead.
            if (disconnectReason == AppConsts.DisconnectReason.LOGOUT || disconnectReason == AppConsts.DisconnectReason.USER_SWITCH)
                appContext.sessionState().backend().logout();
            else
                appContext.sessionState().backend().shutdown();
        }

        // delete PAM related data
        PAMApplicationHelper pamApplicationHelper = appContext.factoryClub().primitiveFactory().getPAMApplicationHelper();
        // The factory may return no helper, in which case there is no PAM data to clear.
        if (pamApplicationHelper != null) {
            pamApplicationHelper.clearData();
        }

        // notify about disconnect
        notifyBackendDisconnected(disconnectReason, disconnectPopupText);

    }

    /**
     * The session state is cleared last, so onBackendDisconnected and revertToWelcomeScreen can
     * still read it. A null session skips only the session-level broadcast.
     */
    public final void notifyBackendDisconnected(final AppConsts.DisconnectReason disconnectReason, final String disconnectPopupText) {

        SessionState sessionState = appContext.sessionState();
        if (sessionState != null) {
            sessionState.componentManager().notifyComponents(IComponent.Notification.BACKEND_DISCONNECTED);
        }
        appContext.appState().getComponentManager().notifyComponents(IComponent.Notification.BACKEND_DISCONNECTED);

        onBackendDisconnected();

        DialogManager.removeAllGlobalPresenters();

        revertToWelcomeScreen(disconnectReason, disconnectPopupText);

        appContext.replaceSessionState(null);
    }



    /**
     * Reads through the static instance rather than this; the cast to T is unchecked.
     */
    public <T extends AppContext> T appContext() {
        return (T) instance.appContext;
    }

    /**
     * Called from initialize after the context exists and before startApplication.
     */
    protected abstract void internalInitialize();
    protected abstract void startApplication();
    /**
     * Default no-op hooks. Each runs after the matching notifications have been broadcast.
     */
    protected void onConfigUpdated() {}
    protected void onUserAuthenticated() {}
    protected void onBackendConnected() {}
    protected void onBackendLoggedIn() {}
    protected void onBackendDisconnected() {}
    /**
     * Receives the disconnect reason and popup text while the old session is still installed.
     */
    protected abstract void revertToWelcomeScreen(final AppConsts.DisconnectReason disconnectReason, final String disconnectPopupText);

}
