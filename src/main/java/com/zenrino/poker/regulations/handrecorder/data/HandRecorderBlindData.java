/*
 * Records a blind posted by one seat as a hand recorder entry of the blind kind, keeping the
 * amount and blind type beside the seat and the logging time the base class sets.
 */
package com.zenrino.poker.regulations.handrecorder.data;

import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;

/**
 * A blind posted by a seat.
 */
public class HandRecorderBlindData extends HandRecorderBaseData {

    private final long blindAmount;
    private final PokerBlindType blindType;

    public HandRecorderBlindData(int seat, long blindAmount, PokerBlindType blindType) {
        // Blinds are always filed under the preflop round, since the constructor takes no round.
        super(HandRecorderDataType.HandRecorderBlindDataType, PokerBettingRound.PREFLOP, seat);
        this.blindAmount = blindAmount;
        this.blindType = blindType;
    }

    public long getBlindAmount() {
        return blindAmount;
    }

    public PokerBlindType getBlindType() {
        return blindType;
    }
}
