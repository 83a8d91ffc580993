/*
 * Gives each cash-game kind a fixed integer code through getVal; these codes differ from the
 * constants' ordinal positions.
 */
package com.zenrino.poker.vo;

public enum CashGameType {
    REGULAR_GAME(1), REAL_NAME(20), FF_GAME(100), FEATURED_GAME(50), ANTE_CASH_GAME(110);

    private final int val;

    private CashGameType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
