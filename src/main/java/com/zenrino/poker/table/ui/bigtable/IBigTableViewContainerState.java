/*
 * Declares container operations for casino tiles, the similar-table option, web view and table
 * view.
 */
package com.zenrino.poker.table.ui.bigtable;

public interface IBigTableViewContainerState {

    void disableCasinoGrids(boolean isCasinoEnabled);
    void getGameContainer();
    void removeWebView();
    Object getTableView();
    void disableSimilarTable(boolean checkIsSimilarTableEnabled);
}
