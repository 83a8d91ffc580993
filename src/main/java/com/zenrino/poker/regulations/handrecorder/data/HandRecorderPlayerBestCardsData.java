/*
 * Records the best five cards a seat showed, together with the round and seat, as an entry of the
 * best player cards kind.
 */
package com.zenrino.poker.regulations.handrecorder.data;

import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;

/**
 * The best five cards a seat showed.
 */
public class HandRecorderPlayerBestCardsData extends HandRecorderBaseData {

    private final Card[] cards;

    /**
     * Unlike pocket cards, the round comes from the caller rather than being fixed.
     */
    public HandRecorderPlayerBestCardsData(PokerBettingRound round, int seat, Card[] cards) {
        super(HandRecorderDataType.HandRecorderBestPlayerCardsDataType, round, seat);
        this.cards = cards;
    }

    public Card[] getCards() {
        return cards;
    }
}
