/*
 * Table entry for a multi-table tournament: it reports the MTCT_MTT entry type and takes the poker
 * game type from its lobby entry. Its lifecycle hooks do nothing.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.poker.vo.PokerGameEntryType;
import com.zenrino.poker.vo.PokerGameType;

public class MtctMttGameTableEntry extends MtctBaseGameTableEntry {

	public MtctMttGameTableEntry(String logPrefix, AppContext appContext,
			PGMtctLobbyEntry lobbyEntry, int id) {
		super(logPrefix, appContext, lobbyEntry, id);
	}

	@Override
	public PokerGameEntryType getTableEntryType() {
		return PokerGameEntryType.MTCT_MTT;
	}

	@Override
	public PokerGameType getPokerGameType() {
		return lobbyEntry.getGameType();
	}

	@Override protected void onCreate() {}
	@Override protected void onShutdown() {}

	/**
	 * Casino queries answer as if no casino game exists: no web view, type -1, inactive and not
	 * alive.
	 */
	@Override public Object getCasinoWebView() {return null;}
	@Override public int getGameType() {return -1;}
	@Override public boolean getIsCasinoActive() {	return false;}
	@Override public boolean getIsCasinoGameAlive() {return false;}
}
