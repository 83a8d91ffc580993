package com.zenrino.lobby.mtct_details.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The tournament tables page last received: its rows, its number and the page count.
 */
public class PGMtctDetailsLobbyTablesEntry {
    public List<PGMtctTableInfo> tables = new ArrayList<>();
    public int pageNo;
    public int totalPagesWithTables;

    public PGMtctDetailsLobbyTablesEntry() {}

    public PGMtctDetailsLobbyTablesEntry(PGMtctDetailsLobbyTablesEntry o) {
        if (o == null) return;
        tables = o.tables;
        pageNo = o.pageNo;
        totalPagesWithTables = o.totalPagesWithTables;
    }
}
