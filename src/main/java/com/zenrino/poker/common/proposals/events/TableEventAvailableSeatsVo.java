/*
 * Snapshots a table's seats for an event: which seats are empty, which are reserved, and the local
 * player's seat and state; a negative ownSeat leaves playerState null.
 */
package com.zenrino.poker.common.proposals.events;

import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.TableData;

public class TableEventAvailableSeatsVo {
    public final boolean[] seatsReserved;
    public final boolean[] seatsAvailable;
    public final PlayerState playerState;
    public final int playerSeatPos;

    public TableEventAvailableSeatsVo(TableData tableData) {
        playerSeatPos = tableData.ownSeat;
        playerState = playerSeatPos < 0 ? null : tableData.seats[playerSeatPos].playerState;
        seatsAvailable = new boolean[tableData.seats.length];
        seatsReserved = new boolean[tableData.seats.length];
        for (int i = 0; i < seatsAvailable.length; i++) {
            // A seat counts as available only when its slot holds no seat object; reservation is
            // copied separately and may be set on either kind.
            seatsAvailable[i] = tableData.seats[i] == null;
            seatsReserved[i] = tableData.reservedSeats[i];
        }
    }
}
