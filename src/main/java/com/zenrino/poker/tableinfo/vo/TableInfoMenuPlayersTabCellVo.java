/*
 * Holds the texts of one players-page row. Name, stack, rank and state come through the
 * constructor. The bounty texts and icon flags are set afterwards through the one-argument methods
 * of the same name. The state is final; every other field may be left at its default.
 */
package com.zenrino.poker.tableinfo.vo;

import com.zenrino.poker.tableinfo.state.tabs.CellState;

/**
 * One row of the players page: name, stack, rank, state and the bounty columns; an empty row
 * has only a state.
 */
public class TableInfoMenuPlayersTabCellVo {
    private String playerName;
    private String stackSize;
    private String rank;
    private final CellState state;
    private String headValue;
    private String totalHeads;
    private String headsWon;
    private boolean showBountyIcon;
    /**
     * This flag starts true, unlike the other two icon flags, so a row asks for the small icon
     * unless showSmallBountyIcon(false) is called.
     */
    private boolean showSmallBountyIcon = true;
    private boolean showSpecialBountyIcon;

    public TableInfoMenuPlayersTabCellVo(String playerName, String stackSize, CellState state, String rank) {
        this.playerName = playerName;
        this.stackSize = stackSize;
        this.state = state;
        this.rank = rank;
    }

    /**
     * Leaves every text null and the icon flags at their defaults: small icon true, the others
     * false.
     */
    public TableInfoMenuPlayersTabCellVo(CellState state) {
        this.state = state;
    }

    public String playerName() { return playerName; }

    public String stackSize() { return stackSize; }

    public String rank() { return rank; }

    public CellState state() { return state; }

    public String headValue() { return headValue; }

    public void headValue(String headValue) { this.headValue = headValue; }

    public String totalHeads() { return totalHeads; }

    public void totalHeads(String totalHeads) { this.totalHeads = totalHeads; }

    public String headsWon() { return headsWon; }

    public void headsWon(String headsWon) { this.headsWon = headsWon; }

    public boolean showBountyIcon() { return showBountyIcon; }

    public void showBountyIcon(boolean show) { this.showBountyIcon = show; }

    public boolean showSmallBountyIcon() { return showSmallBountyIcon; }

    public void showSmallBountyIcon(boolean show) { this.showSmallBountyIcon = show; }

    public boolean showSpecialBountyIcon() { return showSpecialBountyIcon; }

    public void showSpecialBountyIcon(boolean show) { this.showSpecialBountyIcon = show; }
}
