/*
 * Carries the data for a buy-in dialog at one seat and turns the player's choice into a Response
 * that refers back to this proposal. The data covers two balances, the minimum, maximum and step
 * for the amount, flags for rebuy, refill and buy-in, a message, a warning, and generation and
 * expiry times. Instances are immutable, so the two static update() methods build fresh copies
 * that keep the id, type, seat, timing and listener and swap the balance, cap, flags or message.
 * Callers must replace their reference with the returned object. A Response takes one of three
 * shapes: an amount with a rebuy flag, a cancel, or a refill request.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.utils.CurrencyConverter;

/**
 * Implements both the proposal contract and ITimerData, so this same object is handed wherever
 * timer data is read; the timer values are generatedAt and expiredAt.
 */
public class TableActionGenericBuyInProposal implements ITableActionProposal, ITableActionProposal.ITimerData {

    /**
     * Copied unchanged by both update() methods, so an updated proposal still answers to the same
     * id, type, seat and listener as the one it replaces.
     */
    private final String proposalId;
    private final TableActionProposalType type;
    private final int seatNo;
    /**
     * Two balances are kept side by side; the first update() replaces both together, and the
     * second keeps both.
     */
    private final long balance;
    private final long balanceGC;
    /**
     * minBuyIn, maxBuyIn and step are stored as given, with no check that min is at most max or
     * that step is positive, so callers must supply a consistent range.
     */
    private final long minBuyIn;
    private final long maxBuyIn;
    private final long step;
    private final CurrencyConverter converter;
    /**
     * Fixed at construction: neither update() changes rebuyVisible, unlike the refill flags, which
     * both updates replace.
     */
    private final boolean rebuyVisible;
    private final boolean refillVisible;
    private final boolean refillEnabled;
    private final boolean buyInEnabled;
    /**
     * Both update() methods copy generatedAt and expiredAt, so refreshing balances or refill flags
     * does not restart the proposal's timer window.
     */
    private final long generatedAt;
    private final long expiredAt;
    private final String messageToUser;
    private final String warningText;
    private final boolean isRealNameDisplay;
    private final ITableActionResponse.Listener listener;

    /**
     * Stores every argument as given, without validation; the converter and listener are shared
     * references rather than copies.
     */
    public TableActionGenericBuyInProposal(String proposalId,
        TableActionProposalType type,
        int seatNo,
        long balance,
        long balanceGC,
        long minBuyIn,
        long maxBuyIn,
        long step,
        CurrencyConverter converter,
        boolean rebuyVisible,
        boolean refillVisible,
        boolean refillEnabled,
        boolean buyInEnabled,
        long generatedAt,
        long expiredAt,
        String messageToUser,
        String warningText,
        boolean isRealNameDisplay,
        ITableActionResponse.Listener listener)
    {
        this.proposalId = proposalId;
        this.type = type;
        this.seatNo = seatNo;
        this.balance = balance;
        this.balanceGC = balanceGC;
        this.minBuyIn = minBuyIn;
        this.maxBuyIn = maxBuyIn;
        this.step = step;
        this.converter = converter;
        this.rebuyVisible = rebuyVisible;
        this.refillVisible = refillVisible;
        this.refillEnabled = refillEnabled;
        this.buyInEnabled = buyInEnabled;
        this.generatedAt = generatedAt;
        this.expiredAt = expiredAt;
        this.messageToUser = messageToUser;
        this.warningText = warningText;
        this.isRealNameDisplay = isRealNameDisplay;
        this.listener = listener;
    }

    // re-generate new object with new balance and maxBuyIn values
    public static TableActionGenericBuyInProposal update(TableActionGenericBuyInProposal gbip, long balance, long balanceGC, long maxBuyIn, boolean refillVisible, boolean refillEnabled,
            boolean buyInEnabled, String messageToUser) {
        // Everything not passed in is copied from gbip, isRealNameDisplay included.
        return new TableActionGenericBuyInProposal(gbip.proposalId,
                                                   gbip.type,
                                                   gbip.seatNo,
                                                   balance,
                                                   balanceGC,
                                                   gbip.minBuyIn,
                                                   maxBuyIn,
                                                   gbip.step,
                                                   gbip.converter,
                                                   gbip.rebuyVisible,
                                                   refillVisible,
                                                   refillEnabled,
                                                   buyInEnabled,
                                                   gbip.generatedAt,
                                                   gbip.expiredAt,
                                                   messageToUser,
                                                   gbip.warningText,
                                                   gbip.isRealNameDisplay,
                                                   gbip.listener);
    }

