package com.zenrino.poker.fastforward.manager;

import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;

/**
 * The connection of the table being played is lost: the table stays connected (its handler is
 * kept) and shows "reconnecting"; connectionRestored moves on to PoolReconnectingTableState.
 */
public class PoolDisconnectedTableState extends PoolGameTableEntry.State {

    public PoolDisconnectedTableState(PoolGameTableEntry gameEntry) {
        super(gameEntry);
    }

    @Override
    public void enter() {
        gameEntry.viewBridge.getTableViewContainer().makeTableEmpty();
        gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.RECONNECTING);
    }

    @Override
    public void exit() {
    }
}
