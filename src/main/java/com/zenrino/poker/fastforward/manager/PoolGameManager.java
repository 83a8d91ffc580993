package com.zenrino.poker.fastforward.manager;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.fastforward.data.PoolEntryStatus;
import com.zenrino.poker.fastforward.pg.IPoolEntryEventListener;
import com.zenrino.poker.fastforward.pg.PGPoolEntryActionHelper;
import com.zenrino.poker.fastforward.pg.PGPoolJoinHelper;
import com.zenrino.poker.fastforward.pg.PGPoolReconnectHelper;
import com.zenrino.poker.fastforward.pg.PoolEntryMessageDispatcher;
import com.zenrino.poker.fastforward.pg.PoolRefillEntryMessageDispatcher;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.utils.LoggerD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One fast-forward pool on the client. It owns the pool's message handlers (the pool peer and the
 * play-money refill dispatcher), the entries the player holds in the pool keyed by entry id, and
 * the pending join requests. It routes the pool peer's loss and restore to its entries and
 * restores their state from the server.
 */
public class PoolGameManager implements BaseMessageHandlerList.Listener, PGPoolReconnectHelper.Callback {

    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    /**
     * Guards the maps below; entries use their own grandLock.
     */
    private final Object lock = new Object();

    final AppContext appContext;
    final PoolTableInfo poolInfo;

    /**
     * Handlers talking to the pool peer (peer id = pool id).
     */
    final BaseMessageHandlerList poolCompositeHandler;
    /**
     * Play-money refills of the pool's entries, answered by the domain server.
     */
    final PoolRefillEntryMessageDispatcher entryRefillMessageDispatcher;
    private final PoolEntryMessageDispatcher entryMessageDispatcher;
    private final PGPoolReconnectHelper reconnectHelper;

    private final Map<Long, PoolGameTableEntry> entries = new HashMap<>();
    private final Set<PGPoolJoinHelper> pendingJoins = new HashSet<>();
    private int lastEntryNumber;
    private boolean attached;

    public PoolGameManager(AppContext appContext, PoolTableInfo poolInfo) {
        this.appContext = appContext;
        this.poolInfo = poolInfo;
        IPGPokerBackend.Domain domain = ToolBox.toDomain(poolInfo.spec.moneyType);
        poolCompositeHandler = new BaseMessageHandlerList(domain, poolInfo.poolId);
        entryRefillMessageDispatcher = new PoolRefillEntryMessageDispatcher(domain, 0);
        entryMessageDispatcher = new PoolEntryMessageDispatcher(poolCompositeHandler, lock, appContext);
        reconnectHelper = new PGPoolReconnectHelper(poolCompositeHandler, this);
        attach();
    }

    public int getPoolId() {
        return poolInfo.poolId;
    }

    /**
     * Makes a new entry that starts joining the pool. Null while another join of this pool is still
     * waiting for its buy-in: the server takes one buy-in at a time.
     */
    public PoolGameTableEntry allocatePoolEntry(boolean fromQs) {
        synchronized (lock) {
            if (!pendingJoins.isEmpty()) {
                return null;
            }
            attach();
            return new PoolGameTableEntry(appContext, nextUniqueId(), this, -1, null, fromQs);
        }
    }

    /**
     * Asks the server for the state of entries held before a restart; the entries are made and
     * handed to the games manager when the answer comes (poolReconnectResponse).
     */
    public void restorePoolEntries(List<Long> entryIds) {
        attach();
        if (entryIds != null && !entryIds.isEmpty()) {
            reconnectHelper.reconnectEntries(entryIds);
        }
    }

    /**
     * Starts the join flow of an entry; the quick-seat flow when the entry came from quick seat.
     * The server is told which entries the player already has in this pool.
     */
    PGPoolJoinHelper requestJoinPool(PGPoolJoinHelper.Callback callback, boolean fromQs) {
        synchronized (lock) {
            List<Long> current = new ArrayList<>(entries.keySet());
            PGPoolJoinHelper helper = fromQs
                    ? new PGPoolJoinHelper(appContext, poolCompositeHandler, current, callback, poolInfo)
                    : new PGPoolJoinHelper(appContext, poolCompositeHandler, current, callback);
            pendingJoins.add(helper);
            return helper;
        }
    }

    void requestJoinPoolDidFinish(PGPoolJoinHelper helper) {
        synchronized (lock) {
            pendingJoins.remove(helper);
        }
    }

