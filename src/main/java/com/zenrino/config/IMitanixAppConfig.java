package com.zenrino.config;

/**
 * Implemented by app configs that supply a Mitanix secret and GCM sender.
 */
public interface IMitanixAppConfig {
    String getGcmSenderId();
    String getMitanixSecretKey();
}
