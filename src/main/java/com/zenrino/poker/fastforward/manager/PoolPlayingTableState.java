/*
 * Runs a user's time at a live fast-forward table. The constructor tracks the seating, keeps the
 * table id, data and info, and registers for DisableIAMButtonNotification. enter builds the table
 * controller, the gameplay proposal states and the message handlers, and adds them to the entry's
 * center and composite handler. exit removes them all, saves the user's stack, puts the dummy
 * table back and unregisters the notification. A close-table request ends the entry only when it
 * comes from the listener this state created, under grandLock.
 */
package com.zenrino.poker.fastforward.manager;

import com.zenrino.app.AppConsts;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.notifications.DisableIAMButtonNotification;
import com.zenrino.core.notifications.NotificationMessageCenter;
import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.dynaimages.felts.vo.TableFeltGameMode;
import com.zenrino.poker.common.pg.PGPoolCloseTableListener;
import com.zenrino.poker.common.proposals.pg.PGCommonInfoOnTableMessageHandler;
import com.zenrino.poker.common.proposals.state.TableActionChatCenterProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGamePlayMuckShowOptionsProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGameplayIAmBackProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGameplayTurnOptionProposalState;
import com.zenrino.poker.common.proposals.state.TableActionToTableControllerProposalState;
import com.zenrino.poker.common.proposals.state.vo.TableActionGamePlayShowDontShowOptionsProposalState;
import com.zenrino.poker.pg.handlers.cashtable.PGTableMessageHandler;
import com.zenrino.poker.regulations.handrecorder.ITableEventsMonitor;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.NumberFormatter;

public class PoolPlayingTableState extends PoolGameTableEntry.State implements NotificationMessageCenter.CommonHandlerInterface, PGPoolCloseTableListener.Callback {

    /**
     * Table id given at construction; enter passes it to attachRealTable.
     */
    private int onCreateTableId;
    /**
     * Initial table data, which may be null; enter replaces the controller's data only when it is
     * not null.
     */
    private final TableData onCreateTableData;
    /**
     * Set in attachRealTable and nulled in detachRealTable; a null here tells detachRealTable that
     * no table is attached.
     */
    private BaseTableController tableController;
    private NumberFormatter formatter;
    private PGTableMessageHandler tableHandler;
    private TableActionChatCenterProposalState proposalChatCenter;
    private TableActionToTableControllerProposalState proposalStateTableController;
    private TableActionGameplayIAmBackProposalState proposalStateIAmBack;
    private PGCommonInfoOnTableMessageHandler tableIdleMessageHandler;
    private TableActionGamePlayMuckShowOptionsProposalState propsalStateAutoMuckShow;
    private TableActionGamePlayShowDontShowOptionsProposalState propsalStateShowDontShow;
    private TableActionGameplayTurnOptionProposalState proposalStateTurnOptions;
    /**
     * Its spec decides the game-type label, the blinds shown in the labels and the ante.
     */
    private PoolTableInfo tableInfo;
    private PGPoolCloseTableListener closeTableListener;

    public PoolPlayingTableState(PoolGameTableEntry parent, int tableId, TableData tableData, PoolTableInfo tableInfo) {
        super(parent);
        Tracker.trackSeatedAtTable(AppConsts.GameMode.FF);
        onCreateTableId = tableId;
        onCreateTableData = tableData;
        this.tableInfo = tableInfo;
        // Registered here and unregistered in exit, so notifications reach this state between
        // construction and exit.
        NotificationMessageCenter.register(DisableIAMButtonNotification.class, this);
    }

    @Override
    public void enter() {
        attachRealTable(onCreateTableId, onCreateTableData);
    }

    @Override
    public void exit() {
        // The table is detached before unregistering, so a notification that arrives during
        // teardown still finds the handler.
        detachRealTable();
        NotificationMessageCenter.unregister(DisableIAMButtonNotification.class, this);
    }
    
