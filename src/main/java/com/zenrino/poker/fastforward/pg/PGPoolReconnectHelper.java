/*
 * Reconnects pool entries by sending batches of entry ids one request at a time. Queued batches
 * form a FIFO whose head is the batch in flight, and that batch has a 10-second timer. A matching
 * response or a timeout removes the head and sends the next batch, then calls the callback outside
 * the lock with either a status per entry or the set of failed ids. cancel drops all pending work,
 * clears the callback and removes this handler from its list.
 */
package com.zenrino.poker.fastforward.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.fastforward.data.PoolEntryStatus;
import com.zenrino.poker.fastforward.data.PoolPlayerEntryStatus;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import messages.PlayerEntryStatus;
import messages.PoolRequestUserReconnect;
import messages.PoolUserReconnectResponse;

public class PGPoolReconnectHelper extends BaseMessagesHandler implements TimerUtils.Callback {
    public interface Callback {
        public void poolReconnectResponse(PGPoolReconnectHelper requester, Map<Long, PoolEntryStatus> entryIdToStatusMap);
        public void poolReconnectFailed(PGPoolReconnectHelper requester, Set<Long> entryIds);
    }

    private Callback callback;
    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
    private final Object lock = new Object();
    /**
     * Head is always the batch whose request has been sent; later batches wait behind it.
     */
    private final ArrayDeque<Task> requestsQueue = new ArrayDeque<>();
    private TimerUtils.Cancelable timeoutRef;
    private final BaseMessageHandlerList handlerList;

    public PGPoolReconnectHelper(BaseMessageHandlerList handlerList, Callback callback) {
        super(handlerList);
        this.handlerList = handlerList;
        this.callback = callback;
    }

    /**
     * Ids already in any queued batch, including the one in flight, are dropped first. For
     * example, with [1,2] queued, a call with [2,3] queues only [3], and a call with [1,2] adds
     * nothing. A request is sent only when the new batch is the sole entry in the queue.
     */
    public void reconnectEntries(Collection<Long> entryIds) {
        List<Long> filteredEntries = new ArrayList<>(entryIds);
        synchronized (lock) {
            for (Task task : requestsQueue) {
                filteredEntries.removeAll(task.entries);
            }
            if (filteredEntries.isEmpty()) {
                return;
            }

            Task task = new Task(filteredEntries);
            // Queue at the tail so the task in flight stays at the head
            requestsQueue.add(task);
            if (requestsQueue.size() == 1) {
                startNextTask();
            }
        }
    }

    /**
     * Caller holds lock; the head is peeked, not removed, so it stays queued until its response or
     * timeout.
     */
    private void startNextTask() {
        if (requestsQueue.isEmpty()) {
            return;
        }

        Task task = requestsQueue.peek();
        timeoutRef = TimerUtils.delayMS(TimerUtils.SECOND * 10L, false, this);
        send(new PoolRequestUserReconnect(task.entries));
    }

    public void cancel() {
        synchronized (lock) {
            shutdown();
        }
    }

    /**
     * Leaves timeoutRef null, so any later response is ignored by the response handler's first
     * check.
     */
    private void shutdown() {
        if (timeoutRef != null) {
            timeoutRef.cancel();
            timeoutRef = null;
        }
        requestsQueue.clear();
        callback = null;
        handlerList.removeHandler(this);
    }

    /**
     * On timeout the whole head batch is reported as failed, and the next batch is sent before the
     * callback runs.
     */
    @Override
    public void onTimer(TimerUtils.Cancelable ref) {
        Callback cb;
        Set<Long> entries;
        synchronized (lock) {
            if (timeoutRef != ref) {
                return;
            }
            timeoutRef = null;
            if (requestsQueue.isEmpty()) {
                return;
            }
            Task task = requestsQueue.pop();
            cb = callback;
            entries = new HashSet<>(task.entries);
            startNextTask();
        }
        cb.poolReconnectFailed(this, entries);
    }

    /**
     * Every id of the head batch gets a map key; the value stays null when the reply has no item
     * for it, the item is null, or its status does not convert. Ids outside the batch are skipped,
     * and a null or empty status list completes the batch with all values null.
     */
    @MessageHandlerTag
    protected void onPoolUserReconnectResponse(PoolUserReconnectResponse msg) {
        Task task;
        Callback cb;
        Map<Long, PoolEntryStatus> res;
        synchronized (lock) {
            if (timeoutRef == null) {
                return;
            }
            if (requestsQueue.isEmpty()) {
                return;
            }
            // A reply naming only entries outside the head batch belongs to an earlier batch.
            List<PlayerEntryStatus> list = msg.getPlayerEntryStatuses();
            if (list != null && !list.isEmpty() && !belongsTo(list, requestsQueue.peek())) {
                return;
            }
            task = requestsQueue.pop();
            cb = callback;
            res = new HashMap<>();
            for(Long entryId : task.entries){
                res.put(entryId, null);
            }
            if (list != null && !list.isEmpty()) {
                for (PlayerEntryStatus item : list) {
                    if(item == null){
                        continue;
                    }
                    Long entryId = item.getPlayerEntryId();
                    if (!res.containsKey(entryId)) {
                        continue;
                    }
                    // An entry whose server status converts to null keeps its null value in the
                    // map.
                    PoolPlayerEntryStatus entryStatus = PGPokerData.fromServer(item.getEntryStatus(), PoolPlayerEntryStatus.class);
                    if (entryStatus == null) {
                        continue;
                    }
                    PoolEntryStatus status = new PoolEntryStatus(entryStatus, item.getActiveTableId(), item.getBalance(),null);
                    res.put(entryId, status);
                }
            }
            startNextTask();
        }
        cb.poolReconnectResponse(this, res);
    }

    /**
     * True as soon as any non-null item names an id in the batch; one match is enough to accept
     * the whole reply.
     */
    private static boolean belongsTo(List<PlayerEntryStatus> list, Task task) {
        for (PlayerEntryStatus item : list) {
            if (item != null && task.entries.contains(item.getPlayerEntryId())) {
                return true;
            }
        }
        return false;
    }

	/**
	 * One reconnect batch; its ids are matched by Long equality in removeAll and contains.
	 */
	private class Task {
        private final List<Long> entries;
        public Task(List<Long> entries) {
            this.entries = entries;
        }
    }
}
