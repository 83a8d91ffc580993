package com.zenrino.core.auth;

import com.zenrino.utils.StringUtils;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Caches login credentials in memory and stores them as encrypted JSON through the platform
 * subclass.
 */
public abstract class TouchIdAuthHelper {

    public static final int AUTHENTICATION_SUCCESS = 0;
    public static final int AUTHENTICATION_FAIL_WITH_POPUP = 1;
    public static final int AUTHENTICATION_FAIL_NO_SAVED_DATA = 2;

    public interface Listener {
        void credentialsIsReady(LoginCredentialsVO credentials, int resultCode);
        void showFingerprintDialog();
    }

    private String username;
    private String password;
    private Map<String,String> optionalParams;

    /**
     * Stores username, password and optional params as encoded JSON.
     */
    private boolean saveCredentials(String username, String password, Map<String, String> optionalParams) {
        LoginCredentialsVO credentials = new LoginCredentialsVO();
        credentials.username = username;
        credentials.password = password;
        // A null or empty map is left unset on the value object.
        if (optionalParams != null && !optionalParams.isEmpty()) {
            credentials.optionalParams = optionalParams;
        }
        String json = new Gson().toJson(credentials);
        return encodeAndSaveCredentials(json);
    }

    /**
     * Used for reading credentials from storage. As reading operation is async,
     * the result is delivered through {@link Listener#credentialsIsReady(LoginCredentialsVO, int)}.
     */
    public abstract void startAuthentication(Listener listener);

    /**
     * @return true in case if credentials was successfully removed.
     */
    public abstract boolean eraseSavedCredentials();

    /**
     * @return true in case if there saved credentials
     */
    public abstract boolean hasSavedCredentials();

    /**
     * Returns the stored encoded credentials.
     */
    public abstract String readCredentials();

    /**
     * Encode and save {@param credentials} to storage
     *
     * @return true if credentials was saved successfully,
     * false otherwise
     */
    abstract boolean encodeAndSaveCredentials(String credentials);

    /**
     * Save {@param username} and {@param password} that are will be encoded and saved by saveCachedCredentials()
     */
    public void cacheCredentials(String username, String password, Map<String, String> optionalParams) {
        this.username = username;
        this.password = password;
        this.optionalParams = optionalParams;
    }

    /**
     * Save credential to storage, erase previous credential if needed
     */
    public void saveCachedCredentials() {
        // Requires both username and password. Otherwise nothing is stored and any earlier
        // credentials remain.
        if (!StringUtils.isNullOrEmpty(username)
                && !StringUtils.isNullOrEmpty(password)) {
            if (hasSavedCredentials()) {
                // The old credentials are erased before saving, so a failed save leaves no stored
                // credentials.
                eraseSavedCredentials();
            }
            // The cached values remain after saving until clearCachedCredentials drops them.
            saveCredentials(username, password, optionalParams);
        }
    }

    /**
     * Clear cached credentials
     */
    public void clearCachedCredentials() {
        username = null;
        password = null;
        optionalParams = null;
    }

    /**
     * Accepts JSON containing the optionalParams key, or "username/password" with exactly one '/'.
     * For example, "bob/pw" gives bob and pw, while "bob/p/w" or "bob/" gives null because split
     * drops trailing empty parts.
     */
    LoginCredentialsVO prepareResult(String result) {
        if (StringUtils.isNullOrEmpty(result)) {
            return null;
        }
        if (result.contains("{\"optionalParams\":")) {
            return new Gson().fromJson(result, LoginCredentialsVO.class);
        } else if (result.contains("/")) {
            String[] arr = result.split("/");
            if (arr.length == 2) {
                LoginCredentialsVO credentials = new LoginCredentialsVO();
                credentials.username = arr[0];
                credentials.password = arr[1];
                return credentials;
            }
        }
        return null;
    }

}
