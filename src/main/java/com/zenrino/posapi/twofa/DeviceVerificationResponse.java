package com.zenrino.posapi.twofa;

import com.zenrino.utils.LoggerD;
import com.google.gson.Gson;

/**
 * Response to the verify device request
 *
 * Currently it contains status and time fields
 */
public class DeviceVerificationResponse {
    private static LoggerD.Log log = LoggerD.getLogger(DeviceVerificationResponse.class.getSimpleName());
    private String status;

    /** Raw time string as returned by server
     * NOTE: GSON defined based on field name!
     */
    private String time;

    /** Number taken from between the parentheses of the raw time string
     * NOTE: Stays 0 if the raw time is missing or cannot be parsed
     */
    private long timeL;

    public String getStatus() {
        return status;
    }

    public long getTimeL() {
        return timeL;
    }

    /**
     * Convert backend JSON response to DeviceVerificationResponse object
     * @param json - JSON retrieved from PosAPI server
     * @return an instance of the class
     */
    public static DeviceVerificationResponse build(String json) {
        // Gson fills status and time by field name. timeL is set only by the parsing below.
        DeviceVerificationResponse response = new Gson().fromJson(json, DeviceVerificationResponse.class);

        if (null != response.time) {
            try {
                // Takes the text between the first "(" and the first ")": "x(1234)y" gives "1234".
                // A missing ")" makes substring throw. A missing "(" makes the text start at index
                // 0.
                String matchingPattern = response.time.substring(response.time.indexOf("(")+1, response.time.indexOf(")"));
                response.timeL = 0;
                // If valueOf throws, timeL keeps the 0 set on the line above.
                response.timeL = Long.valueOf(matchingPattern);
            } catch (Exception e) {
                // Parse errors are only logged, and the response is still returned.
                log.e("building verification response", e);
            }
        }

        return response;
    }
}
