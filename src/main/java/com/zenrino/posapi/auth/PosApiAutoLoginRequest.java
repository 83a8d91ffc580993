/*
 * Sends a POST with an SSO token and a language to the AutoLogin endpoint, and inherits the
 * listener and failure handling of PosApiLoginRequest. On success it parses the same login
 * response. When the app's saved connection settings can be reached, it replaces the response's
 * userName with the saved one before notifying the listener; otherwise the parent's success path
 * runs unchanged.
 */
package com.zenrino.posapi.auth;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.AppSettings;
import com.zenrino.context.settings.vo.app.SavedConnectionSettingsVo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PosApiAutoLoginRequest extends PosApiLoginRequest {

    private final String AUTHENTICATION_ENDPOINT_SUFFIX = "Authentication.svc/AutoLogin";

    public PosApiAutoLoginRequest(String ssoToken, String language,
            PosApiLoginResponseListener listener) {
        // The listener-only parent constructor sets no body or HTTP method, so this constructor
        // must fill jsonBody and httpMethod itself.
        super(listener);

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("ssoToken", ssoToken);
        requestMap.put("language", language);

        jsonBody = new Gson().toJson(requestMap);
        httpMethod = "POST";
    }

    @Override
    protected void onRequestSuccess(String jsonData) {
        AppContext appContext = BaseApplicationController.instance().appContext();
        // At each null step in the chain from context to settings to connection settings, the
        // request falls back to the parent, which notifies the listener with the server's own
        // userName.
        if (appContext == null) {
            super.onRequestSuccess(jsonData);
            return;
        }

        AppSettings appSettings = appContext.appSettings();
        if (appSettings == null) {
            super.onRequestSuccess(jsonData);
            return;
        }

        SavedConnectionSettingsVo prevSettings = appSettings.connectionSettings();
        if (prevSettings == null) {
            super.onRequestSuccess(jsonData);
            return;
        }

        // Set the username from the last known good user.
        PosApiLoginResponse response = PosApiLoginResponse.build(jsonData);
        response.userName = prevSettings.getUserName();

        listener.posApiLoginRequestComplete(this, response);
    }

    @Override
    protected String posapiEndpoint() {
        return AUTHENTICATION_ENDPOINT_SUFFIX;
    }
}
