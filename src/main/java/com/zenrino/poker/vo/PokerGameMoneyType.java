package com.zenrino.poker.vo;

/**
 * Money a game is played for: real money or play money.
 */
public enum PokerGameMoneyType {
    REAL, PLAY;

    /** True for real money. */
    public boolean isReal() {
        return this == REAL;
    }
}
