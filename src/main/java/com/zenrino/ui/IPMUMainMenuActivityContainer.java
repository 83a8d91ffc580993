/*
 * Extends IMainMenuActivityContainer with two methods: one toggles the visibility of an additions
 * view and one fills in its three texts.
 */
package com.zenrino.ui;

import com.zenrino.ui.state.IMainMenuActivityContainer;

public interface IPMUMainMenuActivityContainer extends IMainMenuActivityContainer {
	public void setAdditionsVisible(boolean visible);
	public void setupAdditionsView(String accountText, String amountText, String helpText);
}
