/*
 * Closes a Jackpot SNG entry by leaving the table and showing one OK message. On enter it removes
 * any table status message, disconnects from the table and adds a table-closed message proposal to
 * the entry's proposal center. When the user dismisses that message, the table entry is closed
 * under grandLock. On exit the proposal is taken back out of the center if it is still held.
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.poker.common.proposals.state.TableActionGenericMessageProposalState;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * Final state of a Jackpot SNG entry (unregistered, failed to join, finished by the server): it
 * leaves the table, shows one OK message, and dismissing it closes the entry.
 */
public class SngJpGameClosingState extends SngJpGameTableEntry.State implements TableActionGenericMessageProposalState.Listener {

    private final String title;
    private final String message;
    /**
     * The proposal is set in enter and cleared in exit, so exit removes only a proposal this state
     * added and does nothing on a second call.
     */
    private TableActionGenericMessageProposalState proposalState;

    public SngJpGameClosingState(SngJpGameTableEntry gameEntry, String title, String message) {
        super(gameEntry);
        this.title = title;
        this.message = message;
    }

    @Override
    public void enter() {
        // The status message proposal may be absent, so it is removed only when present.
        if (gameEntry.onTableStatusMessageProposal != null) {
            gameEntry.onTableStatusMessageProposal.removeMessage();
        }
        gameEntry.disconnectFromTable();

        // The proposal id is the class's simple name, and this state is passed in as the listener
        // so that closing the message calls back into onGenericMessageClosed.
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
            proposalState = null;
        }
    }

    @Override
    public void onGenericMessageClosed(boolean checked) {
        // Closing the entry runs while holding grandLock, the same lock other code of this state
        // machine can hold, so the close cannot interleave with work guarded by it.
        synchronized (grandLock) {
            gameEntry.closeTableEntry();
        }
    }
}
