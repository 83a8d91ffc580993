/*
 * Drives one cash-table entry as a state machine whose states, subclasses of the nested State,
 * share the entry's lock, logger and fields. The constructor wires sound from user settings, the
 * view bridge, the proposal center and the status and leave proposals. It then either shows a
 * PayPal transfer dialog, whose completion starts quick seating, or connects to the table at once.
 * Connecting registers a message handler for the table and enters the joining state;
 * onConnectedToTable later adds table-info proposals and makes the entry the handler's listener
 * for connection events. closeTableEntry ends the active state, removes proposals, the settings
 * listener and the handler, and drops the entry from the game manager.
 */
package com.zenrino.poker.cashgame.manager;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.UserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.notifications.NotificationGeneric;
import com.zenrino.core.notifications.NotificationListener;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.cashgame.proposals.cooked.TableActionTakeSeatSitHereProposal;
import com.zenrino.poker.cashgame.proposals.state.TableActionTakeSeatStateMachine;
import com.zenrino.poker.common.pg.PGCommonTableActionHelper;
import com.zenrino.poker.common.proposals.state.StatePayPalTransfer;
import com.zenrino.poker.common.proposals.state.TableActionCashTableInfoProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGenericMessageProposalState;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.common.proposals.state.TableActionInfoOnTablePokerProposalState;
import com.zenrino.poker.common.proposals.state.TableActionLeaveTableProposalState;
import com.zenrino.poker.common.proposals.state.TableActionTurnAreaStatusMessageState;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.pg.session.vo.ResultQuickSeatRingVo;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.impl.TableViewBridge;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalUtils;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameEntryType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.BasicStateMachine;
import com.zenrino.utils.CurrencyRate;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;

