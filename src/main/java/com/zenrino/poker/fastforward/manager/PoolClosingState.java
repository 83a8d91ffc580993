/*
 * On enter, it clears the table status message, disconnects the table and adds an OK message
 * proposal state to the center. exit removes that proposal state again. When the player closes the
 * message, the entry is closed under grandLock.
 */
package com.zenrino.poker.fastforward.manager;

import com.zenrino.poker.common.proposals.state.TableActionGenericMessageProposalState;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * Final state of a pool entry: it leaves the table, shows one OK message, and dismissing the
 * message closes the entry.
 */
public class PoolClosingState extends PoolGameTableEntry.State implements TableActionGenericMessageProposalState.Listener {

    private final String title;
    private final String message;
    private TableActionGenericMessageProposalState proposalState;

    public PoolClosingState(PoolGameTableEntry gameEntry, String title, String message) {
        super(gameEntry);
        this.title = title;
        this.message = message;
    }

    @Override
    public void enter() {
        gameEntry.onTableStatusMessageProposal.removeMessage();
        gameEntry.disconnectTable();

        // The class's simple name serves as the message state's id.
        proposalState = TableActionGenericMessageProposalState.okMessage(
                getClass().getSimpleName(),
                TableActionProposalType.TABLE_CLOSED,
                title, message,
                this);
        gameEntry.center.addProposalState(proposalState);
    }

    @Override
    public void exit() {
        if (proposalState != null) {
            gameEntry.center.removeProposalState(proposalState);
            // Cleared so that a second exit does nothing.
            proposalState = null;
        }
    }

    @Override
    public void onGenericMessageClosed(boolean checked) {
        synchronized (grandLock) {
            gameEntry.closePoolEntry();
        }
    }
}
