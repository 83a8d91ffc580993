package com.zenrino.lobby.mtct_details.vo;

import com.zenrino.poker.tableinfo.state.tabs.CellState;

/**
 * One row of a blinds list: level, blinds, ante and level length texts, and the row's state
 * (passed, current or coming). The header row uses the column titles and the plain state.
 */
public class LobbyDetailsBlindsCellVo {
    public final String level;
    public final String blind;
    public final String ante;
    public final String time;
    public final CellState cellState;
    public final int blindLevelType;

    public LobbyDetailsBlindsCellVo(String level, String blind, String ante, String time, CellState cellState, int blindLevelType) {
        this.level = level;
        this.blind = blind;
        this.ante = ante;
        this.time = time;
        this.cellState = cellState;
        this.blindLevelType = blindLevelType;
    }

    /** A header row. */
    public LobbyDetailsBlindsCellVo(String level, String blind, String ante, String time, int blindLevelType) {
        this(level, blind, ante, time, CellState.CELL_ENABLED, blindLevelType);
    }
}
