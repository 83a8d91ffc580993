package com.zenrino.ui.view;

/**
 * Told when the players/tables counts are tapped.
 */
public interface IPlayerAndTableCountsEventListener {
    void onPLayerAndTableCountClicked();
}
