/*
 * Keeps a table's tournament info panel in sync with table events, panel responses and several
 * backend feeds. After each change it builds a fresh TableActionInfoTournamentProposal from
 * getNewBaseData() and the stored tournament data, and hands it to the proposal center. Activating
 * the INFO tab sends a one-shot tournament info request. When the answer names this table's
 * tournament, lobby-detail updates start and arrive in mtctLobbyWasUpdated, which turns each
 * detail entry into tab, prize, blind, player and table rows. Closing the tab or a disconnect
 * stops both, and registerHandlers binds the state to a table peer, setting the id and domain the
 * subscriptions use.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.components.PGTableTourneyTabInfoHelperComponent;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.lobby.mtct.utils.MtctTimeUtils;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.model.PGLobbyDetailsMessageComponent;
import com.zenrino.lobby.mtct_details.model.PGMtctDetailsLobbyImpl;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsBlindsCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentDataVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabDataVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabFlightedVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabMultiDayVo;
import com.zenrino.lobby.mtct_details.vo.PGMtctBlindInfo;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyEntry;
import com.zenrino.lobby.mtct_details.vo.PGMtctPlayerInfo;
import com.zenrino.lobby.mtct_details.vo.PGMtctTableInfo;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyBlindLevelEntry;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyRebuyAddonsEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.FlightedDisplayId;
import com.zenrino.lobby.vo.FlightedMttType;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctFlightedData;
import com.zenrino.lobby.vo.MtctMultiDayData;
import com.zenrino.lobby.vo.MtctPauseType;
import com.zenrino.lobby.vo.MtctPlayerPrizeType;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.lobby.vo.MtctUserTTPAwardType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.cooked.BaseTableInfoProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoTournamentProposal;
import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.mtct.manager.MtctBaseGameTableEntry;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.vo.MtctRebuyAddonStatus;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.session.PGTournamentInfoGetter;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.state.tabs.CellState;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuPlayersTabCellVo;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuTablesTabCellVo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.TimerUtils;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Listens to lobby details, per-table tourney position pushes and tournament info fetches; the
 * callbacks that change data end in makeActiveProposal.
 */
public class TableActionTournamentInfoProposalState extends BaseTableActionTableInfoProposalState implements PGMtctDetailsLobbyImpl.Listener , PGTableTourneyTabInfoHelperComponent.Listener, PGTournamentInfoGetter.Listener {

    /**
     * Mirrors whether the INFO tab is active; lobby updates are dropped while false, and only a
     * change of this value starts or stops subscriptions.
     */
    private boolean tournamentInfoIsShowing = false;
    /**
     * Kept as strings because they go straight into the tab data; both are reset to "0" on
     * disconnect.
     */
    private String playerPosition = "0";
    private String numberOfPlayerRemaining = "0";
    /**
     * Peer id of the bound table taken from registerHandlers; it keys the position listener and
     * marks the own row in the tables tab.
     */
    private int tournamentTableId;
    /**
     * Guards both the tournament info request and the lobby-detail feed, so repeated INFO
     * activations do not subscribe twice.
     */
    private boolean subscribedForUpdates;
    private boolean subscribedForTabInfoUpdate = false;
    private IPGPokerBackend.Domain domain;
    private LobbyDetailsTournamentDataVo tournamentDataVo = null;
    private MtctBountyType mtctBountyType = MtctBountyType.NONE;
    private LobbyDetailsTournamentTabMultiDayVo multiDayVo = null;
    private LobbyDetailsTournamentTabFlightedVo flightedData = null;
    /**
     * Tables tab page, starting at 1; it is kept across subscriptions, so resubscribing asks for
     * the page last chosen.
     */
    private int tablesActivePage = 1;

    private PGTournamentInfoGetter tournamentInfoGetter;
    /**
     * Set only by DM_DATA_CHANGED; null until deal-making data arrives or after a null payload.
     */
    private DealMakingDetailsVo dealMakingDetailsVo;
    PGMtctLobbyEntry lobbyEntry;
    private ITableViewContainer iTableViewContainer;
    NumberFormatter numberFormatter;
    protected MtctBaseGameTableEntry mtctBaseGameTableEntry;

