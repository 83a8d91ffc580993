/*
 * Presenter for a dialog that lists every current game entry and lets the user quit one. It
 * registers with `GamesManager` when constructed and reacts only to `GAME_LIST_CHANGED`. Each new
 * `UpdateNotification` snapshot replaces the stored one, and then either closes the dialog or
 * refreshes the list. When a newer instance of this dialog arrives, the open instance takes over
 * its snapshot and stops that instance's listener. The container reports a picked entry back here,
 * and the entry's id goes to `quitGameEntry`.
 */
package com.zenrino.ui.dialog.shelf;

import com.zenrino.poker.manager.GameManagerNotification;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@DialogIdTag(MaxNumberTableSelectorPresenter.DIALOG_ID)
public class MaxNumberTableSelectorPresenter extends DialogPresenter
	implements IMaxNumberTableSelectorContainer.Listener, GamesManager.Listener {

	/**
	 * The container's `DialogIdTag` uses the same id, which pairs the two classes.
	 */
	final static String DIALOG_ID = "MaxNumberTableSelectorPopup";
	private final GamesManager gameManager;

	private GamesManager.UpdateNotification notification;

	public MaxNumberTableSelectorPresenter(GamesManager gameManager, GamesManager.UpdateNotification notification) {
		// Passes a replace flag of 1, a priority of 4000 and the class simple name as the
		// presenter id, following the parameter order seen in `RateUSPopupPresenter`.
		super(1, 4000, MaxNumberTableSelectorPresenter.class.getSimpleName());
		this.gameManager = gameManager;
		this.notification = notification;
		// The listener is registered on construction and removed in shutdown(), or when an open
		// dialog takes over this instance's snapshot in updateFromNewInstance().
		this.gameManager.addNotificationListener(this, false);
	}
	
	@Override
	protected void attachedToView() {
		IMaxNumberTableSelectorContainer container = (IMaxNumberTableSelectorContainer) getContainer();
		container.setTitleText(ResourcesManager.getString(RR_basepokerapp.string.lobby_max_table_number_selector_message));
		updateUi();
	}

	@Override
	public void updateFromNewInstance(IDialogPresenter newDialogInstance) {
		MaxNumberTableSelectorPresenter newInstance = (MaxNumberTableSelectorPresenter) newDialogInstance;
		// Unregisters the incoming instance, so only this instance keeps receiving game-list
		// updates.
		newInstance.gameManager.removeNotificationListener(newInstance);
		processNotification(newInstance.notification);
	}

	@Override
	public void onNotification(GameManagerNotification type, Object value) {
		if (type == GameManagerNotification.GAME_LIST_CHANGED){
			processNotification((GamesManager.UpdateNotification) value);
		}
	}

	private void processNotification(GamesManager.UpdateNotification value) {
		// Compares by identity, so the snapshot already held, such as the one passed to the
		// constructor, is skipped.
		if (notification == value){
			return;
		}
		notification = value;
		
		// With 4 or fewer entries the dialog closes; with 5 it stays open and its list is
		// refreshed.
		if (notification.allEntries.size() <= 4){
			shutdown();
		} else {
			// Before the container is attached, only the snapshot is stored; `attachedToView`
			// later builds the list from it.
			if (getContainer() != null){
				updateUi();
			}
		}
	}

	private void updateUi() {
		List<IMaxNumberTableSelectorContainer.EntryVo> entries = new ArrayList<>();

		IMaxNumberTableSelectorContainer.EntryVo entryVo;
		// Each entry's name passes through `StringUtils.getUpdatedEntryName`; its unique id is the
		// value that later comes back through `onItemToDropSelected`.
		for (IGameTableEntry gameTableEntry : notification.allEntries){
			entryVo = new IMaxNumberTableSelectorContainer.EntryVo(
					StringUtils.getUpdatedEntryName(gameTableEntry.getEntryName()),
					gameTableEntry.getShortDescription(),
					gameTableEntry.getUniqueId());
			entries.add(entryVo);
		}
		
		((IMaxNumberTableSelectorContainer) getContainer()).setGameTitles(entries);
	}

	/**
	 * Unregisters before dismissing, so no later notification reaches a dismissed dialog.
	 */
	private void shutdown() {
		gameManager.removeNotificationListener(this);
		
		dismiss();

	}

	@Override
	public void onItemToDropSelected(IMaxNumberTableSelectorContainer dialog, String tableId) {
		// The dialog stays open here; it closes only when a later snapshot holds 4 or fewer
		// entries.
		gameManager.quitGameEntry(tableId);
	}
	
	
}