    // re-generate object arguments to update refill at any(!) state
    public static TableActionGenericBuyInProposal update(TableActionGenericBuyInProposal gbip, boolean refillVisible, boolean refillEnabled, String messageToUser) {
        // Balance, balanceGC, maxBuyIn and buyInEnabled stay as in gbip; only the refill flags and
        // the message change. As in the other update(), isRealNameDisplay is copied from gbip.
        return new TableActionGenericBuyInProposal(gbip.proposalId,
                                                   gbip.type,
                                                   gbip.seatNo,
                                                   gbip.balance,
                                                   gbip.balanceGC,
                                                   gbip.minBuyIn,
                                                   gbip.maxBuyIn,
                                                   gbip.step,
                                                   gbip.converter,
                                                   gbip.rebuyVisible,
                                                   refillVisible,
                                                   refillEnabled,
                                                   gbip.buyInEnabled,
                                                   gbip.generatedAt,
                                                   gbip.expiredAt,
                                                   messageToUser,
                                                   gbip.warningText,
                                                   gbip.isRealNameDisplay,
                                                   gbip.listener);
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

    public int getSeatNo() {
        return seatNo;
    }

    public long getBalance() {
        return balance;
    }

    public long getBalanceGC() {
        return balanceGC;
    }

    public long getMinBuyIn() {
        return minBuyIn;
    }

    public long getMaxBuyIn() {
        return maxBuyIn;
    }

    public long getStep() {
        return step;
    }

    public CurrencyConverter getConverter() {
        return converter;
    }

    public boolean isRebuyVisible() {
        return rebuyVisible;
    }

    public boolean isRefillVisible() {
        return refillVisible;
    }

    public boolean isRefillEnabled() {
        return refillEnabled;
    }

    public boolean isBuyInEnabled() {
        return buyInEnabled;
    }

    @Override
    public long getGeneratedAt() {
        return generatedAt;
    }

    @Override
    public long getExpiredAt() {
        return expiredAt;
    }

    public String getMessageToUser() {
        return messageToUser;
    }

    public String getWarningText() {
        return warningText;
    }
    public boolean isRealNameDisplay() { return isRealNameDisplay; }

    /**
     * The amount is passed through unchecked and refill is false, which is what separates this
     * from a refill response. For example, makeResponse(5000, true) yields amount 5000, rebuy true
     * and refill false.
     */
    public Response makeResponse(long amount, boolean rebuy) {
        return new Response(this, amount, rebuy);
    }

    /**
     * A cancel is encoded as amount -1 with rebuy and refill false. Because makeResponse accepts
     * any long, makeResponse(-1, false) gives an identical object, so -1 cannot serve as a real
     * amount.
     */
    public Response makeCancelResponse() {
        return new Response(this, -1L, false);
    }

    /**
     * A refill also carries amount -1 and rebuy false, so only isRefill() tells it apart from a
     * cancel; a handler should test refill before reading the amount.
     */
    public Response makeRefillResponse() {
        return new Response(this);
    }

    /**
     * Keeps a reference to the proposal it answers, so a handler can reach the seat, range or
     * converter through originalProposal() after a cast.
     */
    public static class Response implements ITableActionResponse {

        private final ITableActionProposal originalProposal;
        private final long amount;
        private final boolean rebuy;
        private final boolean refill;

        public Response(ITableActionProposal originalProposal, long amount, boolean rebuy) {
            this.originalProposal = originalProposal;
            this.amount = amount;
            this.rebuy = rebuy;
            // Set explicitly so that an amount or cancel response is never read as a refill.
            this.refill = false;
        }

        public Response(ITableActionProposal originalProposal) {
            this.originalProposal = originalProposal;
            this.amount = -1L;
            this.rebuy = false;
            this.refill = true;
        }

        public long getAmount() {
            return amount;
        }

        public boolean isRebuy() {
            return rebuy;
        }

        public boolean isRefill() {
            return refill;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }
}
