/*
 * Runs one sit-and-go jackpot table entry on the client, from registration through joining, play,
 * disconnection and closing. Its states come from the base state machine. It builds a proposal
 * center whose proposal states drive the table view, and it opens a composite backend message
 * handler for each registration id. joinedTableCreateController adds the table controller and its
 * message handlers once a table is joined. disconnectTableController removes that per-table layer,
 * and closeTableEntry takes everything down and removes the entry from the game manager. Settings,
 * leave-table and connection callbacks all take grandLock, the same monitor handed to the center,
 * every proposal state and every State, so they run one at a time.
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.UserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.notifications.NotificationGeneric;
import com.zenrino.core.notifications.NotificationListener;
import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.dynaimages.felts.vo.TableFeltGameMode;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.pg.PGCommonTableActionHelper;
import com.zenrino.poker.common.proposals.pg.PGCommonExtraDataTableMessageHandler;
import com.zenrino.poker.common.proposals.pg.PGCommonInfoOnTableMessageHandler;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.common.proposals.state.TableActionInfoOnTableTournamentsProposalState;
import com.zenrino.poker.common.proposals.state.TableActionLeaveTableProposalState;
import com.zenrino.poker.common.proposals.state.TableActionSngJpInfoProposalState;
import com.zenrino.poker.common.proposals.state.TableActionToTableControllerProposalState;
import com.zenrino.poker.common.proposals.state.TableActionToasterProposalState;
import com.zenrino.poker.common.proposals.state.TableActionTurnAreaStatusMessageState;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.handlers.cashtable.PGTableMessageHandler;
import com.zenrino.poker.pg.session.TournamentsManager;
import com.zenrino.poker.sngjp.pg.vo.SngJpBountyPayoutInfoVo;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.impl.TableViewBridge;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalUtils;
import com.zenrino.poker.table.ui.state.ITableActivityStateAction;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameEntryType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.BasicStateMachine;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;

/**
 * The entry is its own listener for leave-table clicks, user-settings notifications and connection
 * events of its composite handler, so all those callbacks land in this class.
 */
public class SngJpGameTableEntry extends BasicStateMachine.Machine<SngJpGameTableEntry.State> implements IGameTableEntry, TableActionLeaveTableProposalState.Listener, NotificationListener<NotificationGeneric>, BaseMessageHandlerList.Listener {

    /**
     * Shared monitor: every proposal state, the center and each State hold this same object, so
     * their work and this class's callbacks are serialized on one lock.
     */
    final Object grandLock = new Object();

    final String gameEntryUniqueId;
    final AppContext appContext;

    /**
     * Not final because onEntryHasRegistration can replace it with a new instance id, after which
     * the game manager is remapped.
     */
    int sngJpInstanceId;
    final PGSngJpLobbyEntry lobbyEntry;

    final TournamentsManager tournamentsManager;
    final PokerSoundPlayer soundPlayer;
    final TableViewBridge viewBridge;
    final TableActionProposalCenter center;

    /**
     * Proposal states are set to null once removed from the center in closeTableEntry; the null
     * checks there let teardown run without failing on ones already cleared.
     */
    TableActionIdleStatusMessageState onTableStatusMessageProposal;
    TableActionTurnAreaStatusMessageState turnAreaStatusMessageState;
    TableActionLeaveTableProposalState proposalLeaveTable;
    TableActionSngJpInfoProposalState proposalTableInfoState;
    TableActionInfoOnTableTournamentsProposalState proposalInfoOnTableState;
    TableActionToasterProposalState proposalToasterState;

    private TableActionToTableControllerProposalState proposalStateTableController;

    /**
     * Created per registration in onEntryHasRegistration and set back to null in
     * disconnectFromTable; connectionLost only reacts while it is non-null.
     */
    BaseMessageHandlerList compositeHandler;
    BaseTableController tableController;
    /**
     * Holds the first bounty payout received for the current table; cleared by
     * disconnectTableController so a later table can accept a new one.
     */
    SngJpBountyPayoutInfoVo payoutInfo;

