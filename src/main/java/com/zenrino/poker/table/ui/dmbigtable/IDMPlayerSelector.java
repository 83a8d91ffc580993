/*
 * Callback for receiving the current and previous selected positions.
 */
package com.zenrino.poker.table.ui.dmbigtable;

public interface IDMPlayerSelector {
    void updateDate(int click, int prev);
}