    @Override
    protected void onGameSettingsUpdated(GameSettingsVo aSettings) {
    		// The proposal exists only while a table is attached, so settings that arrive before
    		// enter or after exit are dropped.
    		if (this.proposalStateTurnOptions != null){
    			proposalStateTurnOptions.updateGameSettings(aSettings);    			
    		}
    }
    
    @Override
    public void handleNotification(NotificationMessageCenter.MessageInterface message) {
    	// The I-am-back proposal is removed only when it exists and the notification asks for
    	// removal. Otherwise an existing proposal is added back.
    	if(message instanceof DisableIAMButtonNotification){
    		DisableIAMButtonNotification notificationMessage = (DisableIAMButtonNotification)message;
    		if(proposalStateIAmBack != null && notificationMessage.shouldRemoveIAMBackButton()){
    			gameEntry.center.removeProposalState(this.proposalStateIAmBack);
    		}
    		else if(proposalStateIAmBack != null){
    			gameEntry.center.addProposalState(this.proposalStateIAmBack);
    		}
    	}
    }

    private void attachRealTable(int tableId, TableData tableData) {
        AppContext context = gameEntry.appContext;
        BaseTableSpec spec = gameEntry.poolInfo.spec;
        // One formatter for the pool's currency serves every stake label and is also passed to the
        // table message handler.
        formatter = ToolBox.currencyFormatterForCode(gameEntry.appContext, spec.currencyCode);
        gameEntry.onTableStatusMessageProposal.removeMessage();

        // The four gameplay proposals share grandLock, the center and the composite table handler;
        // detachRealTable removes each of them from the center.
        proposalStateIAmBack = new TableActionGameplayIAmBackProposalState(context, grandLock, gameEntry.center, gameEntry.compositeTableHandler, false, null);
        propsalStateAutoMuckShow = new TableActionGamePlayMuckShowOptionsProposalState(context, grandLock, gameEntry.center, gameEntry.compositeTableHandler, false, null);
        propsalStateShowDontShow = new TableActionGamePlayShowDontShowOptionsProposalState(context, grandLock, gameEntry.center, gameEntry.compositeTableHandler, false, null);
        // onGameSettingsUpdated later forwards new settings to this proposal.
        proposalStateTurnOptions = TableActionGameplayTurnOptionProposalState.create(context, grandLock, gameEntry.center, gameEntry.compositeTableHandler, spec);
        String userName = context.sessionState().serverUserProfile().getScreenName();
        TableFeltConfig feltConfig = new TableFeltConfig(TableFeltGameMode.FASTFORWARD, null);
        GameSettingsVo gameSettingsDataHolder = gameEntry.appContext.sessionState().userSettings().gameSettings();
        // Only real-money tables get an event monitor; on others the controller receives null.
        ITableEventsMonitor eventMonitor = null;
        if (spec.moneyType == PokerGameMoneyType.REAL) {
            eventMonitor = context.factoryClub().primitiveFactory().getTableEventMonitor(context, gameEntry.compositeTableHandler, spec,
                    tableId, gameEntry.pool.getPoolId());
        }
        // The default label uses poolInfo.spec; the three branches below rebuild it from
        // tableInfo.spec, and the mini-app string stays empty for any other game type, for example
        // Hold'em that is not no-limit.
        String smallBlindStr = formatter.format(spec.smallBlind);
        String bigBlindStr = formatter.format(spec.bigBlind);
        //add small and big blind
        String stakesLabel = smallBlindStr + "/" + bigBlindStr;
        String stringForMiniApps = "";
        if(tableInfo.spec.pokerType == PokerGameType.TEXAS_HOLDEM &&
        		tableInfo.spec.limitType == PokerBettingLimitType.NO_LIMIT){
            smallBlindStr = formatter.format(tableInfo.spec.smallBlind);
            bigBlindStr = formatter.format(tableInfo.spec.bigBlind);
            stakesLabel = smallBlindStr + "/" + bigBlindStr;
        	// For blinds formatted as 1 and 2 with no ante, this gives "NLH - 1/2", a newline and
        	// the entry name.
        	stringForMiniApps = "NLH - " + smallBlindStr + "/" + bigBlindStr + appendAnte(tableInfo, formatter) + "\n" + (gameEntry.getEntryName());
        }
        else if(tableInfo.spec.pokerType == PokerGameType.OMAHA_HI){
        	smallBlindStr = formatter.format(tableInfo.spec.smallBlind);
            bigBlindStr = formatter.format(tableInfo.spec.bigBlind);
            stakesLabel = smallBlindStr + "/" + bigBlindStr;
            stringForMiniApps =  "PLO - " + smallBlindStr + "/" + bigBlindStr + appendAnte(tableInfo, formatter) + "\n" + (gameEntry.getEntryName());
        }
        else if(tableInfo.spec.pokerType == PokerGameType.OMAHA_HI_LOW){
        	smallBlindStr = formatter.format(tableInfo.spec.smallBlind);
            bigBlindStr = formatter.format(tableInfo.spec.bigBlind);
            stakesLabel = smallBlindStr + "/" + bigBlindStr;
            stringForMiniApps =  "PLO Hi-Lo" + " - " + smallBlindStr + "/" + bigBlindStr + appendAnte(tableInfo, formatter) + "\n" + (gameEntry.getEntryName());
        }
        // The status bar shows the stakes label, a space and the fast-forward resource string.
        String stakesLabelForStatusBar = stakesLabel + " " + ResourcesManager.getString(RR_basepokerapp.string.main_menu_fastforward_btn);
        tableController = BaseTableController.create(gameEntry.viewBridge.getTableViewContainer(), gameEntry.center, spec,
                userName, null, feltConfig, gameEntry.soundPlayer, gameSettingsDataHolder,
                eventMonitor, stakesLabelForStatusBar,stringForMiniApps,false);
        // Clearing the dummy controller here is what later lets detachRealTable show the dummy
        // table again.
        gameEntry.dummyTableController = null;

        proposalStateTableController = new TableActionToTableControllerProposalState(tableController);
        proposalChatCenter = new TableActionChatCenterProposalState(context, grandLock, gameEntry.center, spec, gameEntry.compositeTableHandler, tableController);

        // Every proposal built above is added to the center only after the table controller
        // exists, because two of them wrap it.
        gameEntry.center.addProposalState(proposalStateIAmBack);
        gameEntry.center.addProposalState(proposalStateTurnOptions);
        gameEntry.center.addProposalState(proposalStateTableController);
        gameEntry.center.addProposalState(proposalChatCenter);
        gameEntry.center.addProposalState(propsalStateAutoMuckShow);
        gameEntry.center.addProposalState(propsalStateShowDontShow);
        // The table-info proposal learns the live table id; detachRealTable resets it to 0.
        gameEntry.proposalTableInfoState.updateTableId(tableId);
        // The idle-message handler, the table message handler and the close-table listener are all
        // removed from compositeTableHandler in detachRealTable.
        tableIdleMessageHandler = new PGCommonInfoOnTableMessageHandler(gameEntry.appContext, gameEntry.compositeTableHandler, gameEntry.center);
        tableHandler = PGTableMessageHandler.create(gameEntry.compositeTableHandler, gameEntry.appContext, tableController, spec, formatter,
                userName, PlayerState.SIT_IN);
        // A reconnect passes the table data it received; a null here leaves the controller's own
        // data as it is.
        if (tableData != null) {
            tableController.replaceTableData(tableData);
        }
        gameEntry.proposalTableInfoState.setTableInfo(spec.smallBlind, spec.bigBlind, spec.moneyType);

        // Its requests reach onRequestCloseTable, which checks the listener against this field.
        closeTableListener = new PGPoolCloseTableListener(gameEntry.appContext, gameEntry.compositeTableHandler, this);
    }

