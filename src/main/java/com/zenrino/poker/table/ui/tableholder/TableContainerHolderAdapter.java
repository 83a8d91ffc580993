/*
 * Gives holders empty defaults for listener registration and for showing, moving, selecting and
 * returning tables. Subclasses still implement the id, allocation, one-table flag, icon and
 * add-button methods.
 */
package com.zenrino.poker.table.ui.tableholder;

import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.ITableViewContainer;

public abstract class TableContainerHolderAdapter implements ITableContainerHolder {
    /**
     * Left empty, so a subclass that keeps this default never stores the listener and cannot
     * report gestures.
     */
    @Override
    public void setListener(ITableContainerHolder.Listener listener) {
    }

    @Override
    public void showTable(int index, ITableViewContainer tableView) {
    }

    @Override
    public void moveTable(int fromIndex, int toIndex, ITableViewContainer tableView, IGameTableEntry tableEntry) {
    }

    @Override
    public void setTableSelected(
            int selectedIndex,
            ITableViewContainer activeTableView,
            int deselectedIndex,
            ITableViewContainer deselectedTableView,
            boolean indicatorVisible,
            boolean isCasinoGameActive,
            boolean isGameAlive) {
    }

    @Override
    public void returnTable(ITableViewContainer tableView, IGameTableEntry tableEntry) {
    }
}
