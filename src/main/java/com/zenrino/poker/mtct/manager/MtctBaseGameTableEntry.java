/*
 * Runs one tournament entry's table as a state machine whose states cover joining a table, waiting
 * for a seat, showing a rank and closing. The constructor ties a sound player to the user settings
 * and builds a view bridge and a proposal center that holds a fixed set of proposal states. It
 * then lets the subclass hook in and picks the first state from the opened table id. Settings
 * changes, leave clicks, connection events from the current message handler, table switches and
 * finish messages are all handled under grandLock and passed on to the active state.
 * closeTableEntry undoes this wiring step by step and finally removes the entry from the game
 * manager.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.UserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.notifications.NotificationGeneric;
import com.zenrino.core.notifications.NotificationListener;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.pg.PGCommonTableActionHelper;
import com.zenrino.poker.common.proposals.events.TableShowBountyToasterEventVo;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.common.proposals.state.TableActionInfoOnTableTournamentsProposalState;
import com.zenrino.poker.common.proposals.state.TableActionLeaveTableProposalState;
import com.zenrino.poker.common.proposals.state.TableActionToasterProposalState;
import com.zenrino.poker.common.proposals.state.TableActionTournamentInfoProposalState;
import com.zenrino.poker.common.proposals.state.TableActionTurnAreaStatusMessageState;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.pg.session.TournamentsManager;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.impl.TableViewBridge;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.ui.proposal.TableProposalUtils;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.BasicStateMachine;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;
import com.google.common.base.Strings;

public abstract class MtctBaseGameTableEntry extends BasicStateMachine.Machine<MtctBaseGameTableEntry.State>
		implements IGameTableEntry, TableActionLeaveTableProposalState.Listener, NotificationListener<NotificationGeneric>,
		BaseMessageHandlerList.Listener {
	
	final String gameEntryUniqueId;
	/**
	 * One monitor shared by the proposal center, every proposal state and each State. The public
	 * entry points synchronize on it, while closeTableEntry and the disconnect helpers do not
	 * lock, so their callers here already hold it.
	 */
	final Object grandLock = new Object();
	final AppContext appContext;
	final PGMtctLobbyEntry lobbyEntry;
	
	final TournamentsManager tournamentsManager;
	final PokerSoundPlayer soundPlayer;
	final TableViewBridge viewBridge;
	final TableActionProposalCenter center;
	
	TableActionIdleStatusMessageState onTableStatusMessageProposal;
	TableActionTurnAreaStatusMessageState turnAreaStatusMessageState;
	TableActionLeaveTableProposalState proposalLeaveTable;
	
	TableActionTournamentInfoProposalState proposalTableInfoState;
	TableActionToasterProposalState proposalToasterState;
	TableActionInfoOnTableTournamentsProposalState proposalInfoOnTableState;
	
	/**
	 * Id of the server table that is open now. A positive value passed to the constructor means
	 * that table is joined at once, and the id is reset to -1 after a connected handler is torn
	 * down.
	 */
	int openedTableId;
	
	/**
	 * Message handler of the open table. While it is null, connectedToTable and
	 * disconnectFromTable do nothing.
	 */
	BaseMessageHandlerList compositeHandler;
	
	public MtctBaseGameTableEntry(String gameEntryUniqueId, AppContext appContext, PGMtctLobbyEntry lobbyEntry, int openedTableId) {
		this.gameEntryUniqueId = gameEntryUniqueId;
		this.appContext = appContext;
		this.lobbyEntry = lobbyEntry; 
		tournamentsManager = this.appContext.sessionState().tournamentsManager();
		
		soundPlayer = new PokerSoundPlayer(this.appContext);
		UserSettings userSettings = (UserSettings) this.appContext.sessionState().userSettings();
		// Sound and vibration start from the current settings, and the listener registration keeps
		// them in step through onNotification until closeTableEntry removes it.
		soundPlayer.setEnabled(userSettings.gameSettings().isSoundEnabled());
		soundPlayer.setVibrateEnabled(userSettings.gameSettings().isVibrateEnabled());
		this.appContext.sessionState().userSettings().addListener(this);
		
		viewBridge = new TableViewBridge();
		// The center and all proposal states below get the same grandLock, so proposal callbacks
		// and entry methods serialize on one monitor.
		center = new TableActionProposalCenter(grandLock, this, viewBridge.getTableViewContainer());
		onTableStatusMessageProposal = new TableActionIdleStatusMessageState(grandLock, center);
		center.addProposalState(onTableStatusMessageProposal);
		// The connecting message is shown from the start, before any table is joined.
		onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.CONNECTING);
		
		turnAreaStatusMessageState = new TableActionTurnAreaStatusMessageState(grandLock, center);
		center.addProposalState(turnAreaStatusMessageState);
		
		// This entry is passed as the leave listener, so a leave click arrives in
		// onUserClickLeaveTable.
		proposalLeaveTable = new TableActionLeaveTableProposalState(grandLock, true, this);
		center.addProposalState(proposalLeaveTable);
		
		// Currency text, the user's screen name and the number formatter are computed once and
		// passed to both tournament info states.
		String currencyString = ToolBox.currencyRateForRegTableInfo(appContext, lobbyEntry.getMoneyType(), lobbyEntry.getGameCurrencyCode());
		String myAlias = appContext.sessionState().serverUserProfile().getScreenName();
		NumberFormatter numberFormatter = ToolBox.gameCurrencyNumberFormatter(appContext, lobbyEntry.getMoneyType(), lobbyEntry.getGameCurrencyCode());
		
		proposalTableInfoState = new TableActionTournamentInfoProposalState(appContext, grandLock, lobbyEntry, myAlias, numberFormatter,
				currencyString, center, tournamentsManager.getTournamentInfoGetter(), viewBridge.getTableViewContainer(), this);
		center.addProposalState(proposalTableInfoState);
		
		proposalToasterState = new TableActionToasterProposalState(appContext, grandLock, lobbyEntry.getMtctId(), center);
		center.addProposalState(proposalToasterState);
		
		proposalInfoOnTableState = new TableActionInfoOnTableTournamentsProposalState(appContext, grandLock, lobbyEntry.getMtctId(),
				numberFormatter, myAlias, lobbyEntry.getMtctCategory(), lobbyEntry.getMixMaxInfo(), center);
		center.addProposalState(proposalInfoOnTableState);
		
		// This runs inside the base constructor, so a subclass's own field initializers and
		// constructor body have not run yet, and openedTableId is still its default 0.
		onCreate();
		
		this.openedTableId = openedTableId;
		// Only a positive id joins at once. For example, 42 starts MtctGameJoiningState(this, 42),
		// while 0 or -1 starts MtctGameWaitingSeatingState.
		if(openedTableId > 0) {
			switchToState(null, new MtctGameJoiningState(this, openedTableId));
		} else {
			switchToState(null, new MtctGameWaitingSeatingState(this));
		}
			
	}
	
	@Override
	public void onNotification(NotificationGeneric notification, Object source) {
		synchronized(grandLock) {
			// Only user settings changes are handled, and notifications from any other source are
			// dropped.
			if(!(source instanceof UserSettings)) return;
			
			GameSettingsVo gameSettings = ((UserSettings)source).gameSettings();
			
			soundPlayer.setEnabled(gameSettings.isSoundEnabled());
			soundPlayer.setVibrateEnabled(gameSettings.isVibrateEnabled());
			// The views are redrawn with the new four-colour deck choice, and the active state may
			// react to the rest of the settings.
			viewBridge.getTableViewContainer().updateTableSettings(gameSettings.isFourColorDeck());
			
			// activeState can be null before the first state is entered and after the entry has
			// closed.
			if(null != activeState) {
				activeState.onGameSettingsUpdated(gameSettings);
			}
		}
	}
	
	@Override
	public void onUserClickLeaveTable() {
		synchronized(grandLock) {
			// The state is told first, while it is still active, and closeTableEntry then tears
			// everything down.
			if(null != activeState) {
				activeState.onClosingByUserAciton();
			}
			closeTableEntry();
		}
	}
	
	@Override
	public void quitEntry() {
		synchronized(grandLock) {
			closeTableEntry();
		}	
	}
	
	void connectedToTable() {
		// Does nothing until a handler has been assigned; once set, this entry receives its
		// connectionLost and connectionRestored calls.
		if(compositeHandler != null) {
			compositeHandler.setListener(this);
		}
	}
	
	void disconnectFromTable() {
		disconnectFromTable(true);
	}
	
	/**
	 * Passing false skips the slide-to-empty animation, as closeTableEntry does. The one-argument
	 * form always slides.
	 */
	void disconnectFromTable(boolean toEmpty) {
		if(compositeHandler != null) {
			// The leave message goes out through the handler before it is unregistered, and then
			// its listener is cleared so this entry no longer receives its callbacks.
			PGCommonTableActionHelper.leaveTable(compositeHandler);
			appContext.sessionState().backend().unregisterMessageHandler(compositeHandler);
			compositeHandler.setListener(null);
			compositeHandler = null;
			if (toEmpty) {
				slideToEmptyTable();
			}
			// Runs only when a handler existed; with no handler, openedTableId keeps its value.
			openedTableId = -1;
		}
	}
	
	void slideToEmptyTable() {
		viewBridge.getTableViewContainer().animateTableTransition(ITableViewContainer.TransitionType.SLIDE);
		viewBridge.getTableViewContainer().makeTableEmpty();
	}
	
	void closeTableEntry() {
		// The active state is left before any shared proposal state is torn down. Like the
		// removals below, this relies on the caller holding grandLock.
		switchToState(activeState, null);
		
		if(proposalLeaveTable != null) {
			center.removeProposalState(proposalLeaveTable);
			proposalLeaveTable = null;
		}
		if(onTableStatusMessageProposal != null) {
			center.removeProposalState(onTableStatusMessageProposal);
			onTableStatusMessageProposal = null;
		}
		if(turnAreaStatusMessageState != null) {
			center.removeProposalState(turnAreaStatusMessageState);
		}
		if(proposalTableInfoState != null) {
			// Handlers are deregistered first, and then the state leaves the center.
			proposalTableInfoState.registerHandlers(null);
			center.removeProposalState(proposalTableInfoState);
			proposalTableInfoState = null;
		}
		if(proposalToasterState != null) {
			center.removeProposalState(proposalToasterState);
			proposalToasterState = null;
		}
		if(proposalInfoOnTableState != null) {
			center.removeProposalState(proposalInfoOnTableState);
			proposalInfoOnTableState = null;
		}
		
		// Subclass cleanup runs after the proposal states are gone but before the settings
		// listener and the table handler are released. The handler is dropped without the
		// empty-table animation because the entry itself is going away.
		onShutdown();
		appContext.sessionState().userSettings().removeListener(this);
		disconnectFromTable(false);
		
		// The game manager forgets the entry only after everything else is released.
		appContext.sessionState().gameManager().removeMtctGame(this);
	}

	@Override
	public void connectionLost(BaseMessageHandlerList msh) {
		synchronized (grandLock) {
			// Events from a handler that is no longer compositeHandler, such as one replaced
			// during a table switch, are ignored.
			if(msh != compositeHandler) return;
			
			if(null != activeState) {
				activeState.connectionLost();
			}
		}
	}

	@Override
	public void connectionRestored(BaseMessageHandlerList msh) {
		synchronized (grandLock) {
			if(msh != compositeHandler) return;
			
			if(null != activeState) {
				activeState.connectionRestored();
			}
		}
	}
	
	/**
	 * Base for the entry's states. Each one captures the owning entry, its grandLock and its log,
	 * and switches by handing itself to the entry as the state being left.
	 */
	static abstract class State extends BasicStateMachine.State {
		protected final MtctBaseGameTableEntry gameEntry;
		protected final Object grandLock;
		protected final LoggerD.Log log;
		
		public State(MtctBaseGameTableEntry entry) {
			this.gameEntry = entry;
			this.grandLock = entry.grandLock;
			this.log = entry.log;
		}
		
		protected void switchToState(State nextState) {
			gameEntry.switchToState(this, nextState);
		}
		
		/**
		 * Finished means the closing state or one of the rank states. The test compares exact
		 * classes, so a subclass of any of them does not count. switchTable and
		 * onFinishedWithMessage use it to ignore events once a result or closing is shown.
		 */
		public boolean isFinished() {
			return (this.getClass() == MtctGameClosingState.class) ||
					(this.getClass() == MtctGameGenericRankState.class) ||
					(this.getClass() == MtctGameMttRankWithReentryState.class) ||
					(this.getClass() == MtctGameGenericRankState.class) ||
					(this.getClass() == MtctGameProxyRankWithDelayState.class) ||
					(this.getClass() == MtctGameSngRankWithHuRematchState.class) ||
					(this.getClass() == MtctGameSngRankWithReplayState.class);
		}
		
		/**
		 * Empty hooks that states override as needed. They are called under grandLock by the
		 * entry's listener methods.
		 */
		protected void onClosingByUserAciton() {}
		protected void onGameSettingsUpdated(GameSettingsVo updatedSettings) {}
		
		protected void connectionLost() {}
		
		public void connectionRestored() {}
	}
	
	
	public void switchTable(int newTableId, String eliminatedOnTableNickName) {
		synchronized(grandLock) {
			// Table switches are ignored once there is no state or the state is finished.
			if(null == activeState || activeState.isFinished()) return;
			
			// The same id means nothing changes, so repeated notices for the current table do
			// nothing.
			if(openedTableId != newTableId) {
				// A bounty toaster is raised only for a non-empty nickname, and before the state
				// changes.
				if(!Strings.isNullOrEmpty(eliminatedOnTableNickName)) {
					TableShowBountyToasterEventVo bountyToaster = new TableShowBountyToasterEventVo(eliminatedOnTableNickName, 5L);
					center.handleEvent(MtctBaseGameTableEntry.this, TableProposalEventType.SHOW_TOASTER_ON_TABLE, bountyToaster);
				}
				
				// The id is stored before switching. A negative id waits for a seat; for example,
				// -1 gives MtctGameWaitingSeatingState, while 0 or 7 starts joining that table.
				openedTableId = newTableId;
				if(newTableId < 0) {
					switchToState(activeState, new MtctGameWaitingSeatingState(this));
				} else {
					switchToState(activeState, new MtctGameJoiningState(this, openedTableId));
				}
			}
		}
	}
	
	public void onFinishedWithMessage(String message) {
		synchronized(grandLock) {
			// An entry that is already finished ignores this, so a second finish message cannot
			// replace a rank or closing state.
			if(null != activeState && !activeState.isFinished()) {
				switchToState(activeState, new MtctGameClosingState(this, null, message));
			}
		}
	}
	
	protected abstract void onShutdown();
	protected abstract void onCreate();
	
	@Override
	public String getUniqueId() {
		return gameEntryUniqueId;
	}
	
	public PGMtctLobbyEntry getLobbyEntry() {
		return lobbyEntry;
	}
	
	@Override
	public void connectToUiTableContainer(String uniqueId, ITableViewContainer container) {
		viewBridge.attachTableView(uniqueId, container);
	}
	@Override
	public void disconnectFromUiTableContainer(ITableViewContainer container) {
		viewBridge.removeTableView(container);
	}
	@Override
	public ITableActionProposal.ITimerData getActiveProposalWithTimer() {
		// Searches the center's cooked proposals with the timer filter and casts the match to
		// ITimerData.
		ITableActionProposal[] proposals = center.getAllCookedProposal();
		ITableActionProposal.ITimerData withTimerProposal = (ITableActionProposal.ITimerData) TableProposalUtils.findProposalFromList(
				TableProposalUtils.PROPOSAL_WITH_TIMER, proposals);
		return withTimerProposal;
	}
	
	@Override
	public PokerGameMoneyType getGameMoneyType() {
		return lobbyEntry.getMoneyType();
	}
	@Override
	public String getTableBackgroundImage() {
		return null;
	}
	
	@Override
	public String getEntryName() {
		return lobbyEntry.getEntryName();
	}
	
	@Override
	public String getShortDescription() {
		// The MTCT category gets the mtt title and every other category gets the sng title. The
		// buy-in text follows after one space.
		String prefixText =
			lobbyEntry.getMtctCategory() == MtctCategory.MTCT ? 
				ResourcesManager.getString(RR_basepokerapp.string.lobby_gameentry_title_mtt) :
				ResourcesManager.getString(RR_basepokerapp.string.lobby_gameentry_title_sng);
		
		// The formatter is rebuilt on each call from the lobby entry's money type and currency
		// code.
		NumberFormatter numberFormatter = ToolBox.gameCurrencyNumberFormatter(appContext, lobbyEntry.getMoneyType(), lobbyEntry.getGameCurrencyCode());
		return prefixText + " "+ lobbyEntry.makeBuyInText(numberFormatter, true);
	}
	
	public int getMtctId() {
		return lobbyEntry.getMtctId();
	}
	
	@Override
	public boolean isTableInSeatOfferState() {
		return false;
	}
	@Override
	public boolean offerSeatIfAllowed() {
		return false;
	}
	
}
