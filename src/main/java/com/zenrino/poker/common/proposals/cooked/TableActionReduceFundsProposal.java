/*
 * Holds the bounds for a reduce-funds choice (a minimum buy-in threshold and a maximum seat
 * balance), along with the table ante, a currency converter and the listener for the answer. The
 * answer comes back as a Response whose isReduceFunds flag says whether a reduction was confirmed.
 * A cancel is encoded as amount -1 with that flag false.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.utils.CurrencyConverter;

public class TableActionReduceFundsProposal implements ITableActionProposal {

    private final String proposalId;
    private final TableActionProposalType type;
    private final CurrencyConverter converter;
    private final ITableActionResponse.Listener listener;
    /**
     * The threshold and the maximum are stored without checking that one is below the other, so
     * callers must supply a consistent pair.
     */
    private final long minBuyInThreshold;
    private final long maxBuyInSeatBalance;
    private final long ante;

    public TableActionReduceFundsProposal(String proposalId,
            TableActionProposalType type,
            long minBuyInThreshold,
            long maxBuyInSeatBalance,
            long ante,
            CurrencyConverter converter,
            ITableActionResponse.Listener listener)
    {
        this.proposalId = proposalId;
        this.type = type;
        this.converter = converter;
        this.listener = listener;
        this.minBuyInThreshold = minBuyInThreshold;
        this.maxBuyInSeatBalance = maxBuyInSeatBalance;
        this.ante = ante;

    }


    public long getMinBuyInThreshold() {
        return minBuyInThreshold;
    }

    public long getMaxBuyInSeatBalance() {
        return maxBuyInSeatBalance;
    }

    public long getAnte() {
    	return ante;
    }

    public CurrencyConverter getConverter() {
        return converter;
    }

    /**
     * Returns the same object as getResponseListener().
     */
    public ITableActionResponse.Listener getListener() {
        return listener;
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
     * The amount and flag pass through unchecked. For example, makeResponse(2000, true) yields
     * reducedAmount 2000 and isReduceFunds true.
     */
    public Response makeResponse(long reducedAmount, boolean isReduceFunds) {
        return new Response(this, reducedAmount, isReduceFunds);
    }

    /**
     * Gives amount -1 and false, identical to makeResponse(-1, false), so -1 cannot stand for a
     * real reduced amount.
     */
    public Response makeCancelResponse() {
        return new Response(this, -1L, false);
    }

    public static class Response implements ITableActionResponse {

        private final ITableActionProposal originalProposal;
        private final long reducedAmount;
        private final boolean isReduceFunds;

        public Response(ITableActionProposal originalProposal, long reducedAmount, boolean isReduceFunds) {
            this.originalProposal = originalProposal;
            this.reducedAmount = reducedAmount;
            this.isReduceFunds = isReduceFunds;
        }

        /**
         * Produces the same values as makeCancelResponse(): amount -1 and isReduceFunds false.
         */
        public Response(ITableActionProposal originalProposal) {
            this.originalProposal = originalProposal;
            this.reducedAmount = -1L;
            this.isReduceFunds = false;
        }

        /**
         * Returns -1 for a cancel, so check isReduceFunds() before treating the value as an
         * amount.
         */
        public long getreducedAmount() {
            return reducedAmount;
        }

        public boolean isReduceFunds() {
            return isReduceFunds;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }
}
