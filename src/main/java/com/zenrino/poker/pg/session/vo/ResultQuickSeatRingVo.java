package com.zenrino.poker.pg.session.vo;

/**
 * The seat and table that quick seat found for the player.
 */
public class ResultQuickSeatRingVo {
    private final int seatNo;
    private final int tableId;

    public ResultQuickSeatRingVo(int seatNo, int tableId) {
        this.seatNo = seatNo;
        this.tableId = tableId;
    }

    public int getSeatNo() { return seatNo; }
    public int getTableId() { return tableId; }
}
