package com.zenrino.dynaimages.felts.vo;

/**
 * The felt a table is set up with: its game mode and, for tournaments, the lobby tab id (null
 * otherwise).
 */
public class TableFeltConfig {
    private final TableFeltGameMode mode;
    private final Integer tabId;

    public TableFeltConfig(TableFeltGameMode mode, Integer tabId) {
        this.mode = mode;
        this.tabId = tabId;
    }

    public TableFeltGameMode getMode() {
        return mode;
    }

    public Integer getTabId() {
        return tabId;
    }
}
