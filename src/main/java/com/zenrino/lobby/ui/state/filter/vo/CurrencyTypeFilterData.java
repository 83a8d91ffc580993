/*
 * Value object for one currency option in the lobby filter that keeps the code and symbol, derives
 * a lookup key from the code, and bases equality and hashing on code and symbol only.
 */
package com.zenrino.lobby.ui.state.filter.vo;

import com.zenrino.utils.StringUtils;

public class CurrencyTypeFilterData {

	public static final String KEY_LOBBY_FILTER_CURRENCY_NAME_PREFIX = "KEY_LOBBY_FILTER_CURRENCY_NAME_";
	
	public String currencyCode;
	public String currencySymbol;
	public String  keyLobbyFilterCurrencyName;
	
	public CurrencyTypeFilterData(String currencyCode, String currencySymbol) {
		this.currencyCode = currencyCode;
		this.currencySymbol = currencySymbol;
		// Code "EUR" gives "KEY_LOBBY_FILTER_CURRENCY_NAME_EUR"; the key is built once here, so
		// later writes to the public currencyCode field do not update it.
		keyLobbyFilterCurrencyName = KEY_LOBBY_FILTER_CURRENCY_NAME_PREFIX + currencyCode;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Null and empty strings add nothing to the hash, so "" and null hash alike even though
		// equals tells them apart; objects that are equal still get equal hashes.
		if (!StringUtils.isNullOrEmpty(currencyCode)) {
			result = prime * result
					+ currencyCode.hashCode();
		}
		if (!StringUtils.isNullOrEmpty(currencySymbol)) {
			result = prime * result
					+ currencySymbol.hashCode();
		}
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (obj== this) return true;
		if (obj == null || obj.getClass() != this.getClass()) return false;
		boolean res = false;
		CurrencyTypeFilterData other = (CurrencyTypeFilterData)obj;
		res = (currencyCode == null ? other.currencyCode == null : currencyCode.equals(other.currencyCode))
				&& (currencySymbol == null ? other.currencySymbol == null : currencySymbol.equals(other.currencySymbol));
		
		return res;
	}
}
