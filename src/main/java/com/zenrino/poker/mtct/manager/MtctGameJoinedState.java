/*
 * Runs a tournament or sit-and-go table while the player is seated at it. On enter it marks the
 * entry connected, builds the table controller, a set of proposal states registered on the entry's
 * center, and message handlers attached to the entry's composite handler. On exit, shutdown
 * detaches all of these. Rank callbacks record the result and move to a delayed rank state, and
 * close-table requests either start a delay timer, close the entry or wait for a new seat. Each
 * callback takes grandLock and drops events from any sender other than the listener this state
 * currently holds. Two flags, set by connection loss, user close and rank switches, decide whether
 * and how shutdown disconnects from the table.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.app.AppConsts;
import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.notifications.DisableIAMButtonNotification;
import com.zenrino.core.notifications.NotificationMessageCenter;
import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.dynaimages.felts.vo.TableFeltGameMode;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.poker.common.pg.PGCloseTableListener;
import com.zenrino.poker.common.proposals.events.TableShowBountyToasterEventVo;
import com.zenrino.poker.common.proposals.pg.PGCommonExtraDataTableMessageHandler;
import com.zenrino.poker.common.proposals.pg.PGCommonInfoOnTableMessageHandler;
import com.zenrino.poker.common.proposals.state.TableActionChatCenterProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGamePlayMuckShowOptionsProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGameplayIAmBackProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGameplayTurnOptionProposalState;
import com.zenrino.poker.common.proposals.state.TableActionToTableControllerProposalState;
import com.zenrino.poker.common.proposals.state.vo.TableActionGamePlayShowDontShowOptionsProposalState;
import com.zenrino.poker.mtct.pg.PGMtctListenerForRank;
import com.zenrino.poker.mtct.pg.vo.MtctReentryProposalVo;
import com.zenrino.poker.mtct.pg.vo.SngHuRematchProposalVo;
import com.zenrino.poker.mtct.pg.vo.SngReplayProposalVo;
import com.zenrino.poker.mtct.proposals.state.DMPlayerSelectorResponseProposalState;
import com.zenrino.poker.mtct.proposals.state.DMSubmitCancelOptionsProposalState;
import com.zenrino.poker.mtct.proposals.state.DmDiscussToDealResponseProposalState;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctRebuyAddonProposalState;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.handlers.cashtable.DMPGDealMessageHandler;
import com.zenrino.poker.pg.handlers.cashtable.PGTableMessageHandler;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.table.vo.TableContainerConfig;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import java.text.MessageFormat;

/**
 * Listens for three things: rank results from the tournament listener, close-table requests from
 * the server, and the app-wide notification that shows or hides the I-am-back button.
 */
@SuppressWarnings("IfCanBeSwitch")
class MtctGameJoinedState extends MtctBaseGameTableEntry.State implements PGMtctListenerForRank.Callback, PGCloseTableListener.Callback, NotificationMessageCenter.CommonHandlerInterface {

    /**
     * Only connectionLost clears this, so that shutdown does not call disconnectFromTable on a
     * connection that is already gone.
     */
    private boolean closeTableOnExit = true;
    /**
     * Cleared when the user closes the table and when switching to a rank state; shutdown passes
     * it to disconnectFromTable.
     */
    private boolean closeTableWithAnimation = true;


