/*
 * Defines a screen region that hosts table views. A holder hands out a view container for each
 * game table entry, and then shows, moves, selects and takes back that container by list index. It
 * reports user gestures such as table selection, swipes and lobby buttons through its nested
 * listener. The manager stores each table's containers under the holder's string id.
 */
package com.zenrino.poker.table.ui.tableholder;

import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.vo.WebTableInfo;

public interface ITableContainerHolder {
    /**
     * Callbacks a holder raises on user action; the manager registers itself as this listener on
     * every holder it is given.
     */
    interface Listener {
        void onTableSelectedInHolder(ITableContainerHolder holder, Object vo);
        void onSwipeToNextTableInHolder(ITableContainerHolder holder);
        void onSwipeToPreviousTableInHolder(ITableContainerHolder holder);
        void onAddSameTableClicked(final boolean removeWebTable);
        void closeWebTable(boolean isWebTable, IGameTableEntry entry);
        void addSelectionView(ITableContainerHolder holder);
        void saveWebGameTableContainer(Object webGame);
        void onCashClicked();
        void onFastForwardClicked();
        void onTournamentClicked();
        void onSngClicked();
        void casinoGameActive(final boolean isCasinoGameActive, final WebTableInfo info);
        void onCasinoBlackJackClicked(int gameType, boolean changeImageResourceOnly);
    }

    public static final String CONTAINER_ID_MINITABLE = "tableActivity_MiniTable";
    public static final String CONTAINER_ID_POKER_ACTIONS = "tableActivity_PokerActions";
    public static final String CONTAINER_ID_POKER_SOUNDS = "tableActivity_PokerSounds";
    public static final String CONTAINER_ID_POKER_STATUS = "tableActivity_PokerStatus";
    public static final String CONTAINER_ID_DIALOGACTIONS = "tableActivity_DialogActions";
    public static final String CONTAINER_ID_BIGTABLE = "tableActivity_BigTable";
    public static final String CONTAINER_ID_TABLE_INFO_MENU = "tableActivity_TableInfoMenu";
    public static final String CONTAINER_ID_RADIATOR_TABLES = "tableActivity_RadiatorTables";


    /**
     * The manager stores this holder's container for each table under this key, so two holders
     * returning the same id would overwrite each other's container.
     */
    public String getHolderId();

    void setListener(Listener listener);

    /**
     * The manager calls allocateWebView for web table entries and allocateTable for all others,
     * passing its own per-table record as the vo.
     */
    ITableViewContainer allocateTable(Object tableVo, IGameTableEntry tableEntry);
    ITableViewContainer allocateWebView(Object tableVo, IGameTableEntry tableEntry);

    void showTable(int index, ITableViewContainer tableView);
    void moveTable(int fromIndex, int toIndex, ITableViewContainer tableView, IGameTableEntry tableEntry);
    void setTableSelected(
            int selectedIndex,
            ITableViewContainer activeTableView,
            int deselectedIndex,
            ITableViewContainer deselectedTableView,
            boolean indicatorVisible,
            boolean isCasinoGameActive,
            boolean isGameAlive);
    void returnTable(ITableViewContainer tableView, IGameTableEntry tableEntry);

    /**
     * When this returns true, adding a table gives this holder no container; one is allocated only
     * when a table is selected.
     */
    boolean supportOneTableOnly();

    void changeMiniTableIcon(int imageIndex, ITableViewContainer tableView);

    /**
     * The manager passes the table count when one to three tables are open, otherwise -1; disabled
     * comes from its plus-button check.
     */
    void showAddSameTableButton(int maxCount, boolean disabled);
}
