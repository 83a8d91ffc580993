/*
 * Operations the table state needs from the view hosting it: providing holders for phone or tablet
 * layout, setting the background color, wiring the holder manager and listener, and showing or
 * hiding back-to-lobby.
 */
package com.zenrino.poker.table.ui.state;

import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;

public interface ITableActivityContainer {
    ITableContainerHolder[] getHolders(boolean isTablet);
    void setBackgroundColor(int argbColor, boolean animated);

    void tableContainerHolderManager(TableContainerHolderManager tableContainerHolderManager);
    void showBackToLobby();
    void hideBackToLobby();
    
    void setListener(ITableActivityState listener);
}
