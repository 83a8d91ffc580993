/*
 * Wraps one tournament's lobby data in three parts: the template (setup and buy-in), the time info
 * (start and registration end) and the dynamic info (live status and counts). The getters read
 * straight through to one of these objects, so changes made to them show at once. The buy-in text
 * methods combine the points, ticket, buy-in, entry fee and bounty fields to choose between a
 * points label, a ticket label, a free label or formatted amounts.
 */
package com.zenrino.lobby.mtct.vo;

import com.zenrino.lobby.mtct_details.vo.PGTourneyLobbyMixMaxInfo;
import com.zenrino.lobby.vo.FlightedMttType;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctEntryType;
import com.zenrino.lobby.vo.MtctFlightedData;
import com.zenrino.lobby.vo.MtctMultiDayData;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;

import java.util.Set;

public class PGMtctLobbyEntry {
	private final PGMtctLobbyDynamicInfo dynamicInfo;
	private final PGMtctLobbyTemplateInfo template;
	private final LoggerD.Log log = LoggerD.getLogger(PGMtctLobbyEntry.class.getSimpleName());
	private final PGMtctLobbyTemplateTimeInfo timeInfo;

	/**
	 * Builds an entry under another id. The dynamic and time objects are shared with the given
	 * entry, while the template is copied so that mtctId can differ. That template copy still
	 * shares its spec, so setTableSeatCount on either entry changes both.
	 */
	public PGMtctLobbyEntry(PGMtctLobbyEntry anotherMTCT,int mtctId) {
		dynamicInfo = anotherMTCT.dynamicInfo;
		timeInfo = anotherMTCT.timeInfo;
		template = new PGMtctLobbyTemplateInfo(anotherMTCT.template);
		template.mtctId = mtctId;
	}

	public PGMtctLobbyEntry(final PGMtctLobbyTemplateInfo templateInfo, final PGMtctLobbyTemplateTimeInfo timeInfo, final PGMtctLobbyDynamicInfo dynamicInfo) {
		template = templateInfo;
		this.timeInfo = timeInfo;
		this.dynamicInfo = dynamicInfo;
	}


	public int getTabId() {
		return template.tabId;
	}

	/**
	 * Returns the template's own set, not a copy, so a caller that changes it changes the
	 * template.
	 */
	public Set<Integer> getTabConfigIds() {
		return template.tabConfigIds;
	}

	public int getMtctId() {
		return template.mtctId;
	}

	public String getEntryName() {
		return template.entryName;
	}

	public int getTableSeatCount() {
		return template.spec.tableSeatCount;
	}

	public byte getTickettype(){
		return template.ticketType ;
	}
	public void setTableSeatCount(int tableSeatCount) {
		template.spec.tableSeatCount =tableSeatCount;
	}

	public PokerBettingLimitType getLimitType() {
		return template.spec.limitType;
	}

	public PokerGameMoneyType getMoneyType() {
		return template.spec.moneyType;
	}
	
	public String getGameCurrencyCode() {
		return template.currencyCode;
	}
	

	public PokerGameType getGameType() {
		return template.spec.pokerType;
	}

	public PokerGameSpeedType getGameSpeedType() {
		return template.spec.speedType;
	}

	public MtctType getMtctType() {
		return template.tournyType;
	}
	
	public MtctBountyType getMtctBountyType() {
		return template.tournyBountyType;
	}
	
	public long getMtctBountyTopUpPercentage() {
		return template.tournyBountyTopUpPercentage;
	}
	public MtctStatus getMtctStatus(){
		return dynamicInfo.mtctStatus;
	}
	
	public MtctCategory getMtctCategory() {
		return template.tournyCategory;
	}

	public long getPartyPointBuyIn() {
		return template.buyInPartyPoints;
	}
	public int getMaxParticipantCount() {
		return template.maxParticipants;
	}

	public int getParticipantCount(){
		return dynamicInfo.noOfParticipants;
	}
	
	public boolean hasTicket() {
		return dynamicInfo.hasTicket;
	}

	public PGMtctLobbyDynamicInfo getDynamicInfo(){
		return dynamicInfo;
	}
	public PGMtctLobbyTemplateInfo getTemplate(){
		return template;
	}

	public PGMtctLobbyTemplateTimeInfo getTimeInfo(){
		return timeInfo;
	}

	public long getBuyIn() {
		return template.buyIn;
	}

	public long getBuyInEntryFee() {
		return template.buyInEntryFee;
	}

	public long getBountyAmount() {
		return template.bountyAmount;
	}

	public boolean isAddonSupported() {
		return template.addonSupported;
	}

	public int getMinPlayers() {
		return template.minPlayers;
	}

	public int getReentryNumberAllowed() {
		return template.reentryNumberAllowed;
	}

	public MtctEntryType getParticipantEntryType() {
		return template.participantEntryType;
	}

	public int getAllowLateRegistrationTillLevel() {
		return template.allowLateRegistrationTillLevel;
	}

	/**
	 * Returns the same field as getParticipantCount.
	 */
	public int getNoOfParticipants() {
		return dynamicInfo.noOfParticipants;
	}

