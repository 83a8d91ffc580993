/*
 * Keeps the base brand defaults except that shouldPreventSleepMode and isNewAnimationSngjpEnabled
 * return true.
 */
package com.zenrino.customization;

public class PMUBrandCustomizationConfig extends BaseBrandCustomizationConfig {

	public boolean shouldPreventSleepMode() { return true;};
	public boolean isNewAnimationSngjpEnabled() {return true;};
}
