/*
 * Start-up config that adds a Facebook app id and returns it as stored; nothing in this class
 * assigns it.
 */
package com.zenrino.config;

public class PMUDroidStartUpConfig extends StartUpConfig implements IFacebookStartUpConfig {
    private String facebookAppId;

    @Override
    public String getFacebookAppId() {
        return facebookAppId;
    }
}
