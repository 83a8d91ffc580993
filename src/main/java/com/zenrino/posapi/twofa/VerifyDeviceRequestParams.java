/*
 * Builds the JSON body for the verify device request: a list of key/value pairs describing the
 * device, plus a super cookie. The constructor fills the list in a fixed order, eight
 * caller-supplied values followed by sixteen keys sent with empty values. The cookie is turned
 * from null into an empty string both on construction and in the setter. Gson serializes the
 * object from its field names, and toString renders the same data as "key=value || " runs for
 * logging.
 */
package com.zenrino.posapi.twofa;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VerifyDeviceRequestParams {
    /**
     * Used only as the label in toString; the JSON name of the cookie comes from the superCookie
     * field itself under Gson's default naming.
     */
    private static final String SUPER_COOKIE = "superCookie";
    private static final String DEVICE_TYPE = "dt";
    private static final String OS = "os";
    private static final String OS_V = "osv";
    private static final String SCREEN_RESOLUTION = "sr";
    private static final String TIME_ZONE = "tz";
    private static final String LANGUAGE = "bl";
    private static final String DEVICE_ID = "uid";
    private static final String MAC_ID = "mac";

    /**
     * The array order in the JSON follows insertion order here, and nothing in this class removes
     * entries.
     */
    private ArrayList<KeyValuePair> deviceDetails = new ArrayList<KeyValuePair>();

    private String superCookie;

    public VerifyDeviceRequestParams(String superCookie, String deviceType, String os, String osVersion,
                                     String screenResolution, String timeZone, String language,
                                     String deviceId, String macId) {
        // A null cookie becomes "" so the field is still written: by default Gson leaves out null
        // fields. Device values below are stored as given, so a null one produces a pair without
        // "Value".
        this.superCookie = (superCookie == null) ? "" : superCookie;

        deviceDetails.add(new KeyValuePair(DEVICE_TYPE, deviceType));
        deviceDetails.add(new KeyValuePair(OS, os));
        deviceDetails.add(new KeyValuePair(SCREEN_RESOLUTION, screenResolution));
        deviceDetails.add(new KeyValuePair(OS_V, osVersion));
        deviceDetails.add(new KeyValuePair(TIME_ZONE, timeZone));
        deviceDetails.add(new KeyValuePair(LANGUAGE, language));
        deviceDetails.add(new KeyValuePair(DEVICE_ID, deviceId));
        deviceDetails.add(new KeyValuePair(MAC_ID, macId));

        // remaining details are sent empty
        deviceDetails.add(new KeyValuePair("sse", ""));
        deviceDetails.add(new KeyValuePair("lse", ""));
        deviceDetails.add(new KeyValuePair("idbe", ""));
        deviceDetails.add(new KeyValuePair("bnv", ""));
        deviceDetails.add(new KeyValuePair("hc", ""));
        deviceDetails.add(new KeyValuePair("ct", ""));
        deviceDetails.add(new KeyValuePair("host", ""));
        deviceDetails.add(new KeyValuePair("via", ""));
        deviceDetails.add(new KeyValuePair("xff", ""));
        deviceDetails.add(new KeyValuePair("ua", ""));
        deviceDetails.add(new KeyValuePair("dnt", ""));
        deviceDetails.add(new KeyValuePair("ac", ""));
        deviceDetails.add(new KeyValuePair("acc", ""));
        deviceDetails.add(new KeyValuePair("acl", ""));
        deviceDetails.add(new KeyValuePair("ace", ""));
        deviceDetails.add(new KeyValuePair("ip", ""));
    }

    /**
     * Same null-to-empty rule as the constructor, so the cookie never turns null after
     * construction.
     */
    public void setSuperCookie(String superCookie) {
        this.superCookie = (superCookie == null) ? "" : superCookie;
    }

    @Override
    public String toString() {
        // super.toString() is Object's class-name@hash text, so the output looks like "...@1a2b
        // dt=phone || os=x || ... || superCookie= || ".
        StringBuilder sb = new StringBuilder(super.toString());

        for (KeyValuePair kvp : deviceDetails) {
            sb.append(kvp.key);
            sb.append("=");
            sb.append(kvp.value);
            sb.append(" || ");
        }
        sb.append(SUPER_COOKIE)
                .append("=")
                .append(superCookie)
                .append(" || ");
        return sb.toString();
    }

    /**
     * Each pair serializes as {"Key": ..., "Value": ...} because of the SerializedName
     * annotations.
     */
    private static class KeyValuePair {
        @SerializedName("Key")
        private String key;
        @SerializedName("Value")
        private String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value  = value;
        }
    }
}
