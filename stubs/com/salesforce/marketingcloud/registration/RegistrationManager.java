/*
 * Stand-in for the Salesforce Marketing Cloud SDK's registration manager (not served by Maven
 * Central): this device's registration (an installation id kept in shared preferences), reported
 * to each listener when it subscribes.
 */
package com.salesforce.marketingcloud.registration;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.Locale;
import java.util.UUID;

public class RegistrationManager {

    public interface RegistrationEventListener {
        void onRegistrationReceived(@NonNull Registration registration);
    }

    private final Registration registration;

    public RegistrationManager(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mc_registration", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("deviceId", deviceId).apply();
        }
        registration = new Registration(deviceId, Locale.getDefault().toString());
    }

    public void registerForRegistrationEvents(RegistrationEventListener listener) {
        listener.onRegistrationReceived(registration);
    }
}
