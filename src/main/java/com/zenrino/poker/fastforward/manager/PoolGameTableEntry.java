/*
 * Manages one player's seat in a fast-forward pool as a state machine. It owns the proposal center
 * and its UI proposal states, joins or rejoins the pool entry, and moves between playing, waiting,
 * sit-out, disconnected, reconnecting and closing states as pool events and table-connection
 * callbacks arrive. One object, grandLock, is shared by the center, every proposal state and every
 * State, and the listener callbacks synchronize on it before changing anything. Only one table is
 * connected at a time. connectTable registers a per-table message handler with the backend,
 * disconnectTable unregisters it, and closePoolEntry tears everything down and removes the entry
 * from the game manager.
 */
package com.zenrino.poker.fastforward.manager;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.UserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.notifications.NotificationGeneric;
import com.zenrino.core.notifications.NotificationListener;
import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.dynaimages.felts.vo.TableFeltGameMode;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.pg.PGCommonTableActionHelper;
import com.zenrino.poker.common.proposals.state.StatePayPalTransfer;
import com.zenrino.poker.common.proposals.state.TableActionFFTableInfoProposalState;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.common.proposals.state.TableActionInfoOnTablePokerProposalState;
import com.zenrino.poker.common.proposals.state.TableActionLeaveTableProposalState;
import com.zenrino.poker.common.proposals.state.TableActionTurnAreaStatusMessageState;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.fastforward.data.PoolEntryStatus;
import com.zenrino.poker.fastforward.data.PoolPlayerEntryStatus;
import com.zenrino.poker.fastforward.pg.IPoolEntryEventListener;
import com.zenrino.poker.fastforward.proposals.state.PoolTableActionRebuyProposalStateMachine;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.impl.TableViewBridge;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.ui.proposal.TableProposalUtils;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.table.vo.SeatData;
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

/**
 * Acts as the listener for leave-table clicks, settings notifications, pool entry events, table
 * handler connection events and PayPal transfer completion, so all of these funnel into the same
 * state machine.
 */
public class PoolGameTableEntry extends BasicStateMachine.Machine<PoolGameTableEntry.State> implements IGameTableEntry, TableActionLeaveTableProposalState.Listener, NotificationListener<NotificationGeneric>, IPoolEntryEventListener, BaseMessageHandlerList.Listener, StatePayPalTransfer.Listener {

    /**
     * Base for the entry's states; each state copies the entry's lock and log at construction so
     * it synchronizes on the same monitor as the entry's callbacks.
     */
    public abstract static class State extends BasicStateMachine.State {
        protected final PoolGameTableEntry gameEntry;
        protected final Object grandLock;
        protected final LoggerD.Log log;

        public State(PoolGameTableEntry gameEntry) {
            this.gameEntry = gameEntry;
            this.grandLock = gameEntry.grandLock;
            this.log = gameEntry.log;
        }

        /**
         * Passes itself as the current state, mirroring how the entry's own callbacks pass
         * activeState as the first argument.
         */
        protected void switchToState(State state) {
            gameEntry.switchToState(this, state);
        }

        /**
         * No-op hook; onNotification calls it on the active state after sound, vibration and deck
         * settings have been applied.
         */
        protected void onGameSettingsUpdated(GameSettingsVo gameSettingsVo) {

        }
    }

    /**
     * Shared monitor handed to the center, every proposal state and every State, so UI proposals
     * and pool callbacks never run concurrently under it.
     */
    final Object grandLock = new Object();

    final AppContext appContext;
    final String gameEntryUniqueId;
    final PoolGameManager pool;
    final PoolTableInfo poolInfo;
    /**
     * Not final: joinedPoolEntry replaces it and leavePoolEntry sets it to -1, so a value above
     * zero means the entry is still registered with the pool.
     */
    long poolEntryId;

    final PokerSoundPlayer soundPlayer;

    private boolean fromQs;

    private NumberFormatter formatter;

    final TableViewBridge viewBridge;
    final TableActionProposalCenter center;

    CurrencyRate currencyRate;

    /**
     * Set by joinedPoolEntry and by a successful rebuy; displayDummyTable uses it as the own
     * seat's balance.
     */
    PokerLong currentUserStack;

    TableActionIdleStatusMessageState onTableStatusMessageProposal;
    TableActionTurnAreaStatusMessageState turnAreaStatusMessageState;
    TableActionLeaveTableProposalState proposalLeaveTable;
    TableActionFFTableInfoProposalState proposalTableInfoState;
    TableActionInfoOnTablePokerProposalState proposalInfoOnTableState;
    PoolTableActionRebuyProposalStateMachine proposalPoolRebuy;

