/*
 * Stand-in for the Mitanix chat SDK's data store (the SDK is not served by any registry, and its
 * chat back end is not rebuilt): the user's chat settings are kept in shared preferences, the
 * conversation and the unread count on the device; sending a message stores it.
 */
package com.mitanix.dimelosdk.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitanix.dimelosdk.Models.Message;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DataManager {

    public interface ViewUpdaterCallback<T> {
        void onSuccess(T object);

        void onError(MitanixConnection.MitanixError error);

        void onPreExecute();

        void onStartWaiting();
    }

    public interface AddMessageViewUpdaterCallback<T> {
        void onTaskStartWaiting();

        void onPreExecute();

        void onSuccess(T object);

        void onError(Message cancelledMessage, MitanixConnection.MitanixError error);
    }

    private final SharedPreferences prefs;
    private final UserDatas userDatas = new UserDatas();
    private final Messages messages = new Messages();

    public DataManager(Context context, Mitanix.MitanixInternal internal) {
        prefs = context.getSharedPreferences("mitanix_user_datas", Context.MODE_PRIVATE);
    }

    public UserDatas getUserDatas() {
        return userDatas;
    }

    public Messages getMessages() {
        return messages;
    }

    public String getDeviceToken() {
        return prefs.getString("deviceToken", null);
    }

    /** Unread count of the conversation. */
    public void requestStatus(ViewUpdaterCallback<Integer> callback) {
        callback.onPreExecute();
        callback.onSuccess(userDatas.getNumberMessageUnread());
    }

    /** Forgets the cached conversation (user or host changed). */
    public void invalidateCacheFile() {
        messages.clear();
    }

    /** Adds the player's message to the conversation. */
    public void addMessage(String text, AddMessageViewUpdaterCallback<Void> callback) {
        callback.onPreExecute();
        messages.add(new Message(text));
        callback.onSuccess(null);
    }

    /** The conversation, oldest first. */
    public class Messages {
        private final List<Message> list = new ArrayList<>();

        /** Adds a pushed message unless it is already there; true when added. */
        public synchronized boolean addFromNotification(Message message) {
            if (message.id != null) {
                for (Message m : list) {
                    if (message.id.equals(m.id)) {
                        return false;
                    }
                }
            }
            list.add(message);
            return true;
        }

        synchronized void add(Message message) {
            list.add(message);
        }

        synchronized void clear() {
            list.clear();
        }

        public synchronized List<Message> list() {
            return new ArrayList<>(list);
        }
    }

    /** The user's chat settings, saved from the Mitanix instance. */
    public class UserDatas {
        private void put(String key, Object value) {
            prefs.edit().putString(key, value == null ? null : value.toString()).apply();
        }

        public void saveApiSecret(Mitanix m) { put("apiSecret", m.getApiSecret()); }
        public void saveApiKey(Mitanix m) { put("apiKey", m.getApiKey()); }
        public void saveDeviceToken(Mitanix m) { put("deviceToken", m.getDeviceToken()); }
        public void saveUserName(Mitanix m) { put("userName", m.getUserName()); }
        public void saveUserIdentifier(Mitanix m) { put("userId", m.getUserIdentifier()); }
        public void saveAuthenticationInfo(Mitanix m) { put("authenticationInfo", m.getAuthenticationInfo()); }
        public void saveHostname(Mitanix m) { put("hostname", m.getHostname()); }
        public void saveDebug(Mitanix m) { put("debug", m.getDebug()); }
        public void saveMessageContextInfo(Mitanix m) { put("messageContextInfo", m.getMessageContextInfo()); }

        public int getNumberMessageUnread() {
            return prefs.getInt("unread", 0);
        }

        /**
         * A push raises the unread count (or sets it when its app data carries "unread").
         */
        public void updateNumberMessageUnread(JSONObject appData, Mitanix.UnreadCountChangedCallback callback) {
            int unread = appData.optInt("unread", getNumberMessageUnread() + 1);
            prefs.edit().putInt("unread", unread).apply();
            if (callback != null) {
                callback.onChanged(unread);
            }
        }

        void resetNumberMessageUnread() {
            prefs.edit().putInt("unread", 0).apply();
        }
    }
}
