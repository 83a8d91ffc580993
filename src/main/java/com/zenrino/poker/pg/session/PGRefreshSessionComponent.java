/*
 * Keeps the POS API session token fresh while logged in to the backend. A login notification
 * starts a timer, each tick sends a refresh request with the saved session and user tokens, and
 * the reply schedules the next tick. A success stores the new session token and waits the long
 * interval; a failure adds to a counter and retries sooner until the limit is passed. A disconnect
 * or a missing token stops the cycle, and timerRef plus the failure counter are the state these
 * callbacks share.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.components.IComponent;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.SavedConnectionSettingsVo;
import com.zenrino.posapi.auth.PosApiRefreshSessionRequest;
import com.zenrino.posapi.client.PosApiClient;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;
import com.google.gson.Gson;

public class PGRefreshSessionComponent implements IComponent, TimerUtils.Callback, PosApiRefreshSessionRequest.RefreshResponseListener {
    public final static String NAME = "PGRefreshSessionComponent";
    LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    /**
     * With the counter at 0 the next refresh waits the long interval, after a failure the short
     * one; a refresh due at 5 minutes that fails is retried at 6.
     */
    private final long UPDATE_SESSION_TIME_INTERVAL_LONG = 5 * TimerUtils.MINUTE;
    private final long UPDATE_SESSION_TIME_INTERVAL_SHORT = 1 * TimerUtils.MINUTE;
    private final int UPDATE_SESSION_MAX_NUMBER_OF_ATTEMPTS = 3;

    protected PosApiClient posApiClient;

    private final AppContext appContext;
    private TimerUtils.Cancelable timerRef;
    /**
     * Consecutive failures since the last success or login; rescheduleRefreshSession reads it to
     * pick the interval or stop.
     */
    private int refreshSessionUnsuccessfulAttempts;

    public PGRefreshSessionComponent(AppContext appContext)
    {
        this.appContext = appContext;
        refreshSessionUnsuccessfulAttempts = 0;
    }

    @Override
    public void onComponentNotification(Notification notification) {

        if (Notification.BACKEND_LOGGED_IN == notification)
        {
            // A new login clears earlier failures so they cannot shorten or end the new schedule.
            refreshSessionUnsuccessfulAttempts = 0;
            rescheduleRefreshSession();
        }
        else if(Notification.BACKEND_DISCONNECTED == notification)
        {
            stopRefreshPosApiSessionTime();
        }

    }

    /**
     * Runs after login and after every refresh reply; the tokens are reread each time, so a token
     * cleared elsewhere stops the timer at the next reply.
     */
    private void rescheduleRefreshSession()
    {
        SavedConnectionSettingsVo connectionSettings = appContext.appSettings().connectionSettings();

        String sessionToken = connectionSettings.getSessionToken();
        String userToken = connectionSettings.getUserToken();

        if (sessionToken == null || sessionToken.isEmpty()
                || userToken == null || userToken.isEmpty())
        {
            if (log.isLoggableD()) {
                log.d("PGRefreshSessionComponent: there's no valid session or user token");
            }
            stopRefreshPosApiSessionTime();
        }
        else
        {
            // Failures 1 to 3 each retry after a minute; the 4th stops refreshing. The counter is
            // reset by a successful refresh or a new login.
            if (refreshSessionUnsuccessfulAttempts == 0)
            {
                resetRefreshPosApiSessionTimerWithInterval(UPDATE_SESSION_TIME_INTERVAL_LONG);
            }
            else if (refreshSessionUnsuccessfulAttempts > 0 && refreshSessionUnsuccessfulAttempts <= UPDATE_SESSION_MAX_NUMBER_OF_ATTEMPTS)
            {
                if (log.isLoggableD()) {
                    log.d("PGRefreshSessionComponent: POS API Session update failed. Attempt number " + String.valueOf(refreshSessionUnsuccessfulAttempts));
                }
                resetRefreshPosApiSessionTimerWithInterval(UPDATE_SESSION_TIME_INTERVAL_SHORT);
            }
            else
            {
                if (log.isLoggableD()) {
                    log.d("PGRefreshSessionComponent: POS API Session update failed " + String.valueOf(UPDATE_SESSION_MAX_NUMBER_OF_ATTEMPTS) + " times. Refreshing has been stopped");
                }
                stopRefreshPosApiSessionTime();
            }
        }
    }

    /**
     * Replaces timerRef without cancelling a timer still pending; onTimer's identity check makes
     * the older one do nothing when it fires.
     */
    private void resetRefreshPosApiSessionTimerWithInterval(long milliseconds)
    {
        timerRef = TimerUtils.delayMS(milliseconds, this);
    }

    private void stopRefreshPosApiSessionTime()
    {
        if (timerRef!=null)
        {
            timerRef.cancel();
            timerRef = null;
        }
    }



    @Override
    public void onTimer(TimerUtils.Cancelable c) {
        // Ignores ticks from a timer that was stopped or replaced, so only the latest schedule
        // sends a request.
        if (c != timerRef)
        {
            return;
        }
        SavedConnectionSettingsVo connectionSettings = appContext.appSettings().connectionSettings();
        // Tokens are read at send time, so a session token stored by an earlier success is the one
        // sent.
        PosApiRefreshSessionRequest posApiRefreshSessionRequest = new PosApiRefreshSessionRequest(connectionSettings.getSessionToken(), connectionSettings.getUserToken(), this);
        getPosApiClient().execute(posApiRefreshSessionRequest);
    }

    /**
     * Built from the app config on first use and reused afterwards; protected so a subclass can
     * supply its own client.
     */
    protected PosApiClient getPosApiClient()
    {
        if (posApiClient == null)
        {
            PokerAppConfig config = appContext.appConfig();
            posApiClient = new PosApiClient(config.getValidPosApiUrl(), config.getPosApiAccessId(), config.isAbEnabled());
        }
        return posApiClient;

    }

    @Override
    public void posApiRefreshFailed(PosApiRefreshSessionRequest request, int errorCode) {
        // The error code is not used; every kind of failure counts the same toward the limit.
        ++refreshSessionUnsuccessfulAttempts;
        rescheduleRefreshSession();
    }

    @Override
    public void posApiRefreshSuccess(String response) {
        refreshSessionUnsuccessfulAttempts = 0;

        Gson gson = new Gson();
        // Gson fills the public fields by name from the JSON body; if sessionToken is absent it
        // stays null, null is saved, and the following reschedule stops refreshing because the
        // token check fails.
        PosApiRefreshSessionResponse posApiRefreshSessionResponse = gson.fromJson(response, PosApiRefreshSessionResponse.class);
        String newToken = posApiRefreshSessionResponse.sessionToken;
        appContext.appSettings().connectionSettings().setSessionToken(newToken);

        if (log.isLoggableD()) {
            log.d("PGRefreshSessionComponent: Updated session token");
        }
        rescheduleRefreshSession();
    }

    /**
     * Shape of a refresh reply's JSON body; only sessionToken is read.
     */
    private static class PosApiRefreshSessionResponse {
        public String sessionToken;
        public String timeStamp;
    }
}
