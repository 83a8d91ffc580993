package com.zenrino.customization.delegates;

import com.zenrino.ui.state.PokerActivityState;

/**
 * Brand action of the Jackpot SNG lobby's more-info button.
 */
public interface ISngJpLobbyDelegate {
	void handleSngJpMoreInfoButtonPressed(PokerActivityState activityState, String infoUrl);
}
