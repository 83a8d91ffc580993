package com.zenrino.customization.delegates;

import com.zenrino.context.AppContext;
import com.zenrino.poker.manager.IGameTableEntry;

/**
 * Moves money to the table's account when the player lacks the buy-in.
 */
public interface TableMoneyTransferDelegate {
	void performAction(AppContext appContext, IGameTableEntry gameTableEntry);
}