    /**
     * The joining state passes null table data and the joined table info; a non-null
     * onCreateTableData is applied to the controller at the end of openTable.
     */
    public MtctGameJoinedState(MtctBaseGameTableEntry entry, TableData onCreateTableData, CashTableInfo tableInfo) {
        super(entry);

        this.onCreateTableData = onCreateTableData;
        // A null tableInfo leaves the lobby entry's seat count unchanged.
        if (tableInfo != null) {
            entry.lobbyEntry.setTableSeatCount(tableInfo.spec.tableSeatCount);
        }

        // Only the MTCT category is tracked as a tournament; SNG, SNG_JP and any other category
        // are tracked as sit-and-go.
        if (entry.lobbyEntry.getMtctCategory() == MtctCategory.MTCT) {
            Tracker.trackSeatedAtTable(AppConsts.GameMode.TOURNAMENTS);
        } else {
            Tracker.trackSeatedAtTable(AppConsts.GameMode.SIT_AND_GO);
        }

        // Registered here and unregistered in exit, so notifications can arrive before enter has
        // created the I-am-back proposal; handleNotification copes with that by null-checking.
        NotificationMessageCenter.register(DisableIAMButtonNotification.class, this);
    }

    @Override
    public void enter() {
        // The entry is marked connected before the table UI and handlers are built.
        gameEntry.connectedToTable();
        openTable();
    }

    @Override
    public void exit() {
        // shutdown runs before unregistering, and it nulls proposalStateIAmBack, so a late
        // notification cannot re-add that proposal to the center.
        shutdown();
        NotificationMessageCenter.unregister(DisableIAMButtonNotification.class, this);
    }

    @Override
    protected void onClosingByUserAciton() {
        // A user-initiated close makes shutdown disconnect without the closing animation.
        closeTableWithAnimation = false;
    }

    @Override
    public void handleNotification(NotificationMessageCenter.MessageInterface message) {
        // Removes the I-am-back proposal when asked; any other DisableIAMButtonNotification adds
        // it back. Both branches do nothing unless the proposal exists, which holds only between
        // openTable and shutdown.
        if (message instanceof DisableIAMButtonNotification) {
            DisableIAMButtonNotification disableIAMButtonNotification = (DisableIAMButtonNotification) message;
            if (proposalStateIAmBack != null && disableIAMButtonNotification.shouldRemoveIAMBackButton()) {
                gameEntry.center.removeProposalState(proposalStateIAmBack);
            } else if (proposalStateIAmBack != null) {
                gameEntry.center.addProposalState(proposalStateIAmBack);
            }
        }
    }

