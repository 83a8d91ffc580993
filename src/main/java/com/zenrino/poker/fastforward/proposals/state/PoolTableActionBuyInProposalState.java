/*
 * Buy-in proposal state for a pool table. On attach it builds a buy-in proposal from the pool
 * limits and the GC balance and publishes it to the proposal center. A refill response starts a
 * play-money refill helper, whose callbacks republish the proposal with the new balance or an
 * error. Any other response removes the proposal and passes the amount to the listener once.
 * Detaching removes the proposal and cancels a pending refill, and a reset also removes the
 * proposal. The refill callbacks synchronize on guard and ignore helpers that have since been
 * replaced.
 */
package com.zenrino.poker.fastforward.proposals.state;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.cashgame.pg.PGRefillPlayMoneyHelper;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericBuyInProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.TimerUtils;

public class PoolTableActionBuyInProposalState implements ITableActionProposalState, PGRefillPlayMoneyHelper.Listener {

    public static final String STATE_ID = "PoolTableActionBuyInProposalState";
    private TableActionGenericBuyInProposal buyInProposal;
    private TableActionProposalCenter center;

    private PGRefillPlayMoneyHelper refillHelper;

    /**
     * The same object is handed to each refill helper, and the refill callbacks lock on it.
     */
    protected final Object guard;
    private final BaseMessageHandlerList refillHandlerList;
    private Listener listener;


    public interface Listener {
        void onPoolBuyInUserAction(long buyInAmount, boolean isRebuy);
    }

    private final long eventMask;
    private final PoolTableInfo poolInfo;
    private final long userBalance;
    private final long userBalanceGC;
    private final CurrencyConverter currencyConverter;
    private final long expiredAt;
    private final String postBlindWarning;

    public PoolTableActionBuyInProposalState(Object guard, BaseMessageHandlerList refillHandlerList, Listener listener,
                                             PoolTableInfo poolInfo, long userBalance, long userBalanceGC,
                                             CurrencyConverter currencyConverter, long expiredAt, String postBlindWarning) {
        this.guard = guard;
        this.refillHandlerList = refillHandlerList;
        this.listener = listener;
        // Only RESET_ALL_DATA is subscribed, which matches the single case handleEvent acts on.
        this.eventMask = TableProposalEventType.mask(TableProposalEventType.RESET_ALL_DATA);
        this.poolInfo = poolInfo;
        this.userBalance = userBalance;
        this.userBalanceGC = userBalanceGC;
        this.currencyConverter = currencyConverter;
        this.expiredAt = expiredAt;
        this.postBlindWarning = postBlindWarning;
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        this.center = center;
        // The start timestamp comes from TimerUtils, given the expiry and a 10000 ms span.
        long startTs = TimerUtils.calculateStartTs(expiredAt, 10000L);

        boolean showRefill = false;
        boolean allowRefill = false;

        // A refill is offered only in play-money pools, so real-money pools never show it.
        if (poolInfo.spec.moneyType == PokerGameMoneyType.PLAY) {
            // play money refill is offered below this balance
            showRefill = userBalanceGC < 500_000L;
            allowRefill = showRefill;
        }

        // The cap uses the GC balance. For example, a pool max of 2000 with a balance of 1500
        // gives a max of 1500, and a min of 400 with a balance of 300 disables buy-in.
        long maxBuyInAmount = Math.min(poolInfo.maxBuyInAmount, userBalanceGC);
        boolean enableBuyIn = userBalanceGC >= poolInfo.minBuyInAmount;

        buyInProposal = new TableActionGenericBuyInProposal(
                getStateId(), TableActionProposalType.POOL_BUY_IN, -1,
                userBalance, userBalanceGC,
                poolInfo.minBuyInAmount, maxBuyInAmount, poolInfo.spec.bigBlind, // min, max, bb
                currencyConverter,
                true, showRefill, allowRefill, enableBuyIn,
                startTs, expiredAt, // ts
                null, postBlindWarning, false,
                center
        );

        this.center.putCookedProposal(TableActionProposalType.POOL_BUY_IN, buyInProposal);
    }

    @Override
    public void onDetached() {
        removeProposalIfAny();
        this.listener = null;
        cancelRefillHelper();
    }

    @Override
    public void handleEvent(TableProposalEventType eventId, Object data) {
        if (eventId == TableProposalEventType.RESET_ALL_DATA) {
            removeProposalIfAny();
        }
    }

    @Override
    public long eventMask() {
        return eventMask;
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // The check compares identity, so a response to any other proposal object is dropped.
        if (buyInProposal != response.originalProposal()) {
            return;
        }

        TableActionGenericBuyInProposal.Response r = (TableActionGenericBuyInProposal.Response) response;
        // A refill keeps the proposal on screen. The previous helper is cancelled first, so only
        // the newest helper's callbacks pass the identity check.
        if (r.isRefill()) {
            cancelRefillHelper();
            refillHelper = new PGRefillPlayMoneyHelper(refillHandlerList, guard);
            refillHelper.requestBuyMoreChipsToPool(this, poolInfo.poolId);
            return;
        }

        // The proposal is cleared before the listener is told. Nulling the listener afterwards
        // stops a later response from causing a second buy-in.
        removeProposalIfAny();

        if (listener != null) {
            listener.onPoolBuyInUserAction(r.getAmount(), r.isRebuy());
            listener = null; // one shot!
        }
    }



    @Override
    public void onRefillPlayMoneySuccess(PGRefillPlayMoneyHelper fromHelper, long balance) {
        synchronized (guard) {
            if (refillHelper != fromHelper) {
                return; // ignore callbacks from old instances
            }
            cancelRefillHelper();
            // The refilled balance is passed as both balances, and the cap and enable flag are
            // recomputed from it, as in onAttached.
            long maxBuyInAmount = Math.min(poolInfo.maxBuyInAmount, balance);
            boolean enableBuyIn = balance >= poolInfo.minBuyInAmount;
            buyInProposal = TableActionGenericBuyInProposal.update(buyInProposal, balance, balance, maxBuyInAmount, false, false, enableBuyIn, null);
            center.putCookedProposal(TableActionProposalType.POOL_BUY_IN, buyInProposal);
        }
    }

    @Override
    public void onRefillPlayMoneyError(PGRefillPlayMoneyHelper fromHelper, String errorMessage) {
        synchronized (guard) {
            if (refillHelper != fromHelper) {
                return; // ignore callbacks from old instances
            }
            cancelRefillHelper();
            // The proposal is republished carrying the helper's error message.
            buyInProposal = TableActionGenericBuyInProposal.update(buyInProposal, true, false, errorMessage);
            center.putCookedProposal(TableActionProposalType.POOL_BUY_IN, buyInProposal);
        }
    }

    /**
     * Clearing the field makes any late callback from the cancelled helper fail the identity
     * check.
     */
    private void cancelRefillHelper() {
        if (refillHelper != null) {
            refillHelper.cancel();
            refillHelper = null;
        }
    }

    private void removeProposalIfAny() {
        if (buyInProposal != null) {
            // Publishing null empties the POOL_BUY_IN slot. The null check lets this run more than
            // once safely.
            center.putCookedProposal(TableActionProposalType.POOL_BUY_IN, null);
            buyInProposal = null;
        }
    }

    @Override
    public String getStateId() {
        return STATE_ID;
    }
}