    private PGTableMessageHandler tableHandler;
    private PGCommonInfoOnTableMessageHandler tableIdleMessageHandler;
    private PGCommonExtraDataTableMessageHandler tableExtraDataMessageHandler;
    private String tableBackgroundImage;
    private NumberFormatter numberFormatter;

    /**
     * A negative regId means there is no registration yet, so the entry starts in the register
     * state; otherwise it goes straight to joining with the given registration.
     */
    public SngJpGameTableEntry(String gameEntryUniqueId, AppContext appContext, PGSngJpLobbyEntry entry, int sngJpInstanceId, int regId) {
        this.gameEntryUniqueId = gameEntryUniqueId;
        this.appContext = appContext;
        this.sngJpInstanceId = sngJpInstanceId;
        this.lobbyEntry = entry;

        tournamentsManager = this.appContext.sessionState().tournamentsManager();
        soundPlayer = new PokerSoundPlayer(this.appContext);
        UserSettings userSettings = (UserSettings) this.appContext.sessionState().userSettings();
        soundPlayer.setEnabled(userSettings.gameSettings().isSoundEnabled());
        soundPlayer.setVibrateEnabled(userSettings.gameSettings().isVibrateEnabled());

        // Paired with removeListener in closeTableEntry; until then onNotification keeps sound,
        // vibration and deck colours in step with the user's settings.
        appContext.sessionState().userSettings().addListener(SngJpGameTableEntry.this);

        viewBridge = new TableViewBridge();
        // The center receives the shared lock, this entry and the bridge's view container, so
        // proposals it cooks are shown on whichever view is currently attached.
        center = new TableActionProposalCenter(grandLock, this, viewBridge.getTableViewContainer());

        onTableStatusMessageProposal = new TableActionIdleStatusMessageState(grandLock, center);
        center.addProposalState(onTableStatusMessageProposal);

        turnAreaStatusMessageState = new TableActionTurnAreaStatusMessageState(grandLock, center);
        center.addProposalState(turnAreaStatusMessageState);

        // This entry is passed as the listener, which is how the leave-table proposal reaches
        // onUserClickLeaveTable.
        proposalLeaveTable = new TableActionLeaveTableProposalState(grandLock, true, this);
        center.addProposalState(proposalLeaveTable);

        String moneyTypeName = ToolBox.currencyRateForRegTableInfo(appContext, this.lobbyEntry.getMoneyType(), this.lobbyEntry.getGameCurrencyCode());
        String screenName = this.appContext.sessionState().serverUserProfile().getScreenName();
        numberFormatter = ToolBox.gameCurrencyNumberFormatter(appContext, this.lobbyEntry.getMoneyType(), this.lobbyEntry.getGameCurrencyCode());

        // The info state is built with the instance id known at construction; it is not rebuilt if
        // onEntryHasRegistration later changes the id.
        proposalTableInfoState = new TableActionSngJpInfoProposalState(this.appContext, grandLock, sngJpInstanceId, entry.getName(),
                screenName, numberFormatter, moneyTypeName, MtctCategory.SNG_JP, this.appContext.sessionState().userSettings(), center);
        center.addProposalState(proposalTableInfoState);
        // Starts the info panel with no table data until real data arrives.
        proposalTableInfoState.setTableInfoData(null);

        if (regId < 0) {
            switchToState(this.activeState, new SngJpGameRegisterSameEntryState(this));
        } else {
            onEntryHasRegistration(this.sngJpInstanceId, regId);
        }
    }

    /**
     * Switching ids re-keys the entry in the game manager under its old id; for example going from
     * instance 5 to 7 calls remapSngJpGame with 5, while an unchanged id skips the remap.
     */
    void onEntryHasRegistration(int sngJpInstanceIdNew, int regId) {
        int sngJpInstanceIdOld = this.sngJpInstanceId;
        this.sngJpInstanceId = sngJpInstanceIdNew;
        if (this.sngJpInstanceId != sngJpInstanceIdOld) {
            appContext.sessionState().gameManager().remapSngJpGame(this, sngJpInstanceIdOld);
        }

        // Shows the connecting message before the handler is registered, so the user sees feedback
        // while the join is pending.
        onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.CONNECTING);

