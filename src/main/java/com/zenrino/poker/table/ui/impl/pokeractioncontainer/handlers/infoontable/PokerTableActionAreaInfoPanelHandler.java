/*
 * Shows the message of the current action-panel status proposal in an info panel taken from the
 * view provider. The panel is created when a proposal arrives while a provider is attached, or
 * when a provider attaches while a proposal is stored. It is dismissed when the proposal becomes
 * null or the provider detaches.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable;

import com.zenrino.poker.common.proposals.cooked.TableActionInfoOnTableProposal;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

public class PokerTableActionAreaInfoPanelHandler implements PokerActionTableContainer.IHandler {
    IPokerActionTableViewProvider provider;

    /**
     * Null while no panel is shown; dismiss resets it so a later proposal fetches a fresh view.
     */
    IPokerTableActionAreaInfoPanelView container;
    TableActionInfoOnTableProposal activeProposal;


    @Override
    public TableActionProposalType type() {
        return TableActionProposalType.ACTION_PANEL_STATUS_MESSAGE;
    }

    @Override
    public void attached(IPokerActionTableViewProvider provider) {
        this.provider = provider;
        if (activeProposal != null) {
            allocateContainer();
            updateWithProposal();
        }
    }

    @Override
    public void detached() {
        dismiss();
        provider = null;
    }

    @Override
    public void handleProposal(ITableActionProposal proposal_) {

        // This is a reference comparison, so delivering the same proposal object again does not
        // refresh the panel.
        if (activeProposal == proposal_) {
            return;
        }

        activeProposal = (TableActionInfoOnTableProposal) proposal_;

        if (activeProposal == null) {
            dismiss();
            return;
        }

        // Without a provider the proposal is only stored, and attached displays it later.
        if (container == null && provider != null) {
            allocateContainer();
        }

        if (container != null) {
            updateWithProposal();
        }
    }

    private void dismiss() {
        if (container != null) {
            container.dismiss();
            container = null;
        }
    }

    private void allocateContainer() {
        container = provider.getActionAreaInfoPanelView();
        container.makeVisible();
    }


    private void updateWithProposal() {
        container.setReasonText(activeProposal.getMessage());
    }
}
