/*
 * Waits for the join-table response for an SNG JP table. On success it clears the status message,
 * creates the table controller and switches to the joined state; on failure it switches to the
 * closing state with a generic error header. exit() cancels the pending join.
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.poker.pg.handlers.cashtable.PGJoinTableHelper;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyRate;

public class SngJpGameJoiningTableState
        extends SngJpGameTableEntry.State
        implements PGJoinTableHelper.Listener
    {
    PGJoinTableHelper joinTableHelper;

    private final int tableId;

    public SngJpGameJoiningTableState(SngJpGameTableEntry gameEntry, int tableId) {
        super(gameEntry);
        this.tableId = tableId;
    }

    @Override
    public void enter() {
        // Creating the helper starts the join; the helper reference is later compared with the
        // callback's sender.
        joinTableHelper = new PGJoinTableHelper(gameEntry.appContext, gameEntry.compositeHandler, this);
    }

    @Override
    public void exit() {
        if (joinTableHelper != null){
           joinTableHelper.cancel();
            joinTableHelper = null;
        }
    }

    @Override
    public void joinTableSuccess(PGJoinTableHelper handler, CashTableInfo tableInfo, CurrencyRate currencyRate) {
        synchronized (grandLock) {
            // Drop responses from a helper that exit() has already cancelled and replaced or
            // nulled.
            if (joinTableHelper != handler) {
                return;
            }

            gameEntry.onTableStatusMessageProposal.removeMessage();

            // The controller must exist before the joined state is entered, because that state
            // hands gameEntry.tableController to its chat proposal.
            gameEntry.joinedTableCreateController(null);

            switchToState(new SngJpGameJoinedState(gameEntry));
        }
    }

    @Override
    public void joinTableFailed(PGJoinTableHelper handler, String errorMsg) {
        synchronized (grandLock) {
            if (joinTableHelper != handler) {
                return;
            }

            String errorHeader = ResourcesManager.getString(RR_basepokerapp.string.common_error);
            switchToState(new SngJpGameClosingState(gameEntry, errorHeader, errorMsg));
        }
    }
}
