package com.zenrino.poker.table.ui.state;

/**
 * What the table activity's container tells its state.
 */
public interface ITableActivityState {

    /** The user asked to go back to the lobby. */
    void onBackToLobby(ITableActivityContainer tableActivityContainer);
}
