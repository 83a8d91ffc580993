/*
 * Final state of a cash table entry, used to show a message before the table goes away. enter()
 * clears the status message, disconnects from the table and registers an okMessage proposal of
 * type TABLE_CLOSED with the given title and text. Dismissing that message closes the whole table
 * entry.
 */
package com.zenrino.poker.cashgame.manager;

import com.zenrino.poker.common.proposals.state.TableActionGenericMessageProposalState;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

public class CashGameClosingState extends CashGameTableEntry.State implements TableActionGenericMessageProposalState.Listener {

    private TableActionGenericMessageProposalState proposalState;

    private final String title;
    private final String message;

    public CashGameClosingState(CashGameTableEntry gameEntry, String title, String message) {
        super(gameEntry);
        this.title = title;
        this.message = message;
    }

    @Override
    public void enter() {

        gameEntry.onTableStatusMessageProposal.removeMessage();
        gameEntry.disconnectFromTable();

        proposalState = TableActionGenericMessageProposalState.okMessage(
                getClass().getSimpleName(),
                TableActionProposalType.TABLE_CLOSED,
                title, message,
                this);
        gameEntry.center.addProposalState(proposalState);
    }

    @Override
    public void exit() {
        // The null check makes a second exit() harmless, and the field is cleared after removal.
        if (proposalState != null) {
            gameEntry.center.removeProposalState(proposalState);
            proposalState = null;
        }
    }

    @Override
    public void onGenericMessageClosed(boolean checked) {
        // The checked flag is ignored, so any dismissal closes the entry.
        gameEntry.closeTableEntry();
    }
}
