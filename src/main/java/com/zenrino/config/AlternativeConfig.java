package com.zenrino.config;

import com.zenrino.posapi.dynacon.PosApiDynaconConfig;

/**
 * Environment list downloaded from the start-up config's alternative-config URL: one dynacon
 * config per environment, plus the common values each environment's values are copied over.
 */
public class AlternativeConfig {
    private EnvEntry[] environments;
    private PosApiDynaconConfig common;

    public EnvEntry[] getEnvironments() {
        return environments != null ? environments : new EnvEntry[0];
    }

    public PosApiDynaconConfig getCommon() {
        return common != null ? common : new PosApiDynaconConfig();
    }

    /**
     * One selectable environment.
     */
    public static class EnvEntry {
        private String name;
        private PosApiDynaconConfig config;

        public String getName() {
            return name;
        }

        public PosApiDynaconConfig getConfig() {
            return config;
        }
    }
}
