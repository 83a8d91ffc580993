/*
 * Stand-in for the Mitanix chat SDK's server connection (the SDK is not served by any registry,
 * and its chat back end is not rebuilt): it keeps the registration and network state the SDK
 * reports and logs what would be sent; nothing leaves the device.
 */
package com.mitanix.dimelosdk.main;

import android.content.Context;

import com.mitanix.dimelosdk.helpers.DimeLog;

public class MitanixConnection {

    /** A failed chat request. */
    public static class MitanixError {
        public final int code;
        public final String message;

        public MitanixError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "MitanixError " + code + ": " + message;
        }
    }

    private final Context context;
    private Mitanix api;
    private boolean connected = true;

    public MitanixConnection(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    void initWithAPI(Mitanix api, Mitanix.MitanixInternal internal) {
        this.api = api;
    }

    void connectionStateChanged(boolean connected) {
        this.connected = connected;
    }

    /**
     * Registers this installation (device token, user, JWT) with the chat server; here it is only
     * logged.
     */
    void registerApp() {
        DimeLog.d("registerApp", (api != null ? api.getHostname() : "") + " installation " + (api != null ? api.getInstallationIdentifier() : "")
                + " in " + context.getPackageName() + (connected ? "" : " (offline)"));
    }

    /** The chat server's registration state; nothing reads it here. */
    void setmRegisterState(int registerState) {
    }
}
