/*
 * The four public final fields are set once in the constructor and read directly, with no getters.
 */
package com.zenrino.poker.tableinfo.vo;

import com.zenrino.poker.tableinfo.state.tabs.CellState;

/**
 * One row of the tournament tables page.
 */
public class TableInfoMenuTablesTabCellVo {
    /**
     * Kept as text, so no number parsing happens here.
     */
    public final String tableNumber;
    public final String playersNumber;
    /** Largest / smallest stack. */
    public final String stack;
    public final CellState state;

    public TableInfoMenuTablesTabCellVo(String tableNumber, String playersNumber, String stack, CellState state) {
        this.tableNumber = tableNumber;
        this.playersNumber = playersNumber;
        this.stack = stack;
        this.state = state;
    }
}
