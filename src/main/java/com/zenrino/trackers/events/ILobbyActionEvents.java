/*
 * Declares lobby cell selections, with one method per game type. Each method pairs the chosen
 * entry with its cell position. SNG and MTCT selections share an entry type, so only the method
 * called tells them apart.
 */
package com.zenrino.trackers.events;

import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;

public interface ILobbyActionEvents {
    // Lobby select cells
    void trackSelectPoolTable(PGPoolLobbyEntry tableData, int cellPosition);

    void trackSelectRing(PGRingLobbyTableEntry tableData, int cellPosition);

    void trackSelectSNG(PGMtctLobbyEntry tableData, int cellPosition);

    void trackSelectMtctTournament(PGMtctLobbyEntry tableData, int cellPosition);

    void trackSelectSpins(PGSngJpLobbyEntry tableData, int cellPosition);
}
