/*
 * Publishes one given proposal when attached to a proposal center and takes it down after the
 * first response to it, passing that response to a listener. The state listens to no table events
 * and reuses the proposal's id as its own state id.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;

public class TableActionSimpleProposalState implements ITableActionProposalState {

    public interface Listener {
        void onSimpleProposalResponse(TableActionSimpleProposalState state, ITableActionResponse response);
    }

    private Listener listener;
    private TableActionProposalCenter center;
    private ITableActionProposal actionProposal;

    public TableActionSimpleProposalState(ITableActionProposal actionProposal, Listener listener) {
        this.actionProposal = actionProposal;
        this.listener = listener;
    }

    @Override
    public String getStateId() {
        // Reads the proposal, which removeProposalIfAny sets to null after the response or detach.
        return actionProposal.getProposalId();
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        this.center = center;
        // Publishing happens on every attach with the proposal given at construction.
        this.center.putCookedProposal(actionProposal.getType(), actionProposal);
    }

    @Override
    public void onDetached() {
        removeProposalIfAny();
    }

    private void removeProposalIfAny() {
        // Null check makes removal one-time, so detach after a response does not clear the slot
        // again.
        if (actionProposal != null) {
            center.putCookedProposal(actionProposal.getType(), null);
            actionProposal = null;
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {

        // Removes the proposal before notifying, so the listener sees the center already cleared
        // and any later response is ignored.
        if (response.originalProposal() == actionProposal) {
            removeProposalIfAny();
            listener.onSimpleProposalResponse(this, response);
        }

    }

    @Override
    public long eventMask() {
        // A zero mask subscribes to no table events, which is why handleEvent does nothing.
        return 0;
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object data) {

    }
}
