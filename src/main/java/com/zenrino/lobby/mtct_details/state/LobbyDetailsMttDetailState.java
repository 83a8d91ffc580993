/*
 * Turns a tournament's details entry into the rows and sections of a lobby details screen,
 * extending the Sng detail state it inherits from. The overridden info list adds rows for flighted
 * start and pause times, bounties, stacks, levels, late registration and re-entry. Each
 * onDataUpdate rebuilds the rebuy/addon, multi-day, linked-tournament and mix-max sections on the
 * container and then signals one refresh. The linked-tournament pass also fills a map from
 * tournament id to lobby entry. When the container reports a tapped linked row, that map turns the
 * tap into a lobby entry for the listener passed to the constructor.
 */
package com.zenrino.lobby.mtct_details.state;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.lobby.mtct.utils.MtctTimeUtils;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.container.ILobbyDetailsMttDetailContainer;
import com.zenrino.lobby.mtct_details.container.ILobbyDetailsSngDetailContainer;
import com.zenrino.lobby.mtct_details.util.RebuyAddonsStringsUtil;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsLinkedTournamentsCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsSngDetailCellVo;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyEntry;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyMixMaxEntry;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyRebuyAddonsEntry;
import com.zenrino.lobby.vo.FlightedDisplayId;
import com.zenrino.lobby.vo.FlightedMttType;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctEntryType;
import com.zenrino.lobby.vo.MtctFlightedData;
import com.zenrino.lobby.vo.MtctMultiDayData;
import com.zenrino.lobby.vo.MtctPauseType;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the container's linked-tournament row listener while attached, so taps
 * arrive in rowSelected.
 */
public class LobbyDetailsMttDetailState extends LobbyDetailsSngDetailState implements ILobbyDetailsMttDetailContainer.LinkedTournamentRowSelectedListener {

    /**
     * Receives the lobby entry of a satellite or target event picked from the linked-tournaments
     * section.
     */
    public interface LinkedTournamentsSelectListener {
        void selectedItem(PGMtctLobbyEntry entry);
    }

    /**
     * Keyed by tournament id and rebuilt from scratch on each updateLinkedTournamentsSection. A
     * satellite and a target event with the same id share one key, so the one added later wins.
     * rowSelected reads it.
     */
    private HashMap<Integer, PGMtctLobbyEntry> linkedTournaments = new HashMap<>();
    /**
     * May be null; rowSelected then ignores taps.
     */
    private final LinkedTournamentsSelectListener linkedTournamentsSelectListener;

    public LobbyDetailsMttDetailState(AppContext appContext, NumberFormatter numberFormatter, LinkedTournamentsSelectListener listener) {
        super(appContext, numberFormatter);
        this.linkedTournamentsSelectListener = listener;
    }

