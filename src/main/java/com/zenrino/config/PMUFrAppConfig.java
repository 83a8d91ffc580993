/*
 * Extends the PMU app config with keys for the GCM sender, Mitanix secret, Eulerian host, Facebook
 * flag and Marketing Cloud settings, each read by Gson under the snake_case name in its
 * annotation. These values reach callers through the interfaces the class implements. The getters
 * hand back fields as parsed, so a missing key gives null, with one exception:
 * isMarketingCloudEnabled turns a missing flag into false.
 */
package com.zenrino.config;

import com.google.gson.annotations.SerializedName;

public class PMUFrAppConfig extends PMUAppConfig implements IEulerianAppConfig, IFabricAppConfig, IFacebookAppConfig, IMitanixAppConfig, IMarketingCloudConfig {
    @SerializedName("gcm_sender")
    private String gcmSenderId;

    @SerializedName("mitanix_secret_key")
    private String mitanixSecretKey;

    @SerializedName("eulerian_host")
    private String eulerianHost;

    @SerializedName("facebook_enabled")
    private Boolean facebookEnabled;

    @SerializedName("enable_marketing_cloud")
    private Boolean marketingCloudEnabled;

    @SerializedName("mc_app_id")
    private String mcAppId;

    @SerializedName("mc_access_token")
    private String mcAccessToken;

    /**
     * This key is separate from gcm_sender, so the Marketing Cloud sender id and the Mitanix sender
     * id are configured independently.
     */
    @SerializedName("mc_gcm_sender_id")
    private String mcSenderIdForMc;

    @Override
    public String getGcmSenderId() {
        return gcmSenderId;
    }

    @Override
    public String getEulerianHost() {
        return eulerianHost;
    }

    /**
     * Returns null when facebook_enabled is absent, and unboxing that null directly would throw a
     * NullPointerException; only the Marketing Cloud flag gets a default.
     */
    @Override
    public Boolean getFacebookEnabled() {
        return facebookEnabled;
    }

    @Override
    public String getMitanixSecretKey() {
        return mitanixSecretKey;
    }

    @Override
    public Boolean isMarketingCloudEnabled() {
        // A missing enable_marketing_cloud key leaves the field null, so returning false here
        // keeps Marketing Cloud off and lets callers unbox the result without a null check.
        if (marketingCloudEnabled == null){
            return false;
        }
        return marketingCloudEnabled;
    }

    @Override
    public String getMcAppId() {
        return mcAppId;
    }

    @Override
    public String getMcAccessToken() {
        return mcAccessToken;
    }

    @Override
    public String getGcmSenderIdForMc() {
        return mcSenderIdForMc;
    }
}