    public TableActionTournamentInfoProposalState(AppContext appContext,
                                                  Object publicLock,
                                                  PGMtctLobbyEntry lobbyEntry,
                                                  String playerUuid,
                                                  NumberFormatter numberFormatter,
                                                  String logTag,
                                                  TableActionProposalCenter center,
                                                  PGTournamentInfoGetter tournamentInfoGetter,
                                                  ITableViewContainer iTableViewContainer,
                                                  MtctBaseGameTableEntry mtctBaseGameTableEntry)
    {
        // Only MULTIDAY and PHASED_FLIGHTED sub types get their extra panel data here.
        super(appContext, publicLock, lobbyEntry.getMtctId(), lobbyEntry.getEntryName(), playerUuid, numberFormatter, logTag, lobbyEntry.getMtctCategory(),
                appContext.sessionState().userSettings(), center);
        this.tournamentInfoGetter = tournamentInfoGetter;
        mtctBountyType = lobbyEntry.getMtctBountyType();
        this.lobbyEntry = lobbyEntry;
        this.iTableViewContainer = iTableViewContainer;
        this.numberFormatter = numberFormatter;
        this.mtctBaseGameTableEntry = mtctBaseGameTableEntry;
        MtctSubType subType = lobbyEntry.getMtctSubType();
        if(subType == MtctSubType.MULTIDAY ){
            this.multiDayVo = makeMultiDayVo(lobbyEntry.getMultiDayData(), lobbyEntry.getDynamicInfo().multiDayData);
        } else if(subType == MtctSubType.PHASED_FLIGHTED){
            this.flightedData = makeFlightedData(lobbyEntry.getFlightedData(), lobbyEntry.getFlightedMttType());
        }

        // Widens the event mask so the center delivers rebuy/add-on status, extra table data and
        // deal-making changes to handleEvent.
        eventMask |= TableProposalEventType.mask(TableProposalEventType.PLAYER_REBUY_ADDON_STATUS,
                                                 TableProposalEventType.TABLE_EXTRA_DATA_UPDATE,
                                                 TableProposalEventType.DM_DATA_CHANGED);
    }

    /**
     * Works on a copy so the caller's settings object stays untouched, and leaves auto-post-blind
     * unset (null) in the copy handed on.
     */
    @Override
    protected GameSettingsVo filterSettingsVo(GameSettingsVo settingsVo) {
        GameSettingsVo result = new GameSettingsVo(settingsVo);
        result.setAutoPostBlind(null);
        return result;
    }

    @Override
    public void handleEvent(TableProposalEventType eventType, Object eventData) {
        super.handleEvent(eventType, eventData);
        if(log.isLoggableD()){log.d("handleEvent " + eventType+": "+eventData);}

        // Events arriving before a proposal with base data exists are dropped, because each branch
        // below rebuilds from the base data.
        if (activeProposal == null || activeProposal.getBaseData() == null) return;
        switch (eventType){
            case DM_DATA_CHANGED:
                // A null payload means no deal-making data, which removes the Guide button.
                dealMakingDetailsVo = (DealMakingDetailsVo) eventData;
                addOnBoardingGuide(dealMakingDetailsVo != null);
                makeActiveProposal(getNewBaseData());
                break;
            case PLAYER_REBUY_ADDON_STATUS:
                MtctRebuyAddonStatus rebuyAddonStatus = ((MtctRebuyAddonStatus)eventData);
                // Rebuy and add-on share one button tag, so the label follows the latest status,
                // and any other status removes the button.
                if(rebuyAddonStatus == MtctRebuyAddonStatus.SHOW_REBUY){
                    String rebuyStr = ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_rebuy);
                    addButton(new TableInfoMenuItem(TableInfoMenuItemTag.REBUY_ADDON.getId(), rebuyStr));
                } else if(rebuyAddonStatus == MtctRebuyAddonStatus.SHOW_ADDON){
                    String addonStr = ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_addon);
                    addButton(new TableInfoMenuItem(TableInfoMenuItemTag.REBUY_ADDON.getId(), addonStr));
                } else {
                    removeButton(TableInfoMenuItemTag.REBUY_ADDON.getId());
                }

                makeActiveProposal(getNewBaseData());
                break;
            case TABLE_EXTRA_DATA_UPDATE:
                BaseTableInfoDataVo copy = getNewBaseData();

                TableExtraInfoDataVo extraInfo = (TableExtraInfoDataVo)eventData;

