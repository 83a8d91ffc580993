/*
 * Callbacks a main menu view sends to its state for button, deposit, cashback and switcher input.
 */
package com.zenrino.ui.state;

public interface IMainMenuActivityState {
	public void onMenuButtonPressed(int buttonId);
    public void onDepositButtonPressed();
    void onCashbackButtonPressed();
    public void onSwitcherChanged(boolean debugPass);
	
}
