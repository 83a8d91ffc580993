/*
 * Joins a tournament table before play starts. On enter it creates a composite message handler for
 * the entry's money domain and this table id, registers it with the backend and starts a join
 * helper. Success moves to the joined state with the connection kept open; failure moves to the
 * closing state with an error title. On exit the helper is cancelled, and the table is
 * disconnected unless the join succeeded.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.pg.handlers.cashtable.PGJoinTableHelper;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyRate;

public class MtctGameJoiningState extends MtctBaseGameTableEntry.State implements PGJoinTableHelper.Listener {

    /**
     * Cleared only on join success, so the joined state inherits the open connection instead of
     * exit disconnecting it.
     */
    private boolean closeTableOnExit = true;

    public MtctGameJoiningState(MtctBaseGameTableEntry gameEntry, int tableId) {
        super(gameEntry);
        this.tableId = tableId;
    }

    @Override
    public void enter() {
        IPGPokerBackend.Domain domain = ToolBox.toDomain(gameEntry.lobbyEntry.getMoneyType());
        gameEntry.compositeHandler = new BaseMessageHandlerList(domain, tableId);
        this.gameEntry.appContext.sessionState().backend().registerMessageHandler(gameEntry.compositeHandler);
        joinTableHelper = new PGJoinTableHelper(gameEntry.appContext, gameEntry.compositeHandler, this);
    }

    @Override
    public void exit() {
        // Cancelling stops a join still in progress; the null check skips it if enter never ran.
        if (joinTableHelper != null) {
            joinTableHelper.cancel();
            joinTableHelper = null;
        }

        if (closeTableOnExit && gameEntry.compositeHandler != null) {
            gameEntry.disconnectFromTable();
        }
    }

    @Override
    public void joinTableSuccess(PGJoinTableHelper sender, CashTableInfo tableInfo, CurrencyRate currencyRate) {
        synchronized (grandLock) {
            // Results from a helper other than the current one are ignored.
            if (joinTableHelper!=sender) {
                return;
            }
            gameEntry.onTableStatusMessageProposal.removeMessage();
            closeTableOnExit = false;
            switchToState(new MtctGameJoinedState(gameEntry, null, tableInfo));
        }
    }

    @Override
    public void joinTableFailed(PGJoinTableHelper sender, String errorMessage) {
        synchronized (grandLock) {
            if (joinTableHelper!=sender) {
                return;
            }
            String errorTitle = ResourcesManager.getString(RR_basepokerapp.string.common_error);
            // On failure the flag stays set, so exit also disconnects the composite handler.
            switchToState(new MtctGameClosingState(gameEntry, errorTitle, errorMessage));
        }
    }

    // ids
    private final int tableId;

    /**
     * Compared against the sender in both join callbacks.
     */
    PGJoinTableHelper joinTableHelper;
}
