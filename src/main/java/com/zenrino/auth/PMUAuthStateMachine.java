/*
 * Drives the PMU sign-in flow as a state machine built on the base auth machine. Three factories
 * each start a concrete subclass whose getStateToAuthUser supplies the first step: the login web
 * page, the registration web page, or reuse of a saved user name and sso. The web page states
 * listen to the login activity. When a user registers, they store the credentials, run a PosApi
 * auto-login and then connect to the backend; on cancel or failure they shut down any backend and
 * move to a result or an error message. The backend login state sets a session cookie before
 * passing success to the base class.
 */
package com.zenrino.auth;

import com.zenrino.app.utils.AppUtils;
import com.zenrino.auth.pg.PGBackendAuthHelper;
import com.zenrino.config.PMUAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.SavedConnectionSettingsVo;
import com.zenrino.context.state.PMUAuthUserProfile;
import com.zenrino.context.state.ServerUserProfile;
import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.state.IActivityState;
import com.zenrino.posapi.auth.PosApiAutoLoginRequest;
import com.zenrino.posapi.auth.PosApiLoginRequest;
import com.zenrino.posapi.auth.PosApiLoginResponse;
import com.zenrino.posapi.client.PosApiRequest;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.state.PMUGeneralWebActivityState;
import com.zenrino.ui.state.PMULoginActivityState;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.utils.BasicStateMachine;
import com.zenrino.utils.BasicStateMachine.State;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.ThreadUtils;
import com.zenrino.utils.TimerUtils;

public abstract class PMUAuthStateMachine extends BaseAuthStateMachine {

    /**
     * Age limit for saved login data: canRestoreSession rejects settings whose time stamp is older
     * than one hour.
     */
    public static final long TTL_BACKEND_LOGIN_DATA = TimerUtils.hoursToMs(1);

    /**
     * Builds a machine whose auth step opens the login web page, starts it and returns it.
     */
    public static PMUAuthStateMachine loginUser(PokerActivityState forActivity, Listener listener) {
        return (PMUAuthStateMachine) new LoginImpl(forActivity, listener).start();
    }

    public static PMUAuthStateMachine registration(PokerActivityState forActivity, Listener listener) {
        return (PMUAuthStateMachine) new RegistrationImpl(forActivity, listener).start();
    }

    /**
     * Reads user name and sso from the saved settings without checking them, so callers check
     * canRestoreSession first; null settings would throw here.
     */
    public static PMUAuthStateMachine restoreSession(PokerActivityState forActivity,
            AppContext forAppContext, Listener listener) {
        SavedConnectionSettingsVo connectionSettings = forAppContext.appSettings()
                .connectionSettings();
        return (PMUAuthStateMachine) new RestoreSessionImpl(forActivity, connectionSettings.getUserName(),
                connectionSettings.getSso(), listener).start();
    }

    /**
     * True only when settings exist, user name and sso are both non-empty, and the time stamp is
     * within TTL_BACKEND_LOGIN_DATA. For example, settings saved 30 minutes ago pass and settings
     * saved 61 minutes ago fail.
     */
    public static boolean canRestoreSession(AppContext forAppContext) {
        SavedConnectionSettingsVo connectionSettings = forAppContext.appSettings()
                .connectionSettings();
        return (connectionSettings != null
                && !StringUtils.isNullOrEmpty(connectionSettings.getUserName())
                && !StringUtils.isNullOrEmpty(connectionSettings.getSso()) 
                && !TimerUtils.isExpired(connectionSettings.getTimeStamp(), TTL_BACKEND_LOGIN_DATA));
    }

    /**
     * Private, so only the nested Login, Registration and RestoreSession subclasses can be
     * created.
     */
    private PMUAuthStateMachine(PokerActivityState activity, Listener listener) {
        super(activity, listener);
    }

    /**
     * Used by RegistrationImpl as its auth step.
     */
    protected State getStateToShowRegistrationPage() {
        return new StateShowRegistrationPage();
    }

    /**
     * An incomplete backend login is routed to the interceptor page rather than failing at once.
     */
    @Override
    protected State getStateToHandleBackendInterceptor(int code, String handshakeSessionKey) {
        return new StateShowInterceptorPage(code, handshakeSessionKey);
    }
    
    @Override
    protected State getStateToLoginToBackend(String userName, String sso) {
        return new PMUStateLoginToBackend(userName, sso);
    }

    protected class PMUStateLoginToBackend extends StateLoginToBackend {

