/*
 * Base for one drawer-menu entry: an id number, a label and an optional URL. Each subclass defines
 * what a click does on the main-menu state.
 */
package com.zenrino.drawermenu;

import com.zenrino.ui.state.MainMenuActivityState;

public abstract class DrawerMenuItem {
	private int itemResId;
	private String itemName;
	private String itemUrl;
	
	public DrawerMenuItem(int itemResId, String itemName, String itemUrl) {
        // The two-argument constructor leaves itemUrl null, and only this constructor sets it.
        this(itemResId, itemName);
		this.itemUrl = itemUrl;
	}
	
	public DrawerMenuItem(int itemResId, String itemName) {
		this.itemResId = itemResId;
		this.itemName = itemName;
	}

	public String getItemName() {
		return itemName;
	}

	public int getItemResId() {
		return itemResId;
	}
	
	protected String getItemUrl() {
		return itemUrl;
	}
	
    public abstract void executeAction(MainMenuActivityState mainMenuState);

}
