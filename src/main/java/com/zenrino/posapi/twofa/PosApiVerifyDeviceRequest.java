package com.zenrino.posapi.twofa;

import com.zenrino.posapi.client.PosApiRequest;
import com.zenrino.utils.LoggerD;
import com.google.gson.Gson;

/**
 * Request for the Verify Device PosApi call
 */
public class PosApiVerifyDeviceRequest extends PosApiRequest {

    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    private final Listener listener;

    /** Possible events a listener must handle */
    public interface Listener {
        /** In case of successful verify device request
         * @param request - request origin
         * @param response - parsed server response
         */
        void requestCompleted(PosApiVerifyDeviceRequest request, DeviceVerificationResponse response);

        /** In case the request failed */
        void requestFailed(PosApiVerifyDeviceRequest request, int res);
    }

    /**
     * The params are turned into JSON here, once. Changes made to them afterwards, such as
     * setSuperCookie, do not reach this request's body.
     */
    public PosApiVerifyDeviceRequest(VerifyDeviceRequestParams requestParams, Listener listener) {
        this.listener = listener;
        this.jsonBody = new Gson().toJson(requestParams);
        this.httpMethod = "POST";
    }

    @Override
    protected String posapiEndpoint() {
        return "Authentication.svc/Devices/Verify";
    }

    @Override
    protected void onRequestSuccess(String body) {
        // With no listener, the body is not parsed at all.
        if (null != listener) {
            DeviceVerificationResponse response = DeviceVerificationResponse.build(body);
            listener.requestCompleted(this, response);
        }
    }

    @Override
    protected void onRequestFailed(int responseCode, String body) {
        // Only the status code is logged. The failure body is not passed to the listener.
        if (log.isLoggableE()) {
            log.e("onRequestFailed, statusCode: " + responseCode);
        }

        if (null != listener) {
            listener.requestFailed(this, responseCode);
        }
    }
}
