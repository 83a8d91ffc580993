package com.zenrino.context.state;

/**
 * Auth profile of this brand; also keeps the backend SSO (user purse data) that the game server
 * returns at login, used by the web pages (account, cashier, promotions).
 */
public class PMUAuthUserProfile extends AuthUserProfile {
    private volatile String backendSso;

    public PMUAuthUserProfile(String userId, String sso) {
        super(userId, sso);
    }

    public String getBackendSso() {
        return backendSso;
    }

    public void setBackendSso(String backendSso) {
        this.backendSso = backendSso;
    }
}