    /**
     * Moves an entry from its former id to its current one (after a join).
     */
    void remapPoolEntry(PoolGameTableEntry entry, long prevPoolEntryId) {
        synchronized (lock) {
            entries.remove(prevPoolEntryId);
            if (entry.getPoolEntryId() > 0) {
                entries.put(entry.getPoolEntryId(), entry);
            }
        }
    }

    void registerPoolEntryEventListener(long poolEntryId, IPoolEntryEventListener listener) {
        entryMessageDispatcher.addHandlerForEntryId(poolEntryId, listener);
    }

    void unregisterPoolEntryEventListener(long poolEntryId) {
        entryMessageDispatcher.removeHandlerForEntryId(poolEntryId);
    }

    void leavePoolEntry(long poolEntryId) {
        PGPoolEntryActionHelper.leavePool(poolCompositeHandler, poolEntryId);
    }

    /**
     * Forgets a closed entry; the pool is dropped with its last entry.
     */
    void closePoolEntry(PoolGameTableEntry entry) {
        synchronized (lock) {
            entries.remove(entry.getPoolEntryId());
            if (!entries.isEmpty() || !pendingJoins.isEmpty()) {
                return;
            }
            detach();
        }
        appContext.sessionState().gameManager().removeFastForwardPool(this);
    }

    private String nextUniqueId() {
        return "FF-" + poolInfo.poolId + "-" + (++lastEntryNumber);
    }

    private void attach() {
        synchronized (lock) {
            if (attached) {
                return;
            }
            attached = true;
            poolCompositeHandler.setListener(this);
            appContext.sessionState().backend().registerMessageHandler(poolCompositeHandler);
            appContext.sessionState().backend().registerMessageHandler(entryRefillMessageDispatcher);
        }
    }

    private void detach() {
        if (!attached) {
            return;
        }
        attached = false;
        reconnectHelper.cancel();
        poolCompositeHandler.setListener(null);
        appContext.sessionState().backend().unregisterMessageHandler(poolCompositeHandler);
        appContext.sessionState().backend().unregisterMessageHandler(entryRefillMessageDispatcher);
    }

    private List<PoolGameTableEntry> entriesSnapshot() {
        synchronized (lock) {
            return new ArrayList<>(entries.values());
        }
    }

    // BaseMessageHandlerList.Listener: the pool peer itself

    @Override
    public void connectionLost(BaseMessageHandlerList list) {
        for (PoolGameTableEntry entry : entriesSnapshot()) {
            synchronized (entry.grandLock) {
                entry.onPoolPeerDisconnected();
            }
        }
    }

    @Override
    public void connectionRestored(BaseMessageHandlerList list) {
        reconnectHelper.reconnectEntries(entryMessageDispatcher.registeredEntryIds());
    }

    // PGPoolReconnectHelper.Callback

    @Override
    public void poolReconnectResponse(PGPoolReconnectHelper requester, Map<Long, PoolEntryStatus> entryIdToStatusMap) {
        List<IGameTableEntry> restored = new ArrayList<>();
        for (Map.Entry<Long, PoolEntryStatus> item : entryIdToStatusMap.entrySet()) {
            PoolGameTableEntry entry;
            synchronized (lock) {
                entry = entries.get(item.getKey());
            }
            if (entry != null) {
                synchronized (entry.grandLock) {
                    entry.onPoolReconnectResponse(item.getValue());
                }
            } else if (item.getValue() != null) {
                // an entry held before a restart: rebuild it from the server's state
                String uniqueId;
                synchronized (lock) {
                    attach();
                    uniqueId = nextUniqueId();
                }
                restored.add(new PoolGameTableEntry(appContext, uniqueId, this, item.getKey(), item.getValue(), false));
            }
        }
        if (!restored.isEmpty()) {
            appContext.sessionState().gameManager().addFastForwardPoolEntries(restored);
        }
    }

    @Override
    public void poolReconnectFailed(PGPoolReconnectHelper requester, Set<Long> entryIds) {
        if (log.isLoggableW()) log.w("pool reconnect failed for " + entryIds);
        for (Long entryId : entryIds) {
            PoolGameTableEntry entry;
            synchronized (lock) {
                entry = entries.get(entryId);
            }
            if (entry != null) {
                synchronized (entry.grandLock) {
                    entry.onPoolReconnectResponse(null);
                }
            }
        }
    }
}
