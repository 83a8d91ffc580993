package com.zenrino.poker.tableinfo.container;

/**
 * A table info page that holds tab containers of its own.
 */
public interface ITableInfoTabContainer extends ITableInfoTabMenuContainer {

    /** The page for a TableInfoTabMenuItemTag id, null when this container has none. */
    ITableInfoTabContainer tabContainerForTag(int tag);
}
