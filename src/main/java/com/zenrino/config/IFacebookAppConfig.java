/*
 * Exposes an app config's Facebook enabled flag as a boxed Boolean.
 */
package com.zenrino.config;

public interface IFacebookAppConfig {
    Boolean getFacebookEnabled();
}
