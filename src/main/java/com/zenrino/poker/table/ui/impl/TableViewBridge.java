package com.zenrino.poker.table.ui.impl;

import com.zenrino.poker.table.ui.ITableViewContainer;

/**
 * The table's one view container, whatever views show the table: calls made on any thread are
 * posted to the main thread (TableViewContainerThreader), recorded (TableViewContainerCache) and
 * sent to every attached view (TableViewContainerHub). A view attached later is first brought up
 * to date from the record.
 */
public class TableViewBridge {

    private final TableViewContainerHub hub = new TableViewContainerHub();
    private final TableViewContainerCache cache = new TableViewContainerCache(hub);
    private final ITableViewContainer tableViewContainer = new TableViewContainerThreader(cache);

    /** The container the table's controller and proposal center talk to. */
    public ITableViewContainer getTableViewContainer() {
        return tableViewContainer;
    }

    /** Shows the table in view (main thread): replays the table's state into it, then feeds it. */
    public void attachTableView(String key, ITableViewContainer view) {
        cache.copyStateToContainer(view);
        hub.attachTableViewContainer(key, view);
    }

    /** Stops feeding view (main thread). */
    public void removeTableView(ITableViewContainer view) {
        hub.removeTableViewContainer(view);
    }
}
