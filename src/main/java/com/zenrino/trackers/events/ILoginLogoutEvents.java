/*
 * Declares login, logout and registration events. A successful login reports country, IP country
 * and device id, and a failed one reports the error and login type.
 */
package com.zenrino.trackers.events;

public interface ILoginLogoutEvents {
    // login
    void trackLoginSuccess(String login, String country, String ipCountry, String deviceId);

    void trackLoginFailed(String login, String error, String loginType);

    /**
     * The next screen is passed as a plain int.
     */
    void trackLoginWorkflow(int nextScreen);

    void trackBackendLoginFailed(String login, String error);

    void trackLogout();

    void trackRegistrationStart();

    void trackRegistrationComplete(String login);

    void trackDanskespilLogin(String username, boolean success);

    void trackTouchIdLoginSuccess();
}
