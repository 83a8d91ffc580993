/*
 * A timed offer asking the player to post a blind. It holds the amount, a dead amount, the
 * formatter used to show them, and the generation and expiry times exposed through ITimerData. The
 * only answer is accept or decline, built by makeResponse and delivered to the listener that both
 * getResponseListener and getListener return.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.utils.NumberFormatter;

public class TableActionGamePlayPostBlindOfferProposal implements ITableActionProposal, ITableActionProposal.ITimerData {
    private final String proposalId;
    private final long amount;
    private final long deadAmt;
    private final NumberFormatter formatter;
    /**
     * generatedAt and expiredAt are stored as given, in whatever unit and clock the creator used.
     * Nothing here checks that expiredAt comes after generatedAt.
     */
    private final long generatedAt;
    private final long expiredAt;
    private final ITableActionResponse.Listener listener;

    public TableActionGamePlayPostBlindOfferProposal(String proposalId, long amount, long deadAmt, NumberFormatter formatter, long generatedAt, long expiredAt, ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.amount = amount;
        this.deadAmt = deadAmt;
        this.formatter = formatter;
        this.generatedAt = generatedAt;
        this.expiredAt = expiredAt;
        this.listener = listener;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.POKER_POST_BLIND;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    public long getAmount() {
        return amount;
    }

    public long getDeadAmt() {
        return deadAmt;
    }

    public NumberFormatter getFormatter() {
        return formatter;
    }

    @Override
    public long getGeneratedAt() {
        return generatedAt;
    }

    @Override
    public long getExpiredAt() {
        return expiredAt;
    }

    /**
     * Returns the same listener as getResponseListener.
     */
    public ITableActionResponse.Listener getListener() {
        return listener;
    }

    /*------------------------------------------------------------------------------------------------------------*/

    public ITableActionResponse makeResponse(boolean accepted) {
        return new Response(this, accepted);
    }

    /*------------------------------------------------------------------------------------------------------------*/

    public class Response implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final boolean accepted;

        public Response(ITableActionProposal originalProposal, boolean accepted) {
            this.originalProposal = originalProposal;
            this.accepted = accepted;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public boolean isAccepted() {
            return accepted;
        }
    }
}