    /**
     * Row order here is the order shown. The first row is the id, then the start time or the
     * flighted start and pause rows, then buy-in and bounty. Chips, stack and level rows follow,
     * then player limits and game type, and last the optional late-registration and re-entry rows.
     */
    @Override
    protected List<LobbyDetailsSngDetailCellVo> makeTournamentInfoDataList() {
        ArrayList<LobbyDetailsSngDetailCellVo> list = new ArrayList<>();
        list.add(makeInfoTournamentIdRow());

        PGMtctLobbyEntry mtctLobbyEntry = detailsLobbyEntry.getLobbyEntry();
        MtctFlightedData flightedData = mtctLobbyEntry.getFlightedData();
        FlightedMttType flightedMttType = mtctLobbyEntry.getFlightedMttType();
        // Both the subtype and non-null flighted data are needed; a PHASED_FLIGHTED entry without
        // flighted data falls back to the plain start-time row.
        boolean isFlightedEvent = (mtctLobbyEntry.getMtctSubType() == MtctSubType.PHASED_FLIGHTED && flightedData != null);

        if (isFlightedEvent) {

            boolean isOldFlightedEvent = false;

            // Only an explicit None id selects the first branch, whose labels come from the
            // FlightedMttType. Any other result, including null, takes the second branch and
            // labels rows by the display id itself.
            FlightedDisplayId displayId = PGPokerData.fromServer(flightedData.flightedDisplayId, FlightedDisplayId.class);
            if(displayId != null && displayId == FlightedDisplayId.None){
                isOldFlightedEvent = true;

            }

            if(isOldFlightedEvent) {
                list.add(makeInfoMTTFlightedTimeRow(mtctLobbyEntry.getTourneyStartTime(), flightedMttType));
                // On the last day no pause or next-day rows are added, only the start row.
                if (!flightedData.isLastDay()) {
                    // Pause types other than these two add no pause row, but the next-day start
                    // row below can still appear.
                    if (flightedData.pauseType == MtctPauseType.LEVEL_BASED) {
                        list.add(makeInfoMTTFlightedPauseRow(flightedData.pauseValue, flightedMttType));
                    } else if (flightedData.pauseType == MtctPauseType.NO_OF_PLAYERS_BASED) {
                        list.add(makeInfoMTTFlightedPlayersPauseRow(flightedData.pauseValue, flightedMttType));
                    }

                    // In this branch the fallback next-day label comes from the current type's
                    // successor, not from the next entry.
                    FlightedMttType nextFlightedMttType = mtctLobbyEntry.getFlightedMttType().getNext();

                    // -1 means no next-day entry was found and suppresses the next-day row. A
                    // found entry with flighted data yields 0 or a positive display id.
                    int nextDayFlightedDisplayId = -1;
                    // The next day is the target event that the template's first mtctEvents key
                    // maps to.
                    PGMtctLobbyEntry nextDayEntry = detailsLobbyEntry.getTargetEvents().get(detailsLobbyEntry.getLobbyEntry().getTemplate().mtctEvents.get(0));
                    if(nextDayEntry != null && nextDayEntry.getFlightedData() != null){
                        nextDayFlightedDisplayId = nextDayEntry.getFlightedData().getFlightedDisplayId();
                    }
                    // A next-day row needs a found next entry and a positive next-day start time.
                    // For example, with display id 0 and startTime 0 nothing is added.
                    if(nextDayFlightedDisplayId > -1) {
                        if (flightedData.nextDayDetails != null && flightedData.nextDayDetails.startTime > 0) {
                            // A positive id is converted and labels the row itself. An id of 0
                            // means no display id, so the row is labelled by flighted type
                            // instead.
                            if (nextDayFlightedDisplayId > 0) {
                                FlightedDisplayId nextFlightedDisplayId = PGPokerData.fromServer(nextDayFlightedDisplayId, FlightedDisplayId.class);
                                list.add(makeInfoMTTFlightedTimeRow(flightedData.nextDayDetails.startTime, nextFlightedDisplayId));
                            } else {
                                list.add(makeInfoMTTFlightedTimeRow(flightedData.nextDayDetails.startTime, nextFlightedMttType));
                            }
                        }
                    }
                }
            } else {
                list.add(makeInfoMTTFlightedTimeRow(mtctLobbyEntry.getTourneyStartTime(), displayId));
                if (!flightedData.isLastDay()) {
                    if (flightedData.pauseType == MtctPauseType.LEVEL_BASED) {
                        list.add(makeInfoMTTFlightedPauseRow(flightedData.pauseValue, displayId));
                    } else if (flightedData.pauseType == MtctPauseType.NO_OF_PLAYERS_BASED) {
                        list.add(makeInfoMTTFlightedPlayersPauseRow(flightedData.pauseValue, displayId));
                    }

                    // Default label type for the next day when the next entry reports a display id
                    // above 0 or none was found; in those cases this value is not used.
                    FlightedMttType nextFlightedMttType = FlightedMttType.REGULAR;

                    int nextDayFlightedDisplayId = -1;
                    PGMtctLobbyEntry nextDayEntry = detailsLobbyEntry.getTargetEvents().get(detailsLobbyEntry.getLobbyEntry().getTemplate().mtctEvents.get(0));
                    if(nextDayEntry != null && nextDayEntry.getFlightedData() != null){
                        nextDayFlightedDisplayId = nextDayEntry.getFlightedData().getFlightedDisplayId();
                        // With no display id on the next entry, its own flighted type labels the
                        // row, unlike the legacy branch, which uses getNext().
                        if(nextDayFlightedDisplayId == 0) {
                            nextFlightedMttType = nextDayEntry.getFlightedMttType();
                        }
                    }
                    if(nextDayFlightedDisplayId > -1) {
                        if (flightedData.nextDayDetails != null && flightedData.nextDayDetails.startTime > 0) {
                            if (nextDayFlightedDisplayId > 0) {
                                FlightedDisplayId nextFlightedDisplayId = PGPokerData.fromServer(nextDayFlightedDisplayId, FlightedDisplayId.class);
                                list.add(makeInfoMTTFlightedTimeRow(flightedData.nextDayDetails.startTime, nextFlightedDisplayId));
                            } else {
                                list.add(makeInfoMTTFlightedTimeRow(flightedData.nextDayDetails.startTime, nextFlightedMttType));
                            }
                        }
                    }
                }
            }

        } else {
            list.add(makeInfoMTTStartTimeRow());
        }
        list.add(makeInfoBuyInRow());

        // Progressive bounties add three rows and regular bounties one. Any other bounty type adds
        // none.
        if (mtctLobbyEntry.getMtctBountyType() == MtctBountyType.PROGRESSIVE) {
            list.add(makeInfoProgressiveBountyValueRow());
            list.add(makeInfoProgressiveBountyRow());
            list.add(makeInfoProgressiveBountyEliminationRow());
        } else if (mtctLobbyEntry.getMtctBountyType() == MtctBountyType.REGULAR) {
            list.add(makeInfoBountyRow());
        }

        // Flighted events past day 1 show a starting-chips row that may read as variable. Day 1
        // and non-flighted events use the regular chips row.
        if (isFlightedEvent && flightedMttType != FlightedMttType.FLIGHTED_DAY1) {
            list.add(makeInfoMTTFlightedStartingChipsRow());
        } else {
            list.add(makeInfoChipsRow());
        }

        // The average-stack row is hidden while the average is zero or negative.
        if (detailsLobbyEntry.getTourneyLobbyStackInfo().getAverageStack() > 0){
            list.add(makeInfoMTTAverageStackRow());
        }

        list.add(makeInfoBlindLevelRow());

        list.add(makeInfoMTTCurrentLevelRow());
        list.add(makeInfoSyncBreakRow());

        list.add(makeInfoMTTMinPlayersRow());
        list.add(makeInfoMaxPlayersRow());
        list.add(makeInfoGameTypeRow());

        if (mtctLobbyEntry.isLateRegistration()) {
            list.add(makeInfoMTTLateRegRow());
        }
        // Needs both a non-negative allowance and the REENTRY entry type. The allowance value
        // itself is decoded in makeInfoMTTReentryRow.
        if (mtctLobbyEntry.getReentryNumberAllowed() >= 0 &&
                mtctLobbyEntry.getParticipantEntryType() == MtctEntryType.REENTRY) {
            list.add(makeInfoMTTReentryRow());
        }
        return list;
    }

