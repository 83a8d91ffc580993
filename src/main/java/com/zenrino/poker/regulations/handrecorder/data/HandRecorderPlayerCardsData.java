/*
 * Records the pocket cards dealt to one seat as an entry of the player cards kind.
 */
package com.zenrino.poker.regulations.handrecorder.data;

import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;

/**
 * The pocket cards dealt to a seat.
 */
public class HandRecorderPlayerCardsData extends HandRecorderBaseData {

    private final Card[] cards;

    public HandRecorderPlayerCardsData(int seat, Card[] cards) {
        // Pocket cards are always filed under preflop, and the array reference is kept as passed.
        super(HandRecorderDataType.HandRecorderPlayerCardsDataType, PokerBettingRound.PREFLOP, seat);
        this.cards = cards;
    }

    public Card[] getCards() {
        return cards;
    }
}
