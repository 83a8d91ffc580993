/*
 * Runs while the player is joined to a cash table. enter() builds the table controller, a set of
 * proposal states and the network message handlers, all sharing grandLock, gameEntry.center and
 * gameEntry.compositeHandler, and registers the proposals with the center. Callbacks from these
 * pieces arrive through the listener methods: some forward to the game manager, some switch to the
 * closing state or close the entry, and several are empty. exit() tears everything down through
 * shutdown(), which also disconnects from the table unless connectionLost() cleared
 * leaveTableOnExit first. Fields stay null before enter() and after shutdown(), so every method
 * that uses them checks for null.
 */
package com.zenrino.poker.cashgame.manager;

import com.zenrino.app.AppConsts;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.notifications.DisableIAMButtonNotification;
import com.zenrino.core.notifications.NotificationMessageCenter;
import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.dynaimages.felts.vo.TableFeltGameMode;
import com.zenrino.pgbackend.data.ErrorFlowConstants;
import com.zenrino.poker.cashgame.proposals.state.TableActionCashRebuyProposalStateMachine;
import com.zenrino.poker.cashgame.proposals.state.TableActionReduceFundsPropsalStateMachine;
import com.zenrino.poker.cashgame.proposals.state.TableActionTakeSeatStateMachine;
import com.zenrino.poker.common.pg.PGCashFFCloseTableListener;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.pg.PGCommonExtraDataTableMessageHandler;
import com.zenrino.poker.common.proposals.pg.PGCommonInfoOnTableMessageHandler;
import com.zenrino.poker.common.proposals.state.TableActionChatCenterProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGamePlayMuckShowOptionsProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGameplayIAmBackProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGameplayTurnOptionProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGenericMessageProposalState;
import com.zenrino.poker.common.proposals.state.TableActionToTableControllerProposalState;
import com.zenrino.poker.common.proposals.state.TableActionViewRulesDialogueProposalState;
import com.zenrino.poker.common.proposals.state.vo.TableActionGamePlayShowDontShowOptionsProposalState;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.handlers.cashtable.PGTableMessageHandler;
import com.zenrino.poker.pg.session.vo.ResultQuickSeatRingVo;
import com.zenrino.poker.regulations.handrecorder.ITableEventsMonitor;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuContainer;
import com.zenrino.poker.tableinfo.state.ITableInfoMenuState;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.poker.vo.ProtectionLevelType;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.utils.BasicStateMachine;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;

