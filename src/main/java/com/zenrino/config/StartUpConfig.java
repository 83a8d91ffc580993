package com.zenrino.config;

import com.zenrino.posapi.dynacon.PosApiDynaconConfig;
import com.zenrino.utils.FileUtils;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

/**
 * Settings that ship with the app in the asset startup_config.json: the PosApi hosts and access id
 * for the config download, the optional anti-blocking config and the optional URL of the
 * environment list (alternative config).
 */
public class StartUpConfig {
    public static final String ASSET_NAME = "startup_config.json";

    protected PosApiDynaconConfig dynaconConfig;
    protected PosApiDynaconConfig abConfig;
    protected String alternativeConfig;

    /**
     * Reads the asset into the given StartUpConfig type. A missing or unreadable asset gives an
     * empty config of that type, so the splash reports the download failure.
     */
    public static StartUpConfig readConfig(Type type) {
        StartUpConfig config = null;
        try {
            InputStream inputStream = FileUtils.openAssetStream(ASSET_NAME);
            if (inputStream != null) {
                try {
                    config = new Gson().fromJson(new InputStreamReader(inputStream, "UTF-8"), type);
                } finally {
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            config = null;
        }
        if (config == null) {
            try {
                config = (StartUpConfig) ((Class<?>) type).newInstance();
            } catch (Exception e) {
                config = new StartUpConfig();
            }
        }
        return config;
    }

    public PosApiDynaconConfig getDynaconConfig() {
        return dynaconConfig;
    }

    /**
     * Non-null only when the start-up config carries an anti-blocking section.
     */
    public PosApiDynaconConfig getAbConfig() {
        return abConfig;
    }

    /**
     * URL of the environment list; empty or null skips the environment selector.
     */
    public String getAlternativeConfig() {
        return alternativeConfig;
    }
}
