/*
 * Holds the full state of one multi-table tournament details lobby. This covers the base lobby
 * entry, registered players, tables, rebuy and add-on, stack, prize and blind info, linked
 * satellite and target events, and break, level and round timing. Most members are plain setters
 * and getters. A few derive values: getFlightedDisplayID reads the flighted target event,
 * getParticipantNo exposes the registered participant numbers, and processHeadsUpTourneyData marks
 * each player in the screen-name list as bye or not from the order list. The copy constructor
 * gives separate containers but shares player objects and map values.
 */
package com.zenrino.lobby.mtct_details.vo;

import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class PGMtctDetailsLobbyEntry {
	private PGMtctDetailsLobbyPlayersEntry tourneyRegisteredPlayersEntry;
	private PGMtctDetailsLobbyTablesEntry tourneyTablesEntry;
	private PGPokerTourneyRebuyAddonsEntry rebuyAddonInfoEntry;
	private PGTourneyLobbyStackInfo tourneyLobbyStackInfo;
	private HashMap<Integer, PGMtctLobbyEntry> satellites;
	private HashMap<Integer, PGMtctLobbyEntry> targetEvents;
	private PGMtctLobbyEntry flightedTargetEvent;
	/**
	 * This list and orderList both start as the immutable empty list from Collections, so adding
	 * to them throws until a setter replaces them; iterating them works.
	 */
	private List<PGMtctPlayerInfo> playersWithScreenNameList = Collections.emptyList();

	private List<Integer> orderList = Collections.emptyList();
	private PGMtctPrizeInfo prizeInfo;
	private PGMtctBlindInfo blindInfo;
	private PGMtctLobbyEntry lobbyEntry;
	private long defaultChips;
	private int breakDuration;
	private int breakInterval;
	private long nextBreakTime;
	private long nextLevelTime;
	private long nextLevelValue;
	private boolean synchBreak;
	private long nextRoundBeginsAt;
	private int currentBlindLevel;
	private boolean isByeRound;
	private int currentSeatSize;

	/**
	 * Creates empty nested info objects so their getters return objects right after construction.
	 * lobbyEntry, satellites, targetEvents and flightedTargetEvent stay null until set.
	 */
	public PGMtctDetailsLobbyEntry() {
		super();
		this.tourneyRegisteredPlayersEntry = new PGMtctDetailsLobbyPlayersEntry();
		this.tourneyTablesEntry = new PGMtctDetailsLobbyTablesEntry();
		this.rebuyAddonInfoEntry = new PGPokerTourneyRebuyAddonsEntry();
		this.tourneyLobbyStackInfo = new PGTourneyLobbyStackInfo();
		this.prizeInfo = new PGMtctPrizeInfo();
		this.blindInfo = new PGMtctBlindInfo();
	}

	/**
	 * Requires other.lobbyEntry to be non-null, since it is dereferenced first; a new lobby entry
	 * is built from its template, time info and dynamic info.
	 */
	public PGMtctDetailsLobbyEntry(final PGMtctDetailsLobbyEntry other) {
		this.lobbyEntry = new PGMtctLobbyEntry(other.lobbyEntry.getTemplate(), other.lobbyEntry.getTimeInfo(),
				other.lobbyEntry.getDynamicInfo());

		this.tourneyRegisteredPlayersEntry = new PGMtctDetailsLobbyPlayersEntry(other.tourneyRegisteredPlayersEntry);
		this.tourneyTablesEntry = new PGMtctDetailsLobbyTablesEntry(other.tourneyTablesEntry);
		// A null rebuy and add-on entry in the source stays null here, unlike the no-argument
		// constructor, which always creates one.
		if (other.rebuyAddonInfoEntry != null) {
			this.rebuyAddonInfoEntry = new PGPokerTourneyRebuyAddonsEntry(other.rebuyAddonInfoEntry);
		}
		this.tourneyLobbyStackInfo = new PGTourneyLobbyStackInfo(other.tourneyLobbyStackInfo);
		this.prizeInfo = new PGMtctPrizeInfo(other.prizeInfo);
		this.blindInfo = new PGMtctBlindInfo(other.blindInfo);
		// The satellite and target-event maps are copied into new HashMaps, but the entry objects
		// inside are shared; null maps stay null.
		if (null != other.getSatellites()) {
			this.satellites = new HashMap<Integer, PGMtctLobbyEntry>(other.getSatellites());
		}
		if (null != other.getTargetEvents()) {
			this.targetEvents = new HashMap<Integer, PGMtctLobbyEntry>(other.getTargetEvents());
		}
		// The flighted target event is shared by reference, not copied.
		this.setFlightedTargetEvent(other.flightedTargetEvent);
		// New lists are made, yet the PGMtctPlayerInfo objects are shared. Running
		// processHeadsUpTourneyData on the copy therefore also changes isByePlayer on the source's
		// players.
		this.orderList = new ArrayList<Integer>(other.orderList);
		this.playersWithScreenNameList = new ArrayList<PGMtctPlayerInfo>(other.playersWithScreenNameList);
		this.defaultChips = other.defaultChips;
		this.breakDuration = other.breakDuration;
		this.breakInterval = other.breakInterval;
		this.nextBreakTime = other.nextBreakTime;
		this.nextLevelTime = other.nextLevelTime;
		this.nextLevelValue = other.nextLevelValue;
		this.synchBreak = other.synchBreak;
		this.nextRoundBeginsAt = other.nextRoundBeginsAt;
		this.currentBlindLevel = other.currentBlindLevel;
		this.isByeRound = other.isByeRound;
		this.currentSeatSize = other.currentSeatSize;
	}

	public void setTourneyRegisteredPlayersEntry(
			PGMtctDetailsLobbyPlayersEntry tourneyRegisteredPlayersEntry) {
		this.tourneyRegisteredPlayersEntry = tourneyRegisteredPlayersEntry;
	}

	public void setTourneyTablesEntry(
			PGMtctDetailsLobbyTablesEntry tourneyTablesEntry) {
		this.tourneyTablesEntry = tourneyTablesEntry;
	}

	public void setRebuyAddonInfoEntry(PGPokerTourneyRebuyAddonsEntry rebuyAddonInfoEntry) {
		this.rebuyAddonInfoEntry = rebuyAddonInfoEntry;
	}

	public void setTourneyLobbyStackInfo(
			PGTourneyLobbyStackInfo tourneyLobbyStackInfo) {
		this.tourneyLobbyStackInfo = tourneyLobbyStackInfo;
	}

	public void setSatellites(
			HashMap<Integer, PGMtctLobbyEntry> satellites) {
		this.satellites = satellites;
	}

	public void setTargetEvents(
			HashMap<Integer, PGMtctLobbyEntry> targetEvents) {
		this.targetEvents = targetEvents;
	}

	public void setFlightedTargetEvent(PGMtctLobbyEntry flightedTargetEvent) {
		this.flightedTargetEvent = flightedTargetEvent;
	}

	public void setPlayersWithScreenNameList(
			List<PGMtctPlayerInfo> playersWithScreenNameList) {
		this.playersWithScreenNameList = playersWithScreenNameList;
	}

	public void setLobbyEntry(PGMtctLobbyEntry lobbyEntry) {
		this.lobbyEntry = lobbyEntry;
	}

	public void setDefaultChips(long defaultChips) {
		this.defaultChips = defaultChips;
	}

	public void setBreakDuration(int breakDuration) {
		this.breakDuration = breakDuration;
	}

	public void setBreakInterval(int breakInterval) {
		this.breakInterval = breakInterval;
	}

	public void setNextBreakTime(long nextBreakTime) {
		this.nextBreakTime = nextBreakTime;
	}

	public void setNextLevelTime(long nextLevelTime) {
		this.nextLevelTime = nextLevelTime;
	}

	public void setNextLevelValue(long nextLevelValue) {
		this.nextLevelValue = nextLevelValue;
	}

	public void setSynchBreak(boolean synchBreak) {
		this.synchBreak = synchBreak;
	}

	public void setNextRoundBeginsAt(long nextRoundBeginsAt) {
		this.nextRoundBeginsAt = nextRoundBeginsAt;
	}

	public void setCurrentBlindLevel(int currentBlindLevel) {
		this.currentBlindLevel = currentBlindLevel;
	}

	public void setCurrentSeatSize(int currentSeatSize) {
		this.currentSeatSize = currentSeatSize;
	}

	public void setByeRound(boolean isByeRound) {
		this.isByeRound = isByeRound;
	}

	public void setOrderList(List<Integer> orderList) {
		this.orderList = orderList;
	}

	public void setPrizeInfo(PGMtctPrizeInfo prizeInfo) {
		this.prizeInfo = prizeInfo;
	}

	public void setBlindInfo(PGMtctBlindInfo blindInfo) {
		this.blindInfo = blindInfo;
	}

	public PGMtctLobbyEntry getLobbyEntry() {
		return lobbyEntry;
	}

	public PGMtctDetailsLobbyPlayersEntry getTourneyRegisteredPlayersEntry() {
		return tourneyRegisteredPlayersEntry;
	}

	public PGMtctDetailsLobbyTablesEntry getTourneyTablesEntry() {
		return tourneyTablesEntry;
	}

	public PGPokerTourneyRebuyAddonsEntry getRebuyAddonInfoEntry() {
		return rebuyAddonInfoEntry;
	}

	public PGTourneyLobbyStackInfo getTourneyLobbyStackInfo() {
		return tourneyLobbyStackInfo;
	}

	public HashMap<Integer, PGMtctLobbyEntry> getSatellites() {
		return satellites;
	}

	public HashMap<Integer, PGMtctLobbyEntry> getTargetEvents() {
		return targetEvents;
	}

	public PGMtctLobbyEntry getFlightedTargetEvent() {
		return flightedTargetEvent;
	}

	public List<PGMtctPlayerInfo> getPlayersWithScreenNameList() {
		return playersWithScreenNameList;
	}

	/**
	 * Returns 0 when there is no flighted target event or it has no flighted data.
	 */
	public int getFlightedDisplayID() {
		if (flightedTargetEvent != null && flightedTargetEvent.getFlightedData() != null)
			return flightedTargetEvent.getFlightedData().getFlightedDisplayId();
		else
			return 0;

	}
	public long getDefaultChips() {
		return defaultChips;
	}

	public int getBreakDuration() {
		return breakDuration;
	}

	public int getBreakInterval() {
		return breakInterval;
	}

	public long getNextBreakTime() {
		return nextBreakTime;
	}

	public long getNextLevelTime() {
		return nextLevelTime;
	}

	public long getNextLevelValue() {
		return nextLevelValue;
	}

	public boolean isSynchBreak() {
		return synchBreak;
	}

	public long getNextRoundBeginsAt() {
		return nextRoundBeginsAt;
	}

	public int getCurrentBlindLevel() {
		return currentBlindLevel;
	}

	public int getCurrentSeatSize() {
		return currentSeatSize;
	}

	public boolean isByeRound() {
		return isByeRound;
	}

	public List<Integer> getOrderList() {
		return orderList;
	}

	public PGMtctPrizeInfo getPrizeInfo() {
		return prizeInfo;
	}

	public PGMtctBlindInfo getBlindInfo() {
		return blindInfo;
	}

	/**
	 * Returns the key set of the registered-players map, which under the Map contract is a view
	 * backed by that map and follows its later changes.
	 */
	public Set<Integer> getParticipantNo() {
		return getTourneyRegisteredPlayersEntry().participantNoToPlayerMap.keySet();
	}

	/**
	 * A player is a bye when its participantNo is absent from orderList. For example, orderList
	 * [3, 7] with players 3 and 5 marks player 3 not bye and player 5 bye. An empty orderList
	 * marks every player bye. The whole order list is scanned for each player.
	 */
	public void processHeadsUpTourneyData() {
		for (PGMtctPlayerInfo player : playersWithScreenNameList) {
			Boolean isByeStatus = true;
			for (Integer participantNo : orderList) {
				// The Integer is unboxed here, so participant numbers are compared by value, not
				// by object identity.
				if (player.participantNo == participantNo) {
					isByeStatus = false;
					break;
				}
			}
			player.isByePlayer = (isByeStatus);
		}
	}
}