                // A null payload keeps whatever extra info getNewBaseData returned.
                if(eventData != null) {
                    copy.tableExtraInfoDataVo = extraInfo;
                }
                makeActiveProposal(copy);
                break;
            default:
                break;
        }
    }

    /**
     * Adds or removes the deal-making Guide button under the ONBOARD_SCREEN tag.
     */
    private void addOnBoardingGuide(boolean value) {
        if(value) {
            addButton(new TableInfoMenuItem(TableInfoMenuItemTag.ONBOARD_SCREEN.getId(), "Guide"));
        } else {
            removeButton(TableInfoMenuItemTag.ONBOARD_SCREEN.getId());
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // Responses are matched by exact class, so subclasses of these types fall through to the
        // base handler.
        if(response.getClass() == BaseTableInfoProposal.StateResponse.class){
            BaseTableInfoProposal.StateResponse stateResponse = (BaseTableInfoProposal.StateResponse) response;
            if(stateResponse.getTag() == TableInfoMenuItemTag.INFO.getId()){

                // A repeated response with an unchanged active flag is ignored, so subscriptions
                // toggle only on a real change.
                if(stateResponse.isActive() == tournamentInfoIsShowing) return;

                tournamentInfoIsShowing = stateResponse.isActive();

                if(tournamentInfoIsShowing){
                    subscribeForUpdate();
                } else {
                    unSubscribeForUpdate();
                }
            }
        } else if(response.getClass() == TableActionInfoTournamentProposal.PlayersResponse.class){
            TableActionInfoTournamentProposal.PlayersResponse playersResponse = (TableActionInfoTournamentProposal.PlayersResponse) response;
            // Players pages are requested directly and not stored, unlike the tables page.
            updater().sendMTCTLobbyGridOnPageNumber(activeProposal.getBaseData().tableId, playersResponse.getPage());
        } else if(response.getClass() == TableActionInfoTournamentProposal.TablesResponse.class){
            TableActionInfoTournamentProposal.TablesResponse tablesResponse = (TableActionInfoTournamentProposal.TablesResponse) response;
            // Stored before the request so a later lobby-detail subscription asks for the same
            // page.
            tablesActivePage = tablesResponse.getPage();
            updater().sendMTCTLobbyTablesGridOnPageNumber(activeProposal.getBaseData().tableId, tablesActivePage);
        } else if(response.getClass() == TableActionInfoTournamentProposal.RebuyAddonResponse.class){
            center.handleEvent(this, TableProposalEventType.INFO_PLAYER_REBUY_ADDON_REQUEST_DIALOG, null);
        } else if (response.getClass() == BaseTableInfoProposal.DealMakingButtonResponse.class) {
            // Marks onboarding as clicked on the details received with the last DM_DATA_CHANGED
            // event, then notifies its observers.
            dealMakingDetailsVo.setOnBoardingClicked(true);
            dealMakingDetailsVo.notifyObservers();
        } else {
            super.handleProposalResponse(response);
        }
    }

    /**
     * First step of the info flow. The table id goes into the real or play-money set according to
     * the peer domain, and the getter reports back to onTournamentInfoFetched. Example: domain
     * Real and table 42 give realTableIds {42} and an empty play-money set.
     */
    private void subscribeForUpdate(){
        if(subscribedForUpdates) return;
        subscribedForUpdates = true;
        Set<Integer> realTableIds = new HashSet<Integer>(1);
        Set<Integer> playMoneyTableIds = new HashSet<Integer>(1);

        (domain == IPGPokerBackend.Domain.Real ? realTableIds : playMoneyTableIds).add(activeProposal.getBaseData().tableId);

        tournamentInfoGetter.requestInfoTarget(realTableIds, playMoneyTableIds,null, this);
    }

    /**
     * Cancels the pending info request and stops the lobby-detail feed; it does both even if only
     * the request had been started.
     */
    private void unSubscribeForUpdate(){
        if(!subscribedForUpdates) return;
        subscribedForUpdates = false;
        tournamentInfoGetter.cancel();
        unsubscribeForLobbyDetailsUpdates();
    }

    private void subscribeForLobbyDetailsUpdates() {
        PGLobbyDetailsMessageComponent comp = (PGLobbyDetailsMessageComponent) appContext.sessionState().componentManager().getComponent("PGLobbyDetailsMessageComponent");

        // The component takes the server form of the category.
        int serverCategory = PGPokerData.toServer(activeProposal.getBaseData().category);
        comp.startUpdate(domain, activeProposal.getBaseData().tableId, serverCategory, this, numberFormatter);

        subscribedForUpdates = true;

        // Single-table SNGs send no tables-grid request; other categories ask for the stored page
        // straight away.
        if(activeProposal.getBaseData().category != MtctCategory.SNG_SINGLE_TABLE) {
            updater().sendMTCTLobbyTablesGridOnPageNumber(activeProposal.getBaseData().tableId, tablesActivePage);
        }
    }

    private void unsubscribeForLobbyDetailsUpdates() {
        PGLobbyDetailsMessageComponent comp = (PGLobbyDetailsMessageComponent) appContext.sessionState().componentManager().getComponent("PGLobbyDetailsMessageComponent");
        comp.stopUpdate(activeProposal.getBaseData().tableId, this);
    }

    /**
     * The listener is keyed by table id, so removal must use the same id it was added with.
     */
    private void subscribeForPlayerPositionUpdate(int tournamentTableId) {
        PGTableTourneyTabInfoHelperComponent comp = (PGTableTourneyTabInfoHelperComponent) appContext.sessionState().componentManager().getComponent("PGTableTourneyTabInfoHelperComponent");
        comp.addListener(tournamentTableId, this);
        subscribedForTabInfoUpdate = true;
    }

    private void unsubscribeForPlayerPositionUpdate(int tournamentTableId) {
        PGTableTourneyTabInfoHelperComponent comp = (PGTableTourneyTabInfoHelperComponent) appContext.sessionState().componentManager().getComponent("PGTableTourneyTabInfoHelperComponent");
        comp.removeListener(tournamentTableId, this);
        subscribedForTabInfoUpdate = false;
    }

    @Override
    public void updateHistory(String history) {
        BaseTableInfoDataVo baseData = getNewBaseData();
        baseData.history = history;
        makeActiveProposal(baseData);
    }

    @Override
    protected void makeActiveProposal(BaseTableInfoDataVo baseDataCopy) {
        activeProposal = new TableActionInfoTournamentProposal(getStateId(), baseDataCopy, getButtonsCopy(),
                                                                    getTournamentData(), mtctBountyType,
                                                                    hideMenu, multiDayVo, flightedData, center);
        center.putCookedProposal(activeProposal.getType(), activeProposal);
    }

    /**
     * Detaches the position listener from the previous table first, because tournamentTableId is
     * about to change. A null list only detaches. A non-null list first resets through
     * defaultState if disconnected, then binds to the new peer id and domain and republishes.
     */
    public void registerHandlers(BaseMessageHandlerList baseMessageHandlerList) {
        if(subscribedForTabInfoUpdate){
            unsubscribeForPlayerPositionUpdate(tournamentTableId);
        }

        if (baseMessageHandlerList != null && disconnected) defaultState();

        if(null != baseMessageHandlerList) {
            tournamentTableId = baseMessageHandlerList.getPeerId();
            domain = baseMessageHandlerList.getPeerDomain();
            subscribeForPlayerPositionUpdate(tournamentTableId);
            makeActiveProposal(getNewBaseData());
        }
    }

    /**
     * Returns a new instance built from the stored data by its copy constructor, or null before
     * any lobby details have arrived.
     */
    protected LobbyDetailsTournamentDataVo getTournamentData() {
        return tournamentDataVo != null ? new LobbyDetailsTournamentDataVo(tournamentDataVo) : null;
    }

    /**
     * Looks the lobby-details component up by name on every call.
     */
    private PGLobbyDetailsMessageComponent updater(){
        return (PGLobbyDetailsMessageComponent) appContext.sessionState().componentManager().getComponent("PGLobbyDetailsMessageComponent");
    }

    @Override
    public void lobbyDisconnected() {
    }

    @Override
    public void lobbyReconnected() {
    }

    @Override
    public void onPGReceivedTourneyTabInfo(int numberOfPlayerRemaining, int playerPosition) {
        if(null == activeProposal){
            return;
        }

        this.playerPosition = String.valueOf(playerPosition);
        this.numberOfPlayerRemaining = String.valueOf(numberOfPlayerRemaining);

        if(activeProposal instanceof TableActionInfoTournamentProposal){
            LobbyDetailsTournamentDataVo tournamentDataVo = this.tournamentDataVo;
            if(null != tournamentDataVo) {
                tournamentDataVo.tournamentTabDataVo.playerPosition = this.playerPosition;
                tournamentDataVo.tournamentTabDataVo.playersCount = this.numberOfPlayerRemaining;

                makeActiveProposal(getNewBaseData());
            }
        }
    }

    @Override
    public void mtctLobbyWasUpdated(PGMtctDetailsLobbyEntry lobbyEntry) {

        // Details are ignored while the INFO tab is hidden, so the stored data can be stale until
        // the next update after it reopens.
        if(!tournamentInfoIsShowing) return;

        if(null == lobbyEntry){
            return;
        }

        LobbyDetailsTournamentDataVo dataVo = buildTournamentsVo(lobbyEntry);
        tournamentDataVo = dataVo;

        makeActiveProposal(getNewBaseData());
    }

    @Override
    public void showDisconnectedState(){
        unSubscribeForUpdate();
        playerPosition = "0";
        numberOfPlayerRemaining = "0";
        tournamentDataVo = null;
        tournamentInfoIsShowing = false;

        super.showDisconnectedState();
    }

    /**
     * Converts a lobby-detail entry into the data shown by the tournament tabs: tab summary,
     * prizes, prize pool, blinds, one page of players and one page of tables.
     */
    private LobbyDetailsTournamentDataVo buildTournamentsVo(PGMtctDetailsLobbyEntry lobbyEntry) {
        LobbyDetailsTournamentDataVo mtctDataVo = new LobbyDetailsTournamentDataVo();

        mtctDataVo.tournamentTabDataVo = makeTournamentsTabVo(lobbyEntry);

        // Paused phased-flighted events show a single qualification line instead of the prize pool
        // messages; with a display id of -1 or below, prizes stay unset.
        if((lobbyEntry.getLobbyEntry().getMtctSubType() == MtctSubType.PHASED_FLIGHTED) && lobbyEntry.getLobbyEntry().getFlightedData() != null
                && lobbyEntry.getLobbyEntry().getFlightedData().pauseType != MtctPauseType.NO_PAUSE){
            if((null != lobbyEntry) && (null != lobbyEntry.getLobbyEntry())){
                if((null != lobbyEntry.getLobbyEntry().getFlightedData())){
                    int pgFlightedDisplayID = lobbyEntry.getFlightedDisplayID();
                    if(pgFlightedDisplayID > -1) {
                        FlightedDisplayId flightedDisplayId = PGPokerData.fromServer(pgFlightedDisplayID, FlightedDisplayId.class);
                        String flightedString = MtctFlightedData.getFLightedQualifiedString(flightedDisplayId);
                        ArrayList<String> prizeStringsList = new ArrayList<String>();
                        prizeStringsList.add(flightedString);
                        mtctDataVo.prizes = prizeStringsList;
                    }
                }
            }
        } else {
            mtctDataVo.prizes = lobbyEntry.getPrizeInfo().getPrizePoolMessages();
        }

        // The prize pool uses the table's formatter, while chip counts elsewhere use
        // NumberFormatter.EMPTY.
        mtctDataVo.prizePool = baseData.numberFormatter.format(lobbyEntry.getPrizeInfo().getTotalPrizePool());

        mtctDataVo.blinds = makeBlindsVo(lobbyEntry.getBlindInfo(), lobbyEntry.getCurrentBlindLevel(),
                                         lobbyEntry.getLobbyEntry().getBlindLevelType());

        MtctType mtctType = lobbyEntry.getLobbyEntry().getMtctType();
        mtctDataVo.players = makePlayerDataList(lobbyEntry.getLobbyEntry(), lobbyEntry.getPlayersWithScreenNameList(), baseData.screenName, mtctType);
        mtctDataVo.totalPlayersPages = lobbyEntry.getTourneyRegisteredPlayersEntry().totalPagesWithPlayers;

        // The bound table's peer id marks the own row in the tables list.
        mtctDataVo.tables = makeTablesDataList(lobbyEntry.getTourneyTablesEntry().tables, tournamentTableId);
        mtctDataVo.totalTablesPages = lobbyEntry.getTourneyTablesEntry().totalPagesWithTables;
        mtctDataVo.tablesActivePage = lobbyEntry.getTourneyTablesEntry().pageNo;

        mtctDataVo.mixMaxInfo = lobbyEntry.getLobbyEntry().getMixMaxInfo();

        return mtctDataVo;
    }

    /**
     * Besides filling the tab data, this refreshes the multiDayVo field from the entry and sets it
     * to null for other sub types; the next makeActiveProposal publishes it.
     */
    private LobbyDetailsTournamentTabDataVo makeTournamentsTabVo(PGMtctDetailsLobbyEntry lobbyDetailsEntry) {
        LobbyDetailsTournamentTabDataVo mtctDataVo = new LobbyDetailsTournamentTabDataVo();
        PGMtctLobbyEntry lobbyEntry = lobbyDetailsEntry.getLobbyEntry();

        mtctDataVo.currentBlindLevel = String.valueOf(lobbyDetailsEntry.getCurrentBlindLevel());

        // Single-table SNGs report their maximum seats; other categories report the number of
        // participants.
        mtctDataVo.registeredPlayersCount = String.valueOf(lobbyEntry.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE
                ? lobbyEntry.getMaxParticipantCount() : lobbyEntry.getNoOfParticipants());

        mtctDataVo.avgStack = makeStack(lobbyDetailsEntry.getTourneyLobbyStackInfo().getAverageStack());
        mtctDataVo.highestStack = makeStack(lobbyDetailsEntry.getTourneyLobbyStackInfo().getLargestStack());
        mtctDataVo.lowestStack = makeStack(lobbyDetailsEntry.getTourneyLobbyStackInfo().getSmallestStack());

        mtctDataVo.isMultidayPause = lobbyEntry.getMtctStatus() == MtctStatus.MULTIDAY_PAUSE;
        mtctDataVo.isBreak = lobbyEntry.getMtctStatus() == MtctStatus.BREAK ;
        mtctDataVo.tourneyStartTime = lobbyEntry.getTourneyStartTime();
        // During a break, the time shown is when the next round begins; otherwise it is when the
        // next break starts.
        mtctDataVo.breakTime = mtctDataVo.isBreak ? lobbyDetailsEntry.getNextRoundBeginsAt() : lobbyDetailsEntry.getNextBreakTime();
        // Position comes from the last tourney tab info push, while the remaining count is read
        // from the entry.
        mtctDataVo.playerPosition = playerPosition;
        mtctDataVo.playersCount = String.valueOf(lobbyEntry.getNoOfPlayersLeftInGame());

        PGPokerTourneyRebuyAddonsEntry rebuyAddonsInfo = lobbyDetailsEntry.getRebuyAddonInfoEntry();
        // Rebuy rows exist only when the entry carries rebuy/add-on info. The buy-in shown is
        // buy-in plus fee, so 10 and 1 are formatted as 11.
        mtctDataVo.isRebuySupported = rebuyAddonsInfo != null;
        if(mtctDataVo.isRebuySupported){
            mtctDataVo.rebuys = String.valueOf(rebuyAddonsInfo.getRebuys());
            mtctDataVo.rebuyBuyIn = baseData.numberFormatter.format(rebuyAddonsInfo.getRebuyBuyIn() + rebuyAddonsInfo.getRebuyFee());
            mtctDataVo.rebuyChips = NumberFormatter.EMPTY.format(rebuyAddonsInfo.getRebuyChips());
        }

        // Add-ons also need that info, because their figures are read from the same rebuy/add-on
        // entry.
        mtctDataVo.isAddonSupported = mtctDataVo.isRebuySupported &&
                lobbyEntry.isAddonSupported();

        if(mtctDataVo.isAddonSupported) {
            mtctDataVo.addons = String.valueOf(rebuyAddonsInfo.getAddons());
            mtctDataVo.addonBuyIn = baseData.numberFormatter.format(rebuyAddonsInfo.getAddonBuyIn() + rebuyAddonsInfo.getAddonFee());
            mtctDataVo.addonChips = NumberFormatter.EMPTY.format(rebuyAddonsInfo.getAddonChips());
        }

        if(lobbyEntry.getMtctSubType() == MtctSubType.MULTIDAY ){
            this.multiDayVo = makeMultiDayVo(lobbyEntry.getMultiDayData(), lobbyEntry.getDynamicInfo().multiDayData);
        } else {
            this.multiDayVo  = null;
        }

        return mtctDataVo;
    }

    /**
     * Levels are numbered from 1 in list order, and each level's state is set against the current
     * level. Example with current level 3: levels 1 and 2 are disabled, 3 is selected and 4 onward
     * are enabled. A null blind info gives an empty list.
     */
    private List<LobbyDetailsBlindsCellVo> makeBlindsVo(PGMtctBlindInfo mtctBlindInfo, int currentLevel, int blindLevelType) {
        List<LobbyDetailsBlindsCellVo> blindsCellVoList = new ArrayList<LobbyDetailsBlindsCellVo>();

        if(null != mtctBlindInfo){
            int i = 1;
            for(PGPokerTourneyBlindLevelEntry levelEntry : mtctBlindInfo.getBlindLevelInfo()){
                String level = String.valueOf(i);

                String blind = NumberFormatter.EMPTY.format(levelEntry.smallBlind, true) + "/" + NumberFormatter.EMPTY.format(levelEntry.bigBlind, true);

                // An ante of zero or below is shown as a dash.
                String ante = levelEntry.ante > 0 ? NumberFormatter.EMPTY.format(levelEntry.ante, true) : "-";

                // For blind level type 2 the value is divided by 60 with integer truncation, so
                // 150 becomes "2"; other types show the value unchanged.
                String time = blindLevelType == 2 ? "" + levelEntry.blindLevelValue / 60:
                                                    "" + levelEntry.blindLevelValue;

                CellState state = currentLevel < i ? CellState.CELL_ENABLED : (currentLevel == i ? CellState.CELL_SELECTED : CellState.CELL_DISABLED);

                LobbyDetailsBlindsCellVo cellVo = new LobbyDetailsBlindsCellVo(level, blind, ante, time, state, blindLevelType);
                blindsCellVoList.add(cellVo);
                i++;
            }
        }

        return blindsCellVoList;
    }

    /**
     * Builds one cell per player entry in the order given. A case-insensitive match with the
     * viewer's screen name that has no rank yet is selected. Any ranked player is disabled and
     * shows a prize text or the finished label in place of chips.
     */
    private ArrayList<TableInfoMenuPlayersTabCellVo> makePlayerDataList(PGMtctLobbyEntry mtctBaseLobbyEntry, List<PGMtctPlayerInfo> playerEntries, String humanName, MtctType mtctType) {
        ArrayList<TableInfoMenuPlayersTabCellVo> players = new ArrayList<TableInfoMenuPlayersTabCellVo>(playerEntries.size());
        // In heads-up events a bye player shows the bye message instead of a chip count.
        boolean hideChipStack = mtctType == MtctType.HEADSUP_MTCT;
        String byeMessage = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_tables_bye_message);
        String finished = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_players_tab_finished);

        FlightedMttType subGameType = mtctBaseLobbyEntry.getFlightedMttType();
        // Prize text is shown only for flighted types other than REGULAR and FLIGHTED_DAY1; a null
        // type counts as no prize list.
        boolean isPrizeListTournament = subGameType != null &&
                subGameType != FlightedMttType.REGULAR &&
                        subGameType != FlightedMttType.FLIGHTED_DAY1;

        for(PGMtctPlayerInfo playerEntry : playerEntries){
            String chipStack = (hideChipStack && playerEntry.isByePlayer) ? byeMessage : NumberFormatter.EMPTY.format(playerEntry.chips);

            CellState state = CellState.CELL_ENABLED;

            if((playerEntry.participantName.equalsIgnoreCase(humanName)) && playerEntry.rank <= 0){
                state = CellState.CELL_SELECTED;
            } else if(playerEntry.rank > 0){
                state = CellState.CELL_DISABLED;

                if(isPrizeListTournament){
                    // TTP awards pass -1, so no template message is appended and only the amount
                    // remains.
                    int reqPrizeMsgTemplateId = playerEntry.userTTPAwardType == MtctUserTTPAwardType.TTP_AWARD ? -1 : playerEntry.prizeMsgTemplateId;
                    chipStack = getParticipantPrizeText(playerEntry.prizeAmt,
                            reqPrizeMsgTemplateId,
                            playerEntry.prizeType);
                } else {
                    chipStack = finished;
                }
            }

            TableInfoMenuPlayersTabCellVo playerCellVo = new TableInfoMenuPlayersTabCellVo(playerEntry.participantName, chipStack, state, String.valueOf(playerEntry.chipsRank));

            // Progressive and regular bounty events show counts and values, with the head value
            // summing base and special bounty. Other types only show icons when any bounty or
            // special bounty exists.
            if(mtctBountyType == MtctBountyType.PROGRESSIVE || mtctBountyType == MtctBountyType.REGULAR){
                playerCellVo.headsWon(String.valueOf(playerEntry.noOfBounties));
                playerCellVo.headValue(baseData.numberFormatter.format(playerEntry.bountyValue + playerEntry.specialBountyAmount, true));
                playerCellVo.totalHeads(baseData.numberFormatter.format(playerEntry.totalBountyWon, true));
            } else {
                playerCellVo.showBountyIcon(playerEntry.noOfBounties > 0);
                playerCellVo.showSpecialBountyIcon(playerEntry.specialBountyAmount > 0);
            }

            players.add(playerCellVo);
        }

        return players;
    }

    /**
     * Joins a formatted amount and a resolved template message with " + ". Example: amount 500 of
     * type CHIPS with template 7 gives the EMPTY-formatted 500, then " + ", then the resolved
     * message. Chip prizes use NumberFormatter.EMPTY and others the table formatter. A zero amount
     * with a negative template gives the finished label.
     */
    private String getParticipantPrizeText(int prizeAmt, int prizeMsgTemplateId, MtctPlayerPrizeType prizeType) {
        String nizeStr = "";

        if(prizeAmt > 0){
            if(prizeType == MtctPlayerPrizeType.CHIPS){
                nizeStr += "" + NumberFormatter.EMPTY.format(prizeAmt, true);
            } else {
                nizeStr += "" + baseData.numberFormatter.format(prizeAmt, true);
            }
        }

        if(prizeMsgTemplateId >= 0){
            String prizeMsg = appContext.sessionState().backendDataState().stringExResolverMtct().resolve(prizeMsgTemplateId);
            if(!StringUtils.isNullOrEmpty(nizeStr)) {
                nizeStr += " + ";
            }
            if(!StringUtils.isNullOrEmpty(prizeMsg)) {
                nizeStr += prizeMsg;
            }
        }

        return Strings.isNullOrEmpty(nizeStr) ?  ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_players_tab_finished) : nizeStr;
    }

    /**
     * One cell per table in the order given; the bound table is selected, and the stack column
     * reads largest/smallest.
     */
    private ArrayList<TableInfoMenuTablesTabCellVo> makeTablesDataList(List<PGMtctTableInfo> tableEntries, int myTableId) {
        ArrayList<TableInfoMenuTablesTabCellVo> tables = new  ArrayList<TableInfoMenuTablesTabCellVo>();

        for(PGMtctTableInfo tableEntry : tableEntries) {
            CellState cellState = tableEntry.getTableId() == myTableId ? CellState.CELL_SELECTED : CellState.CELL_ENABLED;
            TableInfoMenuTablesTabCellVo tableVO = new TableInfoMenuTablesTabCellVo(String.valueOf(tableEntry.getTableNumber()),
                                                                                    String.valueOf(tableEntry.getPlayerCount()),
                                                                                    NumberFormatter.EMPTY.format(tableEntry.getLargestStack()) + "/" +
                                                                                    NumberFormatter.EMPTY.format(tableEntry.getSmallestStack()),
                                                                                    cellState
                                                                                    );
            tables.add(tableVO);
        }

        return tables;
    }

    private String makeStack(long value) {
        return NumberFormatter.EMPTY.format(value);
    }

    /**
     * Describes the pause that ends the current day and, if another day follows, when play
     * resumes. Days are 1-based, so day 2 reads days[1] for the pause and days[2] for the resume.
     * Returns null for missing data, a day of 0 or below, an empty days array or a day past
     * noOfDays. dynamic must be non-null, since its day is read first.
     */
    private LobbyDetailsTournamentTabMultiDayVo makeMultiDayVo(MtctMultiDayData multiDayData, MtctMultiDayData.Dynamic dynamic) {
        int currentDay = dynamic.currentDay;
        if(null == multiDayData || currentDay <= 0 || multiDayData.days.length <= 0 || currentDay > multiDayData.noOfDays) {
            return null;
        }
        MtctMultiDayData.DayData pauseDay = multiDayData.days[currentDay - 1];

        String info_tournamentPauseValue = "";
        // Time-based pauses add pauseValue seconds, converted to milliseconds, to the day's resume
        // time before formatting.
        if(pauseDay.pauseType == MtctPauseType.TIME_BASED){
            info_tournamentPauseValue = MtctTimeUtils.getFutureTimeString(pauseDay.resumeTime + TimerUtils.secondsToMs(pauseDay.pauseValue));
        } else if(pauseDay.pauseType == MtctPauseType.LEVEL_BASED){
            String pauseFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_level_frmt);
            info_tournamentPauseValue = String.format(pauseFrmt, String.valueOf(pauseDay.pauseValue));
        } else if (pauseDay.pauseType == MtctPauseType.NO_OF_PLAYERS_BASED){
            String pauseFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_no_of_players_frmt);
            StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
            info_tournamentPauseValue = StringExUtils.buildString(pauseFrmt, appContext, stringExResolver, pauseDay.pauseValue);
        }

        String info_tournamentResumeDay = null;
        String info_tournamentResumeValue = null;
        // Example: noOfDays 3 with current day 3 leaves both resume fields null.
        if(currentDay + 1 <= multiDayData.noOfDays) {
            MtctMultiDayData.DayData resumeDay = multiDayData.days[currentDay];
            String resumeFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_resume_frmt);
            info_tournamentResumeDay = String.format(resumeFrmt, String.valueOf(currentDay + 1));
            info_tournamentResumeValue = MtctTimeUtils.getFutureTimeString(resumeDay.resumeTime);
        }

        LobbyDetailsTournamentTabMultiDayVo multiDayVo = new LobbyDetailsTournamentTabMultiDayVo();
        multiDayVo.tournamentPauseValue = info_tournamentPauseValue;
        multiDayVo.tournamentResumeDay = info_tournamentResumeDay;
        multiDayVo.tournamentResumeValue = info_tournamentResumeValue;
        multiDayVo.dynamicInfo = dynamic;

        return multiDayVo;
    }

    /**
     * Only level-based and player-count-based pauses get pause text and a display id. Other pause
     * types keep empty text and FlightedDisplayId.None, while the MTT type is set whenever data is
     * present. Null data gives null.
     */
    private LobbyDetailsTournamentTabFlightedVo makeFlightedData(MtctFlightedData flightedData, FlightedMttType mttType) {
        if(flightedData == null) return null;
        String info_tournamentPauseValue = "";
        FlightedDisplayId fldId = FlightedDisplayId.None;
        if(flightedData.pauseType == MtctPauseType.LEVEL_BASED){
            String pauseFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_level_frmt);
            info_tournamentPauseValue = String.format(pauseFrmt, String.valueOf(flightedData.pauseValue));
            fldId = PGPokerData.fromServer(flightedData.flightedDisplayId, FlightedDisplayId.class);
        } else if (flightedData.pauseType == MtctPauseType.NO_OF_PLAYERS_BASED){
            String pauseFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_no_of_players_frmt);
            StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
            info_tournamentPauseValue = StringExUtils.buildString(pauseFrmt, appContext, stringExResolver, flightedData.pauseValue);
            fldId = PGPokerData.fromServer(flightedData.flightedDisplayId, FlightedDisplayId.class);
        }

        LobbyDetailsTournamentTabFlightedVo multiDayVo = new LobbyDetailsTournamentTabFlightedVo();
        multiDayVo.flightedMttType = mttType;
        multiDayVo.tournamentPauseValue = info_tournamentPauseValue;
        multiDayVo.flightedDisplayId = fldId;

        return multiDayVo;
    }

    @Override
    public void onTournamentInfoFetched(Object fetchId, Map<Integer, PGMtctLobbyEntry> mtctLobbyEntriesMap, Map<Integer, PGSngJpLobbyEntry> sngLobbyEntriesMap) {
        // The info request is one-shot, so it is cancelled on arrival; the lobby-detail feed
        // starts only if the answer holds an entry for the base data's tableId.
        tournamentInfoGetter.cancel();
        if((null != activeProposal) && (null != mtctLobbyEntriesMap.get(activeProposal.getBaseData().tableId))){
            subscribeForLobbyDetailsUpdates();
        }
    }
}
