package com.zenrino.poker.table.ui.state;

/**
 * An action posted through the games manager to run on the table activity's state.
 */
public interface ITableActivityStateAction {

    void performAction(TableActivityState tableActivityState);
}
