/*
 * Holds string keys for the table screen, each lobby screen and the lobby details screen. Each
 * value is the same text as its field name, so renaming a field leaves its key unchanged.
 */
package com.zenrino.lobby.consts;

public class PokerLobbyActivityIds {

    public static final String TableActivityId = "TableActivityId";

    // Lobbies
    public static final String LobbyRingActivityId = "LobbyRingActivityId";
    public static final String LobbyPoolActivityId = "LobbyPoolActivityId";
    public static final String LobbySngActivityId = "LobbySngActivityId";
    public static final String LobbyMtctActivityId = "LobbyMtctActivityId";
    public static final String LobbyMtctLiveActivityId = "LobbyMtctLiveActivityId";
    public static final String LobbySngJpActivityId = "LobbySngJpActivityId";
    public static final String LobbyMyRegistrationsActivityId = "LobbyMyRegistrationsActivityId";

    public static final String LobbyDetailsActivityId = "LobbyDetailsActivityId";
}
