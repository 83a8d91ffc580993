/*
 * A tab page with one history text, which the SNG and Jackpot SNG states push whole on each
 * refresh.
 */
package com.zenrino.poker.tableinfo.container.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;

/**
 * The hand history page.
 */
public interface ITableInfoMenuHistoryTabContainer extends ITableInfoTabContainer {

    void setHistory(String historyText);
}
