/*
 * Keeps the cash lobby's view of the server in three structures guarded by the inherited lock: the
 * subscribed cash tabs, table infos by info id, and table rows by table id. startUpdate sets the
 * listener and both tab sets, then subscribes. Each message handler changes the maps under the
 * lock and then calls prepareUiUpdate outside it. deliverUiUpdate joins each row with its info by
 * info id, adds the fast-forward pools kept by the superclass, and hands the complete list to the
 * listener, so every delivery carries the whole lobby rather than the changes.
 */
package com.zenrino.lobby.ring.model;

import com.zenrino.lobby.data.pg.LobbyConverterUtils;
import com.zenrino.lobby.ff.model.PGPokerPoolLobbyImpl;
import com.zenrino.lobby.ff.vo.PGPoolLobbyTemplateInfo;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.vo.PokerGameMoneyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import messages.LSDeletedTableInfoDetails;
import messages.LSPoolInfoDetails;
import messages.LSTabIdLastUpdatedTime;
import messages.LSTabIdTableDetails;
import messages.LSTableDetails;
import messages.LSTableDetailsDeltaUpdate;
import messages.LSTableInfoDeltaUpdate;
import messages.LSTableInfoDetails;
import messages.LSTableOccupancyChange;
import messages.LSTableOccupancyDeltaUpdate;
import messages.RequestLobbyUpdate;
import messages.ResponseTableDetailsList;
import messages.ResponseTableInfoDetailsList;

/**
 * Cash-game lobby updater. Subscribes with RequestLobbyUpdate (request type 1) to the cash table
 * tabs (config PKR) and, through the request's ff tab list, to the fast-forward tabs shown among
 * the cash tables (config CASH_FF). It keeps the table infos (stakes, seats, game) and the tables
 * of the active tabs, applies the full lists and the deltas, and hands the listener one
 * {@link PGRingLobbyTableEntry} per table whose info is known, plus one per fast-forward pool
 * (the pools, their tabs and handlers are those of {@link PGPokerPoolLobbyImpl}).
 */
public class PGPokerRingLobbyImpl extends PGPokerPoolLobbyImpl {

    /** Request type of cash tables in RequestLobbyUpdate; 0 with active false ends a subscription. */
    public static final int REQUEST_TYPE_CASH = 1;

    /**
     * Each call gets a complete new list of every table with a known info and every pool with a
     * known pool info, not the changes since the last call.
     */
    public interface Listener extends BaseLobbyListener {
        void ringLobbyWasUpdated(List<PGRingLobbyTableEntry> entryList);
    }

    /** A table of a tab, with its latest player count. */
    private static class TableRow {
        /**
         * The tab whose list or delta produced the row; full tab updates remove rows by it, and it
         * goes into the table template.
         */
        final int tabId;
        final LSTableDetails details;
        /**
         * Starts at the count in details and is then overwritten by occupancy changes, since
         * details itself is kept as received.
         */
        int playerCount;

        TableRow(int tabId, LSTableDetails details) {
            this.tabId = tabId;
            this.details = details;
            this.playerCount = details.getPlayerCount();
        }
    }

    /**
     * Reassigned by startUpdate and stopUpdate rather than changed in place, so it is read only
     * under the lock.
     */
    private Set<Integer> tableTabs = new HashSet<Integer>();
    /**
     * Keyed by table info id; delivery looks infos up by each table's info id and skips tables
     * whose info is absent.
     */
    private final Map<Integer, LSTableInfoDetails> tableInfos = new HashMap<Integer, LSTableInfoDetails>();
    /**
     * Keyed by table id over all subscribed tabs; a table id sent again, even by another tab,
     * replaces the row and its tab.
     */
    private final Map<Integer, TableRow> tables = new HashMap<Integer, TableRow>();

    public PGPokerRingLobbyImpl(IPGPokerBackend.Domain domain) {
        super(domain);
    }

