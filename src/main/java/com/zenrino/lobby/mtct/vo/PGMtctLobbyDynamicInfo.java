/*
 * Mutable holder for the changing state of one tournament lobby entry: status, participant and
 * remaining-player counts, levels, late-registration and unregistration flags, and ticket
 * ownership.
 */
package com.zenrino.lobby.mtct.vo;

import com.zenrino.lobby.vo.MtctMultiDayData;
import com.zenrino.lobby.vo.MtctStatus;

public class PGMtctLobbyDynamicInfo {
	public MtctMultiDayData.Dynamic multiDayData;
	public boolean lateRegistrationInProgress;
	public boolean unregistrationClosed;
	public int noOfPlayersLeftInGame;
	public int noOfParticipants;
	public int currentLevel;
	public boolean hasTicket;
	public MtctStatus mtctStatus;
	public int tourneyCurrentLevel;

	public PGMtctLobbyDynamicInfo() {}

	/**
	 * Copies every field, but the copy and the source share the same MtctMultiDayData.Dynamic
	 * object, so changes to it show in both.
	 */
	public PGMtctLobbyDynamicInfo(PGMtctLobbyDynamicInfo source) {
		lateRegistrationInProgress = source.lateRegistrationInProgress;
		noOfParticipants = source.noOfParticipants;
		mtctStatus = source.mtctStatus;
		hasTicket = source.hasTicket;
		currentLevel = source.currentLevel;
		unregistrationClosed=source.unregistrationClosed;
		noOfPlayersLeftInGame = source.noOfPlayersLeftInGame;
		tourneyCurrentLevel = source.tourneyCurrentLevel;
		multiDayData = source.multiDayData;
	}

}
