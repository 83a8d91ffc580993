package com.zenrino.poker.regulations.handrecorder;

import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;

/**
 * Watches the events of the hands played at a table (for a regulator's hand report): the table
 * controller logs each step of a hand between startHand and endHand.
 */
public interface ITableEventsMonitor {

    /** A hand starts; ownPlayerInGame tells whether the user was dealt in. */
    void startHand(long handNumber, boolean ownPlayerInGame);

    /** The hand is over: the monitor reports it. */
    void endHand();

    /** The server said this hand's data is incomplete. */
    void logDataIsNotComplete();

    void logPlayerAtHandStart(int seat, long stack, String nickName);

    void logBlindsRoundForSeat(int seat, long amount, PokerBlindType blindType);

    void logPlayerCardsForSeat(int seat, Card[] cards);

    void logCommunityCards(Card[] cards, PokerBettingRound round);

    void logBetRound(PokerBettingRound round, int seat, ActionType action, long amount, boolean allIn);

    void logPlayerBestCards(Card[] cards, PokerBettingRound round, int seat);

    void logPotWinners(int seat, PokerBettingRound round, long amount);
}
