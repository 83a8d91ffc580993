/*
 * Lists poker variants; simplify folds OMAHA_HI_LOW into OMAHA_HI and returns every other variant
 * unchanged.
 */
package com.zenrino.poker.vo;

public enum PokerGameType {
    TEXAS_HOLDEM, OMAHA_HI, OMAHA_HI_LOW, STUD, STUD_HI_LOW, EASY_HOLDEM, DOUBLE_HOLDEM, SHORT_DECK;
    
    public PokerGameType simplify() {
        return this == PokerGameType.OMAHA_HI_LOW ? PokerGameType.OMAHA_HI : this;
    }
}
