/*
 * Offers the unregister button for a Jackpot SNG that has not started. It identifies itself by its
 * class name and the SNG_JP_UNREGISTER kind, and it returns the listener it was built with.
 * makeResponse builds the answer that is sent back to that listener.
 */
package com.zenrino.poker.sngjp.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * The unregister button of a Jackpot SNG that has not started yet; its only answer is "unregister".
 */
public class TableActionSngJpUnregisterProposal implements ITableActionProposal {

    private final ITableActionResponse.Listener listener;

    public TableActionSngJpUnregisterProposal(ITableActionResponse.Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getProposalId() {
        // Every instance returns the same id, because the id is the class's simple name.
        return getClass().getSimpleName();
    }

    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.SNG_JP_UNREGISTER;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    /**
     * The response carries only a link back to this proposal, so the proposal itself is the whole
     * answer.
     */
    public ITableActionResponse makeResponse() {
        // The proposal is captured in a local variable so the anonymous response returns this
        // proposal and not its own instance.
        final ITableActionProposal original = this;
        return new ITableActionResponse() {
            @Override
            public ITableActionProposal originalProposal() {
                return original;
            }
        };
    }
}
