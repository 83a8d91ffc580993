package com.zenrino.poker.pg.session.vo;

import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;

/**
 * A running tournament the player is seated in after a new login: its lobby entry and table.
 */
public class RestoreMtctTableVo {
    public final PGMtctLobbyEntry lobbyData;
    public final int tableId;

    public RestoreMtctTableVo(PGMtctLobbyEntry lobbyData, int tableId) {
        this.lobbyData = lobbyData;
        this.tableId = tableId;
    }
}