    private void detachRealTable() {
        // With no controller only the dummy-table step below runs, so calling this twice does no
        // harm to the center.
        if (tableController != null) {
        	    // The own-seat index must be zero or more and inside the seats array; for example,
        	    // with 6 seats an index of -1 or 6 leaves the saved stack as it was.
        	    if (tableController.getSeatsData() != null && tableController.getOwnSeat() >= 0
        	       && tableController.getSeatsData().length > tableController.getOwnSeat()) {
        	        SeatData seatData = tableController.getSeatsData()[tableController.getOwnSeat()];
                // PoolSitOutState reads this stack when it builds its I-am-back proposal.
                gameEntry.currentUserStack = seatData.stack;
        	    }
            
            gameEntry.center.removeProposalState(proposalStateIAmBack);
            proposalStateIAmBack = null;
            
            gameEntry.center.removeProposalState(proposalStateTableController);
            proposalStateTableController = null;
            
            gameEntry.center.removeProposalState(proposalStateTurnOptions);
           proposalStateTurnOptions = null;
            
            gameEntry.center.removeProposalState(propsalStateShowDontShow);
            propsalStateShowDontShow = null;
            
            gameEntry.center.removeProposalState(propsalStateAutoMuckShow);
            propsalStateAutoMuckShow = null;
            
            gameEntry.proposalTableInfoState.updateTableId(0);
            gameEntry.proposalInfoOnTableState.clear();
            // Each handler is removed only when it and the composite handler exist.
            if (tableIdleMessageHandler!=null&&gameEntry.compositeTableHandler!=null)
            		gameEntry.compositeTableHandler.removeHandler(tableIdleMessageHandler);
            
            if (proposalChatCenter != null) {
                gameEntry.center.removeProposalState(proposalChatCenter);
                proposalChatCenter = null;
            }
            if (tableHandler!=null&&gameEntry.compositeTableHandler!=null)
            		gameEntry.compositeTableHandler.removeHandler(tableHandler);
            tableHandler = null;
            // Nulling the controller makes any later detach skip the block above.
            tableController = null;
            if (closeTableListener!=null&&gameEntry.compositeTableHandler!=null)
            		gameEntry.compositeTableHandler.removeHandler(closeTableListener);
            closeTableListener = null;
        }
        // After a normal attach the dummy controller is null, so leaving the table always slides
        // back to a dummy table.
        if (gameEntry.dummyTableController == null) {
            gameEntry.viewBridge.getTableViewContainer().animateTableTransition(ITableViewContainer.TransitionType.SLIDE);
            // PUT DUMMY TABLE CONTROLLER
            gameEntry.displayDummyTable();
        }
    }

