package com.zenrino.poker.tableinfo.state.tabs;

/**
 * TODO
 */
public abstract class BaseTableInfoMenuTabState {

}
