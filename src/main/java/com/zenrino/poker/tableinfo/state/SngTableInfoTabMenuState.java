/*
 * Drives the info page of a sit-and-go table or, through a subclass, a multi-table tournament
 * table. setData stores the tournament data and page extras, passes player and table rows to two
 * inner paged tab states, then calls updateUI. While a container is attached, updateUI writes
 * history, tournament, blinds and prizes into their pages. setupTabContainers also ends in
 * updateUI, so data set before attach is shown then. Paging requests from the inner states go to
 * the listeners given in setPageListeners.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.lobby.mtct.utils.MtctTimeUtils;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentDataVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabDataVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabFlightedVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabMultiDayVo;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuBlindsTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuHistoryTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuPrizePoolTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuTournamentTabContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.tableinfo.state.tabs.TableInfoMenuPlayersTabState;
import com.zenrino.poker.tableinfo.state.tabs.TableInfoMenuTablesTabState;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.TimerUtils;
import com.google.common.base.Strings;

/**
 * The info page of a sit-and-go table: tournament, blinds, prizes, players, tables and hand
 * history tabs. The players and tables tabs are paged through the page listeners.
 */
public class SngTableInfoTabMenuState extends TableInfoTabMenuState {

    /**
     * Inner state for the players page; it receives the bounty type and flighted data as well as
     * the rows.
     */
    private final TableInfoMenuPlayersTabState playersState = new TableInfoMenuPlayersTabState();
    /**
     * Inner state for the tables page; it also listens to that page's paging buttons.
     */
    private final TableInfoMenuTablesTabState tablesState = new TableInfoMenuTablesTabState();
    /**
     * Latest tournament data; while it is null, only the history page is written.
     */
    private LobbyDetailsTournamentDataVo data;
    private String summary;
    private int tableId;
    private TableExtraInfoDataVo extraData;
    /**
     * Starts empty, so the history page does not receive null before the first setData.
     */
    private String history = "";
    private String conversionRate;
    private LobbyDetailsTournamentTabMultiDayVo multiDayVo;
    private LobbyDetailsTournamentTabFlightedVo flightedVo;
    /**
     * True only while both inner states are attached, so detach undoes only an attach that
     * happened.
     */
    private boolean tabsAttached;

    public SngTableInfoTabMenuState(IRegulationIconsView.Listener listener) {
        super(listener);
    }

    /** Tag of the first (tournament) tab. */
    protected int tournamentTag() {
        return TableInfoTabMenuItemTag.SNG.getId();
    }

    @Override
    protected void addDefaultItems() {
        addItem(tournamentTag());
        addItem(TableInfoTabMenuItemTag.BLINDS.getId());
        addItem(TableInfoTabMenuItemTag.PRIZES.getId());
        addItem(TableInfoTabMenuItemTag.PLAYERS.getId());
        addItem(TableInfoTabMenuItemTag.TABLES.getId());
        addItem(TableInfoTabMenuItemTag.HISTORY.getId());
    }

    private ITableInfoTabContainer tab(TableInfoTabMenuItemTag tag) {
        return container.tabContainerForTag(tag.getId());
    }

    @Override
    protected void setupTabContainers() {
        ITableInfoTabContainer players = tab(TableInfoTabMenuItemTag.PLAYERS);
        ITableInfoTabContainer tables = tab(TableInfoTabMenuItemTag.TABLES);
        // Both pages must exist before either inner state is attached; if one is missing, neither
        // is attached and tabsAttached stays false.
        if (players != null && tables != null) {
            playersState.attachToContainer(players);
            tablesState.attachToContainer(tables);
            tabsAttached = true;
        }
        // Uses the int tag directly, because tournamentTag returns an id, not a
        // TableInfoTabMenuItemTag.
        ITableInfoTabContainer tournament = container.tabContainerForTag(tournamentTag());
        if (tournament instanceof ITableInfoMenuTournamentTabContainer) {
            // Titles do not depend on the data, so they are pushed once per attach.
            setupTitles((ITableInfoMenuTournamentTabContainer) tournament);
        }
        // Writes any data stored before this attach.
        updateUI();
    }

