package com.zenrino.context.state;

/**
 * The user as authenticated by the login (portal) side: login id and SSO token.
 */
public class AuthUserProfile {
    protected final String userId;
    protected final String sso;

    public AuthUserProfile(String userId, String sso) {
        this.userId = userId;
        this.sso = sso;
    }

    public String getUserId() {
        return userId;
    }

    public String getSso() {
        return sso;
    }
}
