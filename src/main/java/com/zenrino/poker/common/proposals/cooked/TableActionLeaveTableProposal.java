/*
 * Describes the leave-table offer to the table's proposal UI. Its type is always LEAVE_TABLE; the
 * id and listener come from the constructor, and the UI uses the listener to send the player's
 * answer back.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * The leave-table offer: present while the player may leave.
 */
public class TableActionLeaveTableProposal implements ITableActionProposal {

    private final String proposalId;
    /**
     * Receives the player's answer. getResponseListener returns it as given, with no null check.
     */
    private final ITableActionResponse.Listener listener;

    public TableActionLeaveTableProposal(String proposalId, ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.listener = listener;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.LEAVE_TABLE;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }
}