    // impl
    private void openTable() {
        // Clears any status message left on the table before the table view is built.
        gameEntry.onTableStatusMessageProposal.removeMessage();

        final AppContext appContext = gameEntry.appContext;

        final BaseTableSpec tableSpec = gameEntry.lobbyEntry.getTemplate().spec;

        // The four gameplay proposal states share grandLock, the center and the composite handler
        // with everything else this state builds.
        proposalStateIAmBack = new TableActionGameplayIAmBackProposalState(appContext, grandLock, gameEntry.center, gameEntry.compositeHandler, true, null);
        propasalStateAutoMuckShow = new TableActionGamePlayMuckShowOptionsProposalState(appContext, grandLock, gameEntry.center, gameEntry.compositeHandler, true, null);
        propasalStateAutoShowDontShow = new TableActionGamePlayShowDontShowOptionsProposalState(appContext, grandLock, gameEntry.center, gameEntry.compositeHandler, true, null);
        proposalStateTurnOptions = TableActionGameplayTurnOptionProposalState.create(appContext, grandLock, gameEntry.center, gameEntry.compositeHandler, tableSpec, true);

        // The player's own screen name goes to both the table controller and the table message
        // handler.
        final String selfUserHandle = appContext.sessionState().serverUserProfile().getScreenName();
        // This formatter is used by the table and deal-making handlers; the lobby formatter built
        // below is used for buy-in text and rebuy/addon.
        NumberFormatter gameCurrencyFormat = ToolBox.gameCurrencyNumberFormatter(appContext, gameEntry.lobbyEntry.getMoneyType(), gameEntry.lobbyEntry.getGameCurrencyCode());

        final PGMtctLobbyEntry lobbyEntry = gameEntry.lobbyEntry;

        // Felt choice: MTCT gives MTT, SNG_JP gives SNGJP, and any other category gives SNG.
        TableFeltGameMode mtctFelt;
        if (lobbyEntry.getMtctCategory() == MtctCategory.MTCT) {
            mtctFelt = TableFeltGameMode.MTT;
        } else {
            if (lobbyEntry.getMtctCategory() == MtctCategory.SNG_JP) {
                mtctFelt = TableFeltGameMode.SNGJP;
            } else {
                mtctFelt = TableFeltGameMode.SNG;
            }
        }
        TableFeltConfig feltConfig = new TableFeltConfig(mtctFelt, lobbyEntry.getTemplate().tabId);

        TableContainerConfig tableContainerConfig;
        // Only progressive-bounty entries get the bounty table container; every other bounty type
        // uses the generic one.
        if (lobbyEntry.getMtctBountyType() == MtctBountyType.PROGRESSIVE) {
            tableContainerConfig = TableContainerConfig.MTCT_PROGRESSIVE_BOUNTY;
        } else {
            tableContainerConfig = TableContainerConfig.GENERIC;
        }

        final String gameCurrencyCode = lobbyEntry.getGameCurrencyCode();
        final boolean isPlayMoney = lobbyEntry.getMoneyType() == PokerGameMoneyType.PLAY;
        // The lookup is keyed by currency code plus the play-money flag, so the same code can
        // format differently for play and real money.
        NumberFormatter formatter = appContext.sessionState().backendDataState()
                .numberFormatterMap().formatterForEntry(gameCurrencyCode, isPlayMoney);

        // The name is the buy-in text, a space, then a label chosen by category; for buy-in text
        // "10" in an MTCT it reads "10 " followed by the tournament title string.
        String entryText = lobbyEntry.makeBuyInText(formatter, false);
        String sngLabel;
        if (lobbyEntry.getMtctCategory() == MtctCategory.MTCT) {
            sngLabel = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tournament_title);
        } else {
            sngLabel = ResourcesManager.getString(RR_basepokerapp.string.main_menu_sng_btn);
        }
        String tableName = entryText + " " + sngLabel;

        String entryTypeName = PGPokerData.valueToString(lobbyEntry.getLimitType());
        // Two lines: "<buy-in> - <entry name>" and then "<limit type> <poker type>".
        String detailsText =
                entryText + " - " + gameEntry.getLobbyEntry().getEntryName() + "\n" +
                        entryTypeName + " " +
                        PGPokerData.valueToString(tableSpec.pokerType);

        GameSettingsVo gameSettings = gameEntry.appContext.sessionState().userSettings().gameSettings();
        tableController = BaseTableController.create(
                gameEntry.viewBridge.getTableViewContainer(), gameEntry.center, tableSpec, selfUserHandle, null,
                tableContainerConfig, feltConfig, gameEntry.soundPlayer, gameSettings, null, tableName, detailsText);

        
        // Wraps the controller as a proposal state so that the center can route proposals to it.
        proposalStateTableController = new TableActionToTableControllerProposalState(tableController);

        // Rebuy/addon formats amounts with the lobby formatter and is told the entry's game money
        // type.
        proposalRebuyAddon = new TableActionMtctRebuyAddonProposalState(appContext, formatter, grandLock, gameEntry.center, gameEntry.compositeHandler, gameEntry.getGameMoneyType());
        proposalChatCenter = new TableActionChatCenterProposalState(appContext, grandLock, gameEntry.center, tableSpec, gameEntry.compositeHandler, tableController);
        // The three deal-making proposal states are created and registered whatever the
        // deal-making setting is; only the deal message handler below depends on it.
        dmSubmitCancelOptionsProposalState = new DMSubmitCancelOptionsProposalState(appContext, grandLock, gameEntry.center, gameEntry.compositeHandler, tableController, gameEntry.openedTableId);
        dmPlayerSelectorResponseProposalState = new DMPlayerSelectorResponseProposalState(grandLock, gameEntry.center, gameEntry.compositeHandler, tableController);
        dmDiscussToDealResponseProposalState = new DmDiscussToDealResponseProposalState(grandLock, gameEntry.compositeHandler, tableController);

