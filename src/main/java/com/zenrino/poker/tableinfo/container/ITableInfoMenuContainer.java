/*
 * Declares the contract for the table-info menu: the listener it reports to, calls that show, hide
 * and enable its buttons and panels, and access to its info and settings tab containers.
 */
package com.zenrino.poker.tableinfo.container;

import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.List;

public interface ITableInfoMenuContainer {
	/**
	 * Callbacks for the menu's owner; itemButtonPressed carries a tag id, and onOpenGamerulestab
	 * passes the container itself.
	 */
	public interface Listener {

	    public void itemButtonPressed(int itemTag);

	    public void onOpenButtonPressed();

	    public void onCloseAllButtonPressed();

		public void onOpenGamerulestab(ITableInfoMenuContainer container);
	}
	public void setListener(Listener listener);
	public void showButtonsPanel(boolean animated, boolean isTablet);
	public void updateButtons(List<TableInfoMenuItem> itemList);
	public void hideMenu(boolean bhide);
	public void show(boolean visible);
	public void setupButtons();
	public void disableButtons(List<TableInfoMenuItem> itemList, TableInfoMenuItem currentTable);
	public void showContentPanel(boolean animated, boolean isTablet);
	public ITableInfoTabMenuContainer infoContainer();
	public ITableInfoMenuItemSettingsContainer settingsContainer();
	public void setActiveInfoContainer(boolean b);
	public void setActiveSettingsContainer(boolean b);
	void showCloseAllButton(boolean val);
}
