package com.zenrino.config;

/**
 * Implemented by app configs that say whether the Fabric tracker is enabled.
 */
public interface IFabricAppConfig {
    Boolean getFabricEnabled();
}
