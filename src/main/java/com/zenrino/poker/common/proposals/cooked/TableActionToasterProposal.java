/*
 * Carries a toaster message for the table's proposal UI under the SHOW_TABLE_TOASTER type. It is
 * display-only, so it has no response listener and only the id and text matter.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * A toaster message over the table; shown only, no answer.
 */
public class TableActionToasterProposal implements ITableActionProposal {

    private final String proposalId;
    private final String message;

    public TableActionToasterProposal(String proposalId, String message) {
        this.proposalId = proposalId;
        this.message = message;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.SHOW_TABLE_TOASTER;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        // No listener exists for this type, so code that answers proposals gets null here and must
        // not call handleTableActionResponse on it.
        return null;
    }

    public String getMessage() {
        return message;
    }
}
