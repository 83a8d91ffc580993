/*
 * Exposes the Eulerian host name that an app config supplies.
 */
package com.zenrino.config;

public interface IEulerianAppConfig {
    String getEulerianHost();
}
