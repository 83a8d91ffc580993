package com.zenrino.poker.cashgame.manager;

import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;

/**
 * The connection to the game server is lost while at the table: the table is emptied and shows
 * "reconnecting" until the connection comes back, then the table's state is asked for again.
 */
public class CashGameDisconnectedState extends CashGameTableEntry.State {

    /** Stays true unless the connection is restored, so any other exit leaves the table. */
    private boolean shouldDisconnectTable = true;

    public CashGameDisconnectedState(CashGameTableEntry gameEntry) {
        super(gameEntry);
    }

    @Override
    public void enter() {
        gameEntry.viewBridge.getTableViewContainer().makeTableEmpty();
        gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.RECONNECTING);
    }

    @Override
    public void exit() {
        if (shouldDisconnectTable && gameEntry.compositeHandler != null) {
            gameEntry.disconnectFromTable();
        }
    }

    @Override
    public void connectionRestored() {
        shouldDisconnectTable = false;
        switchToState(new CashGameReconnectingState(gameEntry));
    }
}