public class CashGameTableEntry
		extends
		BasicStateMachine.Machine<CashGameTableEntry.State>
		implements
		IGameTableEntry,
		TableActionLeaveTableProposalState.Listener,
		NotificationListener<NotificationGeneric>,
		BaseMessageHandlerList.Listener,
		StatePayPalTransfer.Listener {
	/**
	 * Each state keeps the entry and reuses its grandLock and log, so state callbacks synchronize
	 * on the same monitor as the entry. The connection and settings hooks do nothing unless a
	 * state overrides them.
	 */
	public static abstract class State extends BasicStateMachine.State {
		protected final CashGameTableEntry gameEntry;
		protected final Object grandLock;
		protected final LoggerD.Log log;

		public State(CashGameTableEntry gameEntry) {
			this.gameEntry = gameEntry;
			this.grandLock = gameEntry.grandLock;
			this.log = gameEntry.log;
		}

		/**
		 * Names this state as the one being left when asking the entry to switch.
		 */
		protected void switchToState(State newState) {
			gameEntry.switchToState(this, newState);
		}

		protected void connectionLost() {
		}

		public void connectionRestored() {
		}

		protected void onGameSettingsUpdated(GameSettingsVo gameSettings) {
			// allows to override
		}
	}

	/**
	 * Single monitor shared by the entry, its states, the proposal center and every proposal state
	 * built here; listener callbacks and the leave and quit paths synchronize on it.
	 */
	final Object grandLock = new Object();

	final String gameEntryUniqueId;
	final AppContext appContext;
	CashTableInfo tableInfo;

	final PokerSoundPlayer soundPlayer;
	/**
	 * Null until a connect call, replaced on each connect and cleared by disconnectFromTable;
	 * connection events are compared against it to filter stale handlers.
	 */
	BaseMessageHandlerList compositeHandler;

	final TableViewBridge viewBridge;
	final TableActionProposalCenter center;
	CurrencyRate currencyRate;

	int openedTableId;
	TableActionInfoOnTablePokerProposalState proposalInfoOnTableState;
	TableActionCashTableInfoProposalState proposalTableInfoState;

	TableActionIdleStatusMessageState onTableStatusMessageProposal;
	TableActionTurnAreaStatusMessageState turnAreaStatusMessageState;
	TableActionLeaveTableProposalState proposalLeaveTable;
	private TableActionGenericMessageProposalState viewRulesproposalState;
	private StatePayPalTransfer statePayPalTransfer;

	public CashGameTableEntry(String gameEntryUniqueId, AppContext appContext,
			CashTableInfo tableInfo, boolean showPayPalTransfer) {
		super();

		this.gameEntryUniqueId = gameEntryUniqueId;
		this.appContext = appContext;
		this.tableInfo = tableInfo;

		soundPlayer = new PokerSoundPlayer(this.appContext);
		final UserSettings userSettings = (UserSettings) appContext
				.sessionState().userSettings();
		soundPlayer.setEnabled(userSettings.gameSettings().isSoundEnabled());
		soundPlayer.setVibrateEnabled(userSettings.gameSettings()
				.isVibrateEnabled());
		// Registers for settings notifications; closeTableEntry removes this listener again.
		appContext.sessionState().userSettings().addListener(this);

		viewBridge = new TableViewBridge();
		center = new TableActionProposalCenter(grandLock, this,
				viewBridge.getTableViewContainer());

		onTableStatusMessageProposal = new TableActionIdleStatusMessageState(
				grandLock, center);
		center.addProposalState(onTableStatusMessageProposal);
		// The reconnecting state removes this message on exit.
		onTableStatusMessageProposal
				.displayMessage(TableActionIdleStatusMessageState.MessageId.CONNECTING);

		turnAreaStatusMessageState = new TableActionTurnAreaStatusMessageState(
				grandLock, center);
		center.addProposalState(turnAreaStatusMessageState);

		proposalLeaveTable = new TableActionLeaveTableProposalState(grandLock,
				false, this);
		center.addProposalState(proposalLeaveTable);
		// With the PayPal option the connection waits: onPayPalTransfer removes the dialog
		// proposal and starts quick seating. Otherwise the entry connects directly, and since the
		// id passed equals tableInfo.tableId no remapping happens.
		if (showPayPalTransfer) {
			statePayPalTransfer = new StatePayPalTransfer(this, appContext,
					grandLock, center, getGameMoneyType());
			center.addProposalState(statePayPalTransfer);
			statePayPalTransfer.showDialog();
		} else {
			connectToTable(this.tableInfo.tableId);
		}

	}

	@Override
	public boolean isTableInSeatOfferState() {
		// True only while the joined state's inner table state is the seat-offer state of the
		// take-seat machine.
		return activeState instanceof CashGameJoinedState
				&& ((CashGameJoinedState) activeState).getTableActiveState() instanceof TableActionTakeSeatStateMachine.StateSeatOffer;
	}

	@Override
	public void onPayPalTransfer() {
		center.removeProposalState(statePayPalTransfer);

		// No handler is registered on this path yet; quick seating picks the table, and
		// connectToTableQs registers one.
		switchToState(activeState, new CashGameQuickSeatState(this));
	}

	/**
	 * Points tableInfo at the new id first and, only when it differs, asks the game manager to
	 * remap this entry from the old id; moving from table 12 to 40 remaps using 12. It then
	 * registers a fresh handler for the money-type domain and the id, and enters the joining state
	 * with null as the state being left.
	 */
	void connectToTable(int tableId) {
		int pendingTableId = tableInfo.tableId;
		tableInfo.tableId = tableId;
		if (pendingTableId != tableId) {
			appContext.sessionState().gameManager()
					.remapCashGame(this, pendingTableId);
		}

		compositeHandler = new BaseMessageHandlerList(
				ToolBox.toDomain(tableInfo.spec.moneyType), tableId);
		appContext.sessionState().backend()
				.registerMessageHandler(compositeHandler);

		switchToState(null, new CashGameJoiningState(this));
	}

	/**
	 * Same steps as connectToTable, but the table id comes from the quick-seat result, and that
	 * result is also handed to the joining state.
	 */
	void connectToTableQs(ResultQuickSeatRingVo vo) {
		int pendingTableId = tableInfo.tableId;
		tableInfo.tableId = vo.getTableId();
		if (vo.getTableId() != pendingTableId) {
			appContext.sessionState().gameManager()
					.remapCashGame(this, pendingTableId);
		}

		compositeHandler = new BaseMessageHandlerList(
				ToolBox.toDomain(tableInfo.spec.moneyType), tableInfo.tableId);
		appContext.sessionState().backend()
				.registerMessageHandler(compositeHandler);

		switchToState(null, new CashGameJoiningState(this, vo));
	}

	@Override
	public void onNotification(NotificationGeneric type, Object object) {
		synchronized (grandLock) {
			if (!(object instanceof UserSettings))
				return;
			GameSettingsVo gameSettings = ((UserSettings) object)
					.gameSettings();

			soundPlayer.setEnabled(gameSettings.isSoundEnabled());
			soundPlayer.setVibrateEnabled(gameSettings.isVibrateEnabled());

			viewBridge.getTableViewContainer().updateTableSettings(
					gameSettings.isFourColorDeck());

			if (activeState != null) {
				activeState.onGameSettingsUpdated(gameSettings);
			}
		}
	}

	@Override
	public void onUserClickLeaveTable() {
		synchronized (grandLock) {
			closeTableEntry();
		}
	}

	@Override
	public void quitEntry() {
		synchronized (grandLock) {
			closeTableEntry();
		}
	}

	@Override
	public PokerGameType getPokerGameType() {
		return tableInfo.spec.pokerType;
	}

	/**
	 * Called with fresh table info once connected. The table-info and info-on-table proposals are
	 * created and added only the first time, so a later call reuses them and just updates the
	 * table info. Making this entry the handler's listener is what lets connectionLost and
	 * connectionRestored reach it.
	 */
	void onConnectedToTable(CashTableInfo tableInfo) {
		this.tableInfo = tableInfo;

		if (proposalTableInfoState == null) {
			String currencyCodeString = ToolBox.currencyRateForRegTableInfo(
					appContext, this.tableInfo.spec.moneyType,
					this.tableInfo.spec.currencyCode);
			String myUserName = appContext.sessionState().serverUserProfile()
					.getScreenName();
			NumberFormatter nf = ToolBox.gameCurrencyNumberFormatter(
					appContext, this.tableInfo.spec.moneyType,
					this.tableInfo.spec.currencyCode);

			proposalTableInfoState = new TableActionCashTableInfoProposalState(
					appContext, grandLock, tableInfo.tableId, tableInfo.name,
					myUserName, nf, currencyCodeString,
					appContext.sessionState().userSettings(), center,
					this.tableInfo.spec.pokerType);

			center.addProposalState(proposalTableInfoState);
		}
		proposalTableInfoState.setTableInfo(tableInfo);

		if (proposalInfoOnTableState == null) {

			proposalInfoOnTableState = new TableActionInfoOnTablePokerProposalState(
					appContext, grandLock, tableInfo.tableId, center);

			center.addProposalState(proposalInfoOnTableState);
		}

		compositeHandler.setListener(this);
	}

	/**
	 * Sends a leave-table action through the handler, unregisters it from the backend and detaches
	 * the listener; a second call does nothing because the handler is then null.
	 */
	void disconnectFromTable() {
		if (compositeHandler != null) {
			PGCommonTableActionHelper.leaveTable(compositeHandler);
			appContext.sessionState().backend()
					.unregisterMessageHandler(compositeHandler);
			compositeHandler.setListener(null);
			compositeHandler = null;
		}
	}

	/**
	 * Ends the active state first, then removes each proposal state that was created, the settings
	 * listener and the table handler, and finally removes the entry from the game manager. The
	 * callers shown here hold grandLock.
	 */
	public void closeTableEntry() {
		switchToState(activeState, null);

		if (proposalLeaveTable != null)
			center.removeProposalState(proposalLeaveTable);

		if (onTableStatusMessageProposal != null) {
			center.removeProposalState(onTableStatusMessageProposal);
		}

		if (turnAreaStatusMessageState != null) {
			center.removeProposalState(turnAreaStatusMessageState);
		}

		if (proposalTableInfoState != null) {
			center.removeProposalState(proposalTableInfoState);
		}

		if (proposalInfoOnTableState != null)
			center.removeProposalState(proposalInfoOnTableState);

		if (statePayPalTransfer != null) {
			center.removeProposalState(statePayPalTransfer);
		}

		appContext.sessionState().userSettings().removeListener(this);
		disconnectFromTable();
		appContext.sessionState().gameManager().removeCashGame(this);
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

	public Integer getTableId() {
		return Integer.valueOf(tableInfo.tableId);
	}

	@Override
	public ITableActionProposal.ITimerData getActiveProposalWithTimer() {
		ITableActionProposal cookedProposalList[] = center
				.getAllCookedProposal();

		return (ITableActionProposal.ITimerData) TableProposalUtils
				.findProposalFromList(TableProposalUtils.PROPOSAL_WITH_TIMER,
						cookedProposalList);
	}

	/**
	 * Cooked proposals are indexed by proposal-type ordinal. The TAKE_SEAT slot is preferred over
	 * the RANDOM_SEATING_JOIN_TABLE slot, and null is returned when neither holds a sit-here
	 * proposal.
	 */
	public TableActionTakeSeatSitHereProposal getActiveTableActionTakeSeatSitHereProposal() {
		ITableActionProposal cookedProposalList[] = center
				.getAllCookedProposal();
		int seatSitIndex = TableActionProposalType.TAKE_SEAT.ordinal();
		int qsSeatSitIndex = TableActionProposalType.RANDOM_SEATING_JOIN_TABLE.ordinal();

		if (cookedProposalList.length > seatSitIndex
				&& (cookedProposalList[seatSitIndex] instanceof TableActionTakeSeatSitHereProposal ||
						cookedProposalList[qsSeatSitIndex] instanceof TableActionTakeSeatSitHereProposal)) {
			if(cookedProposalList[seatSitIndex] instanceof TableActionTakeSeatSitHereProposal) {
				return (TableActionTakeSeatSitHereProposal) cookedProposalList[seatSitIndex];
			} else if(cookedProposalList[qsSeatSitIndex] instanceof TableActionTakeSeatSitHereProposal) {
				return (TableActionTakeSeatSitHereProposal) cookedProposalList[qsSeatSitIndex];
			}
		}
		return null;
	}

	@Override
	public PokerGameMoneyType getGameMoneyType() {
		return tableInfo.spec.moneyType;
	}

	@Override
	public String getEntryName() {
		return tableInfo.name;
	}

	@Override
	public String getShortDescription() {

		NumberFormatter nf = ToolBox.gameCurrencyNumberFormatter(appContext,
				tableInfo.spec.moneyType, tableInfo.spec.currencyCode);
		// Short-deck tables show the ante, and every other type shows small and big blind through
		// the currency formatter, for example blinds 1 and 2 give "…: 1/2".
		if (tableInfo.spec.pokerType != PokerGameType.SHORT_DECK)
			return ResourcesManager
					.getString(RR_basepokerapp.string.lobby_gameentry_title_ring)
					+ " "
					+ ResourcesManager
							.getString(RR_basepokerapp.string.common_blinds)
					+ ": "
					+ nf.format(tableInfo.spec.smallBlind)
					+ "/"
					+ nf.format(tableInfo.spec.bigBlind);
		else
			return ResourcesManager
					.getString(RR_basepokerapp.string.common_gametype_short_deck)
					+ " "
					+ ResourcesManager
							.getString(RR_basepokerapp.string.table_action_badge_ante)
					+ ": " + nf.format(tableInfo.spec.ante);

	}

	@Override
	public PokerGameEntryType getTableEntryType() {
		return PokerGameEntryType.CASH;
	}

	@Override
	public boolean offerSeatIfAllowed() {
		boolean seatTaken = false;

		if (isTableInSeatOfferState()) {

			TableActionTakeSeatSitHereProposal takeSeatProposal = getActiveTableActionTakeSeatSitHereProposal();

			if (takeSeatProposal != null) {
				boolean seatsOpen[] = takeSeatProposal.getSeatsOpen();

				int seatIndex = -1;
				for (int i = 0; i < seatsOpen.length; i++) {
					if (seatsOpen[i]) {
						seatTaken = true;
						seatIndex = i;
						break;
					}
				}

				if (seatTaken) {
					ITableActionResponse takeSeatResponse = takeSeatProposal
							.makeResponse(seatIndex);
					takeSeatProposal.getResponseListener()
							.handleTableActionResponse(takeSeatResponse);
				}

			}

		}

		return seatTaken;
	}

	@Override
	public Object getCasinoWebView() {
		return null;
	}

	@Override
	public int getGameType() {
		return -1;
	}

	@Override
	public boolean getIsCasinoActive() {
		return false;
	}

	@Override
	public boolean getIsCasinoGameAlive() {
		return false;
	}

	@Override
	public String getTableBackgroundImage() {
		return null;
	}

	public CashTableInfo getTableInfo() {
		return tableInfo;
	}

	public void forceSitoutState(boolean isSitOut){
		synchronized (grandLock) {
			// Exact class comparison, so subclasses of the joined state are not forced into
			// sit-out.
			if(activeState!=null && activeState.getClass() == CashGameJoinedState.class) {
				((CashGameJoinedState)activeState).forceSitoutState(isSitOut);
			}
		}
	}

	@Override
	public void connectionLost(BaseMessageHandlerList messageHandlerList) {
		synchronized (grandLock) {
			// Drops events from a handler that is no longer current, for example after a
			// disconnect or a new connect.
			if (messageHandlerList != compositeHandler)
				return;
			if (activeState != null) {
				activeState.connectionLost();
			}
		}
	}

	@Override
	public void connectionRestored(BaseMessageHandlerList messageHandlerList) {
		synchronized (grandLock) {
			// Same stale-handler filter as connectionLost.
			if (messageHandlerList != compositeHandler)
				return;
			if (activeState != null) {
				activeState.connectionRestored();
			}
		}
	}
}
