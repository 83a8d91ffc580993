package com.zenrino.poker.table.vo;

/**
 * State of a player at a table (server codes in PGPokerData).
 */
public enum PlayerState {
    NOT_IN_GAME, SIT_OUT, SIT_IN, ALL_IN, FOLDED, AUTOPOST_BLIND_AND_FOLD, ALL_IN_NOTRESPONDING, SIT_OUT_WITHOUT_BACK, SNGJP_NOT_IN_GAME;

    /**
     * The state with its variants folded in: a not-responding all-in is all-in, a Jackpot SNG dummy
     * seat is not in the game.
     */
    public PlayerState simplified() {
        switch (this) {
            case ALL_IN_NOTRESPONDING:
                return ALL_IN;
            case SNGJP_NOT_IN_GAME:
                return NOT_IN_GAME;
            default:
                return this;
        }
    }
}
