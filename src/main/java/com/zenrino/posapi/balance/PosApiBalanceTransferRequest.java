/*
 * Builds a POST call that asks for an amount to move from one balance type to another, sending the
 * session and user tokens as extra headers. Whatever the client reports back, success or failure,
 * is only logged and is not passed on to any listener.
 */
package com.zenrino.posapi.balance;

import com.zenrino.posapi.client.PosApiRequest;
import com.zenrino.utils.LoggerD;

import java.util.HashMap;

public class PosApiBalanceTransferRequest extends PosApiRequest {

    private LoggerD.Log log = LoggerD.getLogger(PosApiBalanceTransferRequest.class.getSimpleName());

    public PosApiBalanceTransferRequest(String sessionToken, String userToken) {
        httpHeaderParams = new HashMap<String, String>();
        httpHeaderParams.put("x-bwin-session-token",sessionToken);
        httpHeaderParams.put("x-bwin-user-token", userToken);
        httpMethod = "POST";
        // The body is fixed when the request is built, and the client sends it as application/json
        // because the method here is POST.
        jsonBody = "{\n" +
                "  \"amount\": 0,\n" +
                "  \"fromBalanceType\": \"PAYPAL_BAL\",\n" +
                "  \"toBalanceType\": \"MAIN_REAL_BAL\"\n" +
                "}";
    }

    @Override
    protected void onRequestSuccess(String responseString) {
        log.d("onRequestSuccess response = "+responseString);
    }

    @Override
    protected void onRequestFailed(int httpStatusCode, String responseString) {
        log.d("onRequestFailed response = "+responseString+" Status Code = "+httpStatusCode);
    }

    @Override
    protected String posapiEndpoint() {
        // This is a relative path; the client puts the base URL and "/V3/" in front of it.
        return "Wallet.svc/Balance/Transfer";
    }
}