    /**
     * Created by displayDummyTable; a successful rebuy refreshes its own-seat balance while no
     * playing state is active.
     */
    BaseTableController dummyTableController;

    /**
     * Non-null only while a table is connected; onPoolReconnectResponse compares its peer id with
     * the table the server reports.
     */
    BaseMessageHandlerList compositeTableHandler;

    public PoolGameTableEntry(AppContext appContext, String gameEntryUniqueId, PoolGameManager pool, long poolEntryId, PoolEntryStatus joinData, boolean fromQs) {
        this.appContext = appContext;
        this.gameEntryUniqueId = gameEntryUniqueId;
        this.pool = pool;
        this.poolInfo = pool.poolInfo;
        this.poolEntryId = poolEntryId;

        soundPlayer = new PokerSoundPlayer(pool.appContext);

        this.fromQs = fromQs;

        // Currency formatter for this pool's money type, reused for stacks and handed to the table
        // info proposal.
        formatter = ToolBox.gameCurrencyNumberFormatter(appContext, poolInfo.spec.moneyType, poolInfo.spec.currencyCode);

        UserSettings userSettings = (UserSettings) this.appContext.sessionState().userSettings();
        soundPlayer.setEnabled(userSettings.gameSettings().isSoundEnabled());
        soundPlayer.setVibrateEnabled(userSettings.gameSettings().isVibrateEnabled());
        // Subscribes to user settings changes so onNotification can reapply them; closePoolEntry
        // removes the subscription.
        this.appContext.sessionState().userSettings().addListener(this);

        this.viewBridge = new TableViewBridge();
        // The center receives the shared lock and the bridge's view container, and every proposal
        // state created below is registered with it.
        this.center = new TableActionProposalCenter(grandLock, this, viewBridge.getTableViewContainer());

        onTableStatusMessageProposal = new TableActionIdleStatusMessageState(grandLock, center);
        center.addProposalState(onTableStatusMessageProposal);
        // Shows the connecting message until a later state replaces it.
        onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.CONNECTING);

        turnAreaStatusMessageState = new TableActionTurnAreaStatusMessageState(grandLock, center);
        center.addProposalState(turnAreaStatusMessageState);

        // Registers this entry as the listener, which routes a leave click to
        // onUserClickLeaveTable.
        proposalLeaveTable = new TableActionLeaveTableProposalState(grandLock, false, this);
        center.addProposalState(proposalLeaveTable);

        final String customTitle = ToolBox.currencyRateForRegTableInfo(appContext, poolInfo.spec.moneyType, poolInfo.spec.currencyCode);

        final String playerName = this.appContext.sessionState().serverUserProfile().getScreenName();
        proposalTableInfoState = new TableActionFFTableInfoProposalState(this.appContext, grandLock, pool.getPoolId(), pool.poolInfo.spec.limitType, poolInfo.spec.pokerType, pool.poolInfo.name, playerName, formatter, customTitle, this.appContext.sessionState().userSettings(), center, pool.poolInfo);
        center.addProposalState(proposalTableInfoState);
        proposalTableInfoState.setTableInfo(pool.poolInfo.spec.smallBlind, pool.poolInfo.spec.bigBlind, pool.poolInfo.spec.moneyType);

        proposalInfoOnTableState = new TableActionInfoOnTablePokerProposalState(appContext, grandLock, pool.getPoolId(), center);
        center.addProposalState(proposalInfoOnTableState);

        // Without join data there is no pool entry yet: the PayPal transfer dialog is shown and
        // the constructor returns without switching to any state. onPayPalTransfer later starts
        // the joining state.
        if (joinData == null) {
            statePayPalTransfer = new StatePayPalTransfer(this, appContext, grandLock, center, getGameMoneyType());
            center.addProposalState(statePayPalTransfer);
            statePayPalTransfer.showDialog();
            return;
        }

        // Passes the id already stored in the constructor, so remapPoolEntry receives the same id
        // as both the new and the previous entry.
        joinedPoolEntry(poolEntryId, joinData.getCurrencyRate(), joinData.getBalance());

