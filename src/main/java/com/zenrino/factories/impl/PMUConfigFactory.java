/*
 * Names the configuration classes: the base StartUpConfig for start-up settings and PMUAppConfig
 * for remote settings. Subclasses override either one.
 */
package com.zenrino.factories.impl;

import com.zenrino.config.PMUAppConfig;
import com.zenrino.config.StartUpConfig;
import com.zenrino.factories.IConfigClassFactory;

import java.lang.reflect.Type;

public class PMUConfigFactory implements IConfigClassFactory {
    @Override
    public Type startUpConfigType() {
        return StartUpConfig.class;
    }

    @Override
    public Type remoteConfigType() {
        return PMUAppConfig.class;
    }
}
