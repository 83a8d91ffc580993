package com.zenrino.poker.tableinfo.state.tabs;

/**
 * Display state of a table info cell.
 */
public enum CellState {
    CELL_ENABLED, CELL_DISABLED, CELL_SELECTED
}
