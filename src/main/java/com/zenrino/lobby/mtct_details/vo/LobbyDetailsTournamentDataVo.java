/*
 * Groups the data shown across the tournament details tabs as public fields: tab data, blind rows,
 * prize lines and pool, paged player and table rows, and mix-max info.
 */
package com.zenrino.lobby.mtct_details.vo;

import com.zenrino.poker.tableinfo.vo.TableInfoMenuPlayersTabCellVo;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuTablesTabCellVo;

import java.util.List;

public class LobbyDetailsTournamentDataVo {
	public LobbyDetailsTournamentTabDataVo tournamentTabDataVo;
	public List<LobbyDetailsBlindsCellVo> blinds;
	public List<String> prizes;
	public String prizePool = "";
	public List<TableInfoMenuPlayersTabCellVo> players;
	public int totalPlayersPages;
	public List<TableInfoMenuTablesTabCellVo> tables;
	public int totalTablesPages;
	public int tablesActivePage;
	public PGTourneyLobbyMixMaxInfo mixMaxInfo;

	public LobbyDetailsTournamentDataVo() {
	}

	/**
	 * Shallow copy: the lists and nested objects are shared with the source, so a change to a
	 * list's contents shows in both instances.
	 */
	public LobbyDetailsTournamentDataVo(LobbyDetailsTournamentDataVo other) {
		this.tournamentTabDataVo = other.tournamentTabDataVo;
		this.blinds = other.blinds;
		this.prizes = other.prizes;
		this.prizePool = other.prizePool;
		this.players = other.players;
		this.totalPlayersPages = other.totalPlayersPages;
		this.tables = other.tables;
		this.totalTablesPages = other.totalTablesPages;
		this.tablesActivePage = other.tablesActivePage;
		this.mixMaxInfo = other.mixMaxInfo;
	}
}
