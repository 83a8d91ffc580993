/*
 * Builds a POST to the session refresh endpoint with both tokens as headers and hands the outcome
 * to one listener. On success the listener gets the raw response body; on failure it gets the
 * request itself and the HTTP status.
 */
package com.zenrino.posapi.auth;

import com.zenrino.posapi.client.PosApiRequest;

import java.util.HashMap;

/**
 * Extends the PosApi session; the tokens go as headers and the answer carries the new session
 * token.
 */
public class PosApiRefreshSessionRequest extends PosApiRequest {

    public interface RefreshResponseListener {
        void posApiRefreshSuccess(String response);

        void posApiRefreshFailed(PosApiRefreshSessionRequest request, int errorCode);
    }

    /**
     * Both callbacks call this without a null check, so it must be set.
     */
    private final RefreshResponseListener listener;

    public PosApiRefreshSessionRequest(String sessionToken, String userToken, RefreshResponseListener listener) {
        this.listener = listener;
        httpHeaderParams = new HashMap<String, String>();
        httpHeaderParams.put("x-bwin-session-token", sessionToken);
        httpHeaderParams.put("x-bwin-user-token", userToken);
        httpMethod = "POST";
    }

    @Override
    protected String posapiEndpoint() {
        return "Authentication.svc/Session/Refresh";
    }

    @Override
    protected void onRequestSuccess(String responseString) {
        listener.posApiRefreshSuccess(responseString);
    }

    @Override
    protected void onRequestFailed(int httpStatusCode, String responseString) {
        // The response body is dropped; only the status code reaches the listener, together with
        // this request so the listener can tell which request failed.
        listener.posApiRefreshFailed(this, httpStatusCode);
    }
}
