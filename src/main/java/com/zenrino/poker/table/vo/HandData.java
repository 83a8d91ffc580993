/*
 * Holds the mutable state of one hand under a fixed handId: the betting round, board cards, pots,
 * blind seats and the viewer's hand strength.
 */
package com.zenrino.poker.table.vo;

import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;

public class HandData {
    final public String handId;
    public PokerBettingRound roundNumber;
    public Card[] communityCards;
    public PokerLong currentPot;
    public PokerLong totalPot;
    public SidePotPokerLong[] sidePots;
    public int SbPlayer;
    public int BbPlayer;
    public HandStrength ownHandStrength;

    public HandData(String handId) {
        this.handId = handId;
        // The pots start at the shared PokerLong.ZERO rather than null. The other object fields
        // stay null until set.
        currentPot = PokerLong.ZERO;
        totalPot = PokerLong.ZERO;
    }
}
