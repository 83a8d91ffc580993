/*
 * Decides which sit-here buttons the layer shows, based on the latest seat proposal, and turns a
 * button click back into a seat response. Seats are mapped to on-screen placeholders through the
 * rotator. The proposalHandled flag keeps the layer disabled after one click until a different
 * proposal instance arrives.
 */
package com.zenrino.poker.table.ui.bigtable;

import com.zenrino.poker.cashgame.proposals.cooked.TableActionTakeSeatSitHereProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.utils.TableRotation;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class BigTableSitHereLayerState implements IBigTableSitHereLayerView.Listener {
	private final IBigTableSitHereLayerView layer;
	private TableActionTakeSeatSitHereProposal activeProposal;
	/**
	 * Set after a click; cleared only when handleProposal receives a new proposal instance.
	 */
	private boolean proposalHandled;
	
	private int tableSize;
	private TableRotation rotator;

	public BigTableSitHereLayerState(IBigTableSitHereLayerView layer, int tableSize, TableRotation rotator) {
		this.layer = layer;
		this.layer.setListener(this);
		this.tableSize = tableSize;
		this.rotator = rotator;
	}

	public void applyConfiguration(int tableSize, TableRotation rotator) {
		this.tableSize = tableSize;
		this.rotator = rotator;
		// Dropping the proposal hides every button until handleProposal is called again, while
		// proposalHandled keeps its current value.
		this.activeProposal = null;
		applyActiveProposal();
	}

	public void handleProposal(TableActionTakeSeatSitHereProposal proposal) {
		// Compared by identity, so resending the same instance changes nothing and cannot
		// re-enable a layer that was already clicked.
		if (proposal == activeProposal) {
			return;
		}
		proposalHandled = false;
		activeProposal = proposal;

		applyActiveProposal();
	}

	private void applyActiveProposal() {
		boolean visible = false;
		String[] buttonTitles = null;
		boolean[] buttonEnables = null;

		if (activeProposal != null) {
			boolean[] seatFreeMask = activeProposal.getSeatsOpen();
			boolean[] seatReserveMask = activeProposal.getSeatsReserved();
			// Sized for all ten placeholders. Slots with no open or reserved seat stay null, and
			// the layer hides their buttons.
			buttonTitles = new String[10];
			buttonEnables = new boolean[10];

			for (int i = 0; i < tableSize; i++) {
				// A missing mask counts as all false.
				boolean seatFree = seatFreeMask != null && seatFreeMask[i];
				boolean seatReserved = seatReserveMask != null && seatReserveMask[i];

				int placholderId = rotator.getViewPlaceHolder(i);

				// Reserved takes precedence over free and shows a disabled button. Example: seat 2
				// free and mapped to placeholder 5 gives button 5 an enabled sit-here title and
				// makes the layer visible.
				if (seatReserved) {
					buttonTitles[placholderId] = ResourcesManager.getString(RR_basepokerapp.string.table_seat_reserved);
					buttonEnables[placholderId] = false;
					visible = true;
				} else {
					if (seatFree) {
						buttonTitles[placholderId] = ResourcesManager.getString(RR_basepokerapp.string.table_action_sit_here);
						buttonEnables[placholderId] = true;
						visible = true;
					}
				}
			}
		}

		layer.setButtonTitles(buttonTitles, buttonEnables);
		layer.setLayerVisible(visible);
		layer.setLayerEnabled(!proposalHandled);
	}

	@Override
	public void onSitHereButtonClicked(IBigTableSitHereLayerView source, int placeholder) {
		// Maps the clicked placeholder back to the seat number the proposal expects.
		int seat = rotator.getSeatByPlaceholder(placeholder);
		
		if (activeProposal != null) {
			ITableActionResponse response = activeProposal.makeResponse(seat);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}

		// The layer is disabled even when there was no active proposal to answer.
		proposalHandled = true;
		layer.setLayerEnabled(false);
	}

}