    /**
     * Replaces listener and tabs and subscribes. The tab lists are copied into sets; a null list
     * counts as empty.
     */
    public void startUpdate(List<Integer> pkrTabIds, List<Integer> cashFfTabIds, Listener listener) {
        synchronized (lock) {
            this.listener = listener;
            tableTabs = pkrTabIds == null ? new HashSet<Integer>() : new HashSet<Integer>(pkrTabIds);
            // Rows of tabs dropped from the new set are removed so they stop being delivered; rows
            // of kept tabs stay until a full list for their tab replaces them. Table infos are not
            // pruned.
            Iterator<TableRow> it = tables.values().iterator();
            while (it.hasNext()) {
                if (!tableTabs.contains(it.next().tabId)) it.remove();
            }
            tabs = cashFfTabIds == null ? new HashSet<Integer>() : new HashSet<Integer>(cashFfTabIds);
        }
        // Called after the lock is released; subscribeForUpdate takes the lock itself to read the
        // new sets.
        subscribeForUpdate();
    }

    @Override
    public void stopUpdate() {
        synchronized (lock) {
            // With no cash tabs, the table list and table delta handlers skip every tab they
            // receive.
            tableTabs = new HashSet<Integer>();
        }
        super.stopUpdate();
    }

    @Override
    protected void subscribeForUpdate() {
        RequestLobbyUpdate request = new RequestLobbyUpdate();
        request.setRequestType(REQUEST_TYPE_CASH);
        request.setActive(true);
        synchronized (lock) {
            // Both sets are read under the lock because startUpdate and stopUpdate replace them
            // from other calls.
            request.setTabSnapshotTimeInNanosList(tabList(tableTabs));
            request.setFfTabSnapShotList(tabList(tabs));
        }
        send(request);
    }

    /** The tabs to subscribe, without snapshot times, so that the server sends full lists. */
    public static Vector<LSTabIdLastUpdatedTime> tabList(Set<Integer> tabs) {
        // An empty set gives an empty list, subscribing to no tabs of that kind.
        Vector<LSTabIdLastUpdatedTime> list = new Vector<LSTabIdLastUpdatedTime>();
        for (Integer tabId : tabs) {
            LSTabIdLastUpdatedTime item = new LSTabIdLastUpdatedTime();
            item.setTabId(tabId);
            list.add(item);
        }
        return list;
    }

    // ------------------------------------------------------------------ cash tables

    @MessageHandlerTag
    public void onResponseTableInfoDetailsList(ResponseTableInfoDetailsList response) {
        synchronized (lock) {
            // A full update drops all known infos first, so infos absent from the new list vanish;
            // a delta only adds, replaces and removes.
            if (response.getFullUpdate()) tableInfos.clear();
            applyTableInfos(response.getTableInfos(), response.getDeletedTableInfos());
        }
        prepareUiUpdate();
    }

    @MessageHandlerTag
    public void onLSTableInfoDeltaUpdate(LSTableInfoDeltaUpdate update) {
        synchronized (lock) {
            applyTableInfos(update.getTableInfos(), update.getDeletedTableInfos());
        }
        prepareUiUpdate();
    }

    /**
     * Additions run before deletions, so an id in both lists ends up removed; put replaces an
     * earlier info with the same id.
     */
    private void applyTableInfos(List<?> infos, List<?> deleted) {
        if (infos != null) {
            for (Object o : infos) {
                LSTableInfoDetails info = (LSTableInfoDetails) o;
                tableInfos.put(info.getTableInfoId(), info);
            }
        }
        if (deleted != null) {
            for (Object o : deleted) {
                // Deleted ids come either as LSDeletedTableInfoDetails or as a plain Integer; any
                // other element type fails the cast with ClassCastException.
                int id = o instanceof LSDeletedTableInfoDetails ? ((LSDeletedTableInfoDetails) o).getTableInfoId() : (Integer) o;
                tableInfos.remove(id);
            }
        }
    }

