package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * Show / don't show the cards after winning uncalled; the answer is show (true) or not (false).
 * The proposal and its Response are those of muck / show, under the name its callers use.
 */
public class TableActionGamePlayShowDontShowOptionsProposal extends TableActionGamePlayMuckShowOptionsProposal {

    public TableActionGamePlayShowDontShowOptionsProposal(String proposalId, TableActionProposalType type, ITableActionResponse.Listener listener) {
        super(proposalId, type, listener);
    }
}
