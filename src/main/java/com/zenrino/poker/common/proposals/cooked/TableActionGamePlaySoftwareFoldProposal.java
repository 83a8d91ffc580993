/*
 * Carries the fold toggle's current state to the view and the new state back. isActivated on the
 * proposal is the state shown, while the Response built by makeResponse carries the state the
 * player switched to, with this proposal as its original.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * The fold toggle shown after the player has acted: fold at the next turn whatever comes.
 */
public class TableActionGamePlaySoftwareFoldProposal implements ITableActionProposal {

    private final String proposalId;
    /**
     * The state when the proposal was built; it does not change when a Response is made.
     */
    private final boolean activated;
    private final ITableActionResponse.Listener listener;

    public TableActionGamePlaySoftwareFoldProposal(String proposalId, boolean activated, ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.activated = activated;
        this.listener = listener;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        // Always POKER_SOFTWARE_AUTO_FOLD, whatever the caller.
        return TableActionProposalType.POKER_SOFTWARE_AUTO_FOLD;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    public boolean isActivated() {
        return activated;
    }

    /**
     * Takes the requested new state; for example, false turns the toggle off when the proposal
     * showed it as true.
     */
    public ITableActionResponse makeResponse(boolean activated) {
        return new Response(this, activated);
    }

    public static class Response implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final boolean activated;

        public Response(ITableActionProposal originalProposal, boolean activated) {
            this.originalProposal = originalProposal;
            this.activated = activated;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public boolean isActivated() {
            return activated;
        }
    }
}
