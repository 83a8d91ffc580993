/*
 * Shows a message toaster on the table for the latest toaster proposal. handleProposal stores the
 * proposal and, once a view provider is attached, fetches the toaster view and shows the
 * proposal's message. The message is animated when it arrives while attached and shown without
 * animation when a stored proposal is replayed in attached. A null proposal hides the toaster, and
 * detached dismisses the view and drops the provider.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.toaster;

import com.zenrino.poker.common.proposals.cooked.TableActionToasterProposal;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

public class PokerActionToasterHandler implements PokerActionTableContainer.IHandler {

    private IPokerActionTableViewProvider provider;
    private IPokerActionToasterView container;
    /**
     * Last proposal received, compared by identity so that repeating the same object is ignored.
     */
    private TableActionToasterProposal activeProposal;

    public TableActionProposalType type() {
        return TableActionProposalType.SHOW_TABLE_TOASTER;
    }

    public void attached(IPokerActionTableViewProvider provider) {
        this.provider = provider;
        if(activeProposal != null) {
            allocateContainer();
            updateWithProposal(false);
        }
    }

    public void detached() {
        if(container != null) {
            container.dismiss();
            container = null;
        }
        provider = null;
    }

    public void handleProposal(ITableActionProposal proposal) {
        if(activeProposal == proposal) {
            return;
        }
        activeProposal = (TableActionToasterProposal)proposal;

        // While detached, the proposal is only stored; attached shows it later.
        if(provider == null) {
            return;
        }

        if(container == null) {
            allocateContainer();
        }
        updateWithProposal(true);
    }

    private void allocateContainer() {
        container = provider.getTableToasterView();
        container.makeVisible();
    }

    /**
     * Requires container to be non-null. Because the class is matched exactly, a subclass of
     * TableActionToasterProposal neither shows nor hides anything, and hiding is always animated.
     */
    private void updateWithProposal(boolean animated) {
        if(activeProposal == null) {
            container.hide(true);
        } else if (activeProposal.getClass() == TableActionToasterProposal.class) {
            container.show(activeProposal.getMessage(), animated);
        }
    }
}
