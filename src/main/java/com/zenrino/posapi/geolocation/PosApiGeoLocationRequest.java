/*
 * Looks up the caller's location by IP and hands the parsed country, city and region to a
 * listener. A reply without a country code counts as a failure, reported with
 * GEO_LOCATION_REQUEST_FAILED (-2), while HTTP failures pass on the client's status code.
 */
package com.zenrino.posapi.geolocation;

import com.zenrino.posapi.client.PosApiRequest;
import com.google.gson.Gson;

public class PosApiGeoLocationRequest extends PosApiRequest {

    public final static int GEO_LOCATION_REQUEST_FAILED = -2;
    /**
     * Nothing is appended after the trailing slash, so the path ends in "GeoLocation.svc/IP/".
     */
    public static final String GEO_END_POINT = "GeoLocation.svc/IP/";

    public interface Listener {
        void posApiGeoLocationSuccess(PosApiGeoLocationRequest pchlGeoLocationRequest, Response response);

        void posApiGeoLocationFailed(PosApiGeoLocationRequest pchlGeoLocationRequest, int statusCode);
    }

    private Listener listener;

    public PosApiGeoLocationRequest(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onRequestSuccess(String responseString) {
        Gson gson = new Gson();
        // Gson leaves absent fields null, so a JSON reply with no countryCode is sent to the
        // failure path.
        Response response = gson.fromJson(responseString, Response.class);
        if (response.countryCode == null) {
            listener.posApiGeoLocationFailed(this, GEO_LOCATION_REQUEST_FAILED);
        } else {
            listener.posApiGeoLocationSuccess(this, response);
        }
    }

    @Override
    public void onRequestFailed(int httpStatusCode, String responseString) {
        listener.posApiGeoLocationFailed(this, httpStatusCode);
    }

    @Override
    protected String posapiEndpoint() {
        return GEO_END_POINT;
    }

    /**
     * Gson fills these fields by matching JSON property names to the field names exactly.
     */
    public static class Response {
        public String countryCode;
        public String city;
        public String region;
    }
}
