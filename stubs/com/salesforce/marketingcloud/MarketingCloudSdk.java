/*
 * Stand-in for the Salesforce Marketing Cloud MobilePush SDK (not served by Maven Central; the
 * push back end is not rebuilt): init checks the configuration and reports whether the SDK is
 * usable, requestSdk hands the ready SDK to its listeners, and the registration manager reports
 * this device's registration.
 */
package com.salesforce.marketingcloud;

import android.app.Application;
import android.support.annotation.NonNull;

import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

public class MarketingCloudSdk {

    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    public interface WhenReadyListener {
        void ready(@NonNull MarketingCloudSdk marketingCloudSdk);
    }

    private static int logLevel = android.util.Log.WARN;
    private static MCLogListener logListener;
    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final RegistrationManager registrationManager;

    private MarketingCloudSdk(Application application) {
        this.registrationManager = new RegistrationManager(application);
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogListener(MCLogListener listener) {
        logListener = listener;
    }

    /**
     * Usable when the config has an application id and an access token; listeners waiting in
     * requestSdk are then served.
     */
    public static void init(Application application, MarketingCloudConfig config, InitializationListener listener) {
        InitializationStatus status;
        List<WhenReadyListener> ready;
        synchronized (MarketingCloudSdk.class) {
            if (isEmpty(config.applicationId()) || isEmpty(config.accessToken())) {
                status = new InitializationStatus(new IllegalArgumentException("applicationId and accessToken are required"));
            } else {
                instance = new MarketingCloudSdk(application);
                status = new InitializationStatus(null);
            }
            ready = instance != null ? new ArrayList<>(waiting) : new ArrayList<WhenReadyListener>();
            if (instance != null) {
                waiting.clear();
            }
        }
        if (logListener != null && !status.isUsable()) {
            logListener.out(android.util.Log.ERROR, "MarketingCloudSdk", "init failed", status.unrecoverableException());
        }
        if (listener != null) {
            listener.complete(status);
        }
        for (WhenReadyListener l : ready) {
            l.ready(instance);
        }
    }

    /**
     * Calls the listener once the SDK is ready: now, or after a successful init.
     */
    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
            }
        }
        if (sdk != null) {
            listener.ready(sdk);
        }
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
