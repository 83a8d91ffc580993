/*
 * Records the community cards dealt in a round as an entry of the community cards kind.
 */
package com.zenrino.poker.regulations.handrecorder.data;

import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;

/**
 * The community cards dealt in a round.
 */
public class HandRecorderCommunityCardsData extends HandRecorderBaseData {

    private final Card[] cards;

    public HandRecorderCommunityCardsData(PokerBettingRound round, Card[] cards) {
        // Seat -1 marks the entry as belonging to no seat, because the board is shared.
        super(HandRecorderDataType.HandRecorderCommunityCardsDataType, round, -1);
        // The array reference is kept, so getCards returns the caller's array.
        this.cards = cards;
    }

    public Card[] getCards() {
        return cards;
    }
}