        IPGPokerBackend.Domain domain = ToolBox.toDomain(lobbyEntry.getMoneyType());
        // The backend domain is derived from the money type, and the handler is bound to this
        // registration id; all later per-table handlers are added to this list.
        compositeHandler = new BaseMessageHandlerList(domain, regId);
        appContext.sessionState().backend().registerMessageHandler(compositeHandler);

        // These states read the field, not the parameter, which by now already holds the new
        // instance id.
        proposalToasterState = new TableActionToasterProposalState(appContext, grandLock, sngJpInstanceId, center);
        center.addProposalState(proposalToasterState);
        String screenName = appContext.sessionState().serverUserProfile().getScreenName();
        proposalInfoOnTableState = new TableActionInfoOnTableTournamentsProposalState(appContext, grandLock,
                sngJpInstanceId, numberFormatter, screenName, MtctCategory.SNG_JP, center);
        center.addProposalState(proposalInfoOnTableState);

        // Moves on to joining for this registration; that state owns the next steps of the join.
        this.switchToState(null, new SngJpGameJoiningTableState(this, regId));
    }

    @Override
    public void onNotification(NotificationGeneric notification, Object sender) {
        // The whole update runs under the lock, so it cannot interleave with a state switch or
        // with teardown.
        synchronized (grandLock) {
            // The entry listens only to user settings; notifications from any other sender are
            // ignored.
            if (!(sender instanceof UserSettings)) {
                return;
            }
            UserSettings userSettings = (UserSettings) sender;
            GameSettingsVo gameSettings = userSettings.gameSettings();

            soundPlayer.setEnabled(gameSettings.isSoundEnabled());
            soundPlayer.setVibrateEnabled(gameSettings.isVibrateEnabled());

            viewBridge.getTableViewContainer().updateTableSettings(gameSettings.isFourColorDeck());

            // activeState is null after closeTableEntry, so settings changes that arrive then are
            // not forwarded to any state.
            if (activeState != null) {
                activeState.onGameSettingsUpdated(gameSettings);
            }
        }
    }

    @Override
    public void onUserClickLeaveTable() {
        // closeTableEntry itself takes no lock, so callers like this one must hold grandLock.
        synchronized (grandLock) {
            closeTableEntry();
        }
    }

    @Override
    public void quitEntry() {
        // Delegates so that quitting follows the same locked teardown as a user leaving the table.
        onUserClickLeaveTable();
    }

    @Override
    public PokerGameType getPokerGameType() {
        return this.lobbyEntry.getSpec().pokerType;
    }

    /**
     * Requires onEntryHasRegistration to have run, since it uses compositeHandler at once.
     * Connection callbacks are only wired here, after the join.
     */
    void joinedTableCreateController(TableData tableData) {
        compositeHandler.setListener(SngJpGameTableEntry.this);

        String screenName = appContext.sessionState().serverUserProfile().getScreenName();
        BaseTableSpec ts = lobbyEntry.getSpec();
        NumberFormatter numberFormatterForGame = ToolBox.gameCurrencyNumberFormatter(appContext, lobbyEntry.getMoneyType(), lobbyEntry.getGameCurrencyCode());
        // The game formatter formats amounts in the entry's currency, while the empty formatter is
        // handed to the table handler as its second formatter.
        NumberFormatter numberFormatterIdentity = NumberFormatter.EMPTY;

        TableFeltConfig feltConfig = new TableFeltConfig(TableFeltGameMode.SNGJP, null);

        GameSettingsVo gameSettings = appContext.sessionState().userSettings().gameSettings();

        String currencyCode = lobbyEntry.getGameCurrencyCode();
        boolean isPlayMoney = (lobbyEntry.getMoneyType() == PokerGameMoneyType.PLAY);
        NumberFormatter formatterForEntry = appContext.sessionState().backendDataState().numberFormatterMap().formatterForEntry(currencyCode, isPlayMoney);
        String buyInString = lobbyEntry.makeBuyInText(formatterForEntry, false);
        String bountyTitle = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_jackpot);
        // A zero buy-in shows the free label followed by the jackpot title; otherwise the
        // formatted buy-in text is followed by the same title.
        String jackpotAmount = (
                lobbyEntry.getBuyIn() == 0 ?
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buyin_free) + " " + bountyTitle
                        : buyInString + " " + bountyTitle);
        // The title has two lines: the entry name, then the limit type and the poker type
        // separated by a space.
        String tableTitle = getEntryName() + '\n' + PGPokerData.valueToString(ts.limitType) + ' ' + PGPokerData.valueToString(ts.pokerType);

        tableController = BaseTableController.create(viewBridge.getTableViewContainer(), center,
                ts, screenName, null,
                feltConfig,
                soundPlayer, gameSettings, jackpotAmount, tableTitle );

        // The controller proposal state can only be built after the controller exists, and it is
        // registered with the center so proposals reach the controller.
        proposalStateTableController = new TableActionToTableControllerProposalState(tableController);
        center.addProposalState(proposalStateTableController);

        tableIdleMessageHandler = new PGCommonInfoOnTableMessageHandler(appContext, compositeHandler, center);

        // Undone by registerHandlers(null) in both disconnectTableController and closeTableEntry.
        proposalInfoOnTableState.registerHandlers(compositeHandler);
        tableExtraDataMessageHandler = new PGCommonExtraDataTableMessageHandler(appContext, compositeHandler, center);
        tableHandler = PGTableMessageHandler.create(compositeHandler, appContext, tableController, ts,
                numberFormatterForGame, numberFormatterIdentity, screenName);

        // Table data is optional; when given, it replaces the new controller's state so an already
        // running table is shown at once.
        if (tableData != null) {
            tableController.replaceTableData(tableData);
        }
    }

    /**
     * Removes only the per-table layer: the controller, its proposal state and the three table
     * handlers leave the composite handler, which stays registered. The info panel switches to its
     * disconnected look. A later joinedTableCreateController can then rebuild the layer.
     */
    void disconnectTableController() {
        if (proposalStateTableController != null) {
            center.removeProposalState(proposalStateTableController);
            proposalStateTableController = null;
        }
        // Each handler is removed only when both it and the composite list still exist, so this
        // works after disconnectFromTable has already cleared the list.
        if (tableHandler != null && compositeHandler != null) {
            compositeHandler.removeHandler(tableHandler);
        }
        tableHandler = null;
        tableController = null;

        if (tableIdleMessageHandler != null && compositeHandler != null) {
            compositeHandler.removeHandler(tableIdleMessageHandler);
        }
        tableIdleMessageHandler = null;

        if (tableExtraDataMessageHandler != null && compositeHandler != null) {
            compositeHandler.removeHandler(tableExtraDataMessageHandler);
        }
        tableExtraDataMessageHandler = null;

        if (proposalTableInfoState != null) {
            proposalTableInfoState.showDisconnectedState();
        }

        if (proposalInfoOnTableState != null) {
            proposalInfoOnTableState.registerHandlers(null);
            proposalInfoOnTableState.clear();
        }

        // reset payoutInfo stuff
        payoutInfo = null;
    }

    /**
     * Only the first payout per table is kept, and later ones return at once. The bounty seat is
     * found by matching the bounty player's screen name against seat nicknames, and the index also
     * counts empty seats. For seats [null, "A", "B"] and bounty player "B", seat 2 is set. If no
     * seat matches, no bounty seat is set. Needs tableController to be non-null.
     */
    void bountyPayoutInfoReceived(SngJpBountyPayoutInfoVo payoutInfoVo) {
        if (payoutInfo != null) {
            return;
        }
        payoutInfo = payoutInfoVo;
        // The payout is stored even when it has no bounty player, so later payouts are still
        // ignored.
        if (payoutInfo.bountyInfo == null || payoutInfo.bountyInfo.bountyPlayerScrName == null) {
            return;
        }

        SeatData[] seatsData = tableController.getSeatsData();
        String namePlayerWithBounty = payoutInfo.bountyInfo.bountyPlayerScrName;
        int bountyFrameSeat = 0;
        for (SeatData sd : seatsData) {
            if (sd != null && namePlayerWithBounty.equals(sd.nickName)) {
                tableController.setJpBountySeat(bountyFrameSeat);
                break;
            }
            bountyFrameSeat++;
        }
    }

    /**
     * Sends the leave request, then unregisters and detaches the listener. Nulling the field makes
     * a second call do nothing and stops connectionLost from switching to the disconnected state.
     */
    void disconnectFromTable() {
        if (compositeHandler != null) {
            PGCommonTableActionHelper.leaveTable(compositeHandler);
            appContext.sessionState().backend().unregisterMessageHandler(compositeHandler);
            compositeHandler.setListener(null);
            compositeHandler = null;
        }
    }

    /**
     * Leaves the active state first, then removes every proposal state from the center, drops the
     * backend handler and settings listener, and finally removes the entry from the game manager.
     * Callers must hold grandLock.
     */
    void closeTableEntry() {
        switchToState(activeState, null);

        if (proposalLeaveTable != null) {
            center.removeProposalState(proposalLeaveTable);
            proposalLeaveTable = null;
        }

        if (onTableStatusMessageProposal != null) {
            center.removeProposalState(onTableStatusMessageProposal);
            onTableStatusMessageProposal = null;
        }

        if (turnAreaStatusMessageState != null) {
            center.removeProposalState(turnAreaStatusMessageState);
        }

        if (proposalStateTableController != null) {
            center.removeProposalState(proposalStateTableController);
            proposalStateTableController = null;
        }

        if (proposalTableInfoState != null) {
            center.removeProposalState(proposalTableInfoState);
            proposalTableInfoState = null;
        }

        if (proposalInfoOnTableState != null) {
            proposalInfoOnTableState.registerHandlers(null);
            center.removeProposalState(proposalInfoOnTableState);
            proposalInfoOnTableState = null;
        }

        if (proposalToasterState != null) {
            center.removeProposalState(proposalToasterState);
            proposalToasterState = null;
        }

        // Runs after the proposal states are gone, so the leave request is sent only when the view
        // side is already taken apart.
        disconnectFromTable();

        appContext.sessionState().userSettings().removeListener(SngJpGameTableEntry.this);

        tableHandler = null;
        tableIdleMessageHandler = null;
        tableController = null;

        appContext.sessionState().gameManager().removeSngJpGame(this);
    }


    public PGSngJpLobbyEntry getLobbyEntry() {
        return lobbyEntry;
    }

    @Override
    public String getUniqueId() {
        return gameEntryUniqueId;
    }

    @Override
    public void connectToUiTableContainer(String gameEntryUniqueId, ITableViewContainer tableViewContainer) {
        // The bridge decides which container is live; the center was bound to the bridge's
        // container in the constructor.
        viewBridge.attachTableView(gameEntryUniqueId, tableViewContainer);
    }

    @Override
    public void disconnectFromUiTableContainer(ITableViewContainer tableViewContainer) {
        viewBridge.removeTableView(tableViewContainer);
    }

    @Override
    public ITableActionProposal.ITimerData getActiveProposalWithTimer() {
        // Looks through all proposals the center has cooked and returns the one the timer filter
        // picks, cast to its timer data.
        ITableActionProposal allCookedProposal[] = center.getAllCookedProposal();
        ITableActionProposal proposal = TableProposalUtils.findProposalFromList(TableProposalUtils.PROPOSAL_WITH_TIMER, allCookedProposal);
        return (ITableActionProposal.ITimerData) proposal;
    }

    @Override
    public PokerGameMoneyType getGameMoneyType() {
        return lobbyEntry.getMoneyType();
    }

    @Override
    public String getEntryName() {
        return lobbyEntry.getName();
    }

    @Override
    public PokerGameEntryType getTableEntryType() {
        return PokerGameEntryType.SNG_JP;
    }

    @Override
    public String getShortDescription() {
        // Joins the jackpot entry title and the buy-in text, built here with the true flag and a
        // fresh currency formatter.
        String entryTitleSngJp = ResourcesManager.getString(RR_basepokerapp.string.lobby_gameentry_title_sngjp);
        NumberFormatter numberFormatter = ToolBox.gameCurrencyNumberFormatter(appContext, lobbyEntry.getMoneyType(), lobbyEntry.getGameCurrencyCode());
        String buyInText = lobbyEntry.makeBuyInText(numberFormatter, true);
        return entryTitleSngJp + ' ' + buyInText;
    }

    public Integer getSngJpInstanceId() {
        // The int field is boxed on return.
        return sngJpInstanceId;
    }

    @Override
    public void connectionLost(BaseMessageHandlerList handler) {
        // A loss reported after disconnectFromTable has cleared the handler is ignored, so a
        // closed entry does not reopen into the disconnected state.
        synchronized (grandLock) {
            if (compositeHandler != null) {
                switchToState(this.activeState, new SngJpGameDisconnectedState(SngJpGameTableEntry.this));
            }
        }
    }

    @Override
    public void connectionRestored(BaseMessageHandlerList handler) {
        synchronized (grandLock) {
            final State lastState = activeState;
            // The class is compared exactly, so restoration is forwarded only while the entry is
            // in the disconnected state itself; in any other state the event is dropped.
            if (lastState != null && lastState.getClass() == SngJpGameDisconnectedState.class) {
                final SngJpGameDisconnectedState disconnectedState = (SngJpGameDisconnectedState) activeState;
                disconnectedState.connectionRestored();
            }
        }
    }

    public void onFinishedWithMessage(String messageText) {
        synchronized (grandLock) {
            // No state, or a state already finished (closing or rank with replay), means the
            // message is ignored and a second close is not started.
            if (activeState != null && !activeState.isFinished()) {
                this.switchToState(activeState, new SngJpGameClosingState(SngJpGameTableEntry.this, null, messageText));
            }
        }
    }

    @Override
    public String getTableBackgroundImage() {
        return tableBackgroundImage;
    }

    void setTableBackgroundImage(String uri) {
        // A null uri keeps the current background image and posts no refresh.
        if (uri == null) {
            return;
        }
        this.tableBackgroundImage = uri;
        // The table activity is refreshed through the game manager's posted action, not directly
        // from here.
        appContext.sessionState().gameManager().postTableStateAction(new ITableActivityStateAction() {
            @Override
            public void performAction(TableActivityState tableState) {
                tableState.refreshTableBackgroundImage();
            }
        });
    }

    private String formingMiniTableIdentifierString(PGMtctLobbyEntry activeEntry, NumberFormatter numberFormatter) {
        // Uses the false flag of makeBuyInText, whereas getShortDescription passes true.
        return activeEntry.makeBuyInText(numberFormatter, false);
    }

    /**
     * Base for the entry's states; each state keeps the entry, its shared lock and its log so it
     * can act on the entry under the same monitor.
     */
    abstract static class State extends BasicStateMachine.State {
        protected final SngJpGameTableEntry gameEntry;
        protected final Object grandLock;
        protected final LoggerD.Log log;

        public State(SngJpGameTableEntry gameEntry) {
            this.gameEntry = gameEntry;
            this.grandLock = gameEntry.grandLock;
            this.log = gameEntry.log;
        }

        protected void switchToState(State nextState) {
            // Passes this state as the current one, so a state can only switch the machine away
            // from itself.
            gameEntry.switchToState(this, nextState);
        }

        public boolean isFinished() {
            // The classes are compared exactly: only the closing and rank-with-replay states count
            // as finished, and subclasses of them do not.
            return (getClass() == SngJpGameClosingState.class || getClass() == SngJpGameRankWithReplayState.class);
        }

        /**
         * No-op by default; states that show settings-dependent content override it, and
         * onNotification calls it under the lock.
         */
        protected void onGameSettingsUpdated(GameSettingsVo gameSettingsVo) {

        }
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
    public boolean isTableInSeatOfferState() {
        return false;
    }

    @Override
    public boolean offerSeatIfAllowed() {
        return false;
    }
}
