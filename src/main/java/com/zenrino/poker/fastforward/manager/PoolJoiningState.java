/*
 * Moves a pool entry from a join request to a buy-in offer, and then to a seat or an error. enter
 * gets a join helper from the pool, and the helper answers through the callbacks. Every callback
 * takes grandLock and returns early unless its sender is the current helper, so a helper already
 * handed back in exit has no effect. poolIsAvailable adds a buy-in proposal that reports the
 * user's choice to onPoolBuyInUserAction, which passes it back to the helper. Success switches to
 * PoolWaitingPlayersState, and every failure goes through internalFailure to PoolClosingState.
 */
package com.zenrino.poker.fastforward.manager;

import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.fastforward.pg.PGPoolJoinHelper;
import com.zenrino.poker.fastforward.proposals.state.PoolTableActionBuyInProposalState;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.CurrencyRate;

public class PoolJoiningState extends PoolGameTableEntry.State implements PGPoolJoinHelper.Callback, PoolTableActionBuyInProposalState.Listener {

    private PGPoolJoinHelper poolJoinHelper;
    private PoolTableActionBuyInProposalState buyInProposal;
    /**
     * The amount from the user's last buy-in choice, kept so that poolOnJoinSuccess can report it
     * to the trackers; it stays 0 until the user picks.
     */
    private long selectedBuyInAmount;
    /**
     * Passed to requestJoinPool to say whether the join goes through quick seat.
     */
    private boolean fromQs = false;

    public PoolJoiningState(PoolGameTableEntry parent, boolean shouldSeatInViaQuickSeat) {
        super(parent);
        fromQs = shouldSeatInViaQuickSeat;
    }

    @Override
    public void enter() {
        // The returned helper is the identity that every callback compares against its sender.
        poolJoinHelper = gameEntry.pool.requestJoinPool(this, fromQs);
    }

    @Override
    public void exit() {
        // The helper goes back to the pool and is nulled here, so any later callback from it fails
        // the sender check and is ignored.
        if (poolJoinHelper != null) {
            gameEntry.pool.requestJoinPoolDidFinish(poolJoinHelper);
            poolJoinHelper = null;
        }
        // Without this removal the buy-in proposal would stay in the center after the state has
        // been left.
        if (buyInProposal != null) {
            gameEntry.center.removeProposalState(buyInProposal);
            buyInProposal = null;
        }
    }

    @Override
    public void poolIsAvailable(PGPoolJoinHelper sender, PoolTableInfo tableInfo, long realAccountBalance, CurrencyConverter converter, long goldAccountAmount) {
        synchronized (grandLock) {
            if (poolJoinHelper != sender) {
                return;
            }
            // The entry keeps the pool's current buy-in limits from this reply.
            gameEntry.poolInfo.maxBuyInAmount = tableInfo.maxBuyInAmount;
            gameEntry.poolInfo.minBuyInAmount = tableInfo.minBuyInAmount;
            
            gameEntry.onTableStatusMessageProposal.removeMessage();
            // -1 means no converted balance; it stays -1 when there is no converter or the balance
            // is not positive, and then the check below fails for any minimum of zero or more.
            long currentAccountAmount = -1;
            if (converter != null && realAccountBalance > 0) {
                currentAccountAmount = converter.balanceToGame(realAccountBalance);
                if (tableInfo.spec.moneyType == PokerGameMoneyType.REAL) {
                    // On a real-money table a short balance fails here, where the failure is also
                    // tracked; for example, a converted balance of 500 with a minimum of 1000 ends
                    // the join.
                    if (tableInfo.minBuyInAmount > currentAccountAmount) {
                        poolOnOperationFailed(sender, ResourcesManager.getString(RR_basepokerapp.string.join_table_not_enough_money_to_join));
                        return;
                    }
                }
            }
            String autoPostBlindWarning = null;
            if (tableInfo.spec.moneyType == PokerGameMoneyType.REAL) {
                // Only real-money tables get an auto-post-blind warning; on other tables it stays
                // null.
                autoPostBlindWarning = gameEntry.appContext.factoryClub().primitiveFactory().getRegulationConfig().getBuyinAutoPostBlindWarning();
            }
            // Play-money tables, and real-money tables with no usable balance, are checked only
            // here, and that path skips the failure tracking.
            if (currentAccountAmount >= tableInfo.minBuyInAmount) {
                // The proposal gets the raw balance, the converted amount and the converter; its
                // user action returns to onPoolBuyInUserAction on this state.
                buyInProposal = new PoolTableActionBuyInProposalState(grandLock,
                        gameEntry.pool.entryRefillMessageDispatcher, this, tableInfo, realAccountBalance, currentAccountAmount, converter, goldAccountAmount, autoPostBlindWarning);
                gameEntry.center.addProposalState(buyInProposal);
            }
            else {
                internalFailure(ResourcesManager.getString(RR_basepokerapp.string.sit_response_insufficient_cash_err));
            }
        }
    }

