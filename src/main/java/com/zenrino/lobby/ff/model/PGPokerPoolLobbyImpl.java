/*
 * Keeps a client-side copy of the fast-forward pools for a set of lobby tabs and turns it into
 * lobby entries. startUpdate stores the listener and tab ids under lock, then sends an active
 * subscribe request. Each backend message handler applies its full list or delta to two maps
 * guarded by lock and then calls prepareUiUpdate. The maps are pool infos by pool id, and pools by
 * id to tab id and player count. deliverUiUpdate joins the two maps under lock and calls the
 * listener outside it. Pool details for tabs outside the set are dropped.
 */
package com.zenrino.lobby.ff.model;

import com.zenrino.lobby.common.pg.PGBaseLobbyImpl;
import com.zenrino.lobby.data.pg.LobbyConverterUtils;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.ring.model.PGPokerRingLobbyImpl;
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

import messages.LSDeletedPoolInfoDetails;
import messages.LSPoolDetails;
import messages.LSPoolDetailsDeltaUpdate;
import messages.LSPoolInfoDetails;
import messages.LSPoolInfoDetailsDeltaUpdate;
import messages.LSPoolPlayerCount;
import messages.LSPoolPlayerCountDeltaUpdate;
import messages.LSTabIdPoolDetails;
import messages.RequestLobbyUpdate;
import messages.ResponsePoolDetailsList;
import messages.ResponsePoolInfoDetailsList;

/**
 * Fast-forward lobby updater. Subscribes with RequestLobbyUpdate (request type 4) to the FF tabs,
 * keeps the pool infos and the pools of those tabs with their player counts, applies the full
 * lists and the deltas, and hands the listener one {@link PGPoolLobbyEntry} per pool whose info is
 * known.
 */
public class PGPokerPoolLobbyImpl extends PGBaseLobbyImpl {

    /** Request type of fast-forward pools in RequestLobbyUpdate. */
    public static final int REQUEST_TYPE_POOLS = 4;

    /**
     * The listener is stored in the base class field and cast back to this type in
     * deliverUiUpdate.
     */
    public interface Listener extends BaseLobbyListener {
        void poolLobbyWasUpdated(List<PGPoolLobbyEntry> lobbyItems);
    }

    /**
     * Replaced wholesale, never mutated, by startUpdate and stopUpdate under lock; the apply
     * helpers and subscribeForUpdate read it under the same lock.
     */
    protected Set<Integer> tabs = new HashSet<Integer>();
    /**
     * Filled independently of pools, so an info can exist with no pool; only pools that also have
     * an info reach the listener.
     */
    protected final Map<Integer, LSPoolInfoDetails> poolInfos = new HashMap<Integer, LSPoolInfoDetails>();
    /** Pool id to {tab id, player count}. */
    protected final Map<Integer, int[]> pools = new HashMap<Integer, int[]>();

    /**
     * The domain later picks the money type of every entry: Play gives PLAY, anything else REAL.
     */
    public PGPokerPoolLobbyImpl(IPGPokerBackend.Domain domain) {
        super(domain, 0);
    }

    /**
     * A null tab list subscribes to no tabs; the ids are copied, so later changes to the caller's
     * list are not seen. The request is sent after the lock is released.
     */
    public void startUpdate(List<Integer> ffTabIds, Listener listener) {
        synchronized (lock) {
            this.listener = listener;
            tabs = ffTabIds == null ? new HashSet<Integer>() : new HashSet<Integer>(ffTabIds);
        }
        subscribeForUpdate();
    }

    /**
     * Clearing the listener first makes deliverUiUpdate return without delivering; the pools and
     * infos already held are kept, and an inactive request of type 0 is sent.
     */
    public void stopUpdate() {
        synchronized (lock) {
            listener = null;
            tabs = new HashSet<Integer>();
        }
        RequestLobbyUpdate request = new RequestLobbyUpdate();
        request.setRequestType(0);
        request.setActive(false);
        send(request);
    }

    @Override
    protected void subscribeForUpdate() {
        RequestLobbyUpdate request = new RequestLobbyUpdate();
        request.setRequestType(REQUEST_TYPE_POOLS);
        request.setActive(true);
        // The tab list is built under lock because startUpdate or stopUpdate may replace tabs
        // concurrently; sending happens outside the lock.
        synchronized (lock) {
            request.setTabSnapshotTimeInNanosList(PGPokerRingLobbyImpl.tabList(tabs));
        }
        send(request);
    }

    @MessageHandlerTag
    public void onResponsePoolInfoDetailsList(ResponsePoolInfoDetailsList response) {
        synchronized (lock) {
            // A full update empties the infos first, so any pool info missing from the response
            // disappears; the delta handler below never clears.
            if (response.getFullUpdate()) poolInfos.clear();
            applyPoolInfos(poolInfos, response.getPoolInfos(), response.getDeletedPoolInfos());
        }
        prepareUiUpdate();
    }

    @MessageHandlerTag
    public void onLSPoolInfoDetailsDeltaUpdate(LSPoolInfoDetailsDeltaUpdate update) {
        synchronized (lock) {
            applyPoolInfos(poolInfos, update.getPoolInfos(), update.getDeletedPoolInfos());
        }
        prepareUiUpdate();
    }

    @MessageHandlerTag
    public void onResponsePoolDetailsList(ResponsePoolDetailsList response) {
        synchronized (lock) {
            applyPoolDetails(pools, tabs, response.getTabIdPoolDetailsMap());
        }
        prepareUiUpdate();
    }

