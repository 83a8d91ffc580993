/*
 * Performs one login over the poker backend connection. The constructor registers as message
 * handler, starts a 30-second timeout and sends a LoginRequest with the login and sso. Handshake
 * and login-success messages only record the session key and returned sso. The outcome comes from
 * a user profile (success), a failure or service-unavailable message (failure), an
 * incomplete-launch message, or the timer (failure). Each outcome path clears the listener under
 * the lock, cancels the timer, disconnects and then calls the listener outside the lock, so the
 * listener gets at most one callback.
 */
package com.zenrino.auth.pg;

import com.zenrino.context.state.ServerUserProfile;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;

import common.messages.LoginRequest;
import common.messages.LoginSuccessResponse;
import common.messages.LoginSuccessUserProfile;

import messages.HandShakeResponse;
import messages.LoginFailureResponse;
import messages.LoginIncompleteLaunchURL;
import messages.LoginServiceUnavailable;

public class PGBackendAuthHelper extends BaseMessagesHandler implements TimerUtils.Callback {

    public interface Listener {
        void backendLoginFailed(PGBackendAuthHelper source);

        void backendLoginSuccess(PGBackendAuthHelper source, String ssoKey, ServerUserProfile profile);
        
        void backendLoginIncomplete(PGBackendAuthHelper source, Integer code, String handshakeSessionKey);
    }

    LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
    /**
     * Milliseconds before onTimer reports failure if no final message has arrived.
     */
    private static final int TIMEOUT = 30000;

    /**
     * Set to null after the first outcome; each handler checks it and drops later messages.
     */
    private Listener listener;
    private String handshakeSessionKey;
    private String loginSso;

    /**
     * Identity of the active timer; onTimer ignores any ref that no longer matches, for example
     * after shutdown set it to null.
     */
    protected TimerUtils.Cancelable timerRef;

    public PGBackendAuthHelper(IPGPokerBackend backend, String login, String ssoKey,
            Listener listener) {
        // Handles the Real domain only; the timer starts before the request is sent, so a lost
        // reply still ends in failure.
        super(IPGPokerBackend.Domain.Real, 0);
        backend.registerMessageHandler(this);
        this.listener = listener;
        this.timerRef = TimerUtils.delayMS((long) TIMEOUT, false, this);
        LoginRequest request = new LoginRequest();
        request.setSsoKey(ssoKey);
        request.setLoginId(login);
        send(request, IPGPokerBackend.Domain.Real);
    }

    @MessageHandlerTag
    protected void onHandshakeResponse(HandShakeResponse response) {
        handshakeSessionKey = response.getSessionKey();
    }

    @MessageHandlerTag
    protected void onLoginFailureResponse(LoginFailureResponse response) {
        commonFailure();
    }

    @MessageHandlerTag
    protected void onLoginIncompleteLaunchURL(LoginIncompleteLaunchURL response) {

        int code = response.getErrorCode();
        Listener tempListener;
        synchronized (this) {
            if (listener == null)
                return;
            shutdown();
            tempListener = listener;
            listener = null;
        }
        // Passes the key from an earlier HandShakeResponse, or null if none arrived.
        tempListener.backendLoginIncomplete(this, code, handshakeSessionKey);
        
    }

    @MessageHandlerTag
    protected void onLoginServiceUnavailable(LoginServiceUnavailable response) {
        commonFailure();
    }

    @MessageHandlerTag
    protected void onLoginSuccessResponse(LoginSuccessResponse response) {
        // Only stores the sso, since success is reported when the profile message follows; if the
        // profile comes first, the sso passed on is null.
        loginSso = response.getSsoKey();
    }

    @MessageHandlerTag
    protected void onLoginSuccessUserProfile(LoginSuccessUserProfile message) {
        Listener tempListener;
        ServerUserProfile profile;
        synchronized (this) {
            if (listener == null)
                return;

            profile = new ServerUserProfile();
            profile.setScreenName(message.getUserProfile().getScreenName());
            profile.setAccountName(message.getUserProfile().getAccountName());
            profile.setUserCurrencyCode(message.getUserProfile().getAccountCurrencyCode());
            profile.setUserCountry(message.getUserProfile().getUserInfo().getCountry());
            // Account status 1 maps to REAL money and any other value to PLAY.
            profile.setAccountType(message.getUserProfile().getAccountStatus() == 1 ? PokerGameMoneyType.REAL : PokerGameMoneyType.PLAY);
            profile.setLoginId(message.getUserProfile().getLoginId());
            profile.setGender(message.getUserProfile().getSex());
            shutdown();
            tempListener = listener;
            listener = null;
        }

        // Called outside the lock so the listener's work does not hold this helper's monitor.
        tempListener.backendLoginSuccess(this, loginSso, profile);
    }

    @Override
    public void onTimer(TimerUtils.Cancelable ref) {
        if (log.isLoggableD()) {
            log.d("onTimer");
        }

        Listener tempListener = null;
        synchronized (this) {
            if (timerRef != ref) {
                return;
            }
            if (listener != null) {
                shutdown();
                tempListener = listener;
                listener = null;
            } else {
                return;
            }
        }
        tempListener.backendLoginFailed(this);
    }

    private void commonFailure() {
        Listener tempListener;
        synchronized (this) {
            if (listener == null)
                return;
            shutdown();
            tempListener = listener;
            listener = null;
        }
        tempListener.backendLoginFailed(this);
    }

    /**
     * Cancels and clears the timer, then disconnects; every caller holds the lock.
     */
    private void shutdown() {
        if (timerRef != null) {
            timerRef.cancel();
            timerRef = null;
        }
        disconnect();
    }

}
