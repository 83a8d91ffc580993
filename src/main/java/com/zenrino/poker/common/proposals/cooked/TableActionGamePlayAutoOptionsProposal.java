/*
 * Carries pre-action choices to the view and back. options holds one amount per PokerAutoOption,
 * looked up by ordinal, and selected marks the current choice. makeResponse builds the answer that
 * goes to the listener, with this proposal as its original.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.vo.PokerAutoOption;
import com.zenrino.utils.NumberFormatter;

/**
 * Offer of pre-action options: amounts indexed by PokerAutoOption.ordinal() (null when not
 * offered) and the one selected; the answer selects an option or clears the selection (null).
 */
public class TableActionGamePlayAutoOptionsProposal implements ITableActionProposal {

    private final String proposalId;
    /**
     * Indexed by PokerAutoOption.ordinal(): for an option whose ordinal is 2, options[2] is its
     * amount, and a null entry means that option is not offered. The array is kept as passed, not
     * copied.
     */
    private final Long[] options;
    private final PokerAutoOption selected;
    /**
     * Stored and returned to callers; this class does not use it itself.
     */
    private final NumberFormatter formatter;
    private final ITableActionResponse.Listener listener;

    public TableActionGamePlayAutoOptionsProposal(String proposalId, Long[] options, PokerAutoOption selected, NumberFormatter formatter, ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.options = options;
        this.selected = selected;
        this.formatter = formatter;
        this.listener = listener;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        // Fixed here, unlike the proposals whose type the caller supplies.
        return TableActionProposalType.POKER_AUTO_OPTIONS;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    public Long[] getOptions() {
        return options;
    }

    public PokerAutoOption getSelected() {
        return selected;
    }

    public NumberFormatter getFormatter() {
        return formatter;
    }

    /**
     * Null is allowed and means clear the selection. Nothing here checks that the chosen option
     * was offered or has a non-null amount.
     */
    public ITableActionResponse makeResponse(PokerAutoOption selected) {
        return new Response(this, selected);
    }

    public static class Response implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final PokerAutoOption selected;

        public Response(ITableActionProposal originalProposal, PokerAutoOption selected) {
            this.originalProposal = originalProposal;
            this.selected = selected;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        /** The option chosen, null to clear the selection. */
        public PokerAutoOption getSelected() {
            return selected;
        }
    }
}
