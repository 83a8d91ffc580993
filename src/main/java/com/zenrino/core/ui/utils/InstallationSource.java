package com.zenrino.core.ui.utils;

/**
 * Where the app was installed from.
 */
public enum InstallationSource {
}
