/*
 * Extends the table info proposal with tournament data: blind level, registered player counts,
 * sit-and-go prize and bounty, pause notices and the final-table flag. registerHandlers must be
 * called before tournament data flows, because it creates the level handler, subscribes to the
 * tab-info helper component under the handler's peer id, stores the backend domain and sends the
 * first tab-info request. Level, tab-info and pause callbacks then rebuild the entry and republish
 * it, and each hand end requests a fresh tab-info update. Level changes also raise toasts in the
 * center, with a delayed mix-max seat-count toast for the next level.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.components.PGTableTourneyTabInfoHelperComponent;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.lobby.mtct.utils.MtctTimeUtils;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyMixMaxEntry;
import com.zenrino.lobby.mtct_details.vo.PGTourneyLobbyMixMaxInfo;
import com.zenrino.lobby.vo.FlightedDisplayId;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctFlightedData;
import com.zenrino.lobby.vo.MtctPauseType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.events.TableInfoOnTableMessageVo;
import com.zenrino.poker.common.proposals.events.TableShowBountyToasterEventVo;
import com.zenrino.poker.common.proposals.pg.PGTableMultiDayFlightedHelper;
import com.zenrino.poker.common.proposals.state.vo.InfoOnTableEntryVo;
import com.zenrino.poker.mtct.pg.PGMtctStatusMessageHandler;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.sngjp.manager.SngJpGameTableEntry;
import com.zenrino.poker.sngjp.pg.vo.SngJpBountyPayoutInfoVo;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import java.util.ArrayList;

public class TableActionInfoOnTableTournamentsProposalState extends TableActionInfoOnTablePokerProposalState implements PGMtctStatusMessageHandler.Listener,
        PGTableTourneyTabInfoHelperComponent.Listener,
        PGTableMultiDayFlightedHelper.Listener {

    /**
     * Receives tournament level, final-table and pause messages and calls back into this state;
     * null until registerHandlers gets a non-null list.
     */
    private PGMtctStatusMessageHandler levelInfoHandler;
    private BaseMessageHandlerList handlers;
    /**
     * The backend peer id given to the constructor, sent as the tournament id in every tab-info
     * request.
     */
    private final int mtctId;

    /**
     * Set with the handlers; TABLE_END_HAND only requests an update when it is non-null.
     */
    private IPGPokerBackend.Domain domain;
    /**
     * Level from the previous level callback; starts at 0, so the first reported level raises no
     * blinds toast.
     */
    private int currentGameLevel;
    /**
     * The pause text, put into the entry by publishPauseInfo and kept by
     * setSngJpData, onTourneyLevelInfo and onPGReceivedTourneyTabInfo when they rebuild it.
     */
    private String tournamentPauseInfo;

    private final NumberFormatter numberFormatter;
    private final String screenName;
    private final MtctCategory category;
    /**
     * Peer id last passed to subscribeForUpdate, reused to unsubscribe from the helper component.
     */
    private int tableId;
    private final PGTourneyLobbyMixMaxInfo mixMaxInfo;
    private PGTableMultiDayFlightedHelper multiDayPhasedFlightedHelper;

    public TableActionInfoOnTableTournamentsProposalState(
            AppContext appContext,
            Object owner,
            int backendPeerId,
            NumberFormatter numberFormatter,
            String screenName,
            MtctCategory category,
            TableActionProposalCenter center
    ) {
        // The default mix-max info has type 0 and no entries, so showMixMaxMessage never finds a
        // toast to show.
        this(appContext, owner, backendPeerId, numberFormatter, screenName, category,
                new PGTourneyLobbyMixMaxInfo(0, new ArrayList<PGPokerTourneyMixMaxEntry>()), center);

    }

    public TableActionInfoOnTableTournamentsProposalState(
            AppContext appContext,
            Object owner,
            int backendPeerId,
            NumberFormatter numberFormatter,
            String screenName,
            MtctCategory category,
            PGTourneyLobbyMixMaxInfo mixMaxInfo,
            TableActionProposalCenter center
    ) {
        super(
                appContext,
                owner,
                backendPeerId,
                center);

        // Adds hand-end and idle-status events on top of the start-hand and table-available events
        // the parent subscribes to.
        eventMask = eventMask | TableProposalEventType.mask(TableProposalEventType.TABLE_END_HAND);
        eventMask = eventMask | TableProposalEventType.mask(TableProposalEventType.SHOW_HIDE_IDLE_STATUS_MESSAGE);


        this.numberFormatter = numberFormatter;
        this.mtctId = backendPeerId;
        this.screenName = screenName;
        this.category = category;
        this.mixMaxInfo = mixMaxInfo;
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Runs even if registerHandlers was never called, in which case tableId is still 0.
        unsubscribeForUpdate(tableId);

        // Handler cleanup happens only when a handler list was registered; the proposal itself was
        // already removed by the parent above.
        if (handlers != null && levelInfoHandler != null) {
            levelInfoHandler.setListener(null);
            handlers.removeHandler(levelInfoHandler);
            levelInfoHandler = null;
            handlers = null;
            multiDayPhasedFlightedHelper = null;
        }
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object data) {
        // The parent runs first so hand-number updates are applied before this class handles the
        // extra event types.
        super.handleEvent(type, data);

        if (log.isLoggableD()) {
            log.d("handleEvent " + type + ": " + data);
        }

        switch (type) {
            case TABLE_END_HAND: {
                if (domain != null) {
                    requestForTournamentTabInfoUpdate(domain);
                }

                break;
            }
            case SHOW_HIDE_IDLE_STATUS_MESSAGE: {

                // The data must be a TableInfoOnTableMessageVo or null; when it carries a time
                // formatter, the level data is dropped from the entry and the proposal
                // republished.
                TableInfoOnTableMessageVo eventVo = (TableInfoOnTableMessageVo) data;
                if (eventVo != null && eventVo.timeFormatter != null) {
                    entry = new InfoOnTableEntryVo(
                            null,
                            entry.getSngJpVo(),
                            entry.getPlayers(),
                            entry.getHandNumber(),
                            entry.getTournamentInfo(),
                            entry.isFinalTable());

                    makeProposal();
                }
            }
            break;
        }
    }

    /**
     * Tears down any earlier registration before building a new one, so a second call never leaves
     * two handlers or two helper subscriptions; passing null only unregisters.
     */
    public void registerHandlers(BaseMessageHandlerList handlers) {
        if (levelInfoHandler != null) {
            unsubscribeForUpdate(tableId);
            levelInfoHandler.setListener(null);
            // Uses the stored list, not the parameter, because the handler was added to the list
            // registered earlier.
            this.handlers.removeHandler(levelInfoHandler);
            levelInfoHandler = null;
            this.handlers = null;
            domain = null;

        }

        if (handlers != null) {

            this.handlers = handlers;
            levelInfoHandler = new PGMtctStatusMessageHandler(this.handlers, this);
            // The handler's peer id becomes tableId, the key for this state's listener in the
            // helper component.
            subscribeForUpdate(levelInfoHandler.getPeerId());
            domain = handlers.getPeerDomain();
            // Requests the first tab-info snapshot at once; the reply arrives through
            // onPGReceivedTourneyTabInfo.
            requestForTournamentTabInfoUpdate(handlers.getPeerDomain());
            multiDayPhasedFlightedHelper = new PGTableMultiDayFlightedHelper(this.handlers, this);
        }
    }

    private void subscribeForUpdate(int tableId) {
        this.tableId = tableId;
        // The helper is looked up by name in the session component manager on each call rather
        // than cached.
        PGTableTourneyTabInfoHelperComponent helperService = (PGTableTourneyTabInfoHelperComponent) appContext.sessionState().componentManager().getComponent("PGTableTourneyTabInfoHelperComponent");
        helperService.addListener(tableId, this);
    }

    private void unsubscribeForUpdate(int tableId) {
        PGTableTourneyTabInfoHelperComponent helperService = (PGTableTourneyTabInfoHelperComponent) appContext.sessionState().componentManager().getComponent("PGTableTourneyTabInfoHelperComponent");
        helperService.removeListener(tableId, this);
    }

    /**
     * A null payout info is ignored, but tableEntry must be non-null because its lobby entry
     * supplies the seat count.
     */
    public void setSngJpData(SngJpBountyPayoutInfoVo sngJpInfo, SngJpGameTableEntry tableEntry) {
        if (sngJpInfo == null) return;

        String prize = numberFormatter.format(sngJpInfo.totalPrize, true);
        String bounty = null;

        // The bounty is shown only when bounty info exists with a positive amount; otherwise it
        // stays null.
        if (sngJpInfo.bountyInfo != null && sngJpInfo.bountyInfo.bountyAmount > 0) {
            bounty = numberFormatter.format(sngJpInfo.bountyInfo.bountyAmount);
        }

        InfoOnTableEntryVo.SngJpVo vo = new InfoOnTableEntryVo.SngJpVo(prize, bounty, tableEntry.getLobbyEntry().getMaxSeats());

        entry = new InfoOnTableEntryVo(
                entry.getLevelVo(),
                vo,
                entry.getPlayers(),
                entry.getHandNumber(),
                tournamentPauseInfo,
                entry.isFinalTable()
        );

        makeProposal();
    }

    private void requestForTournamentTabInfoUpdate(IPGPokerBackend.Domain domain) {
        PGTableTourneyTabInfoHelperComponent helperService = (PGTableTourneyTabInfoHelperComponent) appContext.sessionState().componentManager().getComponent("PGTableTourneyTabInfoHelperComponent");
        // Reads levelInfoHandler, so it needs registerHandlers to have run; the hand-end path
        // keeps this by checking domain, which is set together with the handler.
        helperService.sendRequestTourneyTabInfo(mtctId, screenName, levelInfoHandler.getPeerId(), category, domain);
    }

    @Override
    public void onTourneyLevelInfo(
            PGMtctStatusMessageHandler handler,
            final int level,
            final long smallBlind,
            final long bigBlind,
            final long ante,
            final long value4,
            final long value5,
            final long value6,
            final long value7,
            final int direction) {

        // Non-positive levels leave the entry untouched but are still stored as currentGameLevel
        // below.
        if (level > 0) {
            InfoOnTableEntryVo.LevelVo levelVo = new InfoOnTableEntryVo.LevelVo(level, smallBlind, bigBlind, ante, value4, value5, value6, value7, direction);
            entry = new InfoOnTableEntryVo(
                    levelVo,
                    entry.getSngJpVo(),
                    entry.getPlayers(),
                    entry.getHandNumber(),
                    tournamentPauseInfo,
                    entry.isFinalTable());

            makeProposal();

            // Sent on every positive level report, including a repeat of the same level.
            center.handleEvent(TableActionInfoOnTableTournamentsProposalState.this, TableProposalEventType.TOURNAMENT_LEVEL_CHANGED, levelVo);

            // Toasts only on a real change from a known level: 3 then 4 shows the blinds toast,
            // while 0 then 3 or 4 then 4 does not.
            if (level != currentGameLevel && currentGameLevel > 0) {

                showBlindsToast(smallBlind, bigBlind, ante);

                // the mix-max seat change toast follows the blinds toast after a delay
                TimerUtils.delayMS(5000,
                        false,
                        new TimerUtils.Callback() {
                            @Override
                            public void onTimer(TimerUtils.Cancelable ts) {

                                // Reads the entry and the center when the timer fires, so a
                                // final-table message or triggered info message during the delay
                                // suppresses the toast.
                                if (!entry.isFinalTable() && !center.isFtpInfoMessageTriggered()) {
                                    showMixMaxMessage(level);
                                }
                            }
                        }
                );
            }
        }

        // Updated last so the change check above compares against the previous report.
        currentGameLevel = level;
    }

    @Override
    public void onTourneyFinalTableMessage() {
        // Only the flag changes and nothing is republished here; the new flag appears in the next
        // proposal built by any other update.
        entry = new InfoOnTableEntryVo(
                entry.getLevelVo(),
                entry.getSngJpVo(),
                entry.getPlayers(),
                entry.getHandNumber(),
                entry.getTournamentInfo(),
                true);
    }

    private void showBlindsToast(long smallBlind, long bigBlind, long ante) {
        NumberFormatter nf = NumberFormatter.EMPTY;
        // With small blind 100 and big blind 200, the second line is "100/200" followed by the
        // blinds label.
        String str = nf.format(smallBlind, true) + "/" + nf.format(bigBlind, true) + " " + ResourcesManager.getString(RR_basepokerapp.string.table_sng_next_game_label_blinds);
        String nextBlindsHeader = ResourcesManager.getString(RR_basepokerapp.string.table_sng_table_toaster_next_blind) + "\n" + str;
        // The ante line is added only for a positive ante, giving a two- or three-line toast.
        if (ante > 0) {
            nextBlindsHeader += "\n" + ResourcesManager.getString(RR_basepokerapp.string.table_sng_next_game_label_ante) + " " + nf.format(ante, true);
        }

        TableShowBountyToasterEventVo vo = new TableShowBountyToasterEventVo(nextBlindsHeader, 5);
        center.handleEvent(this, TableProposalEventType.SHOW_TOASTER_ON_TABLE, vo);
    }

    private void showMixMaxMessage(int level) {
        // Only the two mix-max type values checked here can toast; any other type shows nothing.
        if (mixMaxInfo.getMixmaxType() == 1 || mixMaxInfo.getMixmaxType() == 3) {

            // The loop variable shadows the entry field; it walks the mix-max entries, not the
            // table info entry.
            for (PGPokerTourneyMixMaxEntry entry : mixMaxInfo.getMixmaxEntries()) {
                // Looks ahead one level: at level 4 it matches an entry whose range starts at 5,
                // and only the first match toasts.
                if (entry.startRange == level + 1) {
                    String message = ResourcesManager.getString(RR_basepokerapp.string.table_mtt_mixmax_seat_count_change);
                    StringExResolver stringResolver = appContext.sessionState().backendDataState().stringExResolver();
                    message = StringExUtils.buildString(message, appContext, stringResolver, entry.tableSize);

                    TableShowBountyToasterEventVo vo = new TableShowBountyToasterEventVo(message, 5);
                    center.handleEvent(this, TableProposalEventType.SHOW_TOASTER_ON_TABLE, vo);
                    break;
                }
            }
        }
    }

    @Override
    public void onPGReceivedTourneyTabInfo(int numberPlayers, int registered) {
        // Registered count comes first: 45 registered of 100 gives "45/100".
        String strPlayerDesc = registered + "/" + numberPlayers;
        entry = new InfoOnTableEntryVo(
                entry.getLevelVo(),
                entry.getSngJpVo(),
                strPlayerDesc,
                entry.getHandNumber(),
                tournamentPauseInfo,
                entry.isFinalTable());

        makeProposal();
    }

    @Override
    public void showPauseInfo(MtctPauseType pauseType, int typeId, long pauseMillis, byte pausedBy, int rejoinBuyIn, int totalPlayers) {
        // Stays null for pausedBy values other than 1 or 2, which publishes no pause text and so
        // hides any earlier one.
        String pauseMsg = null;
        switch (pauseType) {
            case TIME_BASED:
                pauseMsg = ResourcesManager.getString(RR_basepokerapp.string.table_info_on_table_tournament_info_title) + " ";
                // typeId is added as seconds, so a typeId of 300 moves the shown time 300000 ms
                // past pauseMillis.
                pauseMsg += MtctTimeUtils.getFutureTimeString(pauseMillis + TimerUtils.secondsToMs(typeId));
                break;
            case LEVEL_BASED:
                if (pausedBy == 1) {
                    pauseMsg = ResourcesManager.getString(RR_basepokerapp.string.table_info_on_table_tournament_info_title) + " ";
                    pauseMsg += String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_level_frmt), String.valueOf(typeId));
                } else if (pausedBy == 2) {
                    // Here totalPlayers is converted to a FlightedDisplayId to choose the
                    // phase-day start or end text, not used as a count.
                    pauseMsg = MtctFlightedData.getPhaseDayStartOrEndString(PGPokerData.fromServer(totalPlayers, FlightedDisplayId.class), false);
                    pauseMsg += ": " + String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_resume_level_frmt), String.valueOf(typeId));
                }
                break;
            case NO_OF_PLAYERS_BASED:
                if (pausedBy == 1) {
                    pauseMsg = ResourcesManager.getString(RR_basepokerapp.string.table_info_on_table_tournament_info_title) + " ";

                    String pauseMsgFmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_no_of_players_frmt);
                    StringExResolver stringResolver = appContext.sessionState().backendDataState().stringExResolver();
                    // typeId is substituted into the player-count pause format through the session
                    // string resolver.
                    pauseMsgFmt = StringExUtils.buildString(pauseMsgFmt, appContext, stringResolver, typeId);
                    pauseMsg += pauseMsgFmt;
                } else if (pausedBy == 2) {
                    pauseMsg = MtctFlightedData.getPhaseDayStartOrEndString(PGPokerData.fromServer(totalPlayers, FlightedDisplayId.class), false);
                    String pauseMsgFmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_no_of_players_frmt);
                    StringExResolver stringResolver = appContext.sessionState().backendDataState().stringExResolver();
                    pauseMsgFmt = StringExUtils.buildString(pauseMsgFmt, appContext, stringResolver, typeId);
                    pauseMsg += ": " + pauseMsgFmt;
                }
                break;
        }

        publishPauseInfo(pauseMsg);
    }

    @Override
    public void hidePauseInfo() {
        publishPauseInfo(null);
    }

    /** Puts the pause text into the entry and republishes it. */
    private void publishPauseInfo(String pauseInfo) {
        // Stored in the field first so that later rebuilds in setSngJpData, level and tab-info
        // updates carry the same text.
        tournamentPauseInfo = pauseInfo;
        entry = new InfoOnTableEntryVo(
                entry.getLevelVo(),
                entry.getSngJpVo(),
                entry.getPlayers(),
                entry.getHandNumber(),
                tournamentPauseInfo,
                entry.isFinalTable());
        makeProposal();
    }
}
