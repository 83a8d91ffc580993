/*
 * Stand-in for the Mitanix chat SDK's JSON Web Token helper (the SDK is not served by any
 * registry): signs a payload with HMAC-SHA256 (HS256) and reads a token's payload back.
 */
package com.mitanix.dimelosdk.utilities;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DMXJWT {

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    private JSONObject payload = new JSONObject();

    public DMXJWT initWithPayload(JSONObject payload) {
        this.payload = payload;
        return this;
    }

    /**
     * header.payload.signature; extraHeaders (may be null) are added to the header.
     */
    public String signedTokenWithSecret(byte[] secret, JSONObject extraHeaders) {
        try {
            JSONObject header = extraHeaders != null ? new JSONObject(extraHeaders.toString()) : new JSONObject();
            header.put("alg", "HS256");
            header.put("typ", "JWT");
            String body = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + encode(payload.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return body + "." + encode(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The claims of a token (not verified); empty for a null or malformed token.
     */
    public static HashMap<String, Object> getJWTPayloadHash(String jwt) {
        HashMap<String, Object> res = new HashMap<>();
        if (jwt == null) {
            return res;
        }
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return res;
        }
        try {
            JSONObject json = new JSONObject(new String(Base64.decode(parts[1], FLAGS), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                res.put(key, json.get(key));
            }
        } catch (JSONException | IllegalArgumentException e) {
            res.clear();
        }
        return res;
    }

    private static String encode(byte[] data) {
        return Base64.encodeToString(data, FLAGS);
    }
}
