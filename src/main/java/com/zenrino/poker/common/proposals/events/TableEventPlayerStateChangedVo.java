/*
 * Captures the user's own seat for player-state events, either from TableData or from values
 * passed in directly. When the user has no seat, every seat field is null and the position is -1.
 */
package com.zenrino.poker.common.proposals.events;

import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.TableData;

/**
 * Snapshot of the user's own seat: its number (-1 when not seated), state, stack and bet.
 */
public class TableEventPlayerStateChangedVo {
    public final int playerSeatPos;
    public final PlayerState playerState;
    public final Boolean isAnteCashGame;
    public final PokerLong stack;
    public final PokerLong bet;

    public TableEventPlayerStateChangedVo(int playerSeatPos, PlayerState playerState, Boolean isAnteCashGame, PokerLong stack, PokerLong bet) {
        this.playerSeatPos = playerSeatPos;
        this.playerState = playerState;
        this.isAnteCashGame = isAnteCashGame;
        this.stack = stack;
        this.bet = bet;
    }

    public TableEventPlayerStateChangedVo(TableData tableData) {
        // A negative ownSeat means not seated. Otherwise that entry of seats is read, and a null
        // entry also counts as not seated.
        SeatData seat = tableData.ownSeat >= 0 ? tableData.seats[tableData.ownSeat] : null;
        // -1 results both when ownSeat is negative and when the seat entry is null. For example,
        // ownSeat 3 with an empty seats[3] gives -1.
        playerSeatPos = seat != null ? tableData.ownSeat : -1;
        playerState = seat != null ? seat.playerState : null;
        // This flag describes the table rather than the seat, so it is copied even without a seat.
        isAnteCashGame = tableData.isAnteCashGame;
        stack = seat != null ? seat.stack : null;
        bet = seat != null ? seat.bet : null;
    }
}
