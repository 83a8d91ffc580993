package com.zenrino.lobby.mtct_details.vo;

/**
 * A linked (satellite, target or flighted) tournament row: its name and id.
 */
public class LobbyDetailsLinkedTournamentsCellVo {
    public final String title;
    public final int mtctId;

    public LobbyDetailsLinkedTournamentsCellVo(String title, int mtctId) {
        this.title = title;
        this.mtctId = mtctId;
    }
}
