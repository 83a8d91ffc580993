package com.zenrino.lobby.mtct_details.vo;

import java.util.LinkedHashMap;

/**
 * The tournament players page last received, keyed by participant number in page order, and the
 * page count.
 */
public class PGMtctDetailsLobbyPlayersEntry {
    public LinkedHashMap<Integer, PGMtctPlayerInfo> participantNoToPlayerMap = new LinkedHashMap<>();
    public int totalPagesWithPlayers;

    public PGMtctDetailsLobbyPlayersEntry() {}

    public PGMtctDetailsLobbyPlayersEntry(PGMtctDetailsLobbyPlayersEntry o) {
        if (o == null) return;
        participantNoToPlayerMap = o.participantNoToPlayerMap;
        totalPagesWithPlayers = o.totalPagesWithPlayers;
    }
}
