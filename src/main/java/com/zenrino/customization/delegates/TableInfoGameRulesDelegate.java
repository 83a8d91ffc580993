package com.zenrino.customization.delegates;

import com.zenrino.context.AppContext;
import com.zenrino.poker.manager.IGameTableEntry;

/**
 * Shows the game rules from the table info menu.
 */
public interface TableInfoGameRulesDelegate {
	void performAction(AppContext appContext, IGameTableEntry gameTableEntry);
}
