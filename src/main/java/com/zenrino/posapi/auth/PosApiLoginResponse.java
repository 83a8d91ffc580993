/*
 * Turns the login endpoint's JSON into a response object. build parses the JSON with Gson into the
 * private JsonVO, and the constructor copies its fields. The constructor also pulls a sub-error
 * code from the first values entry and derives needKYCData from the PostLoginValues key/value
 * list. userName and needKYCData stay writable, so callers such as the auto-login request can
 * change the user name after parsing.
 */
package com.zenrino.posapi.auth;

import com.zenrino.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosApiLoginResponse {
    public final boolean realPlayer;
    public final String sessionToken;
    public final String userToken;
    public final String screenName;
    public final String language;
    public final String lastLoginUTC;
    public final int workflowType;
    public final String superCookie;
    public String userName;
    public final String ssoToken;
    public final String accountId;
    public final int errorCode;
    public final int subErrorCode;
    public final String errorMessage;
    /**
     * Derived from PostLoginValues; it stays false when that list is null or empty because the
     * constructor returns early.
     */
    public boolean needKYCData;

    public static final int WORKFLOW_NONE = 0;

    public static final String DISPLAY_PROFILE_UPDATE_PAGE = "DISPLAY_PROFILE_UPDATE_PAGE";
    public static final String AAMSTO = "AAMSTO";

    private PosApiLoginResponse(JsonVO jsonVO) {
        accountId = jsonVO.accountId;
        realPlayer = jsonVO.realPlayer;
        sessionToken = jsonVO.sessionToken;
        ssoToken = jsonVO.ssoToken;
        userToken = jsonVO.userToken;
        userName = jsonVO.userName;
        screenName = jsonVO.screenName;
        language = jsonVO.language;
        lastLoginUTC = jsonVO.lastLoginUTC;
        workflowType = jsonVO.workflowType;
        superCookie = jsonVO.superCookie;

        int parsedSubErrorCode = 0;
        // Only checked on an error (code != 0), and only the first values entry is read. For
        // example, code 603 with [{Key: SubErrorCode, Value: "12"}] gives subErrorCode 12, while
        // any other first key leaves it at 0.
        if(jsonVO.code != 0 && jsonVO.values != null && jsonVO.values.size() > 0) {
            Map<String, String> entry = jsonVO.values.get(0);
            String entryKey = entry.get("Key");
            if(entryKey != null && entryKey.equals("SubErrorCode")) {
                // Integer.valueOf throws NumberFormatException if Value is missing or is not an
                // integer.
                parsedSubErrorCode = Integer.valueOf(entry.get("Value"));
            }
        }
        errorCode = jsonVO.code;
        subErrorCode = parsedSubErrorCode;
        errorMessage = jsonVO.message;

        if (jsonVO.PostLoginValues == null || jsonVO.PostLoginValues.isEmpty()) {
            return;
        }

        Map<String, String> postLoginMap = new HashMap<>();
        for (Map<String, String> entry : jsonVO.PostLoginValues) {
            String entryKey = entry.get("Key");
            String entryValue = entry.get("Value");
            // Entries with a null or empty key or value are skipped, and a repeated key keeps its
            // last value.
            if (!StringUtils.isNullOrEmpty(entryKey) && !StringUtils.isNullOrEmpty(entryValue)) {
                postLoginMap.put(entryKey, entryValue);
            }
        }

        // A flag counts only when its value parses as "true", ignoring case; any other text or a
        // missing key gives false.
        boolean displayProfileUpdateFlag =
                postLoginMap.containsKey(DISPLAY_PROFILE_UPDATE_PAGE) ?
                Boolean.parseBoolean(postLoginMap.get(DISPLAY_PROFILE_UPDATE_PAGE)) : false;
        boolean AAMSTOFlag =
                postLoginMap.containsKey(AAMSTO) ?
                Boolean.parseBoolean(postLoginMap.get(AAMSTO)) : false;

        // True only when neither flag is true: {AAMSTO: true} gives false, while a list holding
        // neither key gives true.
        needKYCData = !(displayProfileUpdateFlag || AAMSTOFlag);
    }

    public static PosApiLoginResponse build(String jsonData) {
        Gson gson = new Gson();
        // Gson fills JsonVO by matching JSON names to field names exactly, so PostLoginValues must
        // keep its capitalization; absent fields keep their Java defaults.
        JsonVO jsonResponse = gson.fromJson(jsonData, JsonVO.class);

        return new PosApiLoginResponse(jsonResponse);
    }

    @Override
    public String toString() {
        // Prints a fixed mask in place of ssoToken; accountId and needKYCData are not printed.
        return new StringBuffer()
                .append("\nParams:")
                .append("\nrealPlayer: " + this.realPlayer)
                .append("\nsessionToken: " + this.sessionToken)
                .append("\nssoToken: " + "XXXXXXX ")
                .append("\nuserToken: " + this.userToken)
                .append("\nuserName: " + this.userName)
                .append("\nscreenName: " + this.screenName)
                .append("\nlanguage: " + this.language)
                .append("\nlastLoginUTC: " + this.lastLoginUTC)
                .append("\nworkflowType: " + this.workflowType)
                .append("\nerrorCode: " + this.errorCode)
                .append("\nsubErrorCode: " + this.subErrorCode)
                .append("\nerrorMessage: " + this.errorMessage)
                .append("\nsuperCookie: " + this.superCookie)
                .toString();
    }

    /**
     * Values and PostLoginValues are lists of maps, each read through its "Key" and "Value"
     * entries.
     */
    private static class JsonVO {
        protected boolean realPlayer;
        protected String sessionToken;
        protected String userToken;
        protected String userName;
        protected String screenName;
        protected String language;
        protected String lastLoginUTC;
        protected int workflowType;
        protected String superCookie;
        protected String ssoToken;
        protected String accountId;
        int code;
        List<Map> values;
        protected String message;
        protected List<Map> PostLoginValues;
    }
}
