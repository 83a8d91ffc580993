/*
 * Records a seat's stack and nickname at the start of a hand as an entry of the
 * player-at-hand-start kind.
 */
package com.zenrino.poker.regulations.handrecorder.data;

import com.zenrino.poker.vo.PokerBettingRound;

/**
 * A seated player's stack at the start of the hand.
 */
public class HandRecorderPlayerAtHandStartData extends HandRecorderBaseData {

    private final long stack;
    private final String nickName;

    public HandRecorderPlayerAtHandStartData(int seat, long stack, String nickName) {
        // The round is fixed to preflop, because these entries describe the table before any
        // betting.
        super(HandRecorderDataType.HandRecorderPlayerAtHandStartDataType, PokerBettingRound.PREFLOP, seat);
        this.stack = stack;
        this.nickName = nickName;
    }

    public long getStack() {
        return stack;
    }

    public String getNickName() {
        return nickName;
    }
}
