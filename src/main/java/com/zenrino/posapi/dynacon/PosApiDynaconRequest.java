/*
 * Fetches configuration for a fixed service name and version in one environment. On success it
 * flattens the response into a map of key to JSON value through PosApiDynaconResponse, optionally
 * prints that map, and passes it to the listener as JSON text. An empty or unparsable result, or
 * any HTTP failure, reaches the listener as posApiDynaconRequestFailed.
 */
package com.zenrino.posapi.dynacon;

import com.zenrino.posapi.client.PosApiRequest;
import com.zenrino.utils.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;
import java.util.Set;

public class PosApiDynaconRequest extends PosApiRequest {
    public static final String DYNACON_ENDPOINT_SUFFIX = "Common.svc/Configuration";
    /**
     * The value -2 keeps a parse-level failure apart from the client's -1 and from real HTTP
     * status codes.
     */
    public final static int DYNACON_REQUEST_FAILED = -2;
    private final String DYNACON_DEFAULT_SERVICE_NAME = "NativePoker";
    private final int DYNACON_DEFAULT_SERVICE_VERSION = 2;

    private Listener listener;
    private String envName;

    public interface Listener {
        void posApiDynaconRequestSuccess(PosApiDynaconRequest request, String responseString);

        void posApiDynaconRequestFailed(PosApiDynaconRequest request, int statusCode);
    }


    public PosApiDynaconRequest(Listener L, String env) {
        listener = L;
        this.envName = env;
    }

    @Override
    protected String posapiEndpoint() {

        // For example, env "qa" gives "Common.svc/Configuration/NativePoker:2?env=qa". envName
        // goes into the query as it is, without URL encoding.
        return DYNACON_ENDPOINT_SUFFIX + "/" + DYNACON_DEFAULT_SERVICE_NAME + ":" + DYNACON_DEFAULT_SERVICE_VERSION + "?env=" + envName;
    }

    @Override
    protected void onRequestSuccess(String responseString) {
        // A null result from parsing leads to a null map, which is then reported as a failure.
        PosApiDynaconResponse dynaconResponse = ObjectUtils.fromJson(responseString, PosApiDynaconResponse.class);
        Map<String, JsonElement> keyVal = dynaconResponse == null ? null : dynaconResponse.fetchKeyValueData();
        // With no keys keyVal is null and Gson's toJson(null) yields the text "null", so that
        // case is reported as a failure below.
        String json = new Gson().toJson(keyVal);
        if (keyVal != null) {
            JsonElement isDebugElement = keyVal.get("isDebug");
            // Printing happens only when the configuration itself has an "isDebug" key that reads
            // as true, such as the string "true".
            boolean isDebug = isDebugElement != null && isDebugElement.getAsBoolean();
            if (isDebug) {
                System.out.println("********* Dynacon Values after parsing ******************");
                Set<String> set = keyVal.keySet();
                for (String key : set) {
                    System.out.println(key + "  :   " + keyVal.get(key));
                }
                System.out.println("********* End Dynacon Values after parsing ******************");
            }
        }
        if (keyVal == null) {
            listener.posApiDynaconRequestFailed(this, DYNACON_REQUEST_FAILED);
        } else {
            // The listener gets the map serialised back to JSON, not the raw server response.
            listener.posApiDynaconRequestSuccess(this, json);
        }
    }

    @Override
    protected void onRequestFailed(int httpStatusCode, String responseString) {
        // httpStatusCode is either the HTTP status or the client's REQUEST_FAILED.
        listener.posApiDynaconRequestFailed(this, httpStatusCode);
    }

    /**
     * This returns only the fixed endpoint prefix, with no service name, version or env.
     */
    public String getPosApiDynaConRequest() {

        return PosApiDynaconRequest.DYNACON_ENDPOINT_SUFFIX;
    }
}
