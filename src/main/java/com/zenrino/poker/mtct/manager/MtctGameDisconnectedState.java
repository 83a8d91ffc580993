package com.zenrino.poker.mtct.manager;

import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;

/**
 * The table's connection is lost: the table shows empty with "reconnecting", and a restored
 * connection rejoins the same table (MtctGameReconnectingState), which keeps the handler.
 */
public class MtctGameDisconnectedState extends MtctBaseGameTableEntry.State {

    /**
     * Cleared when the connection comes back, so exit() leaves the handler to the reconnecting
     * state; any other way out disconnects the table.
     */
    private boolean shouldDisconnectTable = true;

    public MtctGameDisconnectedState(MtctBaseGameTableEntry gameEntry) {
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
        switchToState(new MtctGameReconnectingState(gameEntry));
    }
}
