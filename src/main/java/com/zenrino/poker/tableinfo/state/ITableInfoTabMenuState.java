package com.zenrino.poker.tableinfo.state;

import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;

/**
 * The state behind one page of the table info menu; attached to its container while the page is
 * shown.
 */
public interface ITableInfoTabMenuState {

    boolean isAttachedToContainer();

    void attachToContainer(ITableInfoTabMenuContainer container);

    void detachFromContainer();

    /** The page's TableInfoMenuItemTag id. */
    int getTag();

    /** The page became the active (shown) one, or stopped being it. */
    void setActive(boolean active);
}
