/*
 * Shows a tournament's player list in rows of ten, on top of pages delivered from outside.
 * setData(list, pageCount) replaces the loaded page's players and the total page count, and each
 * page is cut locally into parts of ten rows. The navigation buttons first move between parts of
 * the loaded page. Crossing a page edge changes playersCurrentPage, asks pageListener for that
 * page and disables every button until updateRegisteredPlayers next renders.
 * updateRegisteredPlayers prepends the header row, sends the rows to the container and recomputes
 * button states. The header row depends on the bounty type and on whether flighted data is
 * present.
 */
package com.zenrino.poker.tableinfo.state.tabs;

import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabFlightedVo;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.INavigationControlContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuPlayersTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.NavigationButtonTag;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuPlayersTabCellVo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

public class TableInfoMenuPlayersTabState extends BaseTableInfoMenuTabState implements INavigationControlContainer.NavigationControlEventListener {

    /**
     * Receives the 1-based page number to load when navigation leaves the loaded page; the players
     * are expected back through setData(list, pageCount).
     */
    public static interface PlayersUpdatePageListener
    {
        public void updatePlayersPage(int page);
    }

    private static final int FIRST_PLAYERS_PAGE_INDEX = 1;
    /**
     * Rows per part, and also the number of data rows always sent, with empty cells padding short
     * parts.
     */
    private static final int MIN_PLAYER_ITEMS_ON_PAGE = 10;

    private TableInfoMenuPlayersTabCellVo headerVo;
    /**
     * Page count from the last setData; Next and Last compare playersCurrentPage to it.
     */
    private int totalPages;
    private int playersCurrentPage = FIRST_PLAYERS_PAGE_INDEX;
    /**
     * Zero-based part of the loaded page being shown; it can be left past the end on purpose and
     * is then clamped while rows are filtered.
     */
    private int playersCurrentPagePart;
    /**
     * Kept across page loads so updateRegisteredPlayers can jump to the last part after LAST
     * fetched a new page. It stays LAST until another button is pressed, so later refreshes also
     * land on the last part.
     */
    private NavigationButtonTag lastButtonPressed;
    private PlayersUpdatePageListener pageListener;
    private ArrayList<TableInfoMenuPlayersTabCellVo> players;
    private MtctBountyType mtctBountyType;
    private LobbyDetailsTournamentTabFlightedVo flightedVo;

    public TableInfoMenuPlayersTabState()
    {
        this.players = new ArrayList<>();
        this.mtctBountyType = MtctBountyType.NONE;
        // Builds the header at once so updateRegisteredPlayers always has a row 0, using the plain
        // stack title and no bounty columns.
        updateHeadersVO();
    }

    @Override
    public void attachToContainer(ITableInfoTabContainer container)
    {
        super.attachToContainer(container);
        // container() casts, so the attached container must be an
        // ITableInfoMenuPlayersTabContainer.
        container().setEventListener(this);
    }

    @Override
    public void detachFromContainer()
    {
        container().setEventListener(null);
        super.detachFromContainer();
    }

    protected ITableInfoMenuPlayersTabContainer container()
    {
        return (ITableInfoMenuPlayersTabContainer) container;
    }

    @Override
    protected void updateUI() {
        updateRegisteredPlayers();
    }

    private void updateRegisteredPlayers()
    {
        if (lastButtonPressed == NavigationButtonTag.LAST)
        {
            // After LAST loaded a new page, the part was set to 0; this moves to the final part,
            // e.g. 23 players give parts 0-2 and part 2 is shown.
            playersCurrentPagePart = getMaxPlayerPageParts() - 1;
        }

        ArrayList<TableInfoMenuPlayersTabCellVo> allPlayers = new ArrayList<>(getFilteredPlayersList());

        // The header goes at index 0, so the container gets 11 rows: the header plus ten data or
        // empty cells.
        allPlayers.add(0, headerVo);
        container().updateDataList(allPlayers, mtctBountyType);
        updatePlayersButtons();
    }