    @Override
    public void poolOnJoinSuccess(PGPoolJoinHelper sender, long tableId, long newStack, CurrencyRate currencyRate) {
        synchronized (grandLock) {
            if (poolJoinHelper != sender) {
                return;
            }
            
            // selectedBuyInAmount was set when the user confirmed the buy-in.
            Tracker.trackBuyInSuccess(selectedBuyInAmount, gameEntry.poolInfo.spec.currencyCode, gameEntry.poolInfo.spec.moneyType);
            Tracker.trackPoolBuyInSuccess(gameEntry, selectedBuyInAmount);
            gameEntry.onTableStatusMessageProposal.removeMessage();
            // The entry records the table, the currency rate and the new stack before the state
            // changes to waiting for players.
            gameEntry.joinedPoolEntry(tableId, currencyRate, newStack);
            switchToState(new PoolWaitingPlayersState(gameEntry));
        }
    }

    @Override
    public void poolOnUserBuyInTimeout(PGPoolJoinHelper sender) {
        // A timeout uses the same failure path, so the sender check and the tracking still apply.
        poolOnOperationFailed(sender, ResourcesManager.getString(RR_basepokerapp.string.block_seat_chips_reserve_timeout_err));
    }

    @Override
    public void poolOnOperationFailed(PGPoolJoinHelper sender, String reason) {
        synchronized (grandLock) {
            if (poolJoinHelper != sender) {
                return;
            }

            Tracker.trackFailedToJoinPool(gameEntry.poolInfo.poolId, reason);

            internalFailure(reason);
        }
    }

    @Override
    public void onPoolBuyInUserAction(long selectedBuyInAmount, boolean mayAutoPostBlind) {
        synchronized (grandLock) {
            // User actions are dropped when the helper has already been released or no buy-in
            // proposal exists yet.
            if (poolJoinHelper == null || buyInProposal == null) {
                return;
            }
            // A negative amount means the user cancelled: the helper is told and the entry is
            // closed; zero or more is sent as a join request.
            if (selectedBuyInAmount < 0) {
                poolJoinHelper.userCanceledJoinPool();
                gameEntry.closePoolEntry();
            }
            else {
                // The waiting message stays up until a success or failure callback removes it.
                gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.WAITING_FOR_BUY_IN);
                this.selectedBuyInAmount = selectedBuyInAmount;
                poolJoinHelper.userWantsJoinPool(selectedBuyInAmount, mayAutoPostBlind);
            }
        }
    }

    /**
     * Takes no lock of its own; every caller in this class already holds grandLock. The status
     * message is cleared before the switch to the closing state, which gets the common error title
     * and the reason.
     */
    void internalFailure(String reason) {
        gameEntry.onTableStatusMessageProposal.removeMessage();
        String title = ResourcesManager.getString(RR_basepokerapp.string.common_error);
        switchToState(new PoolClosingState(gameEntry, title, reason));
    }

}
