/*
 * Drives the buy-more-chips flow at a table as a set of states, leaving the table-specific steps
 * to subclasses. handleEvent records the player's stack from status and start-of-hand events. When
 * a buy-in dialog is requested, it shows an error if the stack is already at the maximum, and
 * otherwise moves to the subclass's balance state. StateShowingBuyInDialog publishes a
 * BUY_MORE_CHIPS proposal to the center and acts on the user's reply: a play-money refill through
 * PGRefillPlayMoneyHelper, a buy-in through the subclass, or a cancel. The result states report
 * BUY_MORE_CHIPS_RESULT and return to waiting. Subclasses fill in the three spec limits and supply
 * the waiting, balance and buy-in states.
 */
package com.zenrino.poker.cashgame.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.customization.delegates.TableMoneyTransferDelegate;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.cashgame.pg.PGRefillPlayMoneyHelper;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericBuyInProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.events.TableEventPlayerStateChangedVo;
import com.zenrino.poker.common.proposals.state.BaseTableActionStateMachine;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.CurrencyRate;

public abstract class TableActionAbstractRebuyProposalStateMachine extends BaseTableActionStateMachine
{
    protected final BaseTableSpec spec;
    /**
     * Holds the most recent status event, or null. TABLE_START_HAND takes its stack from here.
     */
    protected TableEventPlayerStateChangedVo lastSeenPlayerState; // am I include into game?
    /**
     * Used by the dialog state to compute the minimum and maximum buy-in and the refill limit.
     */
    protected long stackValueAtStartHand; // initial stack value

    /**
     * The three spec limits are plain fields that a subclass must assign in its constructor; until
     * then they are 0.
     */
    protected long specSmallestUnit;
    protected long specMaxBuyIn;
    protected long specMinBuyIn;
    final CurrencyRate currencyRate;

    public TableActionAbstractRebuyProposalStateMachine(
            String proposalStateId, AppContext appContext, Object guard,
            TableActionProposalCenter center, BaseMessageHandlerList handlerList,
            BaseTableSpec spec, CurrencyRate currencyRate
    )
    {
        super(proposalStateId, appContext, guard, center, handlerList);
        this.currencyRate = currencyRate;
        this.spec = spec;

        // Only these three event types reach handleEvent.
        this.eventMask = TableProposalEventType.mask(
                TableProposalEventType.INFO_PLAYER_BUY_IN_REQUEST_DIALOG,
                TableProposalEventType.PLAYER_STATUS_CHANGED,
                TableProposalEventType.TABLE_START_HAND
        );
    }

