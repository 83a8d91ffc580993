package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * Show / don't show the cards after winning uncalled; the answer is show (true) or not (false).
 */
public class TableActionGamePlayShowDontShowOptionsProposal implements ITableActionProposal {

    private final String proposalId;
    private final TableActionProposalType type;
    private final ITableActionResponse.Listener listener;

    public TableActionGamePlayShowDontShowOptionsProposal(String proposalId, TableActionProposalType type, ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.type = type;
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

    public ITableActionResponse makeResponse(boolean showSelected) {
        return new Response(this, showSelected);
    }

    public static class Response implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final boolean showSelected;

        public Response(ITableActionProposal originalProposal, boolean showSelected) {
            this.originalProposal = originalProposal;
            this.showSelected = showSelected;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public boolean isShowSelected() {
            return showSelected;
        }
    }
}
