/*
 * Table entry for a web-hosted casino game. It builds the same view bridge and proposal center as
 * the cash entry but registers no backend handler and never offers seats. The game type and the
 * alive and active flags are stored in the WebTableInfo and changed through setters, and the
 * webview object is held so getCasinoWebView can return it. Quitting leaves the current state with
 * null as the next state and removes the entry from the game manager's web games.
 */
package com.zenrino.poker.cashgame.manager;

import com.zenrino.context.AppContext;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.impl.TableViewBridge;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalUtils;
import com.zenrino.poker.vo.PokerGameEntryType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.poker.vo.WebTableInfo;
import com.zenrino.utils.BasicStateMachine;

public class WebGameTableEntry extends
		BasicStateMachine.Machine<CashGameTableEntry.State> implements
		IGameTableEntry {

	/**
	 * Opaque webview handle set by setWebview and returned from getCasinoWebView.
	 */
	public Object webview;
	/**
	 * Lock handed to the proposal center; quitEntry also holds it while closing.
	 */
	final Object grandLock = new Object();

	final String gameEntryUniqueId;
	final WebTableInfo tableInfo;
	final AppContext appContext;

	final TableViewBridge viewBridge;
	final TableActionProposalCenter center;

	public WebGameTableEntry(String gameEntryUniqueId, WebTableInfo tableInfo,
			AppContext appContext) {
		super();
		this.gameEntryUniqueId = gameEntryUniqueId;
		this.tableInfo = tableInfo;
		this.appContext = appContext;

		viewBridge = new TableViewBridge();
		center = new TableActionProposalCenter(grandLock, this,
				viewBridge.getTableViewContainer());
	}
	
	/**
	 * isGameAlive backs getIsCasinoGameAlive, while the separate isCasinoGameActive flag, set by
	 * setCasinoMainGameStatus, backs getIsCasinoActive.
	 */
	public void setCasinoStatus(boolean isGameAlive) {
		tableInfo.isGameAlive = isGameAlive;
	}
	
	public void setWebview(Object webview) {
		this.webview = webview;
		
	}

	public void setGameType(int casinoGameType) {
		tableInfo.gameType = casinoGameType;
	}

	@Override
	public String getUniqueId() {
		return gameEntryUniqueId;
	}

	@Override
	public void connectToUiTableContainer(String preservedViewKey,
			ITableViewContainer container) {
		viewBridge.attachTableView(preservedViewKey, container);
	}

	@Override
	public void disconnectFromUiTableContainer(ITableViewContainer container) {
		viewBridge.removeTableView(container);
	}

	@Override
	public ITableActionProposal.ITimerData getActiveProposalWithTimer() {
		ITableActionProposal cookedProposalList[] = center
				.getAllCookedProposal();

		return (ITableActionProposal.ITimerData) TableProposalUtils
				.findProposalFromList(TableProposalUtils.PROPOSAL_WITH_TIMER,
						cookedProposalList);
	}

	@Override
	public PokerGameMoneyType getGameMoneyType() {
		// Always reports play money, whatever the web table holds.
		return PokerGameMoneyType.PLAY;
	}


	@Override
	public String getEntryName() {
		return tableInfo.name;
	}

	@Override
	public PokerGameEntryType getTableEntryType() {
		return PokerGameEntryType.WEB_GAME;
	}

	@Override
	public void quitEntry() {
		synchronized (grandLock) {
			closeTableEntry();
		}
	}

	@Override
	public PokerGameType getPokerGameType() {
		// No poker type applies to a web game, so null is returned.
		return null;
	}

	@Override
	public String getShortDescription() {
		return "";
	}

	@Override
	public boolean getIsCasinoActive() {
		return tableInfo.isCasinoGameActive;
	}

	@Override
	public Object getCasinoWebView() {
		return webview;
	}

	@Override
	public boolean offerSeatIfAllowed() {
		return false;
	}

	@Override
	public boolean isTableInSeatOfferState() {
		return false;
	}

	public void setCasinoMainGameStatus(boolean isGameActive) {
		this.tableInfo.isCasinoGameActive = isGameActive;
	}

	@Override
	public int getGameType() {
		return tableInfo.gameType;
	}

	@Override
	public boolean getIsCasinoGameAlive() {
		return tableInfo.isGameAlive;
	}

	public Integer getTableId() {
		return Integer.valueOf(tableInfo.tableId);
	}

	/**
	 * Passes the current state as the one being left and null as the next, then removes the entry
	 * from the game manager's web-game list; quitEntry calls this while holding grandLock.
	 */
	void closeTableEntry() {
		switchToState(activeState, null);
		appContext.sessionState().gameManager().removeWebGame(this);
	}

	@Override
	public String getTableBackgroundImage() {
		return null;
	}
}
