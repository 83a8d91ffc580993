package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * The "I'm back" button with the reason the player is out; the answer is the click.
 */
public class TableActionGamePlayIamBackProposal implements ITableActionProposal {

    private final String proposalId;
    private final TableActionProposalType type;
    private final String reason;
    private final ITableActionResponse.Listener listener;

    public TableActionGamePlayIamBackProposal(String proposalId, TableActionProposalType type, String reason, ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.type = type;
        this.reason = reason;
        this.listener = listener;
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

    public String getReason() {
        return reason;
    }

    /**
     * Takes no argument; the listener tells which prompt was clicked from originalProposal.
     */
    public ITableActionResponse makeResponse() {
        return new Response(this);
    }

    public static class Response implements ITableActionResponse {
        /**
         * The only field, so every Response made for the same proposal carries the same data.
         */
        private final ITableActionProposal originalProposal;

        public Response(ITableActionProposal originalProposal) {
            this.originalProposal = originalProposal;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }
}
