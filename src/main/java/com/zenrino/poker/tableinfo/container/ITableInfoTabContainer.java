package com.zenrino.poker.tableinfo.container;

/**
 * One page of the table info menu (itself a tab menu container, possibly with pages of its own).
 */
public interface ITableInfoTabContainer extends ITableInfoTabMenuContainer {
}
