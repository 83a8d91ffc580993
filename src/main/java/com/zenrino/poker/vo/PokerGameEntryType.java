package com.zenrino.poker.vo;

/**
 * Kind of a game table entry in the games manager.
 */
public enum PokerGameEntryType {
    CASH, FF, SNG_JP, MTCT_MTT, MTCT_SNG, WEB_GAME
}
