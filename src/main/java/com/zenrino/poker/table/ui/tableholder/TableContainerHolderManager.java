/*
 * Keeps up to four open game tables in step across several table holders. Each table record maps
 * holder ids to that holder's view container. tableListWasUpdate diffs the new entry list against
 * the current one and turns the result into add, move, remove and select calls on every holder.
 * Holder callbacks come back into this class, which switches the active table or forwards lobby,
 * casino and web-table requests to its own listener. The shared WebTableInfo carries the casino
 * state between these calls.
 */
package com.zenrino.poker.table.ui.tableholder;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.sngjp.manager.SngJpGameTableEntry;
import com.zenrino.poker.table.ui.IStatusViewContainer;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.bigtable.BigWebTableViewContainerState;
import com.zenrino.poker.vo.PokerGameEntryType;
import com.zenrino.poker.vo.WebTableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableContainerHolderManager implements ITableContainerHolder.Listener {
    /**
     * Every composite operation loops over these holders in array order.
     */
    private final ITableContainerHolder[] tableHolders;
    private final Listener listener;
    /**
     * Visible tables in display order, capped at four by tableListWasUpdate; the list index is the
     * position passed to holders.
     */
    private List<GameTableEntryVo> gameEntries;
    GameTableEntryVo activeTable;
    /**
     * Single shared instance that is updated in place by the casino callbacks and by
     * tableListWasUpdate.
     */
    WebTableInfo info;
    private boolean isCasinoGameInPlay;
    /**
     * Most recently selected non-web table; the add-same-table flow works from this record rather
     * than from the active one.
     */
    GameTableEntryVo lastActivePokerTable;

    public TableContainerHolderManager(ITableContainerHolder[] tableHolders, Listener listener) {
        this.tableHolders = tableHolders;
        this.listener = listener;

        gameEntries = new ArrayList<>();

        info = new WebTableInfo();

        // Registering here routes every holder gesture back into this manager.
        for (ITableContainerHolder tableHolder : this.tableHolders) {
            tableHolder.setListener(this);
        }
    }

    public void showSngjpTotalPrize(final String sbuyin, final String fullPrice) {
        if (gameEntries != null && tableHolders != null) {
            for (GameTableEntryVo gameEntryVo : gameEntries) {
                for (ITableContainerHolder holder : tableHolders) {
                    ITableViewContainer current = gameEntryVo.containers.get(holder.getHolderId());
                    // Only SNG jackpot entries get the label, and big web view containers are
                    // skipped.
                    if (gameEntryVo.entry instanceof SngJpGameTableEntry && current != null && !(current instanceof BigWebTableViewContainerState)) {
                        current.showSngJpPrizePoolLabel(sbuyin, fullPrice);
                    }
                }
            }
        }
    }

    public void shutdown() {
        // Releases every container the way compositeRemoveTable does, but leaves gameEntries and
        // activeTable as they were.
        for (GameTableEntryVo gameEntryVo : gameEntries) {
            for (ITableContainerHolder holder : tableHolders) {
                ITableViewContainer current = gameEntryVo.containers.remove(holder.getHolderId());
                if (current != null) {
                    gameEntryVo.entry.disconnectFromUiTableContainer(current);
                    holder.returnTable(current, gameEntryVo.entry);
                }
            }
        }
    }

    /**
     * Walks the old and new lists together with two cursors. Matching entries, compared by
     * identity, are kept and moved; old entries with no match are removed; new entries past the
     * end of the old list are added. Example: the old list is A,B,C with B active, and the new
     * list is A,C,D. A is kept and becomes the active candidate at 0. B is removed. C is moved
     * from 2 to 1. D is added at 2. A is then selected and B deselected.
     */
    public void tableListWasUpdate(List<IGameTableEntry> gameTableEntries, IGameTableEntry ijustAddedGameTable, boolean isCasinoGameActive) {
        info.isCasinoGameActive = isCasinoGameActive;

        List<GameTableEntryVo> newGameEntries = new ArrayList<>(gameTableEntries.size());

        // Position in the old list, which the merge loop uses to find the last surviving table at
        // or before the old active one.
        int oldActivePos = activeTable != null ? gameEntries.indexOf(activeTable) : -1;
        int activeTablePos = -1;
        if (ijustAddedGameTable != null) {
            activeTablePos = gameTableEntries.indexOf(ijustAddedGameTable);
            // A just-added table beyond the first four is not shown, so it cannot become active
            // and the normal active-table tracking is used instead.
            if (activeTablePos >= 4) {
                ijustAddedGameTable = null;
                activeTablePos = -1;
            }
        }

        int oldPos = 0, newPos = 0;
        // Stops once four tables are placed or both lists are consumed.
        while ((newGameEntries.size() < 4) && (oldPos < gameEntries.size() || newPos < gameTableEntries.size())) {
            if (oldPos >= gameEntries.size()) {
                IGameTableEntry gameEntry = gameTableEntries.get(newPos);
                GameTableEntryVo gameEntryVo = new GameTableEntryVo(gameEntry);
                newGameEntries.add(gameEntryVo);
                compositeAddTable(gameEntryVo, newPos);
                newPos++;
                continue;
            }
            if (newPos >= gameTableEntries.size()) {
                GameTableEntryVo gameEntryVo = gameEntries.get(oldPos);
                compositeRemoveTable(gameEntryVo);
                oldPos++;
                continue;
            }
            GameTableEntryVo oldGameEntryVo = gameEntries.get(oldPos);
            IGameTableEntry newGameEntry = gameTableEntries.get(newPos);
            if (oldGameEntryVo.entry == newGameEntry) {
                newGameEntries.add(oldGameEntryVo);
                if (oldPos != newPos) {
                    compositeMoveTable(oldGameEntryVo, oldPos, newPos);
                }
                // With no just-added table, this keeps the last kept entry at or before the old
                // active position, so a removed active table falls back to its predecessor.
                if (ijustAddedGameTable == null && oldPos <= oldActivePos) {
                    activeTablePos = newGameEntries.size() - 1;
                }
                oldPos++;
                newPos++;
            } else {
                compositeRemoveTable(oldGameEntryVo);
                oldPos++;
                continue;
            }
        }

        gameEntries = newGameEntries;

        GameTableEntryVo selectTable = null;
        if (activeTablePos != -1) {
            selectTable = gameEntries.get(activeTablePos);
        } else if (gameEntries.size() > 0) {
            activeTablePos = 0;
            selectTable = gameEntries.get(activeTablePos);
        }

        // Also fires when the same table moved, so holders learn its new position.
        if (selectTable != activeTable || oldActivePos != activeTablePos) {
            compositeSelectTable(selectTable, activeTablePos, activeTable, oldActivePos, info.isCasinoGameActive);
        }

        showAddSameTable();
    }

    /**
     * Example: two tables give maxCount 2, while zero or four tables give -1.
     */
    private void showAddSameTable() {
        if (gameEntries.size() != 0 && gameEntries.size() < 4) {
            compositeShowAddSameTable(gameEntries.size());
        } else {
            compositeShowAddSameTable(-1);
        }
    }

    /*
    * The + button is disabled while any web table's casino game is not alive.
    * */
    public boolean disablePlusButton() {
        // Returns false for a null or empty list.
        boolean disable = false;
        if (gameEntries != null) {
            if (gameEntries.size() == 0) {
                return false;
            }

            for (GameTableEntryVo gameEntryVo : gameEntries) {
                if (gameEntryVo.entry instanceof WebGameTableEntry && !gameEntryVo.entry.getIsCasinoGameAlive()) {
                    disable = true;
                    break;
                }
            }
        }

        return disable;
    }

    public void tableListWasUpdate(List<IGameTableEntry> gameTableEntries) {
        tableListWasUpdate(gameTableEntries, null, info.isCasinoGameActive);
    }

    public IGameTableEntry getActiveGameTableEntry() {
        return activeTable != null ? activeTable.entry : null;
    }

    /**
     * Returns the record itself, or null when no table is active.
     */
    public GameTableEntryVo getActiveGameTableEntryVo() {
        return activeTable != null ? activeTable : null;
    }

    protected void compositeAddTable(GameTableEntryVo gameEntryVo, int position) {
        for (ITableContainerHolder holder : tableHolders) {
            // Single-table holders are skipped here; compositeSelectTable allocates their
            // container on demand.
            if (holder.supportOneTableOnly()) {
                continue;
            }
            ITableViewContainer newTable = null;
            if (gameEntryVo.entry instanceof WebGameTableEntry) {
                newTable = holder.allocateWebView(gameEntryVo, gameEntryVo.entry);
            } else {
                newTable = holder.allocateTable(gameEntryVo, gameEntryVo.entry);
            }
            holder.showTable(position, newTable);
            // Stored before connecting, so later lookups by holder id find this container.
            gameEntryVo.containers.put(holder.getHolderId(), newTable);

            gameEntryVo.entry.connectToUiTableContainer(holder.getHolderId(), newTable);
        }
    }

    protected void compositeRemoveTable(GameTableEntryVo gameEntry) {
        for (ITableContainerHolder holder : tableHolders) {
            // Removing from the map before returning means a later shutdown or remove does not
            // release the same container again.
            ITableViewContainer current = gameEntry.containers.remove(holder.getHolderId());
            if (current != null) {
                gameEntry.entry.disconnectFromUiTableContainer(current);
                holder.returnTable(current, gameEntry.entry);
            }
        }
    }

    protected void compositeMoveTable(GameTableEntryVo gameEntry, int from, int to) {
        for (ITableContainerHolder holder : tableHolders) {
            ITableViewContainer current = gameEntry.containers.get(holder.getHolderId());
            if (current != null && (gameEntry.entry instanceof WebGameTableEntry)) {
                ((WebGameTableEntry) gameEntry.entry).setCasinoMainGameStatus(info.isCasinoGameActive);
            }
            // Called for every holder, even one with no container for this table, in which case
            // current is null.
            holder.moveTable(from, to, current, gameEntry.entry);
        }
    }

    protected void compositeSelectTable(GameTableEntryVo selectTable, int selectPosition, GameTableEntryVo deselectTable, int deselectPosition, boolean isCasinoGameActive) {
        boolean isWebView = false;
        for (ITableContainerHolder holder : tableHolders) {
            ITableViewContainer selectContainer = null;
            if (selectTable != null) {
                selectContainer = selectTable.containers.get(holder.getHolderId());
                // Lazily allocates for holders that were skipped on add, such as single-table
                // holders.
                if (selectContainer == null) {
                    if (selectTable.entry instanceof WebGameTableEntry) {
                        selectContainer = holder.allocateWebView(selectTable, selectTable.entry);
                    } else {
                        selectContainer = holder.allocateTable(selectTable, selectTable.entry);
                    }
                    selectTable.entry.connectToUiTableContainer(holder.getHolderId(), selectContainer);

                    selectTable.containers.put(holder.getHolderId(), selectContainer);
                }
            }
            // Null when nothing was active or when the deselected table's containers were already
            // removed in the same update.
            ITableViewContainer deselectContainer = null;
            if (deselectTable != null) {
                deselectContainer = deselectTable.containers.get(holder.getHolderId());
            }

            // Status holders are hidden while a web table is selected and shown otherwise,
            // including when nothing is selected.
            if (selectTable != null && selectTable.entry instanceof WebGameTableEntry) {
                if (holder instanceof IStatusViewContainer) {
                    ((IStatusViewContainer) holder).hideContainer();
                }
            } else {
                if (holder instanceof IStatusViewContainer) {
                    ((IStatusViewContainer) holder).showContainer();
                }
            }

            // True when every open table is a web table, and also when the list is empty; it is
            // passed to the holder as indicatorVisible.
            boolean allWebTables = true;
            if (gameEntries != null) {
                for (GameTableEntryVo gameEntryVo : gameEntries) {
                    if (!(gameEntryVo.entry instanceof WebGameTableEntry)) {
                        allWebTables = false;
                    }
                }
            }

            boolean isGameAlive = selectTable != null && (selectTable.entry instanceof WebGameTableEntry) && selectTable.entry.getIsCasinoGameAlive();
            holder.setTableSelected(selectPosition, selectContainer, deselectPosition, deselectContainer, allWebTables, isCasinoGameActive, isGameAlive);
        }

        // Web tables never replace the last poker table, so add-same-table still targets a real
        // poker table.
        if (selectTable != null && !(selectTable.entry instanceof WebGameTableEntry)) {
            lastActivePokerTable = selectTable;
        }
        activeTable = selectTable;
        if (listener != null) {
            // The third argument is true whenever a deselected table was given, otherwise false.
            listener.onActiveTableChanged(this, getActiveGameTableEntry(), deselectTable != null ? true : isWebView);
        }
    }

    protected void compositeShowAddSameTable(int maxCount) {
        for (ITableContainerHolder holder : tableHolders) {
            // The plus-button check is recomputed for each holder.
            holder.showAddSameTableButton(maxCount, disablePlusButton());
        }
    }

    @Override
    public void onTableSelectedInHolder(ITableContainerHolder holder, Object gameEntry) {
        // The vo must be the GameTableEntryVo this manager passed to allocate, or the cast throws;
        // records no longer listed are ignored.
        GameTableEntryVo targetGameEntry = (GameTableEntryVo)gameEntry;
        int newPos = gameEntries.indexOf(targetGameEntry);
        if (newPos < 0) {
            return;
        }
        if (activeTable != targetGameEntry) {
            int oldActivePos = activeTable != null ? gameEntries.indexOf(activeTable) : -1;
            compositeSelectTable(targetGameEntry, newPos, activeTable, oldActivePos, info.isCasinoGameActive);
        }
    }

    @Override
    public void onSwipeToPreviousTableInHolder(ITableContainerHolder holder) {
        swipeToTable(-1);
    }

    @Override
    public void onSwipeToNextTableInHolder(ITableContainerHolder holder) {
        swipeToTable(+1);
    }

    @Override
    public void onAddSameTableClicked(final boolean removeWebTable) {

        // Needs both a remembered poker table and an active table.
        if (lastActivePokerTable == null || activeTable == null || listener == null) {
            return;
        }

        boolean offerSeatAvailable = false;
        if (removeWebTable) {
            listener.onRemoveWebTable(this, activeTable.entry, false);
        }
        //if the last active poker table is a cash table, try to offer seats
        if (getLastActivePokerTable().entry.getTableEntryType().equals(PokerGameEntryType.CASH)) {
            // offerSeatIfAllowed reports whether a seat was offered on the last poker table.
            offerSeatAvailable = getLastActivePokerTable().entry.offerSeatIfAllowed();
        }
        //if possible seating is not available, find all the other cash tables and offer seats
        if (!offerSeatAvailable) {
            // Otherwise the other cash tables in seat-offer state are tried in order. Each one is
            // selected before its offer, and the loop stops at the first success.
            for (GameTableEntryVo gameEntry : gameEntries) {
                if (offerSeatAvailable) {
                    break;
                }
                IGameTableEntry currentTable = gameEntry.entry;
                if (currentTable != getLastActivePokerTable().entry) {
                    if (currentTable.getTableEntryType().equals(PokerGameEntryType.CASH)
                            && currentTable.isTableInSeatOfferState()) {
                        switchToTable(gameEntry);
                        offerSeatAvailable = currentTable.offerSeatIfAllowed();
                    }
                }
            }
        }

        if (!offerSeatAvailable) {
            // When no seat could be offered, the listener is asked to open another table like the
            // last poker table.
            listener.onAddSameTableRequested(this, getLastActivePokerTable().entry);
        }

    }

    private void switchToTable(GameTableEntryVo targetGameEntry) {
        if (activeTable == null) {
            return;
        }
        int oldActivePos = gameEntries.indexOf(activeTable);
        // The target must be in gameEntries, or its position is -1.
        compositeSelectTable(targetGameEntry, gameEntries.indexOf(targetGameEntry), activeTable, oldActivePos, info.isCasinoGameActive);
    }

    @Override
    public void closeWebTable(boolean isKaw, IGameTableEntry gameTable) {
        // Strips the web view from every big web container before reporting the removal; the other
        // branch reads activeTable, which must not be null.
        if (isKaw && gameTable != null) {
            for (GameTableEntryVo gameEntryVo : gameEntries) {
                for (ITableContainerHolder holder : tableHolders) {
                    ITableViewContainer current = gameEntryVo.containers.get(holder.getHolderId());
                    if (current != null && (current instanceof BigWebTableViewContainerState)) {
                        ((BigWebTableViewContainerState) current).removeWebView();
                    }
                }
            }
            listener.onRemoveWebTable(this, gameTable, true);
        } else {
            listener.onRemoveWebTable(this, activeTable.entry, false);
        }
    }

    @Override
    public void addSelectionView(ITableContainerHolder holder) {
        listener.addGridSelectionView(this, activeTable.entry);
    }

    @Override
    public void onCashClicked() {
        // Each lobby button first removes the active table's web table and then opens its lobby;
        // activeTable must not be null.
        listener.onRemoveWebTable(this, activeTable.entry, false);
        listener.openCashGameLobby(this, activeTable.entry);
    }

    @Override
    public void onFastForwardClicked() {
        listener.onRemoveWebTable(this, activeTable.entry, false);
        listener.openFastForwardLobby(this, activeTable.entry);
    }

    @Override
    public void onTournamentClicked() {
        listener.onRemoveWebTable(this, activeTable.entry, false);
        listener.openTournamentLobby(this, activeTable.entry);
    }

    @Override
    public void onSngClicked() {
        // The SNG lobby opens only while the main menu is in real-money mode; otherwise the click
        // does nothing.
        if (BaseApplicationController.instance().appContext().sessionState().userSettings().isMainMenuInRealMoneyMode()) {
            listener.onRemoveWebTable(this, activeTable.entry, false);
            listener.openSngJpLobby(this, activeTable.entry);
        }
    }

    @Override
    public void onCasinoBlackJackClicked(int gameType, boolean changeImageResourceOnly) {
        // Marks the shared info as an active, alive game of the chosen type before either path
        // uses it.
        info.gameType = gameType;
        info.isCasinoGameActive = true;
        info.isGameAlive = true;
        if (changeImageResourceOnly) {
            // Only the info is forwarded; the mini table icon and the casino entry are left
            // unchanged.
            listener.updateWebTableInfo(info);

        } else {
            updateMiniTableImage(gameType, activeTable);
            listener.updateCasinoTableEntry(this, activeTable.entry, info);
        }
        showAddSameTable();
    }

    @Override
    public void casinoGameActive(final boolean isGameAlive, final WebTableInfo webTableInfo) {
        if (!isGameAlive) {
            // A game that is no longer alive switches the active table's mini icon to index 4.
            updateMiniTableImage(4, activeTable);
        }
        info.isCasinoGameActive = webTableInfo.isCasinoGameActive;
        listener.updateCasinoTableEntry(this, activeTable.entry, webTableInfo);
        // Reports on the last table in the list, so the list must not be empty.
        listener.changeCasinoGameActive(this, gameEntries.get(gameEntries.size() - 1).entry, isGameAlive);
        showAddSameTable();
    }

    @Override
    public void saveWebGameTableContainer(Object webGame) {
        for (GameTableEntryVo gameEntryVo : gameEntries) {
            for (ITableContainerHolder holder : tableHolders) {
                ITableViewContainer current = gameEntryVo.containers.get(holder.getHolderId());
                // Each holder with a big web container for a live web table triggers its own
                // listener call, so one table can be reported more than once.
                boolean isWebView = current instanceof BigWebTableViewContainerState ? true : false;
                if (isWebView && gameEntryVo.entry instanceof WebGameTableEntry && gameEntryVo.entry.getIsCasinoGameAlive()) {
                    listener.updateWebObjectEntry(this, gameEntryVo.entry, webGame);
                }
            }
        }
    }

    public void saveGameContainer() {
        for (GameTableEntryVo gameEntryVo : gameEntries) {
            for (ITableContainerHolder holder : tableHolders) {
                ITableViewContainer current = gameEntryVo.containers.get(holder.getHolderId());
                // Only big web containers of web tables whose casino game is alive are asked for
                // their game container.
                if (current instanceof BigWebTableViewContainerState && (gameEntryVo.entry instanceof WebGameTableEntry) && gameEntryVo.entry.getIsCasinoGameAlive()) {
                    ((BigWebTableViewContainerState) current).getGameContainer();
                }
            }
        }
    }

    public void updateMiniTableImage(int game, GameTableEntryVo targetGameEntry) {
        for (ITableContainerHolder holder : tableHolders) {
            // A holder without a container for this table gets null.
            ITableViewContainer container = targetGameEntry.containers.get(holder.getHolderId());
            holder.changeMiniTableIcon(game, container);
        }
    }

    protected void swipeToTable(int direction) {
        if (activeTable == null) {
            return;
        }

        int oldActivePos = gameEntries.indexOf(activeTable);
        int selectTablePos = oldActivePos + direction;

        // Swipes past either end do nothing; for example, with three tables and the last one
        // active, a +1 swipe gives position 3 and is ignored.
        if ((selectTablePos < 0) || (selectTablePos >= gameEntries.size())) {
            return;
        }

        compositeSelectTable(gameEntries.get(selectTablePos), selectTablePos, activeTable, oldActivePos, info.isCasinoGameActive);
    }

    protected GameTableEntryVo getLastActivePokerTable() {
        return lastActivePokerTable;
    }

    /**
     * Per-table record. The entry is fixed and compared by identity during list diffs, and the
     * container map is filled and emptied as holders allocate and return views.
     */
    protected static class GameTableEntryVo {
        protected Map<String, ITableViewContainer> containers;
        protected final IGameTableEntry entry;

        protected GameTableEntryVo(IGameTableEntry entry) {
            this.containers = new HashMap<>();
            this.entry = entry;
        }
    }

    /**
     * Receives table-change and navigation requests from this manager; most callbacks identify the
     * table by its IGameTableEntry.
     */
    public interface Listener {
        public void onActiveTableChanged(TableContainerHolderManager manager, final IGameTableEntry activeTable, boolean isWebView);
        public void onRemoveWebTable(TableContainerHolderManager manager, final IGameTableEntry targetGameEntry, final boolean webActive);
        public void openTournamentLobby(TableContainerHolderManager manager, IGameTableEntry gameTable);
        public void openCashGameLobby(TableContainerHolderManager manager, IGameTableEntry gameTable);
        public void openFastForwardLobby(TableContainerHolderManager manager, IGameTableEntry gameTable);
        public void openSngJpLobby(TableContainerHolderManager manager, IGameTableEntry gameTable);
        public void updateWebTableInfo(WebTableInfo info);
        public void closeExtraWebGAme();
        public void updateWebObjectEntry(TableContainerHolderManager manager, IGameTableEntry gameTable, Object webGame);
        public void changeCasinoGameActive(TableContainerHolderManager manager, IGameTableEntry gameTable, boolean isCasinoGameActive);
        public void updateCasinoTableEntry(TableContainerHolderManager manager, IGameTableEntry gameTable, WebTableInfo info);
        public void addGridSelectionView(TableContainerHolderManager manager, IGameTableEntry gameTable);
        public void onAddSameTableRequested(TableContainerHolderManager manager, IGameTableEntry gameTable);
    }
}
