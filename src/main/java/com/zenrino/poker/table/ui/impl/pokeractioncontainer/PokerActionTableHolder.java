/*
 * Gives each table its own action container and connects only the selected one to the single view
 * provider. On a selection change the previous container is detached before the new one is
 * attached. Returning a table detaches its container.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer;

import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderAdapter;

public class PokerActionTableHolder extends TableContainerHolderAdapter {

	private final IPokerActionTableViewProvider provider;
	
	public PokerActionTableHolder(IPokerActionTableViewProvider provider) {
		this.provider = provider;
	}

	@Override
	public ITableViewContainer allocateTable(Object tableId, IGameTableEntry table) {
		// A new container starts unattached and gets views only when it is selected.
		PokerActionTableContainer viewContainer = new PokerActionTableContainer();
		return viewContainer;
	}

	@Override
	public ITableViewContainer allocateWebView(Object tableID, IGameTableEntry table) {
		PokerActionTableContainer viewContainer = new PokerActionTableContainer();
		return viewContainer;
	}
	
	@Override
	public void returnTable(ITableViewContainer container, IGameTableEntry table) {
		PokerActionTableContainer viewContainer = (PokerActionTableContainer) container;
		if (viewContainer != null) {
			// This can run on a container that was never attached or was already detached by a
			// selection change, so handlers' detached may be called more than once.
			viewContainer.detach();
		}
	}
	
	@Override
	public void setTableSelected(int currentPosition, ITableViewContainer currentContainerView, int lastPosition,
			ITableViewContainer lastContainerView, boolean b, boolean bb, boolean focusedWebView) {
		// Reselecting the same container would detach and re-attach it for nothing.
		if (currentContainerView == lastContainerView) {
			return;
		}
		PokerActionTableContainer currentView = (PokerActionTableContainer) currentContainerView;
		PokerActionTableContainer lastView = (PokerActionTableContainer) lastContainerView;
		// Detaching first lets the old table's handlers release the shared views before the new
		// table's handlers take them.
		if (lastView != null) {
			lastView.detach();
		}
		if (currentView != null) {
			currentView.attach(provider);
		}
	}

	@Override
	public void showAddSameTableButton(int currentPosition, boolean sameTableToAdd) {
	}

	@Override
	public void changeMiniTableIcon(int position, ITableViewContainer tableViewContainer) {
	}

	@Override
	public String getHolderId() {
		return "tableActivity_PokerActions";
	}
	
	@Override
	public boolean supportOneTableOnly() {
		return true;
	}
}
