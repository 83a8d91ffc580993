/*
 * Carries one discuss-to-deal offer from the table logic to the discuss-to-deal view. It holds an
 * id, a proposal type, the listener that receives the answer, an accepted-player count kept as
 * text, and whether the user has already opted. When the view reports a choice, makeResponse wraps
 * it in a Response that points back to this proposal, so the listener can match the answer to its
 * offer. Every proposal field is final, so a change in count or opt-in state needs a new instance.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.poker.table.ui.bigtable.IBigTableDiscussToDealView;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

public class DMDiscussToDealProposal implements ITableActionProposal{
    private final String proposalId;
    private final TableActionProposalType type;
    private final ITableActionResponse.Listener listener;
	/**
	 * Kept as a String and handed unchanged to the view's updateView; it is never parsed here.
	 */
	private final String acceptedPlayerCount;
    private final boolean userOpted;

    public String getAcceptedPlayerCount() {
		return acceptedPlayerCount;
	}

	public DMDiscussToDealProposal(String proposalId, TableActionProposalType type, ITableActionResponse.Listener listener,String acceptedPlayerCount,boolean userOpted) {
        this.proposalId = proposalId;
        this.type = type;
        this.listener = listener;
        this.acceptedPlayerCount = acceptedPlayerCount;
        this.userOpted = userOpted;
    }


    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return type;
    }


    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    /**
     * The response state sends a server request only when discuss equals Discuss.discuss; in that
     * case isDealMakingYes picks the yes or no message.
     */
    public ITableActionResponse makeResponse(IBigTableDiscussToDealView.Discuss discuss, boolean isDealMakingYes) {
        return new Response(this, discuss, isDealMakingYes);
    }

    public boolean getUserOpted() {
        return userOpted;
    }

    public static class Response implements ITableActionResponse {

        private final ITableActionProposal originalProposal;
        private final IBigTableDiscussToDealView.Discuss discuss;
        private boolean isDealMakingYes;

        public Response(ITableActionProposal originalProposal, IBigTableDiscussToDealView.Discuss discuss, boolean isDealMakingYes) {
            this.originalProposal = originalProposal;
            this.isDealMakingYes = isDealMakingYes;
            this.discuss = discuss;
        }

          public boolean getIsDealMakingYesPressed() {
                return isDealMakingYes;
            }

        public IBigTableDiscussToDealView.Discuss getDicussTODealOrReset() {
            return discuss;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }


    }
}
