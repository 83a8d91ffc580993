/*
 * Menu item tags whose ids are their declaration positions.
 */
package com.zenrino.poker.tableinfo.ids;

public enum TableInfoMenuItemTag {
	 
    INFO,
    GAME_RULES,
    SETTINGS,
    CASHIER,
    LEAVE,
    SIT_IN,
    SIT_OUT,
    REBUY_ADDON,
    DEAL_MAKING,
    ONBOARD_SCREEN,
    REDUCE_FUNDS,
    REDUCE_FUNDS_DISABLED;
    
	/**
	 * Reordering the constants changes every later id.
	 */
	public int getId() {
		return this.ordinal();
	}
}
