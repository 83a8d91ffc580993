/*
 * Collects a hand's events into one ordered list of typed records. The list is reset at startHand,
 * and each log method appends to it as the table controller calls it. endHand and
 * logDataIsNotComplete do nothing here, so turning the list into output is left to subclasses.
 * They read it through getHandEvents or filterRecordsForRound, together with the hand number, the
 * player and peer ids, and the stakes from the table spec. Calls made between endHand and the next
 * startHand still append to the previous hand's list.
 */
package com.zenrino.poker.regulations.handrecorder;

import com.zenrino.poker.regulations.handrecorder.data.HandRecorderBaseData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderBlindData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderCommunityCardsData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderDataType;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderPlayerAtHandStartData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderPlayerBestCardsData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderPlayerCardsData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderPotWinnersData;
import com.zenrino.poker.regulations.handrecorder.data.HandRecorderRoundData;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameType;

import java.util.ArrayList;

/**
 * Records the events of the current hand as HandRecorderBaseData records, in the order they
 * come; a subclass turns them into a report at endHand. startHand starts a new record list.
 */
public class HandRecorderTableEventsMonitor implements ITableEventsMonitor {

    private final BaseTableSpec tableSpec;
    private final int peerId;
    private final int playerId;
    /**
     * The list is cleared in place rather than replaced. A reference obtained from getHandEvents
     * therefore stays live across hands and sees the next hand's records.
     */
    private final ArrayList<HandRecorderBaseData> handEvents = new ArrayList<HandRecorderBaseData>();
    private long handNumber;

    public HandRecorderTableEventsMonitor(BaseTableSpec tableSpec, int peerId, int playerId) {
        this.tableSpec = tableSpec;
        this.peerId = peerId;
        this.playerId = playerId;
    }

    /**
     * Clears the list so records never mix across hands; this class ignores ownPlayerInGame.
     */
    @Override
    public void startHand(long handNumber, boolean ownPlayerInGame) {
        this.handNumber = handNumber;
        handEvents.clear();
    }

    /**
     * Does nothing here; the records stay in the list until the next startHand clears them.
     */
    @Override
    public void endHand() {
    }

    /**
     * Adds no record and sets no flag, so a subclass cannot see the incomplete state through this
     * class.
     */
    @Override
    public void logDataIsNotComplete() {
    }

    @Override
    public void logPlayerAtHandStart(int seat, long stack, String nickName) {
        // Each log method wraps its arguments in one record and appends it, so the list's order is
        // the call order.
        handEvents.add(new HandRecorderPlayerAtHandStartData(seat, stack, nickName));
    }

    @Override
    public void logBlindsRoundForSeat(int seat, long amount, PokerBlindType blindType) {
        handEvents.add(new HandRecorderBlindData(seat, amount, blindType));
    }

    @Override
    public void logPlayerCardsForSeat(int seat, Card[] cards) {
        handEvents.add(new HandRecorderPlayerCardsData(seat, cards));
    }

    @Override
    public void logCommunityCards(Card[] cards, PokerBettingRound round) {
        // The record constructor takes round first, reversing the interface's argument order; keep
        // the two aligned when editing.
        handEvents.add(new HandRecorderCommunityCardsData(round, cards));
    }

    @Override
    public void logBetRound(PokerBettingRound round, int seat, ActionType action, long amount, boolean allIn) {
        handEvents.add(new HandRecorderRoundData(round, seat, action, amount, allIn));
    }

    @Override
    public void logPlayerBestCards(Card[] cards, PokerBettingRound round, int seat) {
        handEvents.add(new HandRecorderPlayerBestCardsData(round, seat, cards));
    }

    @Override
    public void logPotWinners(int seat, PokerBettingRound round, long amount) {
        handEvents.add(new HandRecorderPotWinnersData(round, seat, amount));
    }

    /** The records of the current hand, oldest first. */
    protected ArrayList<HandRecorderBaseData> getHandEvents() {
        return handEvents;
    }

    /**
     * The records of the current hand that match: round null matches every round, seat -1 every
     * seat, HandRecorderAnyDataType every kind.
     */
    protected ArrayList<HandRecorderBaseData> filterRecordsForRound(PokerBettingRound round, int seat, HandRecorderDataType type) {
        // Returns a new list on each call, and all three tests must pass for a record to be
        // included. For example, seat 2 with a null round and HandRecorderAnyDataType yields every
        // record for seat 2 across all rounds, in recorded order.
        ArrayList<HandRecorderBaseData> result = new ArrayList<HandRecorderBaseData>();
        for (HandRecorderBaseData d : handEvents) {
            if ((round == null || d.getRound() == round)
                    && (seat == -1 || d.getSeat() == seat)
                    && (type == HandRecorderDataType.HandRecorderAnyDataType || d.getDataType() == type)) {
                result.add(d);
            }
        }
        return result;
    }

    protected long getHandNumber() {
        return handNumber;
    }

    protected PokerGameType getGameType() {
        return tableSpec.pokerType;
    }

    protected PokerBettingLimitType getGameLimitType() {
        return tableSpec.limitType;
    }

    /** The table's small blind. */
    protected long getLowerStake() {
        return tableSpec.smallBlind;
    }

    /** The table's big blind. */
    protected long getUpperStake() {
        return tableSpec.bigBlind;
    }

    /** Tournament id; cash tables have none (0). */
    protected int getTourneyId() {
        return 0;
    }

    protected int getPeerId() {
        return peerId;
    }

    protected int getPlayerId() {
        return playerId;
    }
}