    private String formingMiniTableIdentifierString(BaseTableSpec spec, NumberFormatter formatter) {
        String smallBlindStr = formatter.format(spec.stakesLowerLimit);
        String bigBlindStr = formatter.format(spec.stakesUpperLimit);
        return smallBlindStr + "/" + bigBlindStr + " " + ResourcesManager.getString(RR_basepokerapp.string.common_fast_forward);
    }

    @Override
    public void onRequestCloseTable(PGPoolCloseTableListener sender, int tableId, String reason) {
        synchronized (grandLock) {
            // Requests from any listener but the current one are ignored.
            if (closeTableListener != sender) {
                return;
            }
            gameEntry.leavePoolEntry();
        }
    }

    /**
     * Returns an empty string when the ante is zero or less; otherwise it returns a space, the
     * ante label, a space and the formatted ante, which is then appended after the blinds.
     */
    private String appendAnte(PoolTableInfo tableInfo, NumberFormatter formatter) {
		StringBuilder anteString = new StringBuilder();
		if(tableInfo.spec.anteCashAmount > 0){
			anteString.append(" ");
			anteString.append(ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_ante));
			anteString.append(" ");
			anteString.append(formatter.format(tableInfo.spec.anteCashAmount));
		}
		
		return anteString.toString();
	}
    
}
