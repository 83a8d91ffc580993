package com.zenrino.poker.tableinfo.state.tabs;

/**
 * TODO
 */
public interface TableInfoMenuTablesTabState {

}
