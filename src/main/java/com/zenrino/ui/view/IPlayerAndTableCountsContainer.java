package com.zenrino.ui.view;

/**
 * Shows the numbers of players and tables online; a tap is reported to the event listener.
 */
public interface IPlayerAndTableCountsContainer {
    void updateValues(int playerCount, int tableCount);

    void showPlayerCountToaster(String message);

    void setEventListener(IPlayerAndTableCountsEventListener eventListener);
}
