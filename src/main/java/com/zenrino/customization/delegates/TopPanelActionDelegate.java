package com.zenrino.customization.delegates;

import com.zenrino.ui.state.PokerActivityState;

/**
 * Brand actions of the top panel's cashier and deposit buttons.
 */
public interface TopPanelActionDelegate {
	void openCashier(PokerActivityState activityState);

	void openDeposite(PokerActivityState activityState);
}