    @Override
    public void handleEvent(TableProposalEventType event, Object eventVo) {
        if (event == TableProposalEventType.INFO_PLAYER_BUY_IN_REQUEST_DIALOG) {
            // Fixed-limit tables skip the maximum check. For example, with a maximum of 1000 and a
            // stack of 1000 at the start of the hand, the player gets the error instead of a
            // dialog.
            if (PokerBettingLimitType.FIXED_LIMIT != spec.limitType && stackValueAtStartHand >= specMaxBuyIn) {
                String title = ResourcesManager.getString(RR_basepokerapp.string.cashier_title);
                String mess = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_you_already_have_more_chips_than_the_max_buy_in_for_this_table);
                switchToState(activeState, new StateRebuyErrorMessage(title, mess));
            } else {
                switchToState(activeState, getUserBalanceState());
            }
        } else if (event == TableProposalEventType.PLAYER_STATUS_CHANGED) {
            // The event is stored even when it is null. A later TABLE_START_HAND then resets the
            // stack to 0.
            lastSeenPlayerState = (TableEventPlayerStateChangedVo)eventVo;
            if (lastSeenPlayerState == null) return;
            // The stack is copied only while the player is not in a game or is sitting out. While
            // the player is in a hand, the value stays as it was captured at the start of the
            // hand.
            if ((lastSeenPlayerState.playerState == PlayerState.NOT_IN_GAME ||
                lastSeenPlayerState.playerState == PlayerState.SIT_OUT) &&
                lastSeenPlayerState.stack != null)
            {
                stackValueAtStartHand = lastSeenPlayerState.stack.value;
            }
        } else if (event == TableProposalEventType.TABLE_START_HAND) {
            // Takes a fresh snapshot each hand, falling back to 0 when no status or stack has been
            // seen.
            stackValueAtStartHand = lastSeenPlayerState == null || lastSeenPlayerState.stack == null ? 0 : lastSeenPlayerState.stack.value;
        }
    }

    @Override
    public void onAttached(TableActionProposalCenter center)
    {
        // Attaching always starts the flow in the subclass's waiting state.
        switchToWaitingState();
    }

    @Override
    public void onDetached()
    {
        super.onDetached();
        // Clears both proposal types, so no error or buy-in dialog is left in the center after
        // detaching.
        center.putCookedProposal(TableActionProposalType.BUY_MORE_CHIPS_ERROR, null);
        center.putCookedProposal(TableActionProposalType.BUY_MORE_CHIPS, null);
    }

    // actions

    protected abstract void switchToWaitingState();

    /**
     * Returns the state that fetches the user's balances; the buy-in dialog request moves into it.
     */
    protected abstract BaseTableActionStateMachine.StateElement getUserBalanceState();

    /**
     * Called with a positive amount chosen in the buy-in dialog.
     */
    protected abstract  void switchToPerformBuyInState(long amount);

    /**
     * Must return a helper whose request has already been started with the given listener, since
     * the dialog state only keeps and cancels it.
     */
    protected abstract PGRefillPlayMoneyHelper createRefillHelper(PGRefillPlayMoneyHelper.Listener listener);

    //////////////////// States

    public abstract class RebuyChipsStateElement extends BaseTableActionStateMachine.StateElement {
        /**
         * A shortcut to the outer machine, so state code can reach its fields; subclasses may
         * shadow it with a narrower type.
         */
        protected TableActionAbstractRebuyProposalStateMachine that;
        protected final int REQUEST_TIMEOUT = 3 * 1000; // 3 sec

        protected RebuyChipsStateElement() {
            that = TableActionAbstractRebuyProposalStateMachine.this;
        }
    }

    /**
     * Publishes the buy-in proposal and stays active while the user decides or while a refill is
     * pending.
     */
    public class StateShowingBuyInDialog extends RebuyChipsStateElement implements PGRefillPlayMoneyHelper.Listener
    {
        private TableActionGenericBuyInProposal proposal;
        protected PGRefillPlayMoneyHelper refillHelper;
        /**
         * The three balances come from the balance request. balanceGC is the figure that decides
         * whether the user can afford the buy-in and what the maximum is.
         */
        long realBalance;
        long playBalance;
        long realBalanceGC;

        public StateShowingBuyInDialog(long realBalance, long realBalanceGC, long playBalance) {
            this.realBalance = realBalance;
            this.playBalance = playBalance;
            this.realBalanceGC = realBalanceGC;
        }

        /**
         * Refill is offered only when stack plus play balance is below 500000. For example, 200000
         * + 250000 = 450000, so refill is enabled.
         */
        long PLAY_MONEY_LIMIT_TO_REFILL = 500 * 1000;

        @Override
        public void enter() {
            PokerGameMoneyType moneyType    = that.spec.moneyType;

            // On play-money tables, the balance and the GC balance are both the play balance.
            long balance = moneyType == PokerGameMoneyType.REAL ? realBalance : playBalance;
            long balanceGC = moneyType == PokerGameMoneyType.REAL ? realBalanceGC : playBalance;

            final long minBuyIn = getMinBuyIn();
            final long maxBuyIn = getMaxBuyIn(balanceGC);

            final boolean hasEnoughMinimumChips = balanceGC >= minBuyIn;

            // A real-money user who cannot afford the minimum gets an error instead of the dialog.
            // With a transfer delegate, the error becomes a two-button message whose second button
            // runs the delegate.
            if (moneyType == PokerGameMoneyType.REAL && balanceGC < minBuyIn) {
                final TableMoneyTransferDelegate moneyTransferDelegate
                        = that.appContext.factoryClub().primitiveFactory().getTableCustomizationConfig().getMoneyTransferDelegate();

                final String title;
                final String err;
                if (moneyTransferDelegate != null) {
                    title = ResourcesManager.getString(RR_basepokerapp.string.common_error);
                    err   = ResourcesManager.getString(RR_basepokerapp.string.join_table_not_enough_money_to_join);
                } else {
                    title = ResourcesManager.getString(RR_basepokerapp.string.cashier_dialog_headline);
                    err   = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_you_do_not_have_enough_money_in_your_account_to_buy_more_chips);
                }
                switchToState(new StateRebuyErrorMessage(title, err, moneyTransferDelegate));
                return;
            }

            CurrencyConverter currencyConverter = ToolBox.converterForGame(that.appContext, moneyType, that.spec.currencyCode, currencyRate);

            boolean isRefillEnabled = false;
            boolean isRefillVisible = false;
            // Refill applies only to play money, and its visibility matches whether it is enabled.
            if (moneyType == PokerGameMoneyType.PLAY) {
                isRefillEnabled = that.stackValueAtStartHand + balance < PLAY_MONEY_LIMIT_TO_REFILL;
                isRefillVisible = isRefillEnabled;
            }

            final String autoPostBlindWarning = getAutoPostBlindWarning();

            proposal = new TableActionGenericBuyInProposal(getStateId(), TableActionProposalType.BUY_MORE_CHIPS,
                    -1, balance, balanceGC, minBuyIn, maxBuyIn, that.specSmallestUnit, currencyConverter,
                    false, isRefillEnabled, isRefillVisible, hasEnoughMinimumChips, -1L, -1L, null, autoPostBlindWarning, false, center);
            that.center.putCookedProposal(TableActionProposalType.BUY_MORE_CHIPS, proposal);
        }

        /**
         * Example: max buy-in 1000, stack 300, balance 500 gives min(700, 500) = 500. On
         * fixed-limit tables the whole balance is allowed.
         */
        private long getMaxBuyIn(long balance) {
            if (PokerBettingLimitType.FIXED_LIMIT == spec.limitType) {
                return balance;
            }
            return Math.min(specMaxBuyIn - stackValueAtStartHand, balance);
        }

        private long getMinBuyIn() {
            // A player who already has chips may add as little as one smallest unit; a player with
            // no chips must meet the table minimum.
            return that.stackValueAtStartHand > 0 ? that.specSmallestUnit : that.specMinBuyIn;
        }

        @Override
        public void handleProposalResponse(ITableActionResponse response) {
            // Replies to any other proposal are ignored.
            if (response.originalProposal() == proposal) {
                TableActionGenericBuyInProposal.Response actionResponse = (TableActionGenericBuyInProposal.Response)response;
                if (actionResponse.isRefill()) {
                    // Any earlier refill is cancelled first. The listener methods then accept only
                    // the newest helper, because they compare it by identity.
                    if (refillHelper != null) refillHelper.cancel();
                    refillHelper = createRefillHelper(this);
                } else {
                    // An amount of zero or less is treated as the user cancelling.
                    if (actionResponse.getAmount() > 0) {
                        switchToPerformBuyInState(actionResponse.getAmount());
                    } else {
                        switchToState(new StateRebuyCanceled());
                    }
                }
            }
        }

        @Override
        public void exit() {
            // Leaving the state removes the dialog and cancels any refill still pending.
            that.center.putCookedProposal(TableActionProposalType.BUY_MORE_CHIPS, null);
            if (refillHelper != null) {
                refillHelper.cancel();
                refillHelper = null;
            }
        }

        //////// refill listener

        public void onRefillPlayMoneySuccess(PGRefillPlayMoneyHelper helper, long realBalance) {
            // Uses guard, the same object the cash subclass gives the refill helper as its lock. A
            // result from a helper that was replaced or cancelled is dropped.
            synchronized (guard) {
                if (refillHelper != helper) return;
                refillHelper = null;
                long maxBuyIn = getMaxBuyIn(realBalance);
                final boolean hasEnoughMinimumChips = realBalance >= getMinBuyIn();
                // Rebuilds the proposal from the refilled balance, recomputing the maximum and
                // whether the minimum is now affordable.
                proposal = TableActionGenericBuyInProposal.update(proposal, realBalance, realBalance,
                        maxBuyIn, false, false, hasEnoughMinimumChips, null);
                that.center.putCookedProposal(TableActionProposalType.BUY_MORE_CHIPS, proposal);
            }
        }

        public void onRefillPlayMoneyError(PGRefillPlayMoneyHelper helper, String errMsg)
        {
            synchronized (guard) {
                if (refillHelper != helper) return;
                refillHelper = null;
                // The proposal stays open and only carries the error message, so the user can
                // still buy in or cancel.
                proposal = TableActionGenericBuyInProposal.update(proposal, true, false, errMsg);
                that.center.putCookedProposal(TableActionProposalType.BUY_MORE_CHIPS, proposal);
            }
        }
    }

    public class StateRebuySuccess extends RebuyChipsStateElement {
        private final long rebuyAmount;

        public StateRebuySuccess(long rebuyAmount) {
            this.rebuyAmount = rebuyAmount;
        }

        @Override
        public void enter() {
            // Reports the amount to the center, then returns to waiting.
            center.handleEvent(that, TableProposalEventType.BUY_MORE_CHIPS_RESULT, rebuyAmount);
            switchToWaitingState();
        }
    }

    protected class StateRebuyCanceled extends RebuyChipsStateElement {
        @Override
        public void enter() {
            // -1 tells listeners that no chips were bought.
            center.handleEvent(that, TableProposalEventType.BUY_MORE_CHIPS_RESULT, -1L);
            switchToWaitingState();
        }
    }

    public class StateRebuyErrorMessage extends RebuyChipsStateElement {
        private final String title;
        private final String message;
        private final TableMoneyTransferDelegate delegate;

        public StateRebuyErrorMessage(String title, String message) {
            this.title   = title;
            this.message = message;
            this.delegate = null;
        }

        public StateRebuyErrorMessage(String title, String message, TableMoneyTransferDelegate delegate) {
            this.title   = title;
            this.message = message;
            this.delegate = delegate;
        }

        @Override
        public void enter() {
            // Errors also report -1 as the result before the message is shown.
            center.handleEvent(that, TableProposalEventType.BUY_MORE_CHIPS_RESULT, -1L);
            TableActionGenericMessageProposal messageProposal;
            if (delegate != null) {
                final String oklabel   = ResourcesManager.getString(RR_basepokerapp.string.common_ok);
                // The second button shows the account label; choosing it is what triggers the
                // delegate.
                final String cancellabel = ResourcesManager.getString(RR_basepokerapp.string.main_menu_account_btn);
                messageProposal = TableActionGenericMessageProposal.yesNoMessage(
                        getStateId(), TableActionProposalType.BUY_MORE_CHIPS_ERROR,
                        title, message, oklabel, cancellabel, that.center);
            } else {
                messageProposal = TableActionGenericMessageProposal.okMessage(
                        getStateId(), TableActionProposalType.BUY_MORE_CHIPS_ERROR,
                         title, message, that.center);
            }
            center.putCookedProposal(messageProposal.getType(), messageProposal);
        }

        @Override
        public void handleProposalResponse(ITableActionResponse response) {
            // Matched by proposal type rather than identity, so any reply to an error message
            // closes this state.
            if (response.originalProposal().getType() == TableActionProposalType.BUY_MORE_CHIPS_ERROR) {
                TableActionGenericMessageProposal.Response resp = (TableActionGenericMessageProposal.Response)response;
                // The delegate runs only when the user does not choose OK.
                if (delegate != null && !resp.isYesOrOkClicked()) {
                    delegate.performAction(that.appContext, that.center.getGameTableEntry());
                }
                that.switchToWaitingState();
            }
        }

        @Override
        public void exit() {
            that.center.putCookedProposal(TableActionProposalType.BUY_MORE_CHIPS_ERROR, null);
        }
    }

    /**
     * Hook for subclasses; null means the proposal shows no auto-post-blind warning.
     */
    protected String getAutoPostBlindWarning() {return null;}
}
