package com.zenrino.poker.fastforward.manager;

import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;

/**
 * The pool peer itself is lost: the table is gone and the entry shows "reconnecting" until the
 * pool manager hands on the server's answer (onPoolReconnectResponse).
 */
public class PoolDisconnectedEntryState extends PoolGameTableEntry.State {

    public PoolDisconnectedEntryState(PoolGameTableEntry gameEntry) {
        super(gameEntry);
    }

    @Override
    public void enter() {
        gameEntry.viewBridge.getTableViewContainer().makeTableEmpty();
        gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.RECONNECTING);
    }

    @Override
    public void exit() {
        gameEntry.onTableStatusMessageProposal.removeMessage();
    }
}
