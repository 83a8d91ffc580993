package com.zenrino.regulations;

import com.zenrino.ui.state.PokerActivityState;

/**
 * Brand action for a click on a regulation icon, on the main menu or at a table.
 */
public interface IRegulationIconsViewDelegate {
	void handleTableRegViewIconClick(PokerActivityState activityState, Object source);
}
