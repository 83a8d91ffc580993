package com.zenrino.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrino.app.BaseApplication;

/**
 * Persistent key/value strings, kept in the application's private preferences.
 */
public class DataUtils {

    private static final String PREFS_NAME = "poker_data";

    private static SharedPreferences prefs() {
        return BaseApplication.instance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores data under key; null removes the key.
     */
    public static void writeData(String key, String data) {
        SharedPreferences.Editor editor = prefs().edit();
        if (data == null) {
            editor.remove(key);
        } else {
            editor.putString(key, data);
        }
        editor.apply();
    }

    /**
     * The stored string, or null when there is none.
     */
    public static String readString(String key) {
        return prefs().getString(key, null);
    }
}
