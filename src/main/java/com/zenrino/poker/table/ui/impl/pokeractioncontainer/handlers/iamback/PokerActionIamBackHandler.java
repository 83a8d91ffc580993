package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.iamback;

import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayIamBackProposal;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;

public class PokerActionIamBackHandler implements PokerActionTableContainer.IHandler,
        IPokerActionIamBackPanelView.Listener {

    LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    IPokerActionTableViewProvider provider;

    /**
     * Null whenever no panel is on screen; dismiss resets it so the next proposal fetches a fresh
     * view.
     */
    IPokerActionIamBackPanelView container;
    TableActionGamePlayIamBackProposal activeProposal;
    private final TableActionProposalType sitoutType;

    /**
     * The proposal type comes from the caller, so type() reports whichever sit-out type this
     * instance was registered for.
     */
    public PokerActionIamBackHandler(TableActionProposalType sitoutType) {
        this.sitoutType = sitoutType;
    }

    @Override
    public TableActionProposalType type() {
        return sitoutType;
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
        // re-enable a button that a click has disabled.
        if (activeProposal == proposal_) {
            return;
        }

        activeProposal = (TableActionGamePlayIamBackProposal) proposal_;

        if (activeProposal == null) {
            dismiss();
            return;
        }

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
        container = provider.getIamBackPanelView();
        container.setListener(this);
        container.makeVisible();
    }


    private void updateWithProposal() {
        container.setButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.table_action_im_back));
        container.setReasonText(activeProposal.getReason());
        container.setButtonEnabled(true);
    }

    @Override
    public void onIamBackClick(IPokerActionIamBackPanelView view) {

        // Clicks from a panel other than the current one, such as one already dismissed, are
        // ignored.
        if (container != view) {
            return;
        }
        if (activeProposal == null) {
            return;
        }

        ITableActionResponse response = activeProposal.makeResponse();

        // The button is disabled before the response is sent so the panel cannot send a second
        // one; only updateWithProposal turns it back on.
        container.setButtonEnabled(false);

        activeProposal.getResponseListener().handleTableActionResponse(response);
    }
}
