/*
 * Mutable holder for a tournament's fixed setup: table spec, ids, type and category, entry rules,
 * bounty, multi-day and flighted data, buy-in amounts, late-registration limit and eligibility
 * fields. PGMtctLobbyEntry reads it through getters and uses the copy constructor to build an
 * entry with a different mtctId.
 */
package com.zenrino.lobby.mtct.vo;

import com.zenrino.lobby.mtct_details.vo.PGTourneyLobbyMixMaxInfo;
import com.zenrino.lobby.vo.FlightedMttType;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctEntryType;
import com.zenrino.lobby.vo.MtctFlightedData;
import com.zenrino.lobby.vo.MtctMultiDayData;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.poker.table.vo.BaseTableSpec;

import java.util.List;
import java.util.Set;

public class PGMtctLobbyTemplateInfo {
	/**
	 * Holds the seat count, limit, money, game and speed types, and sub-liquidity type that
	 * PGMtctLobbyEntry reads. It is also the object that setTableSeatCount writes into.
	 */
	public BaseTableSpec spec;
	public int mtctId;
	public String entryName;
	public MtctCategory tournyCategory;
	public MtctType tournyType;
	public MtctSubType tournySubType;
	public int minPlayers;
	public int maxParticipants;

	public int tabId;

	public Set<Integer> tabConfigIds;
	public String allowedCountryCodes;
	public int blindLevelType;
	public boolean addonSupported;
	public boolean rebuyAddonStatusSupported;

	public int reentryNumberAllowed;
	public MtctEntryType participantEntryType;

	public MtctBountyType tournyBountyType;
	public long tournyBountyTopUpPercentage;

	public MtctMultiDayData multiDayData;
	public MtctFlightedData flightedData;
	public FlightedMttType flightedMttType;

	/**
	 * Buy-in, entry fee and bountyAmount are summed for display, and bountyAmount counts only when
	 * tournyBountyType is not NONE. A positive buyInPartyPoints overrides all three in the entry's
	 * buy-in text.
	 */
	public long buyInEntryFee;
	public long buyIn;
	public long bountyAmount;
	public long buyInPartyPoints;
	public int allowLateRegistrationTillLevel;
	public boolean allowedLateReg;

	/**
	 * A raw list; its element type is not fixed here.
	 */
	public List qualifiers;
	public List<Integer> mtctEvents;
	public byte ticketType;
	public String currencyCode;
	public PGTourneyLobbyMixMaxInfo mixMaxInfo;
	public String genderAllowed;
	public int maxSeats;
	public int tournamentCatogory;


	public PGMtctLobbyTemplateInfo() {}

	/**
	 * Copies fields one by one. Reference fields such as spec, tabConfigIds, qualifiers,
	 * mtctEvents, multiDayData and mixMaxInfo end up shared between copy and source. Only
	 * primitive fields, and fields later reassigned to new objects, stay independent.
	 */
	public PGMtctLobbyTemplateInfo(final PGMtctLobbyTemplateInfo source) {
		spec = source.spec;
		mtctId = source.mtctId;
		entryName = source.entryName;
		tournyCategory = source.tournyCategory;
		tournyType = source.tournyType;
		tournySubType = source.tournySubType;
		minPlayers = source.minPlayers;
		maxParticipants = source.maxParticipants;
		tabId = source.tabId;
		tabConfigIds = source.tabConfigIds;
		allowedCountryCodes = source.allowedCountryCodes;
		blindLevelType =  source.blindLevelType;
		addonSupported =  source.addonSupported;
		rebuyAddonStatusSupported = source.rebuyAddonStatusSupported;

		reentryNumberAllowed = source.reentryNumberAllowed;
		participantEntryType = source.participantEntryType;
		
		tournyBountyType = source.tournyBountyType;
		tournyBountyTopUpPercentage = source.tournyBountyTopUpPercentage;

		multiDayData = source.multiDayData;
		flightedData = source.flightedData;
		flightedMttType = source.flightedMttType;
		
		buyInEntryFee = source.buyInEntryFee;
		buyIn = source.buyIn;
		bountyAmount = source.bountyAmount;
		buyInPartyPoints = source.buyInPartyPoints;

		allowLateRegistrationTillLevel= source.allowLateRegistrationTillLevel;
		allowedLateReg = source.allowedLateReg;
		currencyCode = source.currencyCode;
		qualifiers = source.qualifiers;
		mtctEvents = source.mtctEvents;
		ticketType = source.ticketType;
		mixMaxInfo = source.mixMaxInfo;
		genderAllowed = source.genderAllowed;
		maxSeats = source.maxSeats;
		tournamentCatogory = source.tournamentCatogory;
	}

}
