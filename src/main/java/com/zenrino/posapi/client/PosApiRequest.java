/*
 * Base for each call the client sends: a subclass sets the body, method and headers, names its
 * endpoint, and gets the outcome through one of two callbacks, both run on the client's worker
 * thread.
 */
package com.zenrino.posapi.client;

import java.util.Map;

public abstract class PosApiRequest {

    protected String jsonBody;

    /**
     * Leaving this null lets the client choose POST when jsonBody is set and GET otherwise.
     */
    protected String httpMethod;

    protected Map<String,String> httpHeaderParams;

    /**
     * This is a path relative to the client's base URL plus "/V3/".
     */
    protected abstract String posapiEndpoint();

    protected abstract void onRequestSuccess(String responseString);

    protected abstract void onRequestFailed(int httpStatusCode, String responseString);

    @Override
    public String toString() {
        StringBuilder stBuilder = new StringBuilder();
        stBuilder.append(super.toString())
                .append("  URL = ")
                .append(posapiEndpoint())
                .append("JsonBody = ")
                .append(jsonBody);

        return stBuilder.toString();
    }
}