        // Ten proposal states go onto the center; shutdown removes each one by the same field and
        // nulls it.
        gameEntry.center.addProposalState(proposalStateIAmBack);
        gameEntry.center.addProposalState(propasalStateAutoMuckShow);
        gameEntry.center.addProposalState(propasalStateAutoShowDontShow);
        gameEntry.center.addProposalState(proposalStateTurnOptions);
        gameEntry.center.addProposalState(proposalStateTableController);
        gameEntry.center.addProposalState(proposalRebuyAddon);
        gameEntry.center.addProposalState(proposalChatCenter);
        gameEntry.center.addProposalState(dmSubmitCancelOptionsProposalState);
        gameEntry.center.addProposalState(dmPlayerSelectorResponseProposalState);
        gameEntry.center.addProposalState(dmDiscussToDealResponseProposalState);

        // Binds the entry's table-info and info-on-table states to this table's messages; shutdown
        // unbinds them by passing null.
        gameEntry.proposalTableInfoState.registerHandlers(gameEntry.compositeHandler);
        gameEntry.proposalInfoOnTableState.registerHandlers(gameEntry.compositeHandler);

        tableIdleMessageHandler = new PGCommonInfoOnTableMessageHandler(gameEntry.appContext, gameEntry.compositeHandler, gameEntry.center);
        tableExtraDataMessageHandler = new PGCommonExtraDataTableMessageHandler(gameEntry.appContext, gameEntry.compositeHandler, gameEntry.center);
        // Both listeners call back into this state, and the stored references let each callback
        // reject events from a listener that has since been replaced or cleared.
        rankMessageListener = new PGMtctListenerForRank(gameEntry.appContext, gameEntry.compositeHandler, this);
        closeTableListener = new PGCloseTableListener(gameEntry.appContext, gameEntry.compositeHandler, this);

        // The table handler gets the game currency formatter and NumberFormatter.EMPTY as its two
        // formatters.
        tableHandler = PGTableMessageHandler.create(gameEntry.compositeHandler, gameEntry.appContext, tableController, tableSpec, gameCurrencyFormat, NumberFormatter.EMPTY, selfUserHandle);