	public int getNoOfPlayersLeftInGame() {
		return dynamicInfo.noOfPlayersLeftInGame;
	}

	public String getAllowedCountryCodes() {
		return template.allowedCountryCodes;
	}

	public MtctSubType getMtctSubType() {
		return template.tournySubType;
	}

	/**
	 * Returns the template's multi-day data, which is a different type from the
	 * MtctMultiDayData.Dynamic held in the dynamic info.
	 */
	public MtctMultiDayData getMultiDayData() {
		return template.multiDayData;
	}

	public MtctFlightedData getFlightedData() {
		return template.flightedData;
	}

	public FlightedMttType getFlightedMttType() {
		return template.flightedMttType;
	}

	public PGTourneyLobbyMixMaxInfo getMixMaxInfo() {
		return template.mixMaxInfo ;
	}
	
	public String getAllowedGender() {
		return template.genderAllowed ;
	}
	
	public int getBlindLevelType() {
		return template.blindLevelType;
	}


	public int getSubLiquidityType() {
		return template.spec.subLiquidityType;
	}

	/**
	 * The checks run in order. A positive points buy-in wins first. Next, a held ticket with
	 * buy-in plus fee of zero shows the ticket label, ignoring any bounty. Then no ticket with a
	 * zero total, bounty included, shows free. Otherwise buy-in plus fee, plus the bounty when the
	 * bounty type is not NONE, is formatted as one sum; for example, 1000 + 100 + 500 gives
	 * nf.format(1600).
	 */
	public String makeBuyInText(NumberFormatter nf, boolean addPrefix) {
		String text;
		if (getPartyPointBuyIn() > 0) {
			text = getPartyPointBuyIn() + " " + ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buyin_points); //Points
		} else if (hasTicket() && getPartyPointBuyIn() == 0 && (getBuyIn() + getBuyInEntryFee() == 0)) {
			text =ResourcesManager.getString(RR_basepokerapp.string.common_ticket);
		} else if (!hasTicket() && getPartyPointBuyIn() == 0 && getTotalBuyIn() == 0) {
			text = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buyin_free);
		} else {
			long buyin = getBuyIn() + getBuyInEntryFee();
			long buyinValueToFormat = getMtctBountyType() != MtctBountyType.NONE ? (buyin + template.bountyAmount) : buyin;
			text = nf.format(buyinValueToFormat);
		}
		// The prefix is added after whichever branch ran, so it also comes before the points,
		// ticket and free labels.
		if (addPrefix) {
			text = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_buy_in_for) + " " + text;
		}

		return text;
	}

	/**
	 * Shares the first three cases with makeBuyInText, but the amount keeps the fee apart. Buy-in
	 * plus bounty goes through nf, then a plus sign, then the fee through NumberFormatter.EMPTY;
	 * for example, buy-in 1000, bounty 500 and fee 100 give nf.format(1500) + "+" +
	 * NumberFormatter.EMPTY.format(100). With no fee, only the buy-in and bounty sum is shown.
	 */
	public String makeBuyInWithFeeText(NumberFormatter nf) {
		String text;
		if (getPartyPointBuyIn() > 0) {
			text = getPartyPointBuyIn() + " " + ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buyin_points); //Points
		} else if (hasTicket() && getPartyPointBuyIn() == 0 && (getBuyIn() + getBuyInEntryFee() == 0)) {
			text =ResourcesManager.getString(RR_basepokerapp.string.common_ticket);
		} else if (!hasTicket() && getPartyPointBuyIn() == 0 && getTotalBuyIn() == 0) {
			text = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buyin_free);
		} else {
			long buyinValueToFormat = getBuyIn();
			if(getMtctBountyType() != MtctBountyType.NONE)
				buyinValueToFormat += template.bountyAmount;

			if(getBuyInEntryFee() > 0) {
				String buyinString = nf.format(buyinValueToFormat);
				String feeString = NumberFormatter.EMPTY.format(getBuyInEntryFee());
				text = buyinString + "+" + feeString;
			} else {
				text = nf.format(buyinValueToFormat);
			}
		}

		return text;
	}

	/**
	 * Sums buy-in and entry fee, adding bountyAmount only when the bounty type is not NONE. It is
	 * used only by the free-entry checks in the two text methods.
	 */
	private long getTotalBuyIn() {
		long buyin = getBuyIn()+getBuyInEntryFee();
		long buyinValueToFormat = getMtctBountyType() != MtctBountyType.NONE ? (buyin + template.bountyAmount) : buyin;
		return  buyinValueToFormat;
	}

	public boolean isLateRegistration() {
		return dynamicInfo.lateRegistrationInProgress;
	}

	public int getCurrentLevel() {
		return dynamicInfo.currentLevel;
	}

	//Lobby details Mtct
	public long getTourneyStartTime(){
		return timeInfo.tourneyStartTime;
	}

	public long getRegistrationEndTime(){
		return timeInfo.registrationEndTime;
	}

	public int getMaxSeats() {
		return template.maxSeats;
	}
	public int getTournamentCatogory() {
		return template.tournamentCatogory;
	}
}
