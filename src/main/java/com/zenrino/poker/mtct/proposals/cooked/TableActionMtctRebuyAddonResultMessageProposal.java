/*
 * Carries the result of a rebuy or add-on: whether it succeeded and the text to show, tagged with
 * the fixed type MTCT_REBUY_ADDON_RESULT_MESSAGE. The listener given at construction receives the
 * response built by makeResponse, which points back to this same object so the state that queued
 * it can recognise it by identity.
 */
package com.zenrino.poker.mtct.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * The outcome of a rebuy or add-on purchase, shown in one OK popup; makeResponse answers it once
 * the popup is closed.
 */
public class TableActionMtctRebuyAddonResultMessageProposal implements ITableActionProposal {

    private final String proposalId;
    private final boolean success;
    private final String description;
    private final ITableActionResponse.Listener listener;

    public TableActionMtctRebuyAddonResultMessageProposal(String proposalId, boolean success, String description, ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.success = success;
        this.description = description;
        this.listener = listener;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.MTCT_REBUY_ADDON_RESULT_MESSAGE;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The response carries no data beyond its proposal; the owning state compares
     * originalProposal() with == against the instance it queued.
     */
    public ITableActionResponse makeResponse() {
        final ITableActionProposal original = this;
        return new ITableActionResponse() {
            @Override
            public ITableActionProposal originalProposal() {
                return original;
            }
        };
    }
}
