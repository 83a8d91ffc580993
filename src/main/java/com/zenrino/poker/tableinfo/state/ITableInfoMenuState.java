package com.zenrino.poker.tableinfo.state;

import com.zenrino.poker.tableinfo.container.ITableInfoMenuContainer;

/**
 * The state behind the table info menu, attached to the menu container while it is shown.
 */
public interface ITableInfoMenuState {

    void attachToContainer(ITableInfoMenuContainer container);

    void detachFromContainer();
}
