package com.zenrino.core.ui.utils;

/**
 * Platform-neutral gravity of a view in its parent; UiUtils.toDroidGravity maps it to Android's.
 */
public enum BaseGravity {
}
