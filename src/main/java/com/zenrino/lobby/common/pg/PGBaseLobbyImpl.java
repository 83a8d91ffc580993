package com.zenrino.lobby.common.pg;

import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.ThreadUtils;

/**
 * Base of the lobby updaters: a message handler for one domain that keeps its entries under
 * {@link #lock}, subscribes with {@link #subscribeForUpdate()} and hands snapshots to its listener
 * on the main thread through {@link #deliverUiUpdate()}. A lost connection suspends the
 * subscription and tells the listener; a restored one subscribes again and tells it too.
 */
public abstract class PGBaseLobbyImpl extends BaseMessagesHandler {

    /** Callbacks every lobby listener gets beside its own update call. */
    public interface BaseLobbyListener {
        void lobbyDisconnected();
        void lobbyReconnected();
    }

    protected final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
    protected final Object lock = new Object();
    protected BaseLobbyListener listener;
    private boolean suspended;

    public PGBaseLobbyImpl(IPGPokerBackend.Domain domain, int peerId) {
        super(domain, peerId);
    }

    /** Sends the subscription request(s) of this lobby. */
    protected abstract void subscribeForUpdate();

    /** Builds the snapshot and calls the listener; runs on the main thread. */
    protected abstract void deliverUiUpdate();

    /** Queues a delivery of the current entries on the main thread. */
    protected void prepareUiUpdate() {
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                deliverUiUpdate();
            }
        });
    }

    /** Marks the subscription as lost, so that {@link #connectionRestored()} renews it. */
    protected void suspendUpdate() {
        suspended = true;
    }

    @Override
    public void connectionLost() {
        super.connectionLost();
        BaseLobbyListener current;
        synchronized (lock) {
            current = listener;
        }
        if (current != null) {
            suspendUpdate();
            current.lobbyDisconnected();
        }
    }

    @Override
    public void connectionRestored() {
        super.connectionRestored();
        if (suspended) {
            suspended = false;
            subscribeForUpdate();
            BaseLobbyListener current;
            synchronized (lock) {
                current = listener;
            }
            if (current != null) current.lobbyReconnected();
        }
    }
}
