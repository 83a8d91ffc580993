/*
 * On entry, starts a game-status request for the entry's table, built from its message handler,
 * table spec, the user's screen name and the real-name display flag. When the status arrives, null
 * table data switches to a closing state with a join-failure message, and any other data moves the
 * entry to the joined state. Exit clears the idle status message, cancels any pending request and,
 * unless the joined state took over, disconnects from the table.
 */
package com.zenrino.poker.cashgame.manager;

import com.zenrino.poker.pg.handlers.cashtable.PGRequestGameStatusHelper;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class CashGameReconnectingState extends CashGameTableEntry.State implements
		PGRequestGameStatusHelper.Listener {
	PGRequestGameStatusHelper gameStatusHelper;
	private boolean leaveTableOnExit = true;

	public CashGameReconnectingState(CashGameTableEntry gameEntry) {
		super(gameEntry);
	}

	@Override
	public void enter() {
		String screenName = gameEntry.appContext.sessionState()
				.serverUserProfile().getScreenName();
		gameStatusHelper = new PGRequestGameStatusHelper(gameEntry.appContext,
				gameEntry.compositeHandler, gameEntry.tableInfo.spec,
				screenName, gameEntry.tableInfo.isRealNameDisplay, this);
	}

	@Override
	public void exit() {
		gameEntry.onTableStatusMessageProposal.removeMessage();

		if (gameStatusHelper != null) {
			gameStatusHelper.cancel();
			gameStatusHelper = null;
		}

		if (leaveTableOnExit) {
			if (gameEntry.compositeHandler != null) {
				gameEntry.disconnectFromTable();
			}
		}
	}

	@Override
	public void onGameStatusReceived(PGRequestGameStatusHelper helper,
			TableData tableData) {

		synchronized (grandLock) {
			// Drops callbacks from a helper that exit has already cancelled and cleared, or from
			// any helper other than the current one.
			if (gameStatusHelper != helper)
				return;

			if (tableData == null) {
                System.out.println("CashGameReconnectingstate - Game Status : Table data not received");
                // couldn't get game status
				String title = ResourcesManager
						.getString(RR_basepokerapp.string.common_error);
				String errorMessage = ResourcesManager
						.getString(RR_basepokerapp.string.join_table_failed_to_join);
				switchToState(new CashGameClosingState(gameEntry, title,
						errorMessage));
			} else {
				// Cleared before switching so that exit, when it runs, keeps the table connection
				// open for the joined state instead of disconnecting it.
				leaveTableOnExit = false;
				switchToState(new CashGameJoinedState(gameEntry, tableData,
						null));
			}
		}
	}
}
