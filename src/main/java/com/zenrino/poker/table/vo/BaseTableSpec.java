/*
 * Holds one table's stake and game settings as public mutable fields, with no behaviour of its
 * own. Blinds and ante are raw long amounts.
 */
package com.zenrino.poker.table.vo;

import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.poker.vo.ProtectionLevelType;

public class BaseTableSpec {
	public long smallBlind;
	public long bigBlind;
	public long ante;
	public PokerGameType pokerType;
	public PokerBettingLimitType limitType;
	public PokerGameSpeedType speedType;
	public PokerGameMoneyType moneyType;
	public String currencyCode;
	public int stakesUpperLimit;
	public int stakesLowerLimit;
	public int subLiquidityType;
	public int balanceThresholdValue;
	/**
	 * This is the one money field held as a PokerLong, so it carries its own formatter for
	 * display.
	 */
	public PokerLong stack;
	public int tableSeatCount;
	public int anteCashAmount;
	public ProtectionLevelType protectionLevelType;
}
