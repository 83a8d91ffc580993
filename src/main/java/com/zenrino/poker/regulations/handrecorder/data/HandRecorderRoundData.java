/*
 * Records one seat's betting action in a round as an entry of the round kind, keeping the action
 * type, its amount and the all-in flag.
 */
package com.zenrino.poker.regulations.handrecorder.data;

import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.vo.PokerBettingRound;

/**
 * A seat's betting action in a round.
 */
public class HandRecorderRoundData extends HandRecorderBaseData {

    private final ActionType roundAction;
    private final long roundAmount;
    private final boolean roundAllIn;

    /**
     * All three action values are stored exactly as given, and nothing here checks the amount or
     * the all-in flag against the action type.
     */
    public HandRecorderRoundData(PokerBettingRound round, int seat, ActionType roundAction, long roundAmount, boolean roundAllIn) {
        super(HandRecorderDataType.HandRecorderRoundDataType, round, seat);
        this.roundAction = roundAction;
        this.roundAmount = roundAmount;
        this.roundAllIn = roundAllIn;
    }

    public ActionType getRoundAction() {
        return roundAction;
    }

    public long getRoundAmount() {
        return roundAmount;
    }

    public boolean isRoundAllIn() {
        return roundAllIn;
    }
}
