package com.zenrino.poker.vo;

/**
 * Betting limit of a game (server codes in PGPokerData).
 */
public enum PokerBettingLimitType {
    FIXED_LIMIT, NO_LIMIT, POT_LIMIT
}
