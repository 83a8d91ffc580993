/*
 * Runs the rebuy flow for a pool entry by plugging pool-specific states into the shared rebuy
 * state machine. The balance state sends a pool balance request, and the reply, fed in through
 * onPoolBalanceUpdate, opens the buy-in dialog with the pool's balance and limits. The perform
 * state sends the rebuy request, and onPoolRebuyResponse leads to a success or error state. Both
 * request states arm a 3000 ms timer that shows a general cashier error if no reply comes first.
 * Replies and timer callbacks run under the machine's guard.
 */
package com.zenrino.poker.fastforward.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.cashgame.pg.PGRefillPlayMoneyHelper;
import com.zenrino.poker.cashgame.proposals.state.TableActionAbstractRebuyProposalStateMachine;
import com.zenrino.poker.common.proposals.state.BaseTableActionStateMachine;
import com.zenrino.poker.fastforward.pg.IPoolEntryEventListener;
import com.zenrino.poker.fastforward.pg.PGPoolRebuyHelper;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyRate;
import com.zenrino.utils.TimerUtils;

public class PoolTableActionRebuyProposalStateMachine extends TableActionAbstractRebuyProposalStateMachine {

    public static final String STATE_ID = "PoolTableActionRebuyProposalStateMachine";

    /**
     * Used only for the play-money refill request, separate from the handler list carrying pool
     * balance and rebuy requests.
     */
    private final BaseMessageHandlerList refillHandlerList;

    private final long poolEntryId;

    public PoolTableActionRebuyProposalStateMachine(
            AppContext context,
            Object mutex,
            TableActionProposalCenter tableActionProposalCenter,
            BaseMessageHandlerList handlerList,
            BaseMessageHandlerList refillHandlerList,
            long poolEntryId,
            PoolTableInfo tableInfo,
            CurrencyRate currencyCoef,
            long stackValueAtStartHand)
    {
        super(STATE_ID, context, mutex, tableActionProposalCenter, handlerList, tableInfo.spec, currencyCoef);

        this.poolEntryId            = poolEntryId;
        this.refillHandlerList      = refillHandlerList;

        // The buy-in bounds come from the pool table info, with the small blind as the smallest
        // amount unit.
        this.specSmallestUnit       = tableInfo.spec.smallBlind;
        this.specMinBuyIn           = tableInfo.minBuyInAmount;
        this.specMaxBuyIn           = tableInfo.maxBuyInAmount;
        this.stackValueAtStartHand  = stackValueAtStartHand;
    }

    public void onPoolBalanceUpdate(long poolBalance, long minBuyIn, long maxBuyIn)
    {
        // Events are forwarded only when the active state is a pool state; otherwise they are
        // dropped.
        if( activeState instanceof PoolRebuyChipsStateElement )
            ((PoolRebuyChipsStateElement) activeState).onPoolBalanceUpdate(poolBalance, minBuyIn, maxBuyIn);
    }

    public void onPoolRebuyResponse(IPoolEntryEventListener.RebuyStatus status, String errorMessage, long amount)
    {
        if( activeState instanceof PoolRebuyChipsStateElement )
            ((PoolRebuyChipsStateElement) activeState).onPoolRebuyResponse(status, errorMessage, amount);
    }

    @Override
    protected void switchToPerformBuyInState(long buyInAmount)
    {
        switchToState( activeState, new StatePoolPerformRebuy(buyInAmount) );
    }

    @Override
    protected BaseTableActionStateMachine.StateElement getUserBalanceState()
    {
        return new StatePoolRequestUserBalance();
    }

    @Override
    protected void switchToWaitingState()
    {
        switchToState(activeState, new StatePoolWaiting());
    }

    @Override
    protected PGRefillPlayMoneyHelper createRefillHelper(PGRefillPlayMoneyHelper.Listener listener) {

        // The buy-more-chips-to-pool request is sent here, so the returned helper already has its
        // request in flight.
        PGRefillPlayMoneyHelper refillHelper = new PGRefillPlayMoneyHelper(refillHandlerList, guard);
        refillHelper.requestBuyMoreChipsToPool(listener, poolEntryId);

        return refillHelper;
    }

