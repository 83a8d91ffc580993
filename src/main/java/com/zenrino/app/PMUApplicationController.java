/*
 * Concrete controller for this app. Startup registers the base app-level components and then
 * starts the activity stack at the splash state. A disconnect maps the reason to welcome-screen
 * opening data and pops the stack back to the welcome state. After backend login it sends a
 * login-success tracking event and stores the purse data as the backend SSO on the auth profile.
 */
package com.zenrino.app;

import com.zenrino.context.state.AuthUserProfile;
import com.zenrino.context.state.PMUAuthUserProfile;
import com.zenrino.context.state.ServerUserProfile;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.state.SplashActivityState;
import com.zenrino.ui.state.WelcomeActivityState;

public class PMUApplicationController extends PokerApplicationController{

    @Override
    protected void startApplication() {
        // The superclass registers the app-level background and felt managers before the first
        // screen is pushed.
        super.startApplication();
        ActivityStateStack.startStack(factoryClub.stateFactory().getStateForBaseClass(SplashActivityState.class), startUpConfig);
    }

    /**
     * Pops from the current top state down to the welcome state class resolved by the state
     * factory, passing the opening data built here.
     */
    @Override
    protected void revertToWelcomeScreen(AppConsts.DisconnectReason disconnectReason, String disconnectPopupText) {

        // build proper opening data
        WelcomeActivityState.OpeningData openingData = null;
        // Four reasons map one to one onto OpenReason values. USER_SWITCH matches none, so
        // openingData stays null and the welcome state opens without data.
        if (disconnectReason == AppConsts.DisconnectReason.CONNECTION_LOST) {
            openingData = new WelcomeActivityState.OpeningData(WelcomeActivityState.OpenReason.CONNECTION_LOST, disconnectPopupText);
        } else if (disconnectReason == AppConsts.DisconnectReason.LOGOUT) {
            openingData = new WelcomeActivityState.OpeningData(WelcomeActivityState.OpenReason.LOGOUT, disconnectPopupText);
        } else if (disconnectReason == AppConsts.DisconnectReason.USER_KICKED) {
            openingData = new WelcomeActivityState.OpeningData(WelcomeActivityState.OpenReason.USER_KICKED, disconnectPopupText);
        } else if (disconnectReason == AppConsts.DisconnectReason.HANDSHAKE_FAILED) {
            openingData = new WelcomeActivityState.OpeningData(WelcomeActivityState.OpenReason.HANDSHAKE_FAILED, disconnectPopupText);
        }

        // finish to WelcomeActivity
        ActivityStateStack.popToStateClass(
                ActivityStateStack.getTopState(),
                BaseActivityStateFactory.stateForBaseClass(WelcomeActivityState.class),
                openingData
        );
    }

    @Override
    protected void onBackendLoggedIn() {
        super.onBackendLoggedIn();

        // The server profile used below was stored by notifyBackendLoggedIn before this hook was
        // called, so it is available here.
        AuthUserProfile authUserProfile = appContext.sessionState().getAuthUserProfile();

        String screenName = appContext.sessionState().serverUserProfile().getScreenName();

        String accountCurrencyCode = appContext.sessionState().serverUserProfile().getAccountCurrencyCode();

        String userCountry = appContext.sessionState().serverUserProfile().getUserCountry();

        Tracker.trackLoginSuccess(screenName, authUserProfile.getUserId(), accountCurrencyCode, userCountry);
    }

    @Override
    public void notifyBackendLoggedIn(String userPurseData, ServerUserProfile serverUserProfile) {
        // Calling super first means every component and the tracking hook have already run before
        // the SSO value is set on the profile.
        super.notifyBackendLoggedIn(userPurseData, serverUserProfile);
        // Assumes the primitive factory produced a PMUAuthUserProfile; any other profile type
        // throws ClassCastException here.
        PMUAuthUserProfile profile = (PMUAuthUserProfile)appContext.sessionState().getAuthUserProfile();
        profile.setBackendSso(userPurseData);
    }

    @Override
    protected void internalInitialize() {
    }
}
