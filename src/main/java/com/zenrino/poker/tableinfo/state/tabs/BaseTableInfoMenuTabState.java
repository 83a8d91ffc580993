package com.zenrino.poker.tableinfo.state.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;

/**
 * The state behind one tab page of the table menu: it keeps the page's data and shows it while
 * attached to the page's container.
 */
public abstract class BaseTableInfoMenuTabState {

    /** The page shown, null while detached. */
    protected ITableInfoTabContainer container;

    public void attachToContainer(ITableInfoTabContainer container) {
        this.container = container;
        refreshUI();
    }

    public void detachFromContainer() {
        container = null;
    }

    /** Shows the data kept, if a page is attached. */
    protected void refreshUI() {
        if (container != null) {
            updateUI();
        }
    }

    /** Puts the data into the attached page. */
    protected abstract void updateUI();
}