    /**
     * Base for pool states: balance updates are ignored unless overridden, while a rebuy response
     * always leads to success or an error.
     */
    private abstract class PoolRebuyChipsStateElement extends RebuyChipsStateElement
    {
        protected PoolTableActionRebuyProposalStateMachine stateMachine = PoolTableActionRebuyProposalStateMachine.this;

        protected void onPoolBalanceUpdate(long poolBalance, long minBuyIn, long maxBuyIn)
        {
            // nothing to do here
        }

        protected void onPoolRebuyResponse(IPoolEntryEventListener.RebuyStatus status, String errorMessage, long amount)
        {
            // Success needs both a SUCCESS status and no error text; a SUCCESS status that comes
            // with a message still shows that message as an error under the cashier title.
            if( status == IPoolEntryEventListener.RebuyStatus.SUCCESS && errorMessage == null )
                switchToState( new StateRebuySuccess(amount) );
            else
            {
                String title = ResourcesManager.getString(RR_basepokerapp.string.cashier_title);

                switchToState( new StateRebuyErrorMessage(title, errorMessage) );
            }
        }
    }

    private class StatePoolRequestUserBalance extends PoolRebuyChipsStateElement implements TimerUtils.Callback
    {
        TimerUtils.Cancelable timeoutRef;

        @Override
        public void enter()
        {
            // Arming the timer before sending means a reply finds timeoutRef set and can cancel
            // it.
            timeoutRef = TimerUtils.delayMS(3000, this);
            PGPoolRebuyHelper.sendPoolUserBalanceRequest(stateMachine.handlerList, stateMachine.poolEntryId);
        }

        @Override
        protected void onPoolBalanceUpdate(long poolBalance, long minBuyIn, long maxBuyIn)
        {
            synchronized (stateMachine.guard)
            {
                // Cancelling stops the timeout from later replacing the dialog with an error.
                if( timeoutRef != null )
                {
                    timeoutRef.cancel();
                    timeoutRef = null;
                }

                switchToState(new StateShowingBuyInDialog(poolBalance, minBuyIn, maxBuyIn));
            }
        }

        @Override
        public void onTimer(TimerUtils.Cancelable timer)
        {
            synchronized (stateMachine.guard)
            {
                // A timer that was cancelled or superseded no longer matches timeoutRef, so its
                // late callback does nothing.
                if (timeoutRef != timer)
                    return;

                timeoutRef = null;

                String title = ResourcesManager.getString(RR_basepokerapp.string.cashier_dialog_headline);
                String errorMessage = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_general);

                switchToState( new StateRebuyErrorMessage(title, errorMessage) );
            }
        }
    }

    private class StatePoolPerformRebuy extends PoolRebuyChipsStateElement implements TimerUtils.Callback
    {
        /**
         * Sent unchanged as the rebuy amount in the pool rebuy request.
         */
        long amount;

        TimerUtils.Cancelable timeoutRef;

        public StatePoolPerformRebuy(long amount) {
            this.amount = amount;
        }

        @Override
        public void enter()
        {
            timeoutRef = TimerUtils.delayMS(3000, this);

            PGPoolRebuyHelper.sendPoolRebuyRequest(stateMachine.handlerList, stateMachine.poolEntryId, amount);
        }

        @Override
        protected void onPoolRebuyResponse(IPoolEntryEventListener.RebuyStatus status, String errorMessage, long amount)
        {
            synchronized (stateMachine.guard)
            {
                if( timeoutRef != null )
                {
                    timeoutRef.cancel();
                    timeoutRef = null;
                }

                // The shared success-or-error choice runs after the timeout is cleared, still
                // under the guard.
                super.onPoolRebuyResponse(status, errorMessage, amount);
            }
        }

        @Override
        public void onTimer(TimerUtils.Cancelable timer)
        {
            synchronized (stateMachine.guard)
            {
                if (timeoutRef != timer)
                    return;

                timeoutRef = null;

                String title = ResourcesManager.getString(RR_basepokerapp.string.cashier_dialog_headline);
                String errorMessage = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_general);

                switchToState(new StateRebuyErrorMessage(title, errorMessage));
            }
        }
    }

    /**
     * Idle pool state. Its enter does nothing, but it inherits the base handlers, so a rebuy
     * response arriving here still switches to success or error, while balance updates are
     * ignored.
     */
    public class StatePoolWaiting extends PoolRebuyChipsStateElement
    {
        @Override
        public void enter()
        {

        }
    }
}
