/*
 * Stand-in for the Eulerian Analytics Android SDK's event (not served by any registry): a page
 * path with its parameters and the user id.
 */
package com.eulerian.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class EAProperties {

    private final JSONObject json;

    private EAProperties(JSONObject json) {
        this.json = json;
    }

    public String toJson() {
        return json.toString();
    }

    public static class Builder<T> {
        private final JSONObject json = new JSONObject();

        public Builder(String path) {
            put("path", path);
        }

        public Builder<T> set(String key, String value) {
            put(key, value);
            return this;
        }

        public Builder<T> setUID(String uid) {
            put("uid", uid);
            return this;
        }

        public EAProperties build() {
            return new EAProperties(json);
        }

        private void put(String key, String value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
