/*
 * Keeps the inherited StartUpConfig type and switches the remote configuration type to
 * PMUFrAppConfig.
 */
package com.zenrino.factories.impl;

import com.zenrino.config.PMUFrAppConfig;

import java.lang.reflect.Type;

public class PMUFrConfigFactory extends PMUConfigFactory {
    @Override
    public Type remoteConfigType() {
        return PMUFrAppConfig.class;
    }
}