        public PMUStateLoginToBackend(String userName, String sso) {
            super(userName, sso);
        }
        
        /**
         * Sets the poker session cookie from the new sso before the base class handles success.
         */
        @Override
        public void backendLoginSuccess(PGBackendAuthHelper helper, String sso,
                ServerUserProfile profile) {
            PMUGeneralWebActivityState.addSessionPokerCookie((PMUAppConfig) appContext.appConfig(), sso);
            super.backendLoginSuccess(helper, sso, profile);
        }
    }

    /**
     * Logs in to PosApi with the saved sso and saves the user and session tokens in the connection
     * settings, then goes on to next. A failure leaves the tokens empty and goes on as well.
     */
    protected class StatePosApiAutoLogin extends State implements PosApiLoginRequest.PosApiLoginResponseListener {
        private final State next;

        public StatePosApiAutoLogin(State next) {
            this.next = next;
        }

        @Override
        public void enter() {
            // Uses the sso already stored in the connection settings, so callers must save it
            // before switching here, as pmuLoginActivityDidRegisterUser and RestoreSessionImpl do.
            getPosApiClient().execute(new PosApiAutoLoginRequest(appContext.appSettings().connectionSettings().getSso(),
                    AppUtils.getAppLanguageId(), this));
        }

        @Override
        public void posApiLoginRequestComplete(PosApiRequest request, PosApiLoginResponse response) {
            SavedConnectionSettingsVo settings = appContext.appSettings().connectionSettings();
            // The settings object is changed and then passed back through
            // replaceConnectionSettingsVo so the new tokens are stored.
            settings.setUserToken(response.userToken);
            settings.setSessionToken(response.sessionToken);
            appContext.appSettings().replaceConnectionSettingsVo(settings);
            switchToState(this, next);
        }

        @Override
        public void posApiLoginRequestFailed(PosApiRequest request, Integer statusCode) {
            switchToState(this, next);
        }
    }

    protected class StateShowInterceptorPage extends StateShowLoginPage {
        /**
         * Code 1 with a handshake key opens the screen-name page; any other code falls back to the
         * failure message.
         */
        private int SCREEN_NAME_INTERCEPTOR = 1;

        private final int code;
        private final String handshakeSessionKey;

        public StateShowInterceptorPage(int code, String handshakeSessionKey) {
            this.code = code;
            this.handshakeSessionKey = handshakeSessionKey;
        }

