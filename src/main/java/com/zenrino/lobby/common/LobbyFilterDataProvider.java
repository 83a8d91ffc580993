package com.zenrino.lobby.common;

import com.zenrino.customization.delegates.ILobbyFilterDataProvider;

/**
 * Default lobby filter data provider; the filter trees come from the config, so it adds nothing.
 */
public class LobbyFilterDataProvider implements ILobbyFilterDataProvider {

    private static final LobbyFilterDataProvider INSTANCE = new LobbyFilterDataProvider();

    public static LobbyFilterDataProvider instance() {
        return INSTANCE;
    }
}
