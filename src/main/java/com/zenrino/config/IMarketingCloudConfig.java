package com.zenrino.config;

/**
 * The sender id here differs from IMitanixAppConfig's and is configured separately.
 */
public interface IMarketingCloudConfig {
    Boolean isMarketingCloudEnabled();

    String getMcAppId();

    String getMcAccessToken();

    String getGcmSenderIdForMc();
}
