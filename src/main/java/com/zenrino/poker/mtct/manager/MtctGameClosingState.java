/*
 * Closes a tournament table entry in two steps. enter clears any status message, disconnects the
 * table and queues one OK message proposal with this state as its listener. The player's dismissal
 * then closes the entry while holding grandLock. exit withdraws the proposal if it is still held.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.poker.common.proposals.state.TableActionGenericMessageProposalState;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * Final state of a tournament entry: it leaves the table, shows one OK message (the title may be
 * null), and dismissing it closes the entry.
 */
public class MtctGameClosingState extends MtctBaseGameTableEntry.State implements TableActionGenericMessageProposalState.Listener {

    private final String title;
    private final String message;
    private TableActionGenericMessageProposalState proposalState;

    public MtctGameClosingState(MtctBaseGameTableEntry gameEntry, String title, String message) {
        super(gameEntry);
        this.title = title;
        this.message = message;
    }

    @Override
    public void enter() {
        // The status message proposal may be null here, so it is checked before removal.
        if (gameEntry.onTableStatusMessageProposal != null) {
            gameEntry.onTableStatusMessageProposal.removeMessage();
        }
        gameEntry.disconnectFromTable(false);

        proposalState = TableActionGenericMessageProposalState.okMessage(
                getClass().getSimpleName(),
                TableActionProposalType.TABLE_CLOSED,
                title, message,
                this);
        gameEntry.center.addProposalState(proposalState);
    }

    @Override
    public void exit() {
        // Clearing the field makes a second exit, or an exit without enter, do nothing.
        if (proposalState != null) {
            gameEntry.center.removeProposalState(proposalState);
            proposalState = null;
        }
    }

    @Override
    public void onGenericMessageClosed(boolean checked) {
        // The dismissal callback closes the entry only while holding grandLock.
        synchronized (grandLock) {
            gameEntry.closeTableEntry();
        }
    }
}