    @MessageHandlerTag
    public void onLSPoolDetailsDeltaUpdate(LSPoolDetailsDeltaUpdate update) {
        synchronized (lock) {
            applyPoolDelta(pools, tabs, update);
        }
        prepareUiUpdate();
    }

    @MessageHandlerTag
    public void onLSPoolPlayerCountDeltaUpdate(LSPoolPlayerCountDeltaUpdate update) {
        synchronized (lock) {
            // A count for a pool id not in pools is ignored.
            applyPoolPlayerCount(pools, update.getLsPoolPlayerCount());
        }
        prepareUiUpdate();
    }

    @Override
    protected void deliverUiUpdate() {
        Listener current;
        List<PGPoolLobbyEntry> list = new ArrayList<PGPoolLobbyEntry>();
        synchronized (lock) {
            current = (Listener) listener;
            if (current == null) return;
            // The money type is chosen once per delivery, before the loop, from the domain given
            // at construction.
            PokerGameMoneyType moneyType = domain == IPGPokerBackend.Domain.Play ? PokerGameMoneyType.PLAY : PokerGameMoneyType.REAL;
            for (Map.Entry<Integer, int[]> e : pools.entrySet()) {
                LSPoolInfoDetails info = poolInfos.get(e.getKey());
                // For example, if pool 7 is in pools but its info has not arrived yet, it is left
                // out of the list until an info for 7 is applied.
                if (info == null) continue;
                list.add(new PGPoolLobbyEntry(e.getValue()[0], LobbyConverterUtils.toPoolTemplate(info, moneyType, null), e.getValue()[1]));
            }
        }
        // Called outside the lock, so listener code never runs while lock is held.
        current.poolLobbyWasUpdated(list);
    }

    /**
     * Additions and replacements are applied before deletions, so an id that appears in both lists
     * ends up removed. A deleted entry may be an LSDeletedPoolInfoDetails or a bare Integer pool
     * id.
     */
    private static void applyPoolInfos(Map<Integer, LSPoolInfoDetails> poolInfos, List<?> infos, List<?> deleted) {
        if (infos != null) {
            for (Object o : infos) {
                LSPoolInfoDetails info = (LSPoolInfoDetails) o;
                poolInfos.put(info.getPoolId(), info);
            }
        }
        if (deleted != null) {
            for (Object o : deleted) {
                int id = o instanceof LSDeletedPoolInfoDetails ? ((LSDeletedPoolInfoDetails) o).getPoolId() : (Integer) o;
                poolInfos.remove(id);
            }
        }
    }

    /** Applies the pools of the given tabs: a full update drops the tab's pools first. */
    private static void applyPoolDetails(Map<Integer, int[]> pools, Set<Integer> tabs, Map<?, ?> map) {
        if (map == null) return;
        for (Map.Entry<?, ?> e : map.entrySet()) {
            int tabId = (Integer) e.getKey();
            // Entries for tabs not subscribed to are skipped entirely, including their full-update
            // clearing.
            if (!tabs.contains(tabId)) continue;
            LSTabIdPoolDetails details = (LSTabIdPoolDetails) e.getValue();
            // A full update removes only the pools of this tab. For example, {5:[3,10], 6:[4,2]}
            // with a full update for tab 3 listing pool 8 becomes {6:[4,2], 8:[3,count]}.
            if (details.getFullUpdate()) {
                Iterator<int[]> it = pools.values().iterator();
                while (it.hasNext()) {
                    if (it.next()[0] == tabId) it.remove();
                }
            }
            if (details.getPools() != null) {
                for (Object o : details.getPools()) {
                    LSPoolDetails pool = (LSPoolDetails) o;
                    pools.put(pool.getPoolId(), new int[]{tabId, pool.getPlayerCount()});
                }
            }
            // Deletions run after the additions, so a pool listed in both ends up removed.
            if (details.getDeletedPools() != null) {
                for (Object id : details.getDeletedPools()) pools.remove((Integer) id);
            }
        }
    }

    /** Events: LSPoolDetails (added or changed pool), LSPoolPlayerCount, Integer (removed pool id). */
    private static void applyPoolDelta(Map<Integer, int[]> pools, Set<Integer> tabs, LSPoolDetailsDeltaUpdate update) {
        // The whole delta is ignored when its tab is not subscribed or it has no events; events of
        // other types are skipped.
        if (!tabs.contains(update.getTabId()) || update.getDeltaEvents() == null) return;
        for (Object o : update.getDeltaEvents()) {
            if (o instanceof LSPoolDetails) {
                LSPoolDetails pool = (LSPoolDetails) o;
                // A re-sent pool replaces its array, and its tab is taken from the update, not
                // from the event.
                pools.put(pool.getPoolId(), new int[]{update.getTabId(), pool.getPlayerCount()});
            } else if (o instanceof LSPoolPlayerCount) {
                applyPoolPlayerCount(pools, (LSPoolPlayerCount) o);
            } else if (o instanceof Integer) {
                pools.remove(o);
            }
        }
    }

    /**
     * The count is written into the existing array in place; a null count or an unknown pool id
     * changes nothing.
     */
    private static void applyPoolPlayerCount(Map<Integer, int[]> pools, LSPoolPlayerCount count) {
        if (count == null) return;
        int[] pool = pools.get(count.getPoolId());
        if (pool != null) pool[1] = count.getPlayerCount();
    }

}
