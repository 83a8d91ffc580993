package com.zenrino.poker.tableinfo.ids;

/**
 * Tabs of the table info menu; getId() is the int tag the containers and states pass around.
 */
public enum TableInfoTabMenuItemTag {
    SUMMARY, SUMMARYDUMMY, GAMERULES, SNG, MTT, SNG_JP, BLINDS, PRIZES, PLAYERS, TABLES, HISTORY;

    /** Tag of the tab: its ordinal, as TableInfoMenuItemTag does. */
    public int getId() {
        return ordinal();
    }
}
