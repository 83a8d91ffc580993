/*
 * Keeps PMUFrAppConfig as the remote type inherited from PMUFrConfigFactory and uses
 * PMUDroidStartUpConfig for start-up.
 */
package com.zenrino.factories.impl;

import com.zenrino.config.PMUDroidStartUpConfig;

import java.lang.reflect.Type;

public class PMUDroidConfigFactory extends PMUFrConfigFactory {
    @Override
    public Type startUpConfigType() {
        return PMUDroidStartUpConfig.class;
    }
}