    @MessageHandlerTag
    public void onResponseTableDetailsList(ResponseTableDetailsList response) {
        synchronized (lock) {
            Map<?, ?> map = response.getTabIdTableDetailsMap();
            if (map != null) {
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    int tabId = (Integer) e.getKey();
                    // A tab not in tableTabs is skipped whole, its deletions included.
                    if (!tableTabs.contains(tabId)) continue;
                    LSTabIdTableDetails details = (LSTabIdTableDetails) e.getValue();
                    // A full update clears only this tab's rows before its tables are added,
                    // leaving rows of other tabs in place.
                    if (details.getFullUpdate()) {
                        Iterator<TableRow> it = tables.values().iterator();
                        while (it.hasNext()) {
                            if (it.next().tabId == tabId) it.remove();
                        }
                    }
                    if (details.getTables() != null) {
                        for (Object o : details.getTables()) {
                            LSTableDetails table = (LSTableDetails) o;
                            // A fresh row resets the player count to the one in the new details,
                            // dropping earlier occupancy changes.
                            tables.put(table.getTableId(), new TableRow(tabId, table));
                        }
                    }
                    if (details.getDeletedTables() != null) {
                        // Deletions run after additions and remove by table id, whatever tab the
                        // row came from.
                        for (Object id : details.getDeletedTables()) tables.remove((Integer) id);
                    }
                }
            }
        }
        // Runs even if the map was null or every tab was skipped.
        prepareUiUpdate();
    }

    /** Events: LSTableDetails (added or changed table), LSTableOccupancyChange, Integer (removed table id). */
    @MessageHandlerTag
    public void onLSTableDetailsDeltaUpdate(LSTableDetailsDeltaUpdate update) {
        synchronized (lock) {
            // Returning here also skips prepareUiUpdate, since nothing changed.
            if (!tableTabs.contains(update.getTabId()) || update.getDeltaEvents() == null) return;
            for (Object o : update.getDeltaEvents()) {
                if (o instanceof LSTableDetails) {
                    LSTableDetails table = (LSTableDetails) o;
                    tables.put(table.getTableId(), new TableRow(update.getTabId(), table));
                } else if (o instanceof LSTableOccupancyChange) {
                    applyOccupancy((LSTableOccupancyChange) o);
                } else if (o instanceof Integer) {
                    // The Integer event is used directly as the table-id key.
                    tables.remove(o);
                }
            }
        }
        prepareUiUpdate();
    }

    @MessageHandlerTag
    public void onLSTableOccupancyDeltaUpdate(LSTableOccupancyDeltaUpdate update) {
        synchronized (lock) {
            // Unlike the table deltas, occupancy changes carry no tab check; any known row is
            // updated.
            if (update.getLsTableOccupancyChange() == null) return;
            applyOccupancy(update.getLsTableOccupancyChange());
        }
        prepareUiUpdate();
    }

    private void applyOccupancy(LSTableOccupancyChange change) {
        TableRow row = tables.get(change.getTableId());
        // A change for a table not in tables is ignored. Example: a row built from details with 4
        // players gets a change to 6, and the next delivery shows 6.
        if (row != null) row.playerCount = change.getPlayerCount();
    }

    // ------------------------------------------------------------------ delivery

    @Override
    protected void deliverUiUpdate() {
        Listener current;
        List<PGRingLobbyTableEntry> list = new ArrayList<PGRingLobbyTableEntry>();
        synchronized (lock) {
            current = (Listener) listener;
            // Without a listener nothing is built; the listener is captured here so that the call
            // after the lock goes to this same one.
            if (current == null) return;
            for (TableRow row : tables.values()) {
                LSTableInfoDetails info = tableInfos.get(row.details.getTableInfoId());
                // Tables whose info has not arrived yet are left out until a later delivery finds
                // it.
                if (info == null) continue;
                PGRingLobbyTableEntry entry = LobbyConverterUtils.toRingTableEntry(
                        LobbyConverterUtils.toRingTableTemplate(info, row.tabId), row.details, null);
                // The entry is rebuilt only when the counts differ: a details count of 4 and a row
                // count of 6 give a copy with 6, while equal counts reuse the converted entry.
                list.add(row.playerCount == entry.getPlayerCount() ? entry : new PGRingLobbyTableEntry(entry, row.playerCount));
            }
            // The Play domain gives play money; any other domain gives real money.
            PokerGameMoneyType moneyType = domain == IPGPokerBackend.Domain.Play ? PokerGameMoneyType.PLAY : PokerGameMoneyType.REAL;
            for (Map.Entry<Integer, int[]> e : pools.entrySet()) {
                LSPoolInfoDetails info = poolInfos.get(e.getKey());
                // Pools without pool info are skipped; the two ints of each pools value are passed
                // on in order.
                if (info == null) continue;
                PGPoolLobbyTemplateInfo template = LobbyConverterUtils.toPoolTemplate(info, moneyType, null);
                list.add(LobbyConverterUtils.toRingPoolEntry(template, e.getValue()[0], e.getValue()[1]));
            }
        }
        // Called after the lock is released, with a list built for this call alone and not kept by
        // this object.
        current.ringLobbyWasUpdated(list);
    }
}
