package com.zenrino.lobby.mtct.ui.view;

/**
 * A lobby view whose rows show times (start countdowns, running times) that the lobby refreshes
 * periodically.
 */
public interface ILobbyWithTimeUpdatesViewContainer {
    void updateTimeInformation();
}
