/*
 * Asks the quick-seat center for a cash table when the state is entered, and keeps the returned
 * request handle so that exit can cancel a request still pending. A reply carrying a result either
 * joins that table through the entry or, when the session already holds that table id for the same
 * money type, closes with a generic seat failure. A reply without a result closes with the error
 * message it carries.
 */
package com.zenrino.poker.cashgame.manager;

import com.zenrino.poker.pg.session.PGQuickSeatCashTableCenter;
import com.zenrino.poker.pg.session.vo.ResultQuickSeatRingVo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class CashGameQuickSeatState extends CashGameTableEntry.State implements
		PGQuickSeatCashTableCenter.Listener {
	Object quickSeatRequestRef;

	public CashGameQuickSeatState(CashGameTableEntry gameEntry) {
		super(gameEntry);
	}

	@Override
	public void enter() {
		quickSeatRequestRef = gameEntry.appContext.sessionState()
				.tournamentsManager().getQuickSeatTableCenter()
				.quickSeatCashTable(gameEntry.tableInfo, this);
	}

	@Override
	public void exit() {
		if (quickSeatRequestRef != null) {
			gameEntry.appContext.sessionState().tournamentsManager()
					.getQuickSeatTableCenter()
					.cancelQuickSeat(quickSeatRequestRef);
			quickSeatRequestRef = null;
		}
	}

	@Override
	public void quickSeatResponse(Object requestRef, ResultQuickSeatRingVo vo,
			String errorMessage) {
		if (vo != null) {
			int tableId = vo.getTableId();
			// Stops a second entry from opening for a table the game manager already tracks under
			// this money type.
			if (gameEntry.appContext.sessionState().gameManager()
					.isTableIdAlreadyExists(gameEntry.getGameMoneyType(),
							tableId)) {
				showError(ResourcesManager
						.getString(RR_basepokerapp.string.block_seat_failed_general));
			} else {
				gameEntry.connectToTableQs(vo);
			}
		} else {
			showError(errorMessage);
		}
	}

	private void showError(String errorMessage) {
		String title = ResourcesManager
				.getString(RR_basepokerapp.string.common_error);

		switchToState(new CashGameClosingState(gameEntry, title, errorMessage));
	}
}
