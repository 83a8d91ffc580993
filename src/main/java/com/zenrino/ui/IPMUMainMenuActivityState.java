/*
 * Extends IMainMenuActivityState with one extra callback, onCashierButtonPressed.
 */
package com.zenrino.ui;

import com.zenrino.ui.state.IMainMenuActivityState;

public interface IPMUMainMenuActivityState extends IMainMenuActivityState {
	public void onCashierButtonPressed();
}
