/*
 * Stand-in for the Salesforce Marketing Cloud SDK's configuration (not served by Maven Central):
 * the app's ids and feature switches and its notification builder.
 */
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.notifications.NotificationManager;

/**
 * Keeps the Builder itself as its state, and only the application id and access token can be read
 * back; MarketingCloudSdk.init treats the SDK as usable only when both are non-empty.
 */
public class MarketingCloudConfig {

    private final Builder b;

    private MarketingCloudConfig(Builder b) {
        this.b = b;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String applicationId() {
        return b.applicationId;
    }

    public String accessToken() {
        return b.accessToken;
    }

    public static class Builder {
        private String applicationId;
        private String accessToken;
        private String gcmSenderId;
        private boolean analytics, geofencing, piAnalytics, cloudPages, proximity;
        private String notificationChannelName;
        private NotificationManager.NotificationBuilder notificationBuilder;

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }
        public Builder setAccessToken(String accessToken) { this.accessToken = accessToken; return this; }
        public Builder setGcmSenderId(String gcmSenderId) { this.gcmSenderId = gcmSenderId; return this; }
        public Builder setAnalyticsEnabled(boolean enabled) { this.analytics = enabled; return this; }
        public Builder setGeofencingEnabled(boolean enabled) { this.geofencing = enabled; return this; }
        public Builder setPiAnalyticsEnabled(boolean enabled) { this.piAnalytics = enabled; return this; }
        public Builder setCloudPagesEnabled(boolean enabled) { this.cloudPages = enabled; return this; }
        public Builder setProximityEnabled(boolean enabled) { this.proximity = enabled; return this; }
        public Builder setNotificationChannelName(String name) { this.notificationChannelName = name; return this; }
        public Builder setNotificationBuilder(NotificationManager.NotificationBuilder builder) { this.notificationBuilder = builder; return this; }

        public MarketingCloudConfig build() {
            return new MarketingCloudConfig(this);
        }
    }
}
