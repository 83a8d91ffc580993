package com.zenrino.lobby.mtct_details.vo;

/**
 * One level of a tournament's blind structure: blinds, ante and the level's length value.
 */
public class PGPokerTourneyBlindLevelEntry {
    public long smallBlind;
    public long bigBlind;
    public long ante;
    public int blindLevelValue;
}
