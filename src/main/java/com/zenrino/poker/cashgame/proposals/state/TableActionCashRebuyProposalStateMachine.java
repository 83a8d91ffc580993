/*
 * The cash-table version of the rebuy machine. It takes its limits from CashTableInfo, using the
 * small blind as the smallest unit, and makes the concrete states: an idle waiting state, a
 * balance request and a buy-in request. One PGCashBuyMoreChipsHelper, created with guard, is used
 * for every buy-in. The machine also registers itself as the helper's notification listener, so
 * failures reported outside the buy-in state can still show an error. Refills use a new
 * PGRefillPlayMoneyHelper for each request, sharing the same guard.
 */
package com.zenrino.poker.cashgame.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.cashgame.pg.PGCashBuyMoreChipsHelper;
import com.zenrino.poker.cashgame.pg.PGCashRequestUserBalanceHelper;
import com.zenrino.poker.cashgame.pg.PGRefillPlayMoneyHelper;
import com.zenrino.poker.common.proposals.state.BaseTableActionStateMachine;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyRate;

public class TableActionCashRebuyProposalStateMachine extends TableActionAbstractRebuyProposalStateMachine implements
        PGCashBuyMoreChipsHelper.NotificationListener
{
    public static final String STATE_ID = "TableActionCashRebuyProposalStateMachine";

    private final int tableId;
    /**
     * One helper per machine. It is reused for every buy-in and also delivers failure
     * notifications to this machine.
     */
    private final PGCashBuyMoreChipsHelper buyMoreChipsHelper;

    public TableActionCashRebuyProposalStateMachine(
            AppContext appContext, Object guard, TableActionProposalCenter center,
            BaseMessageHandlerList handlerList, CashTableInfo tableInfo, CurrencyRate currencyRate)
    {
        super(STATE_ID, appContext, guard, center, handlerList, tableInfo.spec, currencyRate);
        tableId = tableInfo.tableId;
        // The small blind is the smallest step by which an already seated player may add chips.
        specSmallestUnit = tableInfo.spec.smallBlind;
        specMinBuyIn = tableInfo.minBuyInAmount;
        specMaxBuyIn = tableInfo.maxBuyInAmount;

        buyMoreChipsHelper = new PGCashBuyMoreChipsHelper(handlerList, appContext, guard, this);
    }

    @Override
    protected void switchToWaitingState() {
        switchToState(activeState, new StateCashWaiting());
    }

    @Override
    protected BaseTableActionStateMachine.StateElement getUserBalanceState() {
        return new StateCashRequestUserBalance();
    }

    @Override
    protected  void switchToPerformBuyInState(long amount) {
        switchToState(activeState, new StateCashPerformBuyIn(amount));
    }

    @Override
    protected PGRefillPlayMoneyHelper createRefillHelper(PGRefillPlayMoneyHelper.Listener listener) {
        // guard is shared as the helper's lock, so the dialog state's identity checks and the
        // helper's timeout handling synchronize on the same object.
        PGRefillPlayMoneyHelper helper = new PGRefillPlayMoneyHelper(handlerList, guard);
        helper.requestBuyMoreChips(listener);
        return helper;
    }

    //////////////////// States

    private abstract class CashRebuyChipsStateElement extends RebuyChipsStateElement {
        /**
         * Shadows the parent's field with this subclass's type, so states can reach tableId and
         * buyMoreChipsHelper.
         */
        protected TableActionCashRebuyProposalStateMachine that;

        private CashRebuyChipsStateElement() {
            that = TableActionCashRebuyProposalStateMachine.this;
        }
    }

    /**
     * Does nothing on entry; the outer handleEvent moves the machine on when a buy-in dialog is
     * requested.
     */
    public class StateCashWaiting extends CashRebuyChipsStateElement {
        @Override
        public void enter() {}
    }

    private class StateCashRequestUserBalance extends CashRebuyChipsStateElement implements PGCashRequestUserBalanceHelper.Listener {
        PGCashRequestUserBalanceHelper balanceHelper;
        @Override
        public void enter()
        {
            // Each entry creates a new balance helper for this table.
            balanceHelper = new PGCashRequestUserBalanceHelper(that.handlerList, that.guard);
            balanceHelper.requestUserBalance(tableId, this);
        }

        @Override
        public void exit() {
            // Leaving the state early cancels a balance request that is still pending.
            if (balanceHelper != null) {
                balanceHelper.cancel();
                balanceHelper = null;
            }
        }

        public void onUserBalanceSuccess(PGCashRequestUserBalanceHelper helper, long realBalance, long realBalanceGC, long playBalance) {
            // Cleared before switching, so exit() does not cancel a helper that has already
            // finished.
            balanceHelper = null;
            switchToState(new StateShowingBuyInDialog(realBalance, realBalanceGC, playBalance));
        }

        public void onUserBalanceFailed(PGCashRequestUserBalanceHelper helper) {
            balanceHelper = null;
            String title = ResourcesManager.getString(RR_basepokerapp.string.cashier_title);
            String mess  = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_general);
            switchToState(new StateRebuyErrorMessage(title, mess));
        }
    }

    private class StateCashPerformBuyIn extends CashRebuyChipsStateElement implements PGCashBuyMoreChipsHelper.Listener {
        long amount;
        public StateCashPerformBuyIn(long amount) {
            this.amount = amount;
        }

        @Override
        public void enter() {
            // The shared helper gets this state as its listener for this buy-in.
            that.buyMoreChipsHelper.requestBuyMoreChips(that.tableId, amount, this);
        }

        public void onBuyMoreChipsSuccess(PGCashBuyMoreChipsHelper helper, long realBalance) {
            // The balance returned by the helper becomes the value reported as
            // BUY_MORE_CHIPS_RESULT.
            switchToState(new StateRebuySuccess(realBalance));
        }

        public void onBuyMoreChipsFailed(PGCashBuyMoreChipsHelper helper, String errMsg) {
            String title = ResourcesManager.getString(RR_basepokerapp.string.cashier_title);
            // The error text comes from the helper, with the generic cashier title.
            switchToState(new StateRebuyErrorMessage(title, errMsg));
        }
    }

    /**
     * An unsolicited failure is shown only when the machine is idle or already showing an error;
     * in any other state it is ignored.
     */
    @Override
    public void onBuyMoreChipsFailed(PGCashBuyMoreChipsHelper helper, String errMsg) {
        if (activeState != null) {
            if (activeState instanceof StateRebuyErrorMessage || activeState instanceof StateCashWaiting) {
                String title = ResourcesManager.getString(RR_basepokerapp.string.cashier_title);
                switchToState(activeState, new StateRebuyErrorMessage(title, errMsg));
            }
        }
    }
}