    /**
     * The rebuy and add-on chips titles share one string, and both pause titles share another.
     */
    private static void setupTitles(ITableInfoMenuTournamentTabContainer t) {
        t.setRunningTimeTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_running_time));
        t.setPositionTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_position));
        t.setPlayersTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_players));
        t.setPrizePoolTitle(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_prize_pool));
        t.setAvgStackTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_avg_stack));
        t.setHighestStackTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_highest));
        t.setLowestStackTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_lowest));
        t.setRebuyTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_rebuys));
        t.setRebuyForTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_rebuys_for));
        t.setRebuyChipsTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_chips));
        t.setAddonTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_addons));
        t.setAddonForTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_addon_for));
        t.setAddonChipsTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_chips));
        t.setPauseTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_pause_title));
        t.setFlightedPauseTitle(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_pause_title));
    }

    @Override
    public void detachFromContainer() {
        // TableInfoMenuTablesTabState.detachFromContainer calls its container, so detaching a
        // state that was never attached would throw a NullPointerException.
        if (tabsAttached) {
            playersState.detachFromContainer();
            tablesState.detachFromContainer();
            tabsAttached = false;
        }
        super.detachFromContainer();
    }

    @Override
    public void setActive(boolean active) {
        // Becoming active rewrites the pages from stored data; becoming inactive changes nothing.
        if (active) {
            updateUI();
        }
    }

    public void setData(LobbyDetailsTournamentDataVo data, String summary, int tableId, String history, MtctCategory categoryType,
                        String conversionRate, MtctBountyType bountyType, LobbyDetailsTournamentTabMultiDayVo multiDayDataVo,
                        LobbyDetailsTournamentTabFlightedVo flightedDataVo, TableExtraInfoDataVo extraData) {
        // Every field is replaced, null included, before any page is written.
        this.data = data;
        this.summary = summary;
        this.tableId = tableId;
        this.history = history;
        this.conversionRate = conversionRate;
        this.multiDayVo = multiDayDataVo;
        this.flightedVo = flightedDataVo;
        this.extraData = extraData;
        // The bounty type and flighted data reach the players state on every call, even when data
        // is null.
        playersState.setData(bountyType, flightedDataVo);
        if (data != null) {
            // The players state is updated only when rows are present. Tables are always passed
            // on; TableInfoMenuTablesTabState turns a null list into an empty one and a page count
            // below 1 into 1.
            if (data.players != null) {
                playersState.setData(data.players, data.totalPlayersPages);
            }
            tablesState.setData(data.tables, data.tablesActivePage, data.totalTablesPages);
        }
        updateUI();
    }

    /**
     * With no tables listener set, presses on the tables page request nothing.
     */
    public void setPageListeners(TableInfoMenuPlayersTabState.PlayersUpdatePageListener playersListener,
                                 TableInfoMenuTablesTabState.TablesUpdatePageListener tablesListener) {
        playersState.setPageListener(playersListener);
        tablesState.setPageListener(tablesListener);
    }

    private void updateUI() {
        if (container == null) {
            return;
        }
        // The dealer's hand results come with the table, before the tournament's data.
        ITableInfoTabContainer historyTab = tab(TableInfoTabMenuItemTag.HISTORY);
        if (historyTab instanceof ITableInfoMenuHistoryTabContainer) {
            ((ITableInfoMenuHistoryTabContainer) historyTab).setHistory(history);
        }
        // Without tournament data, the other pages keep what they showed before.
        if (data == null) {
            return;
        }
        ITableInfoTabContainer tournament = container.tabContainerForTag(tournamentTag());
        if (tournament instanceof ITableInfoMenuTournamentTabContainer) {
            ITableInfoMenuTournamentTabContainer t = (ITableInfoMenuTournamentTabContainer) tournament;
            t.setTournamentName(summary);
            // For example, tableId 512 shows "#512", while 0 or a negative id shows an empty
            // string.
            t.setTournamentId(tableId > 0 ? "#" + tableId : "");
            // A null conversion rate is shown as empty text.
            t.setTournamentConvertionRate(Strings.nullToEmpty(conversionRate));
            t.setPrizePool(data.prizePool);
            t.setExtraInfo(extraData);
            // Without tab data, the level, time, position, stack, rebuy and add-on rows are left
            // unchanged.
            if (data.tournamentTabDataVo != null) {
                updateTournamentTab(t, data.tournamentTabDataVo);
            }
            // The multi-day section shows while the day has a pause, its resume row while a next
            // day follows; the flighted section while the tournament is flighted.
            boolean multiDay = multiDayVo != null && !Strings.isNullOrEmpty(multiDayVo.tournamentPauseValue);
            // With a resume day but no pause value, the whole section, resume row included, is
            // hidden.
            t.showMultiDaySection(multiDay, multiDay && multiDayVo.tournamentResumeDay != null);
            if (multiDay) {
                // The resume day may be null here, when only the pause row shows.
                t.setPauseValue(multiDayVo.tournamentPauseValue);
                t.setResumeValues(multiDayVo.tournamentResumeDay, multiDayVo.tournamentResumeValue);
            }
            t.showFlightedSection(flightedVo != null);
            if (flightedVo != null) {
                t.setFlightedPauseValue(flightedVo.tournamentPauseValue);
            }
        }
        ITableInfoTabContainer blinds = tab(TableInfoTabMenuItemTag.BLINDS);
        // Blinds and prizes are written only when the page type matches and the list is present; a
        // null list leaves the page as it was.
        if (blinds instanceof ITableInfoMenuBlindsTabContainer && data.blinds != null) {
            ((ITableInfoMenuBlindsTabContainer) blinds).updateData(data.blinds);
        }
        // The prize pool text goes with the prize list as the page's description.
        ITableInfoTabContainer prizes = tab(TableInfoTabMenuItemTag.PRIZES);
        if (prizes instanceof ITableInfoMenuPrizePoolTabContainer && data.prizes != null) {
            ((ITableInfoMenuPrizePoolTabContainer) prizes).updateData(data.prizes, data.prizePool);
        }
    }

    /**
     * Level and running time, the next break (or the break under way), the player's position,
     * the players left of those registered, the stacks and the rebuy and add-on rows, these
     * shown only where the tournament has them.
     */
    private void updateTournamentTab(ITableInfoMenuTournamentTabContainer t, LobbyDetailsTournamentTabDataVo vo) {
        // For example, level 7 shows the localized level word, a space and 7.
        t.setRunningLevel(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_level) + " " + vo.currentBlindLevel);
        // Running time comes from the start time and, for multi-day tournaments, the dynamic info;
        // without multi-day data, null is passed.
        t.setRunningTime(MtctTimeUtils.getRunningTimeStringOnTable(MtctTimeUtils.getRunningTimeValue(vo.tourneyStartTime,
                multiDayVo == null ? null : multiDayVo.dynamicInfo)));
        // A regular break and a multi-day pause both count as on break, which changes only the
        // title.
        boolean onBreak = vo.isBreak || vo.isMultidayPause;
        t.setBreakTimeTitle(ResourcesManager.getString(onBreak ? RR_basepokerapp.string.ingame_menu_mtt_tab_on_break
                : RR_basepokerapp.string.ingame_menu_sng_tab_next_break));
        // A tournament without breaks has no break time to come.
        t.setBreakTime(vo.breakTime > TimerUtils.timeStamp() ? MtctTimeUtils.getTimeString(vo.breakTime) : "");
        t.setPlayerPosition(vo.playerPosition);
        t.setPlayersCount(vo.playersCount);
        // For example, 45 registered gives "/45".
        t.setRegisteredPlayersCount("/" + vo.registeredPlayersCount);
        t.setAvgStack(vo.avgStack);
        t.setHighestStack(vo.highestStack);
        t.setLowestStack(vo.lowestStack);
        // Values are written only for a shown row, so a hidden row keeps any older values.
        t.showRebuyAddonSection(vo.isRebuySupported, vo.isAddonSupported);
        if (vo.isRebuySupported) {
            t.setRebuyValue(vo.rebuys);
            t.setRebuyForValue(vo.rebuyBuyIn);
            t.setRebuyChips(vo.rebuyChips);
        }
        if (vo.isAddonSupported) {
            t.setAddonValue(vo.addons);
            t.setAddonForValue(vo.addonBuyIn);
            t.setAddonChips(vo.addonChips);
        }
    }
}
