package com.zenrino.poker.regulations.handrecorder.data;

import com.zenrino.poker.vo.PokerBettingRound;

/**
 * One record of a hand: its kind, the betting round it belongs to, the seat (-1 for none) and
 * when it was logged.
 */
public abstract class HandRecorderBaseData {

    private final HandRecorderDataType dataType;
    private final PokerBettingRound round;
    private final int seat;
    private final long timestamp;

    protected HandRecorderBaseData(HandRecorderDataType dataType, PokerBettingRound round, int seat) {
        this.dataType = dataType;
        this.round = round;
        this.seat = seat;
        this.timestamp = System.currentTimeMillis();
    }

    public HandRecorderDataType getDataType() {
        return dataType;
    }

    public PokerBettingRound getRound() {
        return round;
    }

    public int getSeat() {
        return seat;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
