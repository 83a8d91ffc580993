/*
 * Exposes the Facebook app id held by a start-up config.
 */
package com.zenrino.config;

public interface IFacebookStartUpConfig {
    String getFacebookAppId();
}
