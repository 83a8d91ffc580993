/*
 * Interface for regulation-dependent settings: table-info and login display flags, a blind-posting
 * warning text, and table clock and game-rules delegates. It also supplies an EMPTY default.
 */
package com.zenrino.customization;

import com.zenrino.customization.delegates.TableClockDelegate;
import com.zenrino.customization.delegates.TableInfoGameRulesDelegate;

public interface BaseRegulationConfig {
	String getBuyinAutoPostBlindWarning();
	boolean shallDisplayConvRateInTableInfo();
	boolean shallDisplayUKLicenseAtLogin();
	TableClockDelegate getTableClockDelegate();
	TableInfoGameRulesDelegate getTableInfoGameRulesDelegate();
	
	
	/**
	 * EMPTY returns null for the warning text and both delegates, so callers must handle null.
	 * Only shallDisplayUKLicenseAtLogin returns true.
	 */
	BaseRegulationConfig EMPTY = new BaseRegulationConfig() {
		@Override
		public String getBuyinAutoPostBlindWarning() {
			return null;
		}

		@Override
		public boolean shallDisplayConvRateInTableInfo() {
			return false;
		}
		@Override
		public TableClockDelegate getTableClockDelegate() {
			return null;
		}
		@Override
		public boolean shallDisplayUKLicenseAtLogin() {
			return true;
		}
		@Override
		public TableInfoGameRulesDelegate getTableInfoGameRulesDelegate() {
			return null;
		}
	};
}
