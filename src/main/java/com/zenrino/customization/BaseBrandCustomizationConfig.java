/*
 * Sets the default brand feature switches. Brand subclasses override single methods to change one
 * flag, as PMUBrandCustomizationConfig does.
 */
package com.zenrino.customization;

import com.zenrino.utils.NumberFormatter;

public class BaseBrandCustomizationConfig {

	/**
	 * EMPTY overrides eight methods. All of them return the base values except
	 * isUniversalSitoutEnabled, which is false here but true in the base. The five methods from
	 * isNewAnimationSngjpEnabled onward keep the base defaults.
	 */
	public static BaseBrandCustomizationConfig EMPTY = new BaseBrandCustomizationConfig() {
		public boolean sngJackpotsSupported() { return true; }
		public boolean pokerLiveSupported() { return false; }
		public NumberFormatter.FormatType currencyFormatType() { return NumberFormatter.FormatType.NORMAL; }
		public boolean shouldRequestBalanceInfo() {return false;}
		public boolean isAnonymousSnGPlayerName() {return false;}
		public boolean shouldPreventSleepMode() { return false;};
		public boolean inAppNotificationAllowedOnAnyState() { return true; };
		public boolean isUniversalSitoutEnabled() {return false;}
	};

	public boolean sngJackpotsSupported() { return true; }
	public boolean pokerLiveSupported() { return false; }
	public NumberFormatter.FormatType currencyFormatType() { return NumberFormatter.FormatType.NORMAL; }
	public boolean shouldRequestBalanceInfo() {return false;}
	public boolean isAnonymousSnGPlayerName() {return false;}
	public boolean shouldPreventSleepMode() { return false;};
	public boolean inAppNotificationAllowedOnAnyState() { return true; };
	public boolean isUniversalSitoutEnabled() {return true;};
	public boolean isNewAnimationSngjpEnabled() {return false;};
	public boolean isDotComLabel() {return false;}
	public boolean isM2Brand() {return false;}
	/**
	 * The logout item in DrawerMenuState checks this flag to decide whether to ask for
	 * confirmation before disconnecting.
	 */
	public boolean isNJBrand() {return false;}
	public boolean pokerT$Supported() {return false;}
}
