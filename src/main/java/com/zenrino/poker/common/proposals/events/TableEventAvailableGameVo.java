package com.zenrino.poker.common.proposals.events;

import com.zenrino.poker.table.vo.TableData;
import com.zenrino.poker.vo.PokerBettingRound;

/**
 * Snapshot of the hand running when the table becomes available; both fields are null when no
 * hand is running.
 */
public class TableEventAvailableGameVo {
    public final String handId;
    public final PokerBettingRound roundNumber;

    public TableEventAvailableGameVo(TableData tableData) {
        handId = tableData.handData != null ? tableData.handData.handId : null;
        roundNumber = tableData.handData != null ? tableData.handData.roundNumber : null;
    }
}