public class CashGameJoinedState extends CashGameTableEntry.State implements
        TableActionGameplayIAmBackProposalState.Listener,
        PGCashFFCloseTableListener.Callback,
        TableActionGamePlayMuckShowOptionsProposalState.Listener,
        TableActionViewRulesDialogueProposalState.Listener,
        TableActionGamePlayShowDontShowOptionsProposalState.Listener,
        IRegulationIconsView.Listener,
        ITableInfoMenuState,
        NotificationMessageCenter.CommonHandlerInterface,
        TableActionGenericMessageProposalState.Listener,
        BasicMessagePopupPresenter.Listener {

    /**
     * Created in enter() and nulled in shutdown(). Because it is public, outside readers must
     * expect null.
     */
    public PGTableMessageHandler tableHandler;
    private BaseTableController tableController;


    private PGCommonInfoOnTableMessageHandler tableIdleMessageHandler;
    private PGCommonExtraDataTableMessageHandler tableExtraDataMessageHandler;

    /**
     * Take-seat state machine, and the source of what getTableActiveState() reports.
     */
    private TableActionTakeSeatStateMachine proposalTakeSeat;

    private TableActionCashRebuyProposalStateMachine proposalBuyMoreChips;

    private TableActionGameplayIAmBackProposalState proposalStateIAmBack;

    private TableActionChatCenterProposalState proposalChatCenter;

    private TableActionGamePlayMuckShowOptionsProposalState propsalStateAutoMuckShow;
    private TableActionGamePlayShowDontShowOptionsProposalState propsalStateAutoShowDontShow;

    private TableActionGameplayTurnOptionProposalState proposalStateTurnOptions;

    private TableActionToTableControllerProposalState proposalStateTableController;

    ITableInfoMenuContainer container;

    private TableActionViewRulesDialogueProposalState viewRulesDialogueProposalState;
    private TableActionGenericMessageProposal viewRulesproposal;

    private TableActionReduceFundsPropsalStateMachine reduceFundsPropsalStateMachine;

    /**
     * Kept so that onRequestCloseTable can ignore callbacks from any listener other than the
     * current one.
     */
    private PGCashFFCloseTableListener closeTableListener;

    int count = 0;

    // leaveTableOnExit should be "true" for every use case except "disconnected".
    private boolean leaveTableOnExit = true;

    /**
     * Quick-seat result from the join step, possibly null. It is handed to the take-seat machine
     * in enter().
     */
    private ResultQuickSeatRingVo resultQuickSeatRing = null;
    /**
     * Initial table snapshot given at construction. It is applied to the controller at the end of
     * enter() when non-null, and the joining state always passes null.
     */
    private final TableData onCreateTableData;

    /**
     * Returns null before enter() and after shutdown(), when no take-seat machine exists.
     */
    public BasicStateMachine.State getTableActiveState() {

        if (proposalTakeSeat != null) {

            return proposalTakeSeat.getActiveState();
        }

		return null;
	}

    /**
     * Construction already records the seated-at-table event and subscribes to
     * DisableIAMButtonNotification, before enter() has built any proposal.
     */
    public CashGameJoinedState(CashGameTableEntry gameEntry, TableData tableData, ResultQuickSeatRingVo resultQuickSeatRing) {
        super(gameEntry);
        Tracker.trackSeatedAtTable(AppConsts.GameMode.CASH_GAME);
        this.onCreateTableData = tableData;
        this.resultQuickSeatRing = resultQuickSeatRing;
        NotificationMessageCenter.register(DisableIAMButtonNotification.class, this);
    }

    /**
     * Builds every per-table object, then registers proposals and handlers. tableController must
     * exist before the controller proposal, the chat center and the table message handler that
     * take it. replaceTableData runs last, after all proposals and handlers are in place.
     */
    @Override
    public void enter() {

        AppContext appContext = gameEntry.appContext;
        CashTableInfo tableInfo = gameEntry.tableInfo;

        proposalStateIAmBack = new TableActionGameplayIAmBackProposalState(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                false, //use this constructor for cash game
                this);

        propsalStateAutoMuckShow = new TableActionGamePlayMuckShowOptionsProposalState(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                false, //use this constructor for cash game
                this);

        propsalStateAutoShowDontShow = new TableActionGamePlayShowDontShowOptionsProposalState(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                false, //use this constructor for cash game
                this);

        proposalStateTurnOptions = TableActionGameplayTurnOptionProposalState.create(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                tableInfo.spec);

        String playerName = appContext.sessionState().serverUserProfile().getScreenName();

        NumberFormatter currencyFormatter = ToolBox.gameCurrencyNumberFormatter(appContext, tableInfo.spec.moneyType, tableInfo.spec.currencyCode);

        // Protected tables get the casual cash felt, and all others get the normal cash felt.
        TableFeltGameMode feltGameMode = tableInfo.spec.protectionLevelType == ProtectionLevelType.IS_PROTECTED ?
                TableFeltGameMode.CASUAL_CASH_GAME : TableFeltGameMode.CASH_GAME;
        TableFeltConfig feltConfig = new TableFeltConfig(feltGameMode, null);

        GameSettingsVo gameSettings = gameEntry.appContext.sessionState().userSettings().gameSettings();

        // A table events monitor is built only for real-money tables; other tables pass null to
        // the controller.
        ITableEventsMonitor tableEventsMonitor = (tableInfo.spec.moneyType == PokerGameMoneyType.REAL) ? appContext.factoryClub().primitiveFactory().getTableEventMonitor(appContext, gameEntry.compositeHandler, tableInfo.spec) : null;

        // tableTitle starts null, but each branch below assigns it. The suffix appended after the
        // chain therefore never produces the text null.
        String tableSubTitle;
        String tableTitle = null;

        // Fixed limit uses the stake limits, not the blinds. If the formatter renders them as 2
        // and 4 and the entry is named Alpha, the title is 2/4. The subtitle is 2/4 - Alpha, a
        // newline, then the limit and game type names.
        if (tableInfo.spec.limitType == PokerBettingLimitType.FIXED_LIMIT) {

            String entryText = currencyFormatter.format(tableInfo.spec.stakesLowerLimit) + "/" + currencyFormatter.format(tableInfo.spec.stakesUpperLimit);
            tableTitle = entryText;
            StringBuilder builder = new StringBuilder();

            builder.append(entryText);
            builder.append(" - ");
            builder.append(gameEntry.getEntryName());
            builder.append('\n');
            builder.append(PGPokerData.valueToString(tableInfo.spec.limitType));
            builder.append(" ");
            builder.append(PGPokerData.valueToString(tableInfo.spec.pokerType));

            tableSubTitle = builder.toString();

        } else if (tableInfo.spec.pokerType == PokerGameType.TEXAS_HOLDEM && tableInfo.spec.limitType == PokerBettingLimitType.NO_LIMIT) {

            // No-limit hold'em example: blinds formatted as 1 and 2, no ante and entry name Alpha
            // give the subtitle NLH - 1/2, a newline, then Alpha. The title is 1/2.
            String entryText = currencyFormatter.format(tableInfo.spec.smallBlind) + "/" + currencyFormatter.format(tableInfo.spec.bigBlind);

            StringBuilder text = new StringBuilder("NLH");
            text.append(" - ").append(entryText);
            text.append(appendAnte(tableInfo, currencyFormatter));
            text.append('\n');
            text.append(gameEntry.getEntryName());

            tableTitle = entryText;
            tableSubTitle = text.toString();

        } else    if (tableInfo.spec.pokerType == PokerGameType.OMAHA_HI) {

            // Omaha uses the same layout with a PLO prefix. This branch does not look at the limit
            // type.
            String entryText = currencyFormatter.format(tableInfo.spec.smallBlind) + "/" + currencyFormatter.format(tableInfo.spec.bigBlind);

            StringBuilder text = new StringBuilder("PLO");
            text.append(" - ").append(entryText);
            text.append(appendAnte(tableInfo, currencyFormatter));
            text.append('\n');
            text.append(gameEntry.getEntryName());

            tableTitle = entryText;
            tableSubTitle = text.toString();

        } else if (tableInfo.spec.pokerType == PokerGameType.OMAHA_HI_LOW)   {

            // Same layout as the Omaha branch, with a PLO Hi-Lo prefix.
            String entryText = currencyFormatter.format(tableInfo.spec.smallBlind) + "/" + currencyFormatter.format(tableInfo.spec.bigBlind);

            StringBuilder text = new StringBuilder("PLO Hi-Lo");
            text.append(" - ").append(entryText);
            text.append(appendAnte(tableInfo, currencyFormatter));
            text.append('\n');
            text.append(gameEntry.getEntryName());

            tableTitle = entryText;
            tableSubTitle = text.toString();

        } else    if (tableInfo.spec.pokerType == PokerGameType.SHORT_DECK) {

            // Short deck shows only the ante as its stakes. Its subtitle lists the game type
            // before the limit type, the reverse of the fixed-limit and fallback branches.
            String entryText = currencyFormatter.format(tableInfo.spec.ante);
            tableTitle = entryText;
            StringBuilder builder = new StringBuilder();

            builder.append(entryText);
            builder.append(" - ");
            builder.append(gameEntry.getEntryName());
            builder.append('\n');
            builder.append(PGPokerData.valueToString(tableInfo.spec.pokerType));
            builder.append(" ");
            builder.append(PGPokerData.valueToString(tableInfo.spec.limitType));

            tableSubTitle = builder.toString();

        } else {

            // Any other combination uses the blinds, then the limit and game type names on the
            // second line.
            String entryText = currencyFormatter.format(tableInfo.spec.smallBlind) + "/" + currencyFormatter.format(tableInfo.spec.bigBlind);
            tableTitle = entryText;
            StringBuilder builder = new StringBuilder();

            builder.append(entryText);
            builder.append(" - ");
            builder.append(gameEntry.getEntryName());
            builder.append('\n');
            builder.append(PGPokerData.valueToString(tableInfo.spec.limitType));
            builder.append(" ");
            builder.append(PGPokerData.valueToString(tableInfo.spec.pokerType));

            tableSubTitle = builder.toString();
        }

        // Short deck tables get a short deck label after the stakes, and all others get the ring
        // label.
        if (tableInfo.spec.pokerType == PokerGameType.SHORT_DECK) {
            tableTitle += " " + ResourcesManager.getString(RR_basepokerapp.string.common_gametype_short_deck);
        } else {
            tableTitle += " " + ResourcesManager.getString(RR_basepokerapp.string.lobby_gameentry_title_ring);
        }

        tableController = BaseTableController.create(
                gameEntry.viewBridge.getTableViewContainer(),
                gameEntry.center,
                tableInfo.spec,
                playerName,
                "",
                feltConfig,
                gameEntry.soundPlayer,
                gameSettings,
                tableEventsMonitor,
                tableTitle,
                tableSubTitle,
                tableInfo.isRealNameDisplay
        );

        // The table info proposal may be absent. When it exists, it receives the table info now.
        if (gameEntry.proposalTableInfoState != null) {
            gameEntry.proposalTableInfoState.setTableInfo(tableInfo);
        }

        proposalStateTableController = new TableActionToTableControllerProposalState(tableController);

        // The take-seat machine receives gameEntry itself along with the possibly null quick-seat
        // result.
        proposalTakeSeat = new TableActionTakeSeatStateMachine(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                tableInfo,
                resultQuickSeatRing,
                gameEntry);

        proposalBuyMoreChips = new TableActionCashRebuyProposalStateMachine(
                appContext,
                grandLock,
                gameEntry.center,
                gameEntry.compositeHandler,
                tableInfo,
                gameEntry.currencyRate);

        proposalChatCenter = new TableActionChatCenterProposalState(
                appContext,
                grandLock,
                gameEntry.center,
                tableInfo.spec,
                gameEntry.compositeHandler,
                tableController);

        viewRulesDialogueProposalState = new TableActionViewRulesDialogueProposalState(
				appContext,
				grandLock,
				this,
				gameEntry
		);

		reduceFundsPropsalStateMachine = new TableActionReduceFundsPropsalStateMachine(
				TableActionReduceFundsPropsalStateMachine.class.getSimpleName(),
				appContext,
				grandLock,
				gameEntry.center,
				gameEntry.compositeHandler,
				tableInfo,
				tableInfo.spec,
				gameEntry.currencyRate,
				ErrorFlowConstants.STACK_BALANCE);

        gameEntry.center.addProposalState(proposalStateIAmBack);
        gameEntry.center.addProposalState(propsalStateAutoMuckShow);
        gameEntry.center.addProposalState(propsalStateAutoShowDontShow);
        gameEntry.center.addProposalState(proposalStateTurnOptions);
        gameEntry.center.addProposalState(proposalStateTableController);
        gameEntry.center.addProposalState(proposalTakeSeat);
        gameEntry.center.addProposalState(proposalBuyMoreChips);
        gameEntry.center.addProposalState(proposalChatCenter);

        // The rules dialogue is registered only on a short deck table and only while the static
        // counter is zero. Incrementing the counter makes later short deck tables skip the
        // dialogue for as long as it stays above zero.
        if (gameEntry.tableInfo.spec.pokerType == PokerGameType.SHORT_DECK &&
                ErrorFlowConstants.DIALOGUE_VIEW_RULES_COUNT == 0 ) {
            gameEntry.center.addProposalState(viewRulesDialogueProposalState);
            ErrorFlowConstants.DIALOGUE_VIEW_RULES_COUNT++;
        }

        gameEntry.center.addProposalState(reduceFundsPropsalStateMachine);


        // Kept in fields so that shutdown() can remove them from compositeHandler.
        tableIdleMessageHandler = new PGCommonInfoOnTableMessageHandler(gameEntry.appContext, gameEntry.compositeHandler, gameEntry.center);
        tableExtraDataMessageHandler = new PGCommonExtraDataTableMessageHandler(gameEntry.appContext, gameEntry.compositeHandler, gameEntry.center);

        tableHandler = PGTableMessageHandler.create(
                gameEntry.compositeHandler,
                gameEntry.appContext,
                tableController,
                tableInfo.spec,
                currencyFormatter,
                playerName,
                tableInfo.isRealNameDisplay);

        // This state is passed as the callback, so server close requests arrive in
        // onRequestCloseTable.
        closeTableListener = new PGCashFFCloseTableListener(gameEntry.appContext, gameEntry.compositeHandler, this);
        // Applies table data captured before this state existed. It is skipped when the state was
        // constructed with null, as it is from the joining state.
        if (this.onCreateTableData != null) {
            tableController.replaceTableData(this.onCreateTableData);
        }
    }

    /**
     * Returns an empty string when anteCashAmount is zero or less. Otherwise it returns a leading
     * space, the ante badge text, a space and the formatted amount. With an ante formatted as 0.5,
     * the first subtitle line becomes NLH - 1/2 followed by that badge segment.
     */
    private String appendAnte(CashTableInfo tableInfo, NumberFormatter currencyFormatter) {
        StringBuilder result = new StringBuilder();
        if (tableInfo.spec.anteCashAmount > 0) {
            result.append(" ");
            result.append(ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_ante));
            result.append(" ");
            result.append(currencyFormatter.format(tableInfo.spec.anteCashAmount));
        }

        return result.toString();
    }

    /**
     * Tears down the table first, then drops the notification subscription taken in the
     * constructor.
     */
    @Override
    public void exit() {
        shutdown();
        NotificationMessageCenter.unregister(DisableIAMButtonNotification.class, this);
    }

    /**
     * leaveTableOnExit is cleared before switching, so shutdown() skips disconnectFromTable() when
     * this state exits. The disconnected state then takes over the entry.
     */
    @Override
    protected void connectionLost() {
        leaveTableOnExit = false;
        switchToState(new CashGameDisconnectedState(gameEntry));
    }

    @Override
    public void handleNotification(NotificationMessageCenter.MessageInterface msg) {
        if (msg instanceof DisableIAMButtonNotification) {
            DisableIAMButtonNotification contentMsg = (DisableIAMButtonNotification) msg;
            if (proposalStateIAmBack != null && contentMsg.shouldRemoveIAMBackButton()) {
                gameEntry.center.removeProposalState(proposalStateIAmBack);
            } else if (proposalStateIAmBack != null) {
                gameEntry.center.addProposalState(proposalStateIAmBack);
            }
        }
    }

    /**
     * Removes each proposal from the center and nulls its field. A second call therefore does
     * nothing, and the null checks in the other methods treat the state as closed.
     */
    private void shutdown() {
        if (proposalStateIAmBack != null) {
            gameEntry.center.removeProposalState(proposalStateIAmBack);
            proposalStateIAmBack = null;
        }

        if (viewRulesDialogueProposalState != null) {
            gameEntry.center.removeProposalState(viewRulesDialogueProposalState);
            viewRulesDialogueProposalState = null;
        }

        if (propsalStateAutoMuckShow != null) {
            gameEntry.center.removeProposalState(propsalStateAutoMuckShow);
            propsalStateAutoMuckShow = null;
        }

        if (propsalStateAutoShowDontShow != null) {
            gameEntry.center.removeProposalState(propsalStateAutoShowDontShow);
            propsalStateAutoShowDontShow = null;
        }

        if (proposalStateTableController != null) {
            gameEntry.center.removeProposalState(proposalStateTableController);
            proposalStateTableController = null;
        }

        if (proposalStateTurnOptions != null) {
            gameEntry.center.removeProposalState(proposalStateTurnOptions);
            proposalStateTurnOptions = null;
        }

        if (proposalTakeSeat != null) {
            gameEntry.center.removeProposalState(proposalTakeSeat);
            proposalTakeSeat = null;
        }

        if (proposalBuyMoreChips != null) {
            gameEntry.center.removeProposalState(proposalBuyMoreChips);
            proposalBuyMoreChips = null;
        }

        if (proposalChatCenter != null) {
            gameEntry.center.removeProposalState(proposalChatCenter);
            proposalChatCenter = null;
        }

        if (reduceFundsPropsalStateMachine != null) {
            gameEntry.center.removeProposalState(reduceFundsPropsalStateMachine);
            reduceFundsPropsalStateMachine = null;
        }

        // Handlers are removed only while compositeHandler exists, but their fields are cleared in
        // every case.
        if (closeTableListener != null && gameEntry.compositeHandler != null) {
            gameEntry.compositeHandler.removeHandler(closeTableListener);
        }
        closeTableListener = null;

        if (gameEntry.compositeHandler != null && tableHandler != null) {
            gameEntry.compositeHandler.removeHandler(tableHandler);
        }

        tableHandler = null;

        if (tableIdleMessageHandler != null && gameEntry.compositeHandler != null) {
            gameEntry.compositeHandler.removeHandler(tableIdleMessageHandler);
        }

        tableIdleMessageHandler = null;

        if (tableExtraDataMessageHandler != null && gameEntry.compositeHandler != null) {
            gameEntry.compositeHandler.removeHandler(tableExtraDataMessageHandler);
        }

        tableExtraDataMessageHandler = null;

        tableController = null;

        // Disconnects only when connectionLost() has not cleared leaveTableOnExit and
        // compositeHandler exists.
        if (leaveTableOnExit && gameEntry.compositeHandler != null) {
            gameEntry.disconnectFromTable();
        }
    }

    /**
     * A user sit-out toggle goes to the game manager for this entry rather than straight back to
     * the proposal.
     */
    @Override
    public void onUserTriggeredSitoutChange(TableActionGameplayIAmBackProposalState proposalIAmBack, boolean sitouting) {

        gameEntry.appContext.sessionState().gameManager().universalSitoutFromRingGame(gameEntry, sitouting);
    }

    void forceSitoutState(boolean sitouting) {

        if (proposalStateIAmBack != null) {

            proposalStateIAmBack.externalSetSitoutState(sitouting);
        }

    }

    /**
     * New game settings reach the turn options proposal only while that proposal exists.
     */
    @Override
    protected void onGameSettingsUpdated(GameSettingsVo gameSettingsVo) {

        if (proposalStateTurnOptions != null) {

            proposalStateTurnOptions.updateGameSettings(gameSettingsVo);
        }
    }

    /**
     * Holds grandLock while it checks the listener and switches state.
     */
    @Override
    public void onRequestCloseTable(PGCashFFCloseTableListener listener, int gameId, String closeMessage, int delaySecToCloseTable) {

        synchronized (grandLock) {
            // A listener that has been replaced, or nulled by shutdown(), no longer matches, so
            // its late callbacks are dropped.
            if (closeTableListener != listener) {
                return;
            }

            // A non-empty message goes through the closing state with the app name as its title,
            // so the user sees it before the entry closes. A null or empty message closes the
            // entry at once.
            if (!StringUtils.isNullOrEmpty(closeMessage)) {

                switchToState(new CashGameClosingState(gameEntry, ResourcesManager.getString(RR_basepokerapp.string._app_name), closeMessage));

            } else {
                gameEntry.closeTableEntry();
            }
        }
    }

    @Override
    public void onUserTriggeredSitoutChange(TableActionGamePlayMuckShowOptionsProposalState proposalIAmBack, boolean sitouting) {

    }

    @Override
    public void attachToContainer(ITableInfoMenuContainer container) {

        this.container = container;
    }

    @Override
    public void detachFromContainer() {

    }

    @Override
    public void onGenericMessageClosed(boolean checked) {

    }

    @Override
    public void onBasicMessagePopupResult(BasicMessagePopupPresenter presenter, boolean result) {

    }

    @Override
    public void onRegulationIconClick(IRegulationIconsView regulationIconsView, Object source) {

    }

    @Override
    public void onGamerulesViewrulesOpen() {

    }
}