        // Registers the table handler before entering the playing state. Null is passed as the
        // previous state because no state exists yet.
        if (joinData.getEntryStatus() == PoolPlayerEntryStatus.ON_GAME_TABLE) {
            connectTable(joinData.getActiveTableId());
            switchToState(null, new PoolPlayingTableState(this, joinData.getActiveTableId(), null, poolInfo));
        } else if (joinData.getEntryStatus() == PoolPlayerEntryStatus.SITTING_OUT) {
            switchToState(null, new PoolSitOutState(this, null));
        } else if (joinData.getEntryStatus() == PoolPlayerEntryStatus.WAITING_FOR_PLAYERS) {
            switchToState(null, new PoolWaitingPlayersState(this));
        } else {
            // Any other entry status goes straight to the closing state with an error message.
            switchToState(null, new PoolClosingState(this, "Error", "Usupported state " + joinData.getEntryStatus()));
        }
    }

    /**
     * A UI leave and quitEntry both end in closePoolEntry under the shared lock.
     */
    @Override public void onUserClickLeaveTable() {
        synchronized (grandLock) {
            closePoolEntry();
        }
    }

    @Override public void quitEntry() {
        synchronized (grandLock) {
            closePoolEntry();
        }
    }

    @Override public PokerGameType getPokerGameType() {
        return poolInfo.spec.pokerType;
    }

    /**
     * Teardown order: leave the table through its handler, leave and unregister the pool entry,
     * drop the active state, remove every proposal state that was created, then unsubscribe from
     * settings and remove the entry from the game manager. Callers in this class hold grandLock
     * when calling it.
     */
    public void closePoolEntry() {
        disconnectTable();
        leavePoolEntry();

        // With no active state left, callbacks that first check activeState do nothing afterwards.
        switchToState(activeState, null);

        if (proposalLeaveTable != null) {
            center.removeProposalState(proposalLeaveTable);
        }
        if (onTableStatusMessageProposal != null) {
            center.removeProposalState(onTableStatusMessageProposal);
        }
        if (turnAreaStatusMessageState != null) {
            center.removeProposalState(turnAreaStatusMessageState);
        }
        if (proposalTableInfoState != null) {
            center.removeProposalState(proposalTableInfoState);
        }
        if (proposalInfoOnTableState != null) {
            center.removeProposalState(proposalInfoOnTableState);
        }
        // statePayPalTransfer exists only when the constructor had no join data, and
        // proposalPoolRebuy exists only after joinedPoolEntry, hence the null checks.
        if (statePayPalTransfer != null) {
            center.removeProposalState(statePayPalTransfer);
        }
        if (proposalPoolRebuy != null) {
            center.removeProposalState(proposalPoolRebuy);
        }

        this.appContext.sessionState().userSettings().removeListener(this);

        appContext.sessionState().gameManager().removeFastForwardPoolEntry(this);
    }

    @Override public void onNotification(NotificationGeneric notificationGeneric, Object o) {
        synchronized (grandLock) {
            // Only notifications whose payload is UserSettings are handled; any other payload is
            // ignored.
            if (!(o instanceof UserSettings)) {
                return;
            }

            GameSettingsVo gameSettingsVo = ((UserSettings) o).gameSettings();
            soundPlayer.setEnabled(gameSettingsVo.isSoundEnabled());
            soundPlayer.setVibrateEnabled(gameSettingsVo.isVibrateEnabled());

            // Pushes the four-colour deck choice to the attached table views before letting the
            // active state react.
            viewBridge.getTableViewContainer().updateTableSettings(gameSettingsVo.isFourColorDeck());

            if (activeState != null) {
                activeState.onGameSettingsUpdated(gameSettingsVo);
            }
        }
    }

    /**
     * Records the rate and balance, swaps in the new entry id and asks the pool to remap from the
     * previous id. The id must be updated first, because the rebuy proposal and the event listener
     * registration below both use this.poolEntryId.
     */
    void joinedPoolEntry(long poolEntryId, CurrencyRate currencyRate, long balance) {
        this.currencyRate = currencyRate;
        currentUserStack = PokerLong.get(balance, formatter);
        long prevPoolEntry = this.poolEntryId;
        this.poolEntryId = poolEntryId;
        this.pool.remapPoolEntry(this, prevPoolEntry);

        // Makes the buy-in button visible through the center once an entry exists.
        center.handleEvent(this, TableProposalEventType.INFO_SHOW_BUY_IN_BUTTON, true);

        proposalPoolRebuy = new PoolTableActionRebuyProposalStateMachine(appContext, grandLock, center, pool.poolCompositeHandler, pool.entryRefillMessageDispatcher, this.poolEntryId, poolInfo, this.currencyRate, currentUserStack.value);
        center.addProposalState(proposalPoolRebuy);

        pool.registerPoolEntryEventListener(this.poolEntryId, this);
    }

    /**
     * Guarded by the id so repeated calls are harmless. After the first call sets the id to -1, a
     * second closePoolEntry skips all three pool calls.
     */
    void leavePoolEntry() {
        if (poolEntryId > 0) {
            pool.unregisterPoolEntryEventListener(poolEntryId);
            pool.leavePoolEntry(poolEntryId);
            pool.closePoolEntry(this);
            poolEntryId = -1;
        }
    }

    /**
     * Builds a placeholder table on the shared view with fast-forward felt and seats the own
     * player at seat 0 as SIT_IN. The seat's stack is currentUserStack, which joinedPoolEntry
     * sets.
     */
    void displayDummyTable() {
        final BaseTableSpec tableSpec = poolInfo.spec;
        final String ownPlayerName = appContext.sessionState().serverUserProfile().getScreenName();
        final TableFeltConfig tableFelt = new TableFeltConfig(TableFeltGameMode.FASTFORWARD, null);

        GameSettingsVo gameSettingsVo = appContext.sessionState().userSettings().gameSettings();


        dummyTableController = BaseTableController.create(viewBridge.getTableViewContainer(), center, tableSpec, ownPlayerName, null, tableFelt, soundPlayer, gameSettingsVo, "", "");

        final SeatData seatData = new SeatData(ownPlayerName, currentUserStack, PlayerState.SIT_IN);

        dummyTableController.addPlayer(0, seatData);
    }

    public long getPoolEntryId() {
        return this.poolEntryId;
    }
    
    @Override
    public String getUniqueId() {
        return this.gameEntryUniqueId;
    }
    
    @Override
    public void connectToUiTableContainer(String tableDisplayName, ITableViewContainer tableView) {
        this.viewBridge.attachTableView(tableDisplayName, tableView);
    }
    
    @Override
    public void disconnectFromUiTableContainer(ITableViewContainer tableView) {
        this.viewBridge.removeTableView(tableView);
    }
    
    @Override public ITableActionProposal.ITimerData getActiveProposalWithTimer() {
        // Collects the center's current proposals and returns whichever one TableProposalUtils
        // finds with the timer filter, cast to its timer data.
        ITableActionProposal[] allCookedProposal = center.getAllCookedProposal();
        
        return (ITableActionProposal.ITimerData) TableProposalUtils.findProposalFromList(TableProposalUtils.PROPOSAL_WITH_TIMER, allCookedProposal);
    }
    
    @Override
    public PokerGameMoneyType getGameMoneyType() {
        return poolInfo.spec.moneyType;
    }
    
    @Override
    public String getEntryName() {
        return poolInfo.name;
    }
    
    @Override
    public PokerGameEntryType getTableEntryType() {
        return PokerGameEntryType.FF;
    }

    public PoolTableInfo getPoolInfo() {
		return poolInfo;
	}
    
    @Override
    public String getShortDescription() {
        // Builds the fast-forward label, a space, the blinds label, a colon, then the small and
        // big blinds formatted in the pool's currency and joined by a slash.
        String description = ResourcesManager.getString(RR_basepokerapp.string.common_fast_forward) + " ";

        NumberFormatter formatter = ToolBox.gameCurrencyNumberFormatter(pool.appContext, poolInfo.spec.moneyType, poolInfo.spec.currencyCode);

        description += ResourcesManager.getString(RR_basepokerapp.string.common_blinds) + ": " + formatter.format(poolInfo.spec.smallBlind) + "/" + formatter.format(poolInfo.spec.bigBlind);

        return description;
    }
    
    // IPoolEntryEventListener

    @Override
    public void onGameStarted(int tableId) {
        // Drops any current table before connecting to the new one. onPoolReconnectResponse also
        // calls this when the server reports a different table.
        synchronized (grandLock) {
            disconnectTable();
            connectTable(tableId);
            switchToState(activeState, new PoolPlayingTableState(this, tableId, null, poolInfo));
        }
    }

    @Override
    public void onGameClosed(int tableId) {
        synchronized (grandLock) {
            closePoolEntry();
        }
    }

    @Override
    public void onGameFinished(int tableId) {
        // Leaves the finished table. A new waiting state is created only if some state is active
        // and it is not already waiting, so repeated notices do not restart it.
        synchronized (grandLock) {
            disconnectTable();

            if (activeState != null && activeState.getClass() != PoolWaitingPlayersState.class) {
                switchToState(activeState, new PoolWaitingPlayersState(this));
            }
        }
    }

    @Override
    public void onWaitNotification() {
        // Same handling as a finished game: the table is dropped and the entry waits for players.
        synchronized (grandLock) {
            disconnectTable();

            if (activeState != null && activeState.getClass() != PoolWaitingPlayersState.class) {
                switchToState(activeState, new PoolWaitingPlayersState(this));
            }
        }
    }

    @Override
    public void onPoolSitOut(SitOutReason reason) {
        synchronized (grandLock) {
            // Unlike the waiting handlers, this always creates a new sit-out state carrying the
            // given reason, even if one is already active.
            disconnectTable();

            switchToState(activeState, new PoolSitOutState(this, reason));
        }
    }

    @Override
    public void onPoolBalanceUpdate(long stack, long poolStack, long prizeSessionEarnings) {
        synchronized (grandLock) {
            // The rebuy proposal exists only after joinedPoolEntry, so balance updates arriving
            // earlier are dropped.
            if (proposalPoolRebuy != null) {
                proposalPoolRebuy.onPoolBalanceUpdate(stack, poolStack, prizeSessionEarnings);
            }
        }
    }

    @Override
    public void onPoolRebuyResponse(RebuyStatus status, String amount, long newBalance) {
        synchronized (grandLock) {
            // Only a successful rebuy changes the stored stack; the rebuy proposal is still told
            // about every status below.
            if (status == RebuyStatus.SUCCESS) {
                currentUserStack = new PokerLong(newBalance, formatter);

                // The dummy table's balance is refreshed only while no playing state is active.
                if (activeState == null || activeState.getClass() != PoolPlayingTableState.class) {
                    if (dummyTableController != null) {
                        dummyTableController.setPlayerBalance(dummyTableController.getOwnSeat(), currentUserStack);
                    }
                }
            }
            if (proposalPoolRebuy != null) {
                proposalPoolRebuy.onPoolRebuyResponse(status, amount, newBalance);
            }
        }
    }

    @Override
    public void onPoolKickOut(String reason) {
        synchronized (grandLock) {
            // Leaves the table first, then the closing state shows the kicked-out message under
            // the fast-forward title.
            disconnectTable();

            String title = ResourcesManager.getString(RR_basepokerapp.string.common_fast_forward);
            String message = ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_kicked_out);
            switchToState(activeState, new PoolClosingState(this, title, message));
        }
    }

    @Override public void onItaliaAuthorizationCodes(String deposit, String cipher) {
        synchronized (grandLock) {
            // Wraps the deposit and cipher codes in an ItaliaVo and broadcasts them to the
            // proposals as a table extra-data update.
            TableExtraInfoDataVo.ItaliaVo vo = new TableExtraInfoDataVo.ItaliaVo(deposit, cipher);
            center.handleEvent(this, TableProposalEventType.TABLE_EXTRA_DATA_UPDATE, vo);
        }
    }

    /**
     * Does nothing when no table is connected. Otherwise it optionally sends a leave-table
     * request, unregisters the handler and clears it, so the next connectTable starts fresh.
     * onPoolPeerDisconnected passes false, so no leave request is sent there.
     */
    void disconnectTable(boolean needLeaveTable) {
        if (compositeTableHandler != null) {
            if (needLeaveTable) {
                PGCommonTableActionHelper.leaveTable(compositeTableHandler);
            }
            appContext.sessionState().backend().unregisterMessageHandler(compositeTableHandler);
            // Detaching the listener stops the old handler's connectionLost and connectionRestored
            // calls from reaching this entry.
            compositeTableHandler.setListener(null);
            compositeTableHandler = null;
        }
    }

    void disconnectTable() {
        disconnectTable(true);
    }

    /**
     * Disconnects first so at most one table handler is registered. The new handler is bound to
     * the money type's backend domain and the table id, and it gets this entry as its listener
     * only after registration.
     */
    private void connectTable(int tableId) {
        disconnectTable();

        IPGPokerBackend.Domain domain = ToolBox.toDomain(poolInfo.spec.moneyType);
        compositeTableHandler = new BaseMessageHandlerList(domain, tableId);
        appContext.sessionState().backend().registerMessageHandler(compositeTableHandler);
        compositeTableHandler.setListener(this);
    }

    @Override
    public void connectionLost(BaseMessageHandlerList baseMessageHandlerList) {
        synchronized (grandLock) {
            // Only an exact playing state moves to the disconnected-table state; the class
            // comparison is exact, so any other state ignores the loss.
            if (activeState != null && activeState.getClass() == PoolPlayingTableState.class) {
                switchToState(activeState, new PoolDisconnectedTableState(this));
            }
        }
    }

    @Override
    public void connectionRestored(BaseMessageHandlerList baseMessageHandlerList) {
        synchronized (grandLock) {
            // Only the disconnected-table state advances to reconnecting; a restore in any other
            // state is ignored.
            if (activeState != null && activeState.getClass() == PoolDisconnectedTableState.class) {
                switchToState(activeState, new PoolReconnectingTableState(this));
            }
        }
    }

    /**
     * Not synchronized itself. Responses are ignored with no active state, while joining, or
     * outside the three disconnected or reconnecting states listed below.
     */
    void onPoolReconnectResponse(PoolEntryStatus status) {
        if (activeState == null) {
            return;
        }
        if (activeState.getClass() == PoolJoiningState.class) {
            return;
        }

        if (activeState.getClass() == PoolDisconnectedEntryState.class
                || activeState.getClass() == PoolDisconnectedTableState.class
                || activeState.getClass() == PoolReconnectingTableState.class) {
            // only disconnected or reconnecting states handle the response
        } else {
            return;
        }

        // A null status means the entry could not be restored, so the entry closes with a
        // disconnected message.
        if (status == null) {
            if (activeState.getClass() != PoolClosingState.class) {
                String title = ResourcesManager.getString(RR_basepokerapp.string.common_error);
                String message = ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_disconnected);
                switchToState(activeState, new PoolClosingState(this, title, message));
            }
        } else if (status.getEntryStatus() == PoolPlayerEntryStatus.ON_GAME_TABLE) {
            // Example: with a handler whose peer is table 12, a status naming table 12 moves to
            // reconnecting unless already there, while a status naming table 15 goes through
            // onGameStarted, which drops 12 and connects 15.
            if (compositeTableHandler != null && compositeTableHandler.getPeerId() == status.getActiveTableId()) {
                if (this.activeState.getClass() != PoolReconnectingTableState.class) {
                    switchToState(activeState, new PoolReconnectingTableState(this));
                }
            } else {
                onGameStarted(status.getActiveTableId());
            }
        } else if (status.getEntryStatus() == PoolPlayerEntryStatus.SITTING_OUT) {
            if (this.activeState.getClass() != PoolSitOutState.class) {
                switchToState(null, new PoolSitOutState(this, null));
            }
        } else if (status.getEntryStatus() == PoolPlayerEntryStatus.WAITING_FOR_PLAYERS) {
            if (this.activeState.getClass() != PoolWaitingPlayersState.class) {
                switchToState(null, new PoolWaitingPlayersState(this));
            }
        } else {
            // Any other status closes the entry with an error message, as in the constructor.
            switchToState(null, new PoolClosingState(this, "Error", "Usupported state " + status.getEntryStatus()));
        }
    }

    /**
     * Ignored with no active state or when already in the disconnected-entry state. A joining
     * state gets a join-failed message; any other state drops the table handler without a leave
     * request and waits in the disconnected-entry state.
     */
    public void onPoolPeerDisconnected() {
        if (activeState == null) {
            return;
        }
        if (activeState.getClass() == PoolDisconnectedEntryState.class) {
            return;
        }

        if (activeState.getClass() == PoolJoiningState.class) {
            PoolJoiningState joiningState = (PoolJoiningState) activeState;
            joiningState.internalFailure(ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join));
        } else {
            disconnectTable(false);
            switchToState(activeState, new PoolDisconnectedEntryState(this));
        }
    }

    /// PayPal

    private StatePayPalTransfer statePayPalTransfer;

    /**
     * Removes the transfer dialog's proposal and starts joining, carrying the fromQs flag given to
     * the constructor; null is the previous state because the constructor switched to none on this
     * path.
     */
    @Override public void onPayPalTransfer() {
        center.removeProposalState(statePayPalTransfer);
        switchToState(null, new PoolJoiningState(this, fromQs));
    }

    // IGameTableEntry
    @Override
    public Object getCasinoWebView() {
        // The casino and seat-offer members of IGameTableEntry return fixed values here: null, -1
        // or false.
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
    
    @Override
    public boolean isTableInSeatOfferState() {
        return false;
    }
    
    @Override
    public boolean offerSeatIfAllowed() {
        return false;
    }
}
