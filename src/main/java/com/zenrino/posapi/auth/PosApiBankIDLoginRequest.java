/*
 * Posts a BankID session id to the BankId login endpoint. It reports either the parsed login
 * response or the HTTP status through the listener interface that PosApiLoginRequest declares. It
 * extends PosApiRequest directly, so it keeps its own listener field, logger and failure logging
 * instead of inheriting them.
 */
package com.zenrino.posapi.auth;

import com.zenrino.posapi.client.PosApiRequest;
import com.zenrino.utils.LoggerD;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PosApiBankIDLoginRequest extends PosApiRequest {
    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    protected final PosApiLoginRequest.PosApiLoginResponseListener listener;

    public PosApiBankIDLoginRequest(String sessionId, PosApiLoginRequest.PosApiLoginResponseListener listener) {
        this.listener = listener;

        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("bankSessionId", sessionId);

        jsonBody = new Gson().toJson(bodyParams);
        httpMethod = "POST";
    }

    @Override
    protected void onRequestSuccess(String jsonData) {
        PosApiLoginResponse response = PosApiLoginResponse.build(jsonData);
        listener.posApiLoginRequestComplete(this, response);
    }

    @Override
    protected void onRequestFailed(int httpStatusCode, String errorMessage) {
        if (log.isLoggableE()) {
            log.e("onRequestFailed, statusCode: " + httpStatusCode);
        }

        // The error message is dropped; only the status code reaches the listener.
        listener.posApiLoginRequestFailed(this, httpStatusCode);
    }

    @Override
    protected String posapiEndpoint() {
        return "Authentication.svc/Login/BankId";
    }
}
