/*
 * Builds and handles the username/password login POST. The constructor serializes the credentials,
 * the language, optional extra params and an optional device fingerprint into jsonBody. The
 * success and failure callbacks pass either a parsed PosApiLoginResponse or the HTTP status to the
 * listener. Subclasses such as the auto-login request reuse these callbacks through the
 * listener-only constructor.
 */
package com.zenrino.posapi.auth;

import com.zenrino.posapi.client.PosApiRequest;
import com.zenrino.posapi.twofa.VerifyDeviceRequestParams;
import com.zenrino.utils.LoggerD;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PosApiLoginRequest extends PosApiRequest {

    public interface PosApiLoginResponseListener {
        void posApiLoginRequestComplete(PosApiRequest request, PosApiLoginResponse response);
        void posApiLoginRequestFailed(PosApiRequest request, Integer statusCode);
    }

    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    protected final PosApiLoginResponseListener listener;

    /**
     * Package-private; it leaves jsonBody and httpMethod unset for the subclass to fill.
     */
    PosApiLoginRequest(PosApiLoginResponseListener listener) {
        this.listener = listener;
    }

    public PosApiLoginRequest(String username, String password, Map<String, String> additionalParams,
        String language, VerifyDeviceRequestParams fingerprint, PosApiLoginResponseListener listener) {
        this.listener = listener;

        Map<String, Object> bodyParams = new HashMap<>();
        if (additionalParams != null) {
            // Extras go in first so that the fixed keys below overwrite any extra with the same
            // name; for example, an extra "language" entry is replaced.
            bodyParams.putAll(additionalParams);
        }
        bodyParams.put("username", username);
        bodyParams.put("password", password);
        bodyParams.put("language", language);

        if(fingerprint!=null) {
            // Gson writes the fingerprint object as a nested JSON object; when it is null, no
            // fingerprint key is added.
            bodyParams.put("fingerprint", fingerprint);
        }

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

        listener.posApiLoginRequestFailed(this, httpStatusCode);
    }

    @Override
    protected String posapiEndpoint() {
        return "Authentication.svc/Login";
    }
}
