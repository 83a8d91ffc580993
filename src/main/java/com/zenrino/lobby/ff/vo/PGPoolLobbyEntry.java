/*
 * Read-only lobby row for one pool: it pairs a pool template with its tab id and a participant
 * count, and reads everything else through the template and its table spec. makeBlindsText builds
 * the blinds label from the spec and adds an ante part only when the ante is positive.
 */
package com.zenrino.lobby.ff.vo;

import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

public class PGPoolLobbyEntry {

	private final int tabId;
	private final PGPoolLobbyTemplateInfo template;
	private final int participantCount;

	public PGPoolLobbyEntry(int tabId, PGPoolLobbyTemplateInfo template, int participantCount){
		this.tabId = tabId;
		this.template = template;
		this.participantCount = participantCount;
	}

	/**
	 * Most getters dereference template or template.spec, so both must be non-null; only getTabId,
	 * getParticipantCount and getTemplate touch neither.
	 */
	public int getPoolId(){
		return template.poolId;
	}

	public int getTabId() {
		return tabId;
	}

	public String getPoolName(){
		return template.poolName;
	}
	public int getTableSeatCount(){
		return template.spec.tableSeatCount;
	}
	public long getSmallBlind() {
		return template.spec.smallBlind;
	}
	public long getBigBlind(){
		return template.spec.bigBlind;
	}

	public PokerBettingLimitType getLimitType(){
		return template.spec.limitType;
	}
	public PokerGameMoneyType getMoneyType(){
		return template.spec.moneyType;
	}
	public String getGameCurrencyCode(){
		return template.spec.currencyCode;
	}
	public PokerGameType getGameType(){
		return template.spec.pokerType;
	}

	public int getParticipantCount() {
		return participantCount;
	}

	public PGPoolLobbyTemplateInfo getTemplate(){
		return template;
	}

	public int getSubLiquidityType() {
		return template.spec.subLiquidityType;
	}
	/**
	 * The stored value is a byte, widened here, so it lies between -128 and 127.
	 */
	public int getColorCodeId() {
		return template.colorCodeId;
	}
	public String makeBlindsText(NumberFormatter numberFormatter){
		// With a formatter that prints 5 and 10 as "5" and "10" and no ante, the result is the
		// blinds label, then ": 5/10 " with a trailing space; an ante of 2 adds a second space,
		// the ante label, " - " and "2".
		StringBuilder builder = new StringBuilder(ResourcesManager.getString(RR_basepokerapp.string.common_blinds));
		builder.append(": ");
		builder.append(numberFormatter.format(template.spec.smallBlind));
		builder.append("/");
		builder.append(numberFormatter.format(template.spec.bigBlind));
		builder.append(" ");

		if (template.spec.anteCashAmount>0) {
			appendAnte(builder, numberFormatter);
		}
		return builder.toString();
	}

	private void appendAnte(StringBuilder builder, NumberFormatter numberFormatter) {
		builder.append(" ");
		builder.append(ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_ante));
		builder.append(" - ");
		builder.append(numberFormatter.format(template.spec.anteCashAmount));
	}
}
