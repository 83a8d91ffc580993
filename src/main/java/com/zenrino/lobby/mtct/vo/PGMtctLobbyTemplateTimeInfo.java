package com.zenrino.lobby.mtct.vo;

/**
 * Times of a tournament entry, in local ms: start and registration end.
 */
public class PGMtctLobbyTemplateTimeInfo {
	public long tourneyStartTime;
	public long registrationEndTime;

	public PGMtctLobbyTemplateTimeInfo() {}

	public PGMtctLobbyTemplateTimeInfo(PGMtctLobbyTemplateTimeInfo source) {
		tourneyStartTime = source.tourneyStartTime;
		registrationEndTime = source.registrationEndTime;
	}
}
