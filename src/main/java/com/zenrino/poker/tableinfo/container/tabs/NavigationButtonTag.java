package com.zenrino.poker.tableinfo.container.tabs;

/**
 * Paging buttons of a table info list.
 */
public enum NavigationButtonTag {
    FIRST, PREV, NEXT, LAST
}
