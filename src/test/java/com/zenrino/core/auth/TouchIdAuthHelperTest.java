package com.zenrino.core.auth;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

/**
 * Touch-id login: the credentials the store writes are read back, with and without
 * optional params. This brand has no touch-id helper, so the store is kept in memory here.
 */
public class TouchIdAuthHelperTest {

    private String stored = "";

    private final TouchIdAuthHelper helper = new TouchIdAuthHelper() {
        public void startAuthentication(Listener listener) { }
        public boolean eraseSavedCredentials() { stored = ""; return true; }
        public boolean hasSavedCredentials() { return !stored.isEmpty(); }
        public String readCredentials() { return stored; }
        boolean encodeAndSaveCredentials(String credentials) { stored = credentials; return true; }
    };

    @Test
    public void savedCredentialsAreReadBack() {
        helper.cacheCredentials("bob", "pw", Collections.singletonMap("site", "fr"));
        helper.saveCachedCredentials();
        LoginCredentialsVO read = helper.prepareResult(helper.readCredentials());
        assertEquals("bob", read.username);
        assertEquals("pw", read.password);
        assertEquals("fr", read.optionalParams.get("site"));

        helper.cacheCredentials("bob", "pw2", null);
        helper.saveCachedCredentials();
        assertEquals("pw2", helper.prepareResult(helper.readCredentials()).password);
    }
}
