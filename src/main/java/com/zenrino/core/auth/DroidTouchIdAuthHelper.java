/*
 * Stores the encrypted credential string in default shared preferences and runs the fingerprint
 * login flow on top of CryptoUtils. startAuthentication keeps the listener and asks it to show the
 * fingerprint dialog only when data is saved. After the fingerprint check succeeds,
 * successAuthentication must be called with the resulting CryptoObject. It decrypts the stored
 * string and reports the parsed credentials and a result code to that listener.
 */
package com.zenrino.core.auth;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;

import com.zenrino.utils.StringUtils;

@TargetApi(23)
public class DroidTouchIdAuthHelper extends TouchIdAuthHelper {

    private static final String USER_CREDENTIALS = "UserCredentials";
    private SharedPreferences preferences;
    private Listener listener;

    public DroidTouchIdAuthHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public boolean hasSavedCredentials() {
        // A missing value and an erased one both read as empty, so either counts as no saved
        // credentials.
        return !StringUtils.isNullOrEmpty(readCredentials());
    }

    @Override
    public boolean eraseSavedCredentials() {
        // Erasing writes an empty string instead of removing the key; apply saves asynchronously,
        // and the method always returns true.
        preferences.edit().putString(USER_CREDENTIALS, "").apply();
        return true;
    }

    @Override
    public String readCredentials() {
        return preferences.getString(USER_CREDENTIALS, "");
    }

    @Override
    public boolean encodeAndSaveCredentials(String data) {
        String encodedData = CryptoUtils.encode(data);
        // A null or empty result from CryptoUtils.encode means encryption failed, and nothing is
        // written.
        if (StringUtils.isNullOrEmpty(encodedData)) {
            return false;
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(USER_CREDENTIALS, encodedData);
            editor.apply();
            return true;
        }
    }

    @Override
    public void startAuthentication(Listener listener) {
        this.listener = listener;
        // With nothing saved, the listener receives null credentials and the no-saved-data code
        // straight away.
        if(!StringUtils.isNullOrEmpty(readCredentials())) {
            this.listener.showFingerprintDialog();
        } else {
            this.listener.credentialsIsReady(null, AUTHENTICATION_FAIL_NO_SAVED_DATA);
        }
    }

    /**
     * Requires startAuthentication to have run first, since the result goes to the stored
     * listener. A null CryptoObject or a failed decryption gives the popup failure code, erases
     * the saved data and reports null credentials.
     */
    public void successAuthentication(FingerprintManager.CryptoObject cryptoObject) {
        int result = AUTHENTICATION_SUCCESS;
        String decodeValue = getDecodedData(cryptoObject);
        if (StringUtils.isNullOrEmpty(decodeValue)) {
            result = AUTHENTICATION_FAIL_WITH_POPUP;
            eraseSavedCredentials();
        }
        LoginCredentialsVO credentials = prepareResult(decodeValue);
        listener.credentialsIsReady(credentials, result);
    }

    private String getDecodedData(FingerprintManager.CryptoObject cryptoObject) {
        if (cryptoObject == null) {
            return null;
        } else {
            return CryptoUtils.decode(readCredentials(), cryptoObject.getCipher());
        }
    }
}
