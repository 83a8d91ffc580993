/*
 * Handles a lost connection for an SNG JP table. On entry it detaches the table controller,
 * empties the table view and shows a reconnecting message. On exit it also disconnects from the
 * table, unless connectionRestored moved on to reconnecting first.
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;

public class SngJpGameDisconnectedState extends SngJpGameTableEntry.State {
    private boolean shouldDisconnectTable = true;

    public SngJpGameDisconnectedState(SngJpGameTableEntry gameEntry) {
        super(gameEntry);
    }

    @Override
    public void enter() {
        gameEntry.disconnectTableController();

        gameEntry.viewBridge.getTableViewContainer().makeTableEmpty();

        gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.RECONNECTING);
    }

    @Override
    public void exit() {
        if(shouldDisconnectTable && gameEntry.compositeHandler != null) {
            gameEntry.disconnectFromTable();
        }
    }

    public void connectionRestored() {
        // Clearing the flag first keeps exit(), which switchToState runs, from dropping the table
        // link that the reconnecting state will reuse.
        shouldDisconnectTable = false;
        switchToState(new SngJpGameReconnectingState(gameEntry));
    }
}