        @Override
        public void enter() {
            // Tracks the code before branching, so both outcomes are recorded.
            Tracker.trackLoginWorkflow(code);
            // Both conditions are needed because the URL is built from the key. For example, code
            // 1 with an empty key still shows the failure message.
            if (code == SCREEN_NAME_INTERCEPTOR && !StringUtils.isNullOrEmpty(handshakeSessionKey)) {
                // Opened as an overlay, unlike the login and registration pages; its outcome
                // arrives through the inherited StateShowLoginPage callbacks.
                openWebActivity(PMUWebUrlProvider.buildScreenNameURL(appContext, handshakeSessionKey), true, "login_workflow_page");
            } else {
                String title = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);
                String message = ResourcesManager.getString(RR_basepokerapp.string.authbackend_authentication_failed);
                switchToState(this, getStateToShowErrorMessage(title, message));
            }
        }
    }

    /**
     * Inherits the activity callbacks, so a registration ends through the same register, cancel
     * and fail paths as a login.
     */
    protected class StateShowRegistrationPage extends StateShowLoginPage {
        protected StateShowRegistrationPage() {
        };

        @Override
        public void enter() {
            // Marks the pending result as registration before the page opens.
            intermediateResult = AuthResult.REGISTRATION;
            openWebActivity(PMUWebUrlProvider.buildRegisterURL(appContext), false, "registration_page");
        }
    };

    /**
     * Opens the login web page and handles its outcome; the subclasses only change which page
     * opens and how.
     */
    protected class StateShowLoginPage extends State implements PMULoginActivityState.Listener {

        @Override
        public void enter() {
            intermediateResult = AuthResult.LOGIN;
            openWebActivity(PMUWebUrlProvider.buildLoginURL(appContext), false, "login_page");
        }

        /**
         * Resolves the concrete activity state class through the factory and starts it on the main
         * thread. The bundle carries this state as listener, so the activity reports back here.
         */
        protected void openWebActivity(final String url, final boolean isoverlay,
                final String pageName) {
            final PMULoginActivityState.DataBundle data = new PMULoginActivityState.DataBundle(url, this, isoverlay, pageName);
            final Class<? extends IActivityState> loginActivityClz = BaseActivityStateFactory
                    .stateForBaseClass(PMULoginActivityState.class);
            ThreadUtils.performOnMainThread(new Runnable() {

                @Override
                public void run() {
                    activity.startActivityState(loginActivityClz, data);
                }
            });

        }
        
        /**
         * Checks both the session state and its backend for null, since either may be absent when
         * the user leaves the page.
         */
        private void shutdownBackendIfNecessary(){
            if ((appContext.sessionState() != null)
                    && (appContext.sessionState().backend() != null)) {
                appContext.sessionState().backend().shutdown();
            }
        }

        @Override
        public void pmuLoginActivityDidCancel(PMULoginActivityState state) {
            // Shuts down any backend before delivering CANCELED as the result.
            shutdownBackendIfNecessary();
            intermediateResult = AuthResult.CANCELED;
            switchToState(this,
                    getStateToDeliverResult(intermediateResult));

        }

        /**
         * Saves login and sso as the connection settings and tells the app the user is
         * authenticated. It then runs the PosApi auto-login, and after that connects to the
         * backend with the last assigned UCID.
         */
        @Override
        public void pmuLoginActivityDidRegisterUser(PMULoginActivityState source, String login,
                String sso) {
            PMUAuthUserProfile authProfile = new PMUAuthUserProfile(login, sso);
            SavedConnectionSettingsVo savedSettings = SavedConnectionSettingsVo.Build(login, sso);
            // Must come before the switch below, since StatePosApiAutoLogin reads the sso from
            // these settings.
            appContext.appSettings().replaceConnectionSettingsVo(savedSettings);
            appContext.app().notifyUserAuthenticated(authProfile, false);
            final String SSL_UCID = appContext.appSettings().deviceSettings()
                    .getLastAssignedUCID();
            switchToState(
                    this,
                    new StatePosApiAutoLogin(getStateToConnectBackend(savedSettings.getUserName(),
                            savedSettings.getSso(), SSL_UCID)));
        }

        /**
         * Shuts down any backend as on cancel, but shows the generic login-failed message instead
         * of delivering a result.
         */
        @Override
        public void pmuLoginActivityDidFail(PMULoginActivityState state) {
            shutdownBackendIfNecessary();
            String title = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);
            String message = ResourcesManager.getString(RR_basepokerapp.string.authbackend_authentication_failed);
            switchToState(this,
                    getStateToShowErrorMessage(title, message));
        }
    };


    /**
     * Begins with the registration page.
     */
    private static class RegistrationImpl extends PMUAuthStateMachine {
        public RegistrationImpl(PokerActivityState activity, Listener listener) {
            super(activity, listener);
        }

        @Override
        protected State getStateToAuthUser() {
            return getStateToShowRegistrationPage();
        }
    };

    /**
     * Begins with the login page.
     */
    private static class LoginImpl extends PMUAuthStateMachine {
        public LoginImpl(PokerActivityState activity, Listener listener) {
            super(activity, listener);
        }

        @Override
        protected State getStateToAuthUser() {
            return new StateShowLoginPage();
        }
    };

    /**
     * Begins from saved credentials without opening any web page.
     */
    private static class RestoreSessionImpl extends PMUAuthStateMachine {
        private final String sso;
        private final String userId;

        public RestoreSessionImpl(PokerActivityState activity, String userId, String sso,
                Listener listener) {
            super(activity, listener);
            this.sso = sso;
            this.userId = userId;
        }

        /**
         * Rewrites the connection settings from the stored userId and sso and notifies the app. It
         * marks the result as LOGIN and returns the PosApi auto-login step followed by a directly
         * built StateConnectToBackend, not one from getStateToConnectBackend.
         */
        @Override
        protected State getStateToAuthUser() {
            PMUAuthUserProfile authProfile = new PMUAuthUserProfile(userId, sso);
            SavedConnectionSettingsVo connectionSettings = SavedConnectionSettingsVo.Build(userId,
                    sso);
            appContext.appSettings().replaceConnectionSettingsVo(connectionSettings);
            appContext.app().notifyUserAuthenticated(authProfile, false);
            intermediateResult = AuthResult.LOGIN;
            final String SSL_UCID = appContext.appSettings().deviceSettings()
                    .getLastAssignedUCID();
            return new StatePosApiAutoLogin(new StateConnectToBackend(userId, sso, SSL_UCID));
        }
    };


}