        // With deal-making disabled, dealMakingHandler stays null and shutdown skips removing it.
        if (BaseApplicationController.instance().appContext().appConfig().isDealMakingEnabled()) {
            dealMakingHandler = new DMPGDealMessageHandler(gameEntry.compositeHandler, tableController, gameCurrencyFormat, gameEntry.openedTableId);
        }
        // Initial table data can only be applied once the controller exists, so this step comes
        // last.
        if (onCreateTableData != null) {
            tableController.replaceTableData(onCreateTableData);
        }
    }

    /**
     * The rank listener is removed and nulled first, so a rank callback that arrives during or
     * after teardown fails the sender check and is ignored.
     */
    private void shutdown() {

        if (rankMessageListener != null) {
            gameEntry.compositeHandler.removeHandler(rankMessageListener);
            rankMessageListener = null;
        }

        if (proposalStateIAmBack != null) {
            gameEntry.center.removeProposalState(proposalStateIAmBack);
            proposalStateIAmBack = null;
        }
        if (propasalStateAutoMuckShow != null) {
            gameEntry.center.removeProposalState(propasalStateAutoMuckShow);
            propasalStateAutoMuckShow = null;
        }
        if (propasalStateAutoShowDontShow != null) {
            gameEntry.center.removeProposalState(propasalStateAutoShowDontShow);
            propasalStateAutoShowDontShow = null;
        }
        if (proposalStateTableController != null) {
            gameEntry.center.removeProposalState(proposalStateTableController);
            proposalStateTableController = null;
        }
        if (proposalStateTurnOptions != null) {
            gameEntry.center.removeProposalState(proposalStateTurnOptions);
            proposalStateTurnOptions = null;
        }
        if (proposalRebuyAddon != null) {
            gameEntry.center.removeProposalState(proposalRebuyAddon);
            proposalRebuyAddon = null;
        }
        if (proposalChatCenter != null) {
            gameEntry.center.removeProposalState(proposalChatCenter);
            proposalChatCenter = null;
        }
        if (dmSubmitCancelOptionsProposalState != null) {
            gameEntry.center.removeProposalState(dmSubmitCancelOptionsProposalState);
            dmSubmitCancelOptionsProposalState = null;
        }
        if (dmPlayerSelectorResponseProposalState != null) {
            gameEntry.center.removeProposalState(dmPlayerSelectorResponseProposalState);
            dmPlayerSelectorResponseProposalState = null;
        }
        if (dmDiscussToDealResponseProposalState != null) {
            gameEntry.center.removeProposalState(dmDiscussToDealResponseProposalState);
            dmDiscussToDealResponseProposalState = null;
        }

        // Passing null unbinds the info states that openTable bound to the composite handler.
        gameEntry.proposalTableInfoState.registerHandlers(null);
        gameEntry.proposalInfoOnTableState.registerHandlers(null);

        // Each handler is removed only while the composite handler still exists, but its field is
        // nulled in every case.
        if (dealMakingHandler != null && gameEntry.compositeHandler != null) {
            gameEntry.compositeHandler.removeHandler(dealMakingHandler);
        }
        dealMakingHandler = null;

        if (tableIdleMessageHandler != null && gameEntry.compositeHandler != null) {
            gameEntry.compositeHandler.removeHandler(tableIdleMessageHandler);
        }
        tableIdleMessageHandler = null;

        if (tableExtraDataMessageHandler != null && gameEntry.compositeHandler != null) {
            gameEntry.compositeHandler.removeHandler(tableExtraDataMessageHandler);
        }
        tableExtraDataMessageHandler = null;

        if (tableHandler != null && gameEntry.compositeHandler != null) {
            gameEntry.compositeHandler.removeHandler(tableHandler);
        }
        tableHandler = null;

        if (closeTableListener != null && gameEntry.compositeHandler != null) {
            gameEntry.compositeHandler.removeHandler(closeTableListener);
        }
        closeTableListener = null;

        // Disconnects only when neither connectionLost has cleared closeTableOnExit nor the
        // composite handler is gone; the animation flag picks animated or immediate close.
        if (closeTableOnExit && gameEntry.compositeHandler != null) {
            gameEntry.disconnectFromTable(closeTableWithAnimation);
        }


        tableController = null;

        // Cancels a pending multi-day close so that closeTableEntry does not fire after the state
        // has been left.
        if (multiDayDelayTimer != null) {
            multiDayDelayTimer.cancel();
            multiDayDelayTimer = null;
        }
    }

    @Override
    public void onPlayerFinishedWithMessage(PGMtctListenerForRank sender, int rank, String message, byte rebuySupport) {
        synchronized (grandLock) {
            // The same guard opens every callback below: events from a listener other than the
            // current one are dropped.
            if (rankMessageListener != sender) return;

            Tracker.trackTournamentFinished(gameEntry.lobbyEntry.getMtctCategory(), gameEntry.getMtctId(), rank);
            gameEntry.tournamentsManager.tournamentWasRanked(gameEntry.getMtctId(), rank);

            MtctGameGenericRankState rankState = new MtctGameGenericRankState(gameEntry, message, rebuySupport);
            switchToRankState(rankState);
        }
    }

    @Override
    public void onPlayerFinishedWithoutMessage(PGMtctListenerForRank sender, int rank, long winnings, byte rebuySupport) {
        synchronized (grandLock) {
            if (rankMessageListener != sender) return;

            Tracker.trackTournamentFinished(gameEntry.lobbyEntry.getMtctCategory(), gameEntry.getMtctId(), rank);
            gameEntry.tournamentsManager.tournamentWasRanked(gameEntry.getMtctId(), rank, winnings);
        }
    }

    @Override
    public void onPlayerKickedOutWithRank(PGMtctListenerForRank sender, int rank) {
        synchronized (grandLock) {
            if (rankMessageListener != sender) return;

            Tracker.trackTournamentFinished(gameEntry.lobbyEntry.getMtctCategory(), gameEntry.getMtctId(), rank);
            gameEntry.tournamentsManager.tournamentWasRanked(gameEntry.getMtctId(), rank);

            // The template gets the entry name and the rank; MessageFormat formats the rank as a
            // locale number, so rank 1234 would show as "1,234" in an English locale.
            String rankMessage = MessageFormat.format(
                    ResourcesManager.getString(RR_basepokerapp.string.table_sng_tournamen_ended_lost_message),
                    (Object) gameEntry.lobbyEntry.getEntryName(),
                    rank
            );
            MtctGameGenericRankState rankState = new MtctGameGenericRankState(this.gameEntry, rankMessage, (byte) 0);
            switchToRankState(rankState);
        }
    }


    @Override
    public void onPlayerFinishedWithReenrtyProposal(PGMtctListenerForRank sender, int rank, long wonAmount, String message, MtctReentryProposalVo reentryProposal, byte rebuySupport) {
        synchronized (grandLock) {
            if (rankMessageListener != sender) return;

            Tracker.trackTournamentFinished(gameEntry.lobbyEntry.getMtctCategory(), gameEntry.getMtctId(), rank);
            gameEntry.tournamentsManager.tournamentWasRanked(gameEntry.getMtctId(), rank, wonAmount);

            MtctGameMttRankWithReentryState rankState = new MtctGameMttRankWithReentryState(gameEntry, message, reentryProposal, rebuySupport);
            switchToRankState(rankState);
        }
    }

    @Override
    public void onPlayerFinishedWithReplayProposal(PGMtctListenerForRank sender, int rank, String message, SngReplayProposalVo replayProposal) {
        synchronized (grandLock) {
            if (rankMessageListener != sender) return;

            Tracker.trackTournamentFinished(gameEntry.lobbyEntry.getMtctCategory(), gameEntry.getMtctId(), rank);
            gameEntry.tournamentsManager.tournamentWasRanked(gameEntry.getMtctId(), rank);

            MtctGameSngRankWithReplayState rankState = new MtctGameSngRankWithReplayState(gameEntry, message, replayProposal);
            switchToRankState(rankState);
        }
    }

    @Override
    public void onPlayerFinishedWithHuRematchProposal(PGMtctListenerForRank sender, int rank, String message, SngHuRematchProposalVo rematchProposal) {
        synchronized (grandLock) {
            if (rankMessageListener != sender) return;

            Tracker.trackTournamentFinished(gameEntry.lobbyEntry.getMtctCategory(), gameEntry.getMtctId(), rank);
            gameEntry.tournamentsManager.tournamentWasRanked(gameEntry.getMtctId(), rank);

            MtctGameSngRankWithHuRematchState rankState = new MtctGameSngRankWithHuRematchState(gameEntry, message, rematchProposal);
            switchToRankState(rankState);
        }
    }

    @Override
    public void onTournamentMessageReceived(PGMtctListenerForRank sender, String message) {
        synchronized (grandLock) {
            if (rankMessageListener!=sender) return;

            TableShowBountyToasterEventVo vo = new TableShowBountyToasterEventVo(message, 5L);
            gameEntry.center.handleEvent(this, TableProposalEventType.SHOW_TOASTER_ON_TABLE, vo);
        }
    }

    // game settings states

    @Override
    protected void onGameSettingsUpdated(GameSettingsVo gameSettings) {
        // Only turn options react to new game settings; after shutdown the field is null and the
        // update is skipped.
        if (proposalStateTurnOptions != null) {
            proposalStateTurnOptions.updateGameSettings(gameSettings);
        }
    }

    // connection lost

    @Override
    protected void connectionLost() {
        // The flag must be cleared before switching, because exit runs shutdown, which would
        // otherwise try to disconnect.
        this.closeTableOnExit = false;
        switchToState(new MtctGameDisconnectedState(gameEntry));
    }

    // impl

    private void switchToRankState(MtctBaseGameTableEntry.State rankState) {
        // Rank screens replace the table without the close animation, and the proxy state delays
        // showing the given rank state.
        this.closeTableWithAnimation = false;
        switchToState(new MtctGameProxyRankWithDelayState(gameEntry, rankState));
    }

    /**
     * Held only so openTable can apply it once the controller exists.
     */
    private final TableData onCreateTableData;

    private PGCloseTableListener closeTableListener;
    private PGCommonInfoOnTableMessageHandler tableIdleMessageHandler;
    private PGCommonExtraDataTableMessageHandler tableExtraDataMessageHandler;
    private PGTableMessageHandler tableHandler;
    /**
     * Compared against the sender in each rank callback; null after shutdown.
     */
    private PGMtctListenerForRank rankMessageListener;

    private BaseTableController tableController;

    private TableActionToTableControllerProposalState proposalStateTableController;
    private TableActionGameplayTurnOptionProposalState proposalStateTurnOptions;
    private TableActionGameplayIAmBackProposalState proposalStateIAmBack;
    private TableActionGamePlayMuckShowOptionsProposalState propasalStateAutoMuckShow;
    private TableActionGamePlayShowDontShowOptionsProposalState propasalStateAutoShowDontShow;
    private TableActionMtctRebuyAddonProposalState proposalRebuyAddon;
    private TableActionChatCenterProposalState proposalChatCenter;

    private DMPGDealMessageHandler dealMakingHandler;
    private DMSubmitCancelOptionsProposalState dmSubmitCancelOptionsProposalState;
    private DMPlayerSelectorResponseProposalState dmPlayerSelectorResponseProposalState;
    private DmDiscussToDealResponseProposalState dmDiscussToDealResponseProposalState;

    /**
     * Pending close for multi-day tournaments; a new request replaces it and shutdown cancels it.
     */
    private TimerUtils.Cancelable multiDayDelayTimer;

    @Override
    public void onRequestCloseTable(PGCloseTableListener sender, int tableId, String reason, int waitingTime) {
        synchronized (grandLock) {
            if (closeTableListener != sender) return;
            if (gameEntry.openedTableId != tableId) return;

            // Multi-day: any earlier timer is cancelled, then the entry closes after waitingTime
            // seconds, with no state switch now; a waitingTime of 30 gives a 30000 ms delay.
            if (gameEntry.getLobbyEntry().getMtctSubType() == MtctSubType.MULTIDAY) {
                if (multiDayDelayTimer != null) {
                    multiDayDelayTimer.cancel();
                    multiDayDelayTimer = null;
                }
                multiDayDelayTimer = TimerUtils.delayMS(waitingTime * 1000, false, new TimerUtils.Callback() {
                    @Override
                    public void onTimer(TimerUtils.Cancelable sender) {
                        // The field is cleared before closing, so the shutdown that follows finds
                        // no timer to cancel.
                        MtctGameJoinedState.this.multiDayDelayTimer = null;
                        MtctGameJoinedState.this.gameEntry.closeTableEntry();
                    }
                });
                return;
            }

            // Single-table sit-and-go closes with the server's reason; any other category goes
            // back to waiting to be seated.
            if (gameEntry.lobbyEntry.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE) {
                switchToState(new MtctGameClosingState(gameEntry, null, reason));
            } else {
                MtctGameWaitingSeatingState mainState = new MtctGameWaitingSeatingState(gameEntry);
                switchToState(mainState);
            }
        }
    }
}
