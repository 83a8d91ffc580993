/*
 * Supplies fixed backend settings for the PMU brand (hosts, port, and product, brand, frontend and
 * channel ids) without reading any external config; its brand id "PMU" matches
 * LocalBrandConfig.PMU.
 */
package com.zenrino.config;

import com.zenrino.pgbackend.IPGBackendConfig;

public class PMUBackendConfig implements IPGBackendConfig {
    @Override
    public String[] getPgBackendHost() {
        // Builds a new one-element array on each call, so a caller that changes the array does not
        // alter later results.
        return new String[]{"backend.example"};
    }

    @Override
    public String[] getPgBackendPlayHost() {
        return new String[]{"backend.example"};
    }

    @Override
    public String getPgBackendPort() {
        return "443";
    }

    @Override
    public String getPgProductId() {
        return "POKER";
    }

    @Override
    public String getPgBrandId() {
        return "PMU";
    }

    @Override
    public String getPgFrontendId() {
        return "pm";
    }

    @Override
    public String getPgChannelId() {
        return "AN";
    }
}
