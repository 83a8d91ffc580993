/*
 * Performs the join step for a cash table. enter() starts a PGJoinTableHelper, which reports back
 * through joinTableSuccess or joinTableFailed. On success the state stores the currency rate,
 * passes the table info to gameEntry and moves to CashGameJoinedState with no initial table data.
 * On failure it moves to CashGameClosingState with a localized error title and the helper's error
 * text. exit() cancels a helper that is still set.
 */
package com.zenrino.poker.cashgame.manager;

import com.zenrino.poker.pg.handlers.cashtable.PGJoinTableHelper;
import com.zenrino.poker.pg.session.vo.ResultQuickSeatRingVo;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyRate;

public class CashGameJoiningState extends CashGameTableEntry.State implements PGJoinTableHelper.Listener {

    PGJoinTableHelper joinTableHelper;

    private ResultQuickSeatRingVo resultQuickSeatRing = null;

    public CashGameJoiningState(CashGameTableEntry gameEntry) {
        super(gameEntry);
    }

    public CashGameJoiningState(CashGameTableEntry gameEntry, ResultQuickSeatRingVo resultQuickSeatRing) {
        super(gameEntry);
        this.resultQuickSeatRing = resultQuickSeatRing;
    }

    @Override
    public void enter() {

        // The helper's last argument is true exactly when this state was built with a quick-seat
        // result.
        if (resultQuickSeatRing != null) {
            joinTableHelper = new PGJoinTableHelper(gameEntry.appContext, gameEntry.compositeHandler, this, true);
        } else {
            joinTableHelper = new PGJoinTableHelper(gameEntry.appContext, gameEntry.compositeHandler, this, false);
        }

    }

    @Override
    public void exit() {
        if (joinTableHelper != null) {
            joinTableHelper.cancel();
            joinTableHelper = null;
        }
    }

    @Override
    public void joinTableSuccess(PGJoinTableHelper joinTableHelper, CashTableInfo tableInfo, CurrencyRate currencyRate) {
        synchronized (grandLock) {
            // Drops results from any helper other than the current one, including one already
            // cancelled and cleared in exit().
            if (this.joinTableHelper != joinTableHelper) {
                return;
            }

            gameEntry.onTableStatusMessageProposal.removeMessage();
            gameEntry.currencyRate = currencyRate;

            gameEntry.onConnectedToTable(tableInfo);

            // The quick-seat result, possibly null, is carried on to the take-seat flow.
            switchToState(new CashGameJoinedState(gameEntry, null, resultQuickSeatRing));
        }
    }

    @Override
    public void joinTableFailed(PGJoinTableHelper joinTableHelper, String error) {
        synchronized (grandLock) {
            if (this.joinTableHelper != joinTableHelper) {
                return;
            }

            String errorTitle = ResourcesManager.getString(RR_basepokerapp.string.common_error);
            switchToState(new CashGameClosingState(gameEntry, errorTitle, error));
        }
    }
}