    public void setData(MtctBountyType bountyType, LobbyDetailsTournamentTabFlightedVo flightedVo)
    {
        // Both values are compared by reference, and the header is rebuilt only on a change. This
        // method does not refresh, so the new header appears at the next updateRegisteredPlayers.
        if (mtctBountyType != bountyType || this.flightedVo != flightedVo)
        {
            mtctBountyType = bountyType;
            this.flightedVo = flightedVo;
            updateHeadersVO();
        }
    }

    public void setData(List<TableInfoMenuPlayersTabCellVo> data, int pageCount)
    {
        // Copies the entries into the existing list, so later changes to the data list do not
        // reach it. The current part is kept and is clamped during filtering if the new page is
        // shorter.
        players.clear();
        players.addAll(data);
        totalPages = pageCount;
        refreshUI();
    }

    private void updateHeadersVO()
    {
        final String stackColumnTitle = flightedVo == null ?
                ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_stack_column)
                : ResourcesManager.getString(RR_basepokerapp.string.flighted_stack_column_title);

        headerVo = new TableInfoMenuPlayersTabCellVo(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_name_column),
                stackColumnTitle,
                CellState.CELL_ENABLED, ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_rank_column));

        // Only PROGRESSIVE and REGULAR bounty types add the bounty columns; NONE and any other
        // type keep the plain header.
        if (mtctBountyType == MtctBountyType.PROGRESSIVE || mtctBountyType == MtctBountyType.REGULAR)
        {
            headerVo.headValue(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_players_tab_bounty_text));
            headerVo.totalHeads(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_players_tab_bounty_won));
            headerVo.headsWon("#KOs");
            headerVo.showSmallBountyIcon(false);
        }
    }

    private List<TableInfoMenuPlayersTabCellVo> getFilteredPlayersList()
    {
        int size = players.size();

        ArrayList<TableInfoMenuPlayersTabCellVo> list = new ArrayList<>(MIN_PLAYER_ITEMS_ON_PAGE);
        int start = playersCurrentPagePart * MIN_PLAYER_ITEMS_ON_PAGE;

        // Out-of-range part, e.g. 10 after PREV or a shorter page. With 45 players it becomes
        // the last part, 5 - 1 = 4, showing rows 40–44. With 10 or fewer players it becomes part 0.
        if (start >= size) {
            playersCurrentPagePart = getMaxPlayerPageParts() - 1;
            start = playersCurrentPagePart * MIN_PLAYER_ITEMS_ON_PAGE;
        }

        for(int i = start; i < size && i < start + MIN_PLAYER_ITEMS_ON_PAGE; i++)
        {
            list.add(players.get(i));
        }

        // Pads to ten rows: starting at size - 1 and stopping before 9 adds 10 - size cells, e.g.
        // 3 rows get 7 empty cells and an empty part gets 10.
        for(int i = list.size() - 1; i < MIN_PLAYER_ITEMS_ON_PAGE - 1; i++)
        {
            list.add(new TableInfoMenuPlayersTabCellVo(CellState.CELL_ENABLED));
        }

        return list;
    }

    //PAGINATION
    @Override
    public void onFirstButtonPressed()
    {
        lastButtonPressed = NavigationButtonTag.FIRST;

        // Already at page 1, part 0: nothing changes, though lastButtonPressed is still updated.
        if (playersCurrentPage == FIRST_PLAYERS_PAGE_INDEX && playersCurrentPagePart == 0)
        {
            return;
        }
        if (playersCurrentPage == FIRST_PLAYERS_PAGE_INDEX)
        {
            playersCurrentPagePart = 0;
            updateRegisteredPlayers();
        }
        else
        {
            playersCurrentPagePart = 0;
            playersCurrentPage = FIRST_PLAYERS_PAGE_INDEX;
            // Buttons stay disabled until updatePlayersButtons next runs after the requested page
            // is rendered.
            updatePage(playersCurrentPage);
            disableAllPlayersButtons();
        }
    }

    @Override
    public void onPrevButtonPressed()
    {
        lastButtonPressed = NavigationButtonTag.PREV;

        if (playersCurrentPagePart != 0)
        {
            playersCurrentPagePart--;
            updateRegisteredPlayers();
        }
        else
        {
            if (playersCurrentPage != FIRST_PLAYERS_PAGE_INDEX)
            {
                // Deliberately past the end. When the loaded page has at most 100 players,
                // getFilteredPlayersList clamps this to that page's last part.
                playersCurrentPagePart = 10;
                playersCurrentPage--;
                updatePage(playersCurrentPage);
                disableAllPlayersButtons();
            }
        }
    }

    @Override
    public void onNextButtonPressed()
    {
        lastButtonPressed = NavigationButtonTag.NEXT;

        // Within the page, Next only advances the part. On the last part it loads the next page at
        // part 0, and on the last page it does nothing.
        if (playersCurrentPagePart != getMaxPlayerPageParts() - 1)
        {
            playersCurrentPagePart++;
            updateRegisteredPlayers();
        }
        else
        {
            if (playersCurrentPage != totalPages)
            {
                playersCurrentPagePart = 0;
                playersCurrentPage++;
                updatePage(playersCurrentPage);
                disableAllPlayersButtons();
            }
        }
    }

    @Override
    public void onLastButtonPressed()
    {
        lastButtonPressed = NavigationButtonTag.LAST;
        if (playersCurrentPage == totalPages && playersCurrentPagePart == getMaxPlayerPageParts() - 1)
        {
            return;
        }
        // On the last page only the part moves. Otherwise the part is set to 0 here and corrected
        // to the final part by updateRegisteredPlayers, because lastButtonPressed is LAST.
        if (playersCurrentPage == totalPages)
        {
            playersCurrentPagePart = getMaxPlayerPageParts() - 1;
            updateRegisteredPlayers();
        }
        else
        {
            playersCurrentPagePart = 0;
            playersCurrentPage = totalPages;
            updatePage(playersCurrentPage);
            disableAllPlayersButtons();
        }
    }

    private int getMaxPlayerPageParts()
    {
        // Ceiling of size / 10, with a minimum of 1: 45 players give 5, 10 give 1, and 0 give 1.
        int pageParts = (int) Math.ceil(players.size() / (float) MIN_PLAYER_ITEMS_ON_PAGE);
        if (pageParts == 0)
        {
            pageParts = 1;
        }
        return pageParts;
    }

    private void updatePlayersButtons()
    {
        // No players means every button is off, even when totalPages is above 1.
        if(players.isEmpty())
        {
            disableAllPlayersButtons();
            return;
        }

        int totalPages = this.totalPages;
        boolean isFirstButtonState = playersCurrentPage == FIRST_PLAYERS_PAGE_INDEX && playersCurrentPagePart == 0;
        boolean areFirstPrevButtonsEnabled = !isFirstButtonState;
        container().setFirstButtonEnabled(areFirstPrevButtonsEnabled);
        container().setPrevButtonEnabled(areFirstPrevButtonsEnabled);

        // Next and Last turn off on the final part when this is the last page or there is at most
        // one page. For example, page 2 of 3 on its last part keeps them on, since Next then loads
        // page 3.
        boolean isLastButtonState = (playersCurrentPage == totalPages || totalPages <= 1) && (playersCurrentPagePart == getMaxPlayerPageParts() - 1);
        boolean areNextLastButtonsEnabled = !isLastButtonState;
        container().setNextButtonEnabled(areNextLastButtonsEnabled);
        container().setLastButtonEnabled(areNextLastButtonsEnabled);
    }

    private void disableAllPlayersButtons()
    {
        container().setFirstButtonEnabled(false);
        container().setPrevButtonEnabled(false);
        container().setNextButtonEnabled(false);
        container().setLastButtonEnabled(false);
    }

    private void updatePage(int page)
    {
        // Without a listener nothing is loaded, although callers have already changed
        // playersCurrentPage.
        if (pageListener != null)
        {
            pageListener.updatePlayersPage(page);
        }
    }

    public void setPageListener(PlayersUpdatePageListener pageListener) {
        this.pageListener = pageListener;
    }
}
