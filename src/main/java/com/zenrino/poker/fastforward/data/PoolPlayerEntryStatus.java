package com.zenrino.poker.fastforward.data;

/**
 * Where a pool entry stands on the server: seated at a game table, waiting for the next table, or
 * sitting out. Decoded from the server's code by PGPokerData.
 */
public enum PoolPlayerEntryStatus {
    ON_GAME_TABLE,
    WAITING_FOR_PLAYERS,
    SITTING_OUT
}
