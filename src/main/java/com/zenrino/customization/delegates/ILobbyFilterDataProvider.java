package com.zenrino.customization.delegates;

/**
 * Supplies the data of the lobby filters.
 */
public interface ILobbyFilterDataProvider {
}
