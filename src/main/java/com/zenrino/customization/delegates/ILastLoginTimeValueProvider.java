package com.zenrino.customization.delegates;

/**
 * Formats the last login time shown on the main menu.
 */
public interface ILastLoginTimeValueProvider {
	String format(long lastLoginTime);
}
