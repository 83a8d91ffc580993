package com.zenrino.poker.table.ui.bigtable;

/**
 * Switches the deal-making reset icon animation on or off.
 */
public interface IDMResetIconAnim {

    void resetIconAnim(boolean isAnimOn, boolean isOnBoardScreen);
}
