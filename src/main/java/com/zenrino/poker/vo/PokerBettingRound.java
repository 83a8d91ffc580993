package com.zenrino.poker.vo;

/**
 * Betting rounds of a hand, in the order they are played.
 */
public enum PokerBettingRound {
    PREFLOP, FLOP, TURN, RIVER, SHOWDOWN
}
