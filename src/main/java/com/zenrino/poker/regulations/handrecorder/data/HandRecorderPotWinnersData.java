/*
 * Records an amount won by one seat in a given round as an entry of the pot winners kind.
 */
package com.zenrino.poker.regulations.handrecorder.data;

import com.zenrino.poker.vo.PokerBettingRound;

/**
 * An amount won by a seat.
 */
public class HandRecorderPotWinnersData extends HandRecorderBaseData {

    private final long potAmount;

    /**
     * One entry holds one seat's amount, so a split pot takes one entry per winning seat.
     */
    public HandRecorderPotWinnersData(PokerBettingRound round, int seat, long potAmount) {
        super(HandRecorderDataType.HandRecorderPotWinnersDataType, round, seat);
        this.potAmount = potAmount;
    }

    public long getPotAmount() {
        return potAmount;
    }
}
