/*
 * Defines what the rest of the program needs from any game table entry. It covers the entry's
 * identity and live/active flags, attaching and detaching UI table containers, the timed proposal
 * currently shown, money and game type, display texts, seat offers and quitting the entry.
 */
package com.zenrino.poker.manager;

import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.vo.PokerGameEntryType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameType;

public interface IGameTableEntry {
	String getUniqueId();
	PokerGameEntryType getTableEntryType();
	boolean getIsCasinoGameAlive();
	boolean getIsCasinoActive();
	void connectToUiTableContainer(String singleTableUniqueId, ITableViewContainer tableView);
	void disconnectFromUiTableContainer(ITableViewContainer tableView);
	Object getCasinoWebView();
	ITableActionProposal.ITimerData getActiveProposalWithTimer();
	
	PokerGameMoneyType getGameMoneyType();
	PokerGameType getPokerGameType();
	int getGameType();
	
	String getTableBackgroundImage();
	
	String getShortDescription();
	String getEntryName();
	
	boolean isTableInSeatOfferState();
	boolean offerSeatIfAllowed();
	/**
	 * Ends the entry and releases its resources; the tournament entry does this under its
	 * grandLock.
	 */
	void quitEntry();
}
