/*
 * Gives every table its own dialog container and routes the selected table's dialog queue into one
 * shared proxy queue. When the selection changes, the previous container is deactivated and the
 * new one is activated. The new container's queue is then plugged into the proxy, or null when no
 * table is selected. Finally pending dialogs are shown through the activity state. Only the active
 * container's later changes trigger showPendingDialogs again.
 */
package com.zenrino.poker.table.ui.impl.dialogtablecontainer;

import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderAdapter;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.dialog.impl.DialogProxyQueue;
import com.zenrino.ui.state.PokerActivityState;

public class DialogActionTableHolder extends TableContainerHolderAdapter implements DialogActionTableContainer.Listener {
	
	private final DialogProxyQueue queue;
	private final PokerActivityState state;
	
	public DialogActionTableHolder(DialogProxyQueue queue, PokerActivityState state) {
		this.queue = queue;
		this.state = state;
	}

	@Override
	public ITableViewContainer allocateTable(Object tableId, IGameTableEntry table) {
		// Each table gets a fresh container with this holder as its listener, and it stays
		// inactive until selected.
		return new DialogActionTableContainer(this);
	}

	@Override
	public ITableViewContainer allocateWebView(Object tableID, IGameTableEntry table) {
		return new DialogActionTableContainer(this);
	}
	
	@Override
	public void setTableSelected(int currentPosition, ITableViewContainer currentContainerView, int lastPosition,
			ITableViewContainer lastContainerView, boolean b, boolean bb, boolean focusedWebView) {
		// Reselecting the same container would only replug the same queue, so nothing is done.
		if (currentContainerView == lastContainerView) {
			return;
		}
		if (lastContainerView != null) {
			((DialogActionTableContainer)lastContainerView).setActive(false);
		}
		DialogActionTableContainer viewContainer = (DialogActionTableContainer) currentContainerView;
		// Stays null when no table is selected, which clears the proxy's plugged queue.
		IDialogQueue queue = null;
		if (viewContainer != null) {
			viewContainer.setActive(true);
			queue = viewContainer.getQueue();
		}
		this.queue.replacePlugableQueue(queue);
		// Forces a refresh because the newly selected container did not notify while it was
		// inactive; a null viewContainer is fine since the argument is not used.
		this.onDialogQueueChanged(viewContainer);
	}
	
	@Override
	public void onDialogQueueChanged(DialogActionTableContainer container) {
		// The container argument is ignored, so any notification shows whatever the proxy
		// currently exposes.
		state.showPendingDialogs();
	}

	@Override
	public void showAddSameTableButton(int currentPosition, boolean sameTableToAdd) {
	}

	@Override
	public void changeMiniTableIcon(int position, ITableViewContainer tableViewContainer) {
	}

	@Override
	public String getHolderId() {
		return "tableActivity_DialogActions";
	}
	
	@Override
	public void returnTable(ITableViewContainer container, IGameTableEntry table) {
	}
	
	@Override
	public boolean supportOneTableOnly() {
		return true;
	} 
}