    /**
     * Overload that labels the row by display id. A time of zero or less shows "N/A" instead of a
     * formatted future time.
     */
    private LobbyDetailsSngDetailCellVo makeInfoMTTFlightedTimeRow(long timeMs, FlightedDisplayId displayId) {
        String title = MtctFlightedData.getPhaseDayStartOrEndString(displayId, true);
        String subTitle = timeMs > 0 ? MtctTimeUtils.getFutureTimeString(timeMs) : "N/A";
        return new LobbyDetailsSngDetailCellVo(title, subTitle);
    }

    /**
     * The pause level fills the format string as a long; the second argument to the title lookup
     * marks a pause or end row rather than a start row.
     */
    private LobbyDetailsSngDetailCellVo makeInfoMTTFlightedPauseRow(long level, FlightedDisplayId displayId) {
        String title = MtctFlightedData.getPhaseDayStartOrEndString(displayId, false);
        String subTitle = String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_level_frmt), level);
        return new LobbyDetailsSngDetailCellVo(title, subTitle);
    }

    /**
     * The player-count pause text goes through StringExUtils with the session's string resolver,
     * not String.format as the level row does.
     */
    private LobbyDetailsSngDetailCellVo makeInfoMTTFlightedPlayersPauseRow(long noOfPlayers, FlightedDisplayId displayId) {
        String title = MtctFlightedData.getPhaseDayStartOrEndString(displayId, false);
        String subTitle = StringExUtils.buildString(
                ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_no_of_players_frmt),
                appContext,
                appContext.sessionState().backendDataState().stringExResolver(),
                noOfPlayers);
        return new LobbyDetailsSngDetailCellVo(title, subTitle);
    }

    /**
     * Same as the display-id overload but labelled by flighted type; kept separate because both
     * label sources occur in makeTournamentInfoDataList.
     */
    private LobbyDetailsSngDetailCellVo makeInfoMTTFlightedTimeRow(long timeMs, FlightedMttType type) {
        String title = MtctFlightedData.getPhaseDayStartOrEndString(type, true);
        String subTitle = timeMs > 0 ? MtctTimeUtils.getFutureTimeString(timeMs) : "N/A";
        return new LobbyDetailsSngDetailCellVo(title, subTitle);
    }

    private LobbyDetailsSngDetailCellVo makeInfoMTTFlightedPauseRow(long level, FlightedMttType type) {
        String title = MtctFlightedData.getPhaseDayStartOrEndString(type, false);
        String subTitle = String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_level_frmt), level);
        return new LobbyDetailsSngDetailCellVo(title, subTitle);
    }

    private LobbyDetailsSngDetailCellVo makeInfoMTTFlightedPlayersPauseRow(long noOfPlayers, FlightedMttType type) {
        String title = MtctFlightedData.getPhaseDayStartOrEndString(type, false);
        String subTitle = StringExUtils.buildString(
                ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_no_of_players_frmt),
                appContext,
                appContext.sessionState().backendDataState().stringExResolver(),
                noOfPlayers);
        return new LobbyDetailsSngDetailCellVo(title, subTitle);
    }

    /**
     * Three outcomes are possible. A positive default chip count gives the variable text plus that
     * count, separated by " / ". Without one, a RUNNING tournament shows just the variable text.
     * Otherwise the value is an empty string.
     */
    private LobbyDetailsSngDetailCellVo makeInfoMTTFlightedStartingChipsRow() {

        String startingChips = "";
        String variable = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_variable);

        PGMtctLobbyEntry mtctLobbyEntry = detailsLobbyEntry.getLobbyEntry();
        if (mtctLobbyEntry.getFlightedData() != null && mtctLobbyEntry.getFlightedData().defaultChips > 0) {
            startingChips = variable + " / " + NumberFormatter.EMPTY.format(mtctLobbyEntry.getFlightedData().defaultChips, true);
        } else if (mtctLobbyEntry.getMtctStatus() == MtctStatus.RUNNING) {
            startingChips = variable;
        }

        return new LobbyDetailsSngDetailCellVo(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_starting_chips), startingChips);
    }


    private LobbyDetailsSngDetailCellVo makeInfoMTTStartTimeRow(){
        PGMtctLobbyEntry mtctLobbyEntry = detailsLobbyEntry.getLobbyEntry();
        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_starting_time_text);
        // Uses getTimeString, whereas the flighted rows use getFutureTimeString.
        String subtitle = MtctTimeUtils.getTimeString(mtctLobbyEntry.getTourneyStartTime());
        return new LobbyDetailsSngDetailCellVo(title, subtitle);
    }

    private LobbyDetailsSngDetailCellVo makeInfoMTTAverageStackRow(){
        long averageStack = detailsLobbyEntry.getTourneyLobbyStackInfo().getAverageStack();
        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_average_stack);
        // Only built when the average is above zero, as checked in makeTournamentInfoDataList.
        return new LobbyDetailsSngDetailCellVo(title, NumberFormatter.EMPTY.format(averageStack));
    }

    private LobbyDetailsSngDetailCellVo makeInfoMTTMinPlayersRow() {
        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_tournamentlobby_min_players);
        PGMtctLobbyEntry mtctLobbyEntry = detailsLobbyEntry.getLobbyEntry();
        return new LobbyDetailsSngDetailCellVo(title, String.valueOf(mtctLobbyEntry.getMinPlayers()));
    }

    private LobbyDetailsSngDetailCellVo makeInfoMTTLateRegRow() {
        PGMtctLobbyEntry mtctLobbyEntry = detailsLobbyEntry.getLobbyEntry();

        // The level is formatted into the title, and the subtitle is left empty, so the whole
        // message sits in one column.
        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_late_registration_until_end_of_level);

        title = String.format(title, mtctLobbyEntry.getAllowLateRegistrationTillLevel());
        return new LobbyDetailsSngDetailCellVo(title, "");
    }

    private LobbyDetailsSngDetailCellVo makeInfoMTTCurrentLevelRow() {
        PGMtctLobbyEntry mtctLobbyEntry = detailsLobbyEntry.getLobbyEntry();
        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_current_level);
        // "-" is shown until the tournament is running.
        String value = "-";
        if (mtctLobbyEntry.getMtctStatus().isRunning()) {
            value = String.valueOf(detailsLobbyEntry.getLobbyEntry().getCurrentLevel());
            // For mix-max types 1 and 3 a positive seat size is appended. For example, level 7
            // with seat size 6 gives "7 (6-Max)", while seat size 0 leaves "7". updateMixMax uses
            // the same type test to show the table-size column.
            if (detailsLobbyEntry.getLobbyEntry().getMixMaxInfo().getMixmaxType() == 1 || detailsLobbyEntry.getLobbyEntry().getMixMaxInfo().getMixmaxType() == 3) {
                int seatSize = detailsLobbyEntry.getCurrentSeatSize();
                if (seatSize > 0) {
                    value = String.format("%s (%d-Max)", value, seatSize);
                }
            }
        }

        return new LobbyDetailsSngDetailCellVo(title, value);
    }

    private LobbyDetailsSngDetailCellVo makeInfoMTTReentryRow() {
        PGMtctLobbyEntry mtctLobbyEntry = detailsLobbyEntry.getLobbyEntry();
        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_reentry);

        String subtitle;
        int reentryNumberAllowed = mtctLobbyEntry.getReentryNumberAllowed();
        // Zero stands for unlimited. Any other value is shown one lower; for example, 3 displays
        // "2" and 1 displays "0".
        if (reentryNumberAllowed == 0) {
            subtitle = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_reentry_unlimited);
        } else {
            subtitle = String.valueOf(reentryNumberAllowed - 1);
        }

        return new LobbyDetailsSngDetailCellVo(title, subtitle);
    }

    /**
     * Casts the inherited container; attaching a container that is not an
     * ILobbyDetailsMttDetailContainer throws ClassCastException here.
     */
    public ILobbyDetailsMttDetailContainer container() {
        return (ILobbyDetailsMttDetailContainer) container;
    }

    @Override
    public void onAttachToContainer(ILobbyDetailsSngDetailContainer container) {
        // The base attach runs before the listener is set on container().
        super.onAttachToContainer(container);
        container().setLinkedTournamentRowSelectedListener(this);
    }

    @Override
    public void onDetachFromContainer() {
        // Guarded because detach can run with no container attached. The listener is cleared
        // before the base detach runs.
        if (container != null) container().setLinkedTournamentRowSelectedListener(null);
        super.onDetachFromContainer();
    }

    @Override
    public void onDataUpdate(PGMtctDetailsLobbyEntry detailsLobbyEntry) {
        // The base update runs even for a null entry. Only the sections below are skipped, and
        // they read the inherited detailsLobbyEntry field, not this parameter.
        super.onDataUpdate(detailsLobbyEntry);
        if (detailsLobbyEntry == null) {
            return;
        }
        updateRebuyAddons();
        updateMultiDaySection();
        updateLinkedTournamentsSection();
        updateMixMax();
        // One refresh after all four sections are pushed, rather than one per section.
        container.dataUpdated();
    }

    private void updateRebuyAddons() {
        // With no rebuy/addon info, all-null arguments clear the section.
        if (detailsLobbyEntry.getRebuyAddonInfoEntry() == null) {
            container().updateRebuyAddonSection(null, null, null);
            return;
        }
        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_common_rebuy_addons);
        ArrayList<LobbyDetailsSngDetailCellVo> cells = makeRebuyAddonsCellDataList();

        PGPokerTourneyRebuyAddonsEntry rebuyAddonsEntry = detailsLobbyEntry.getRebuyAddonInfoEntry();
        boolean isAddonSupported = detailsLobbyEntry.getLobbyEntry().isAddonSupported();
        String subtitle = RebuyAddonsStringsUtil.createRebuyAddonSubtitleText(
                rebuyAddonsEntry,
                detailsLobbyEntry.isSynchBreak(),
                isAddonSupported
        );

        container().updateRebuyAddonSection(title, subtitle, cells);
    }

    private void updateMultiDaySection() {
        // The section is hidden only when the subtype is not MULTIDAY and no multi-day data
        // exists. A MULTIDAY entry without data still gets the title with an empty list.
        if(detailsLobbyEntry.getLobbyEntry().getMtctSubType() != MtctSubType.MULTIDAY && detailsLobbyEntry.getLobbyEntry().getMultiDayData() == null){
            container().updateMultiDaySection(null, null);
            return;
        }

        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_common_multi_day);
        List<LobbyDetailsSngDetailCellVo> daysList = makeTournamentInfoDataList(detailsLobbyEntry.getLobbyEntry().getMultiDayData());
        container().updateMultiDaySection(title, daysList);
    }

    private void updateLinkedTournamentsSection(){
        // Mixed list: plain Strings are group headers and cell VOs are rows, in display order.
        ArrayList<Object> linkedTournamentList = new ArrayList<>();
        linkedTournaments.clear();

        // Add header for satellites
        if(detailsLobbyEntry.getSatellites() != null){
            // Satellites are taken in the template's qualifiers order. A key missing from the
            // satellites map, or a finished satellite, is skipped.
            for (Object o : detailsLobbyEntry.getLobbyEntry().getTemplate().qualifiers) {
                PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getSatellites().get(o);
                if(lobbyEntry != null && !lobbyEntry.getMtctStatus().isFinished()) {
                    linkedTournamentList.add(new LobbyDetailsLinkedTournamentsCellVo(lobbyEntry.getEntryName(), lobbyEntry.getMtctId()));
                    linkedTournaments.put(lobbyEntry.getMtctId(), lobbyEntry);
                }
            }
            if(!linkedTournamentList.isEmpty()){
                // The satellites header is inserted at the front only after at least one satellite
                // was added, so it never stands alone.
                linkedTournamentList.add(0, ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_satellites));
            }
        }

        // Add header for target event
        boolean isFirstLinkedItemInGroupAdded = false;
        if(detailsLobbyEntry.getTargetEvents() != null){
            for (Object o : detailsLobbyEntry.getLobbyEntry().getTemplate().mtctEvents) {
                PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getTargetEvents().get(o);
                // Unlike satellites, finished target events are not filtered out; their names are
                // trimmed.
                if(lobbyEntry != null) {
                    if (!isFirstLinkedItemInGroupAdded) {
                        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_target_event);
                        linkedTournamentList.add(title);
                        isFirstLinkedItemInGroupAdded = true;
                    }
                    linkedTournamentList.add(new LobbyDetailsLinkedTournamentsCellVo(lobbyEntry.getEntryName().trim(), lobbyEntry.getMtctId()));
                    linkedTournaments.put(lobbyEntry.getMtctId(), lobbyEntry);
                }
            }
        }

        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_linked_tournaments);
        // Every header comes with at least one row, so a size of 1 or less only happens when
        // nothing was added. Null then hides the section.
        container().updateLinkedTournamentsSection(title, linkedTournamentList.size() <= 1 ? null : linkedTournamentList);
    }

    private void updateMixMax(){
        String title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_mixmax_title);
        String subtitle = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_mixmax_subtitle);
        List<PGPokerTourneyMixMaxEntry> entryList = getEntriesWithHeader();
        // Same type 1 or 3 test as the current-level row, so the table-size column and the "-Max"
        // suffix appear together.
        boolean showTableSizeColumn = detailsLobbyEntry.getLobbyEntry().getMixMaxInfo().getMixmaxType() == 1 || detailsLobbyEntry.getLobbyEntry().getMixMaxInfo().getMixmaxType() == 3;
        container().updateMixMaxSection(title, subtitle, entryList, showTableSizeColumn);
    }

    /**
     * Copies the entries into a new list and puts a header entry first, so the container gets the
     * column titles as row 0.
     */
    private List<PGPokerTourneyMixMaxEntry> getEntriesWithHeader() {
        List<PGPokerTourneyMixMaxEntry> list = new ArrayList<>();
        list.addAll(detailsLobbyEntry.getLobbyEntry().getMixMaxInfo().getMixmaxEntries());

        String blindLevel = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_mixmax_blind_level);
        String tableSize = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_mixmax_table_size);
        PGPokerTourneyMixMaxEntry title = new PGPokerTourneyMixMaxEntry(blindLevel, tableSize);

        list.add(0, title);
        return list;
    }

    /**
     * Only called after updateRebuyAddons has checked that the rebuy/addon entry is non-null.
     */
    private ArrayList<LobbyDetailsSngDetailCellVo> makeRebuyAddonsCellDataList(){
        PGPokerTourneyRebuyAddonsEntry rebuyAddonsEntry = detailsLobbyEntry.getRebuyAddonInfoEntry();
        ArrayList<LobbyDetailsSngDetailCellVo> cells = new ArrayList<>();
        String subtitle;
        String title;

        // Rebuy rows - always present
        title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_details_rebuys);
        subtitle = String.valueOf(rebuyAddonsEntry.getRebuys());
        cells.add(new LobbyDetailsSngDetailCellVo(title, subtitle));
        title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_details_rebuy);
        // Money amounts use the injected numberFormatter; counts and chips use
        // NumberFormatter.EMPTY.
        String rebuyBuyIn = numberFormatter.format(rebuyAddonsEntry.getRebuyBuyIn());
        String rebuyFee = numberFormatter.format(rebuyAddonsEntry.getRebuyFee());
        subtitle = rebuyBuyIn + " + " + rebuyFee;
        cells.add(new LobbyDetailsSngDetailCellVo(title, subtitle));
        title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_details_chips);
        subtitle = NumberFormatter.EMPTY.format(rebuyAddonsEntry.getRebuyChips());
        cells.add(new LobbyDetailsSngDetailCellVo(title, subtitle));

        // Addon rows
        if (detailsLobbyEntry.getLobbyEntry().isAddonSupported()) {
            title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_details_addons);
            subtitle = String.valueOf(rebuyAddonsEntry.getAddons());
            cells.add(new LobbyDetailsSngDetailCellVo(title, subtitle));
            title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_details_addon);
            String addonBuyIn = numberFormatter.format(rebuyAddonsEntry.getAddonBuyIn());
            String addonFee = numberFormatter.format(rebuyAddonsEntry.getAddonFee());
            subtitle = addonBuyIn + " + " + addonFee;
            cells.add(new LobbyDetailsSngDetailCellVo(title, subtitle));
            title = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_details_chips);
            subtitle = NumberFormatter.EMPTY.format(rebuyAddonsEntry.getAddonChips());
            cells.add(new LobbyDetailsSngDetailCellVo(title, subtitle));
        }

        return cells;
    }

    /**
     * Each day with a supported pause type adds a pause row. Every day before the last also adds
     * resume-time and start-level rows for the following day. Days are numbered from 1.
     */
    private List<LobbyDetailsSngDetailCellVo> makeTournamentInfoDataList(MtctMultiDayData multiDayData) {
        ArrayList<LobbyDetailsSngDetailCellVo> list = new ArrayList<>();
        if(multiDayData == null || (multiDayData.days.length == 0)){
            return list;
        }

        String title;
        String subTitle;
        for (int i = 0; i < multiDayData.days.length; i++) {
            MtctMultiDayData.DayData dayData = multiDayData.days[i];

            // Here title holds the row's value text; the label is dayTitle, built below.
            if(dayData.pauseType == MtctPauseType.LEVEL_BASED){
                String breakLevelFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_level_frmt);
                title = String.format(breakLevelFrmt, String.valueOf(dayData.pauseValue));
            }
            else if(dayData.pauseType == MtctPauseType.TIME_BASED) {
                // pauseValue is in seconds here, so the pause ends that long after the day's
                // resume time. For example, a resumeTime of T and 3600 give T + 3,600,000 ms.
                long breakTime = dayData.resumeTime + TimerUtils.secondsToMs(dayData.pauseValue);
                title = MtctTimeUtils.getFutureTimeString(breakTime);
            }else if(dayData.pauseType == MtctPauseType.NO_OF_PLAYERS_BASED) {
                String breakLevelFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_no_of_players_frmt);
                AppContext appContext = this.appContext;
                StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
                title = StringExUtils.buildString(breakLevelFrmt, appContext, stringExResolver, dayData.pauseValue);
            }
            else {
                // Not supported
                continue;
            }

            String dayTitleFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_pause_frmt);
            String dayTitle = String.format(dayTitleFrmt, String.valueOf(i + 1));
            list.add(new LobbyDetailsSngDetailCellVo(dayTitle, title));

            // The last day has no following day, so it gets only its pause row.
            if(i + 1 < multiDayData.days.length){
                MtctMultiDayData.DayData nextDayData = multiDayData.days[i + 1];

                String startTimeFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_resume_frmt);
                String startTime = String.format(startTimeFrmt, String.valueOf(i + 2));
                // A missing resume time leaves the value blank, while a missing resume level below
                // shows the not-available text.
                subTitle = nextDayData.resumeTime > 0 ? MtctTimeUtils.getFutureTimeString(nextDayData.resumeTime) : "";
                list.add(new LobbyDetailsSngDetailCellVo(startTime, subTitle));

                String startLevelFrmt = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_start_level_frmt);
                startTime = String.format(startLevelFrmt, String.valueOf(i + 2));
                subTitle = nextDayData.resumeLevel > 0 ?
                        String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_resume_level_frmt), nextDayData.resumeLevel) :
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_multi_day_not_available);
                list.add(new LobbyDetailsSngDetailCellVo(startTime, subTitle));
            }
        }
        return list;
    }

    @Override
    public void rowSelected(LobbyDetailsLinkedTournamentsCellVo cell) {
        // Taps are ignored before the map has been filled or when no listener was given. An id
        // absent from the map reaches the listener as null.
        if(linkedTournamentsSelectListener == null || linkedTournaments.isEmpty()){
            return;
        }
        linkedTournamentsSelectListener.selectedItem(linkedTournaments.get(cell.mtctId));
    }

    @Override
    protected String getPlayersStackColumnTitle() {
        // Phased flighted events get their own stack column title; all others keep the base title.
        if (detailsLobbyEntry.getLobbyEntry().getMtctSubType() == MtctSubType.PHASED_FLIGHTED) {
            return ResourcesManager.getString(RR_basepokerapp.string.flighted_stack_column_title);
        }
        return super.getPlayersStackColumnTitle();
    }
}
