package com.zenrino.poker.tableinfo.state;

import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentDataVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabFlightedVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabMultiDayVo;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuBlindsTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuPrizePoolTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuTournamentTabContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.tableinfo.state.tabs.TableInfoMenuPlayersTabState;
import com.zenrino.poker.tableinfo.state.tabs.TableInfoMenuTablesTabState;
import com.zenrino.regulations.IRegulationIconsView;

/**
 * The info page of a sit-and-go table: tournament, blinds, prizes, players, tables tabs. The
 * players and tables tabs are paged through the page listeners.
 */
public class SngTableInfoTabMenuState extends TableInfoTabMenuState {

    private final TableInfoMenuPlayersTabState playersState = new TableInfoMenuPlayersTabState();
    private final TableInfoMenuTablesTabState tablesState = new TableInfoMenuTablesTabState();
    private LobbyDetailsTournamentDataVo data;
    private String summary;
    private int tableId;
    private TableExtraInfoDataVo extraData;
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
    }

    private ITableInfoTabContainer tab(TableInfoTabMenuItemTag tag) {
        return container.tabContainerForTag(tag.getId());
    }

    @Override
    protected void setupTabContainers() {
        ITableInfoTabContainer players = tab(TableInfoTabMenuItemTag.PLAYERS);
        ITableInfoTabContainer tables = tab(TableInfoTabMenuItemTag.TABLES);
        if (players != null && tables != null) {
            playersState.attachToContainer(players);
            tablesState.attachToContainer(tables);
            tabsAttached = true;
        }
        updateUI();
    }

    @Override
    public void detachFromContainer() {
        if (tabsAttached) {
            playersState.detachFromContainer();
            tablesState.detachFromContainer();
            tabsAttached = false;
        }
        super.detachFromContainer();
    }

    @Override
    public void setActive(boolean active) {
        if (active) {
            updateUI();
        }
    }

    public void setData(LobbyDetailsTournamentDataVo data, String summary, int tableId, String tableName, MtctCategory categoryType,
                        String categoryName, MtctBountyType bountyType, LobbyDetailsTournamentTabMultiDayVo multiDayDataVo,
                        LobbyDetailsTournamentTabFlightedVo flightedDataVo, TableExtraInfoDataVo extraData) {
        this.data = data;
        this.summary = summary;
        this.tableId = tableId;
        this.extraData = extraData;
        playersState.setData(bountyType, flightedDataVo);
        if (data != null) {
            if (data.players != null) {
                playersState.setData(data.players, data.totalPlayersPages);
            }
            tablesState.setData(data.tables, data.tablesActivePage, data.totalTablesPages);
        }
        updateUI();
    }

    public void setPageListeners(TableInfoMenuPlayersTabState.PlayersUpdatePageListener playersListener,
                                 TableInfoMenuTablesTabState.TablesUpdatePageListener tablesListener) {
        playersState.setPageListener(playersListener);
        tablesState.setPageListener(tablesListener);
    }

    private void updateUI() {
        if (container == null || data == null) {
            return;
        }
        ITableInfoTabContainer tournament = container.tabContainerForTag(tournamentTag());
        if (tournament instanceof ITableInfoMenuTournamentTabContainer) {
            ITableInfoMenuTournamentTabContainer t = (ITableInfoMenuTournamentTabContainer) tournament;
            t.setTournamentName(summary);
            t.setTournamentId(tableId > 0 ? "#" + tableId : "");
            t.setPrizePool(data.prizePool);
            t.setExtraInfo(extraData);
        }
        ITableInfoTabContainer blinds = tab(TableInfoTabMenuItemTag.BLINDS);
        if (blinds instanceof ITableInfoMenuBlindsTabContainer && data.blinds != null) {
            ((ITableInfoMenuBlindsTabContainer) blinds).updateData(data.blinds);
        }
        ITableInfoTabContainer prizes = tab(TableInfoTabMenuItemTag.PRIZES);
        if (prizes instanceof ITableInfoMenuPrizePoolTabContainer && data.prizes != null) {
            ((ITableInfoMenuPrizePoolTabContainer) prizes).updateData(data.prizes, data.prizePool);
        }
    }
}
