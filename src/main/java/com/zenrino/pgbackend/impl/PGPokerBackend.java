package com.zenrino.pgbackend.impl;

import com.pg.client.connection.PGConnector;
import com.zenrino.app.AppConsts;
import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.IPGMessageHandler;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.ThreadUtils;

import common.Message;
import common.messages.LoginRequest;
import common.messages.LoginSuccessResponse;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import messages.HandShakeResponse;
import messages.LoginFailureResponse;
import messages.LoginIncompleteLaunchURL;
import messages.LoginServiceUnavailable;

/**
 * The game-server session of the app over the PGConnector. Incoming messages are dispatched on the
 * connector's reader thread, one at a time: first to the handlers of the message's peer (table),
 * then to every domain-level handler (peer 0), then to the ghost handlers. Sending only queues the
 * message, so it may be called from the main thread; after shutdown or logout it drops it. When the connection drops, the handlers hear
 * connectionLost and the backend reconnects and logs in again with the last LoginRequest; then
 * they hear connectionRestored, or connectionTerminated and the app is disconnected.
 */
public class PGPokerBackend implements IPGPokerBackend, PGConnector.Listener {

    private static final long HANDSHAKE_TIMEOUT_MS = 10000;
    private static final int RESTORE_ATTEMPTS = 3;
    private static final long RESTORE_DELAY_MS = 2000;
    /** Server times below this are in seconds (the int fields of the protocol), above it in milliseconds. */
    private static final long SECONDS_LIMIT = 100000000000L;

    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
    private final AppContext appContext;
    private final String host;
    private final int port;
    private final Properties hello;
    private final PGConnector connector = PGConnector.getInstance();
    private final List<IPGMessageHandler> handlers = new CopyOnWriteArrayList<IPGMessageHandler>();
    private final List<IPGMessageHandler> ghostHandlers = new CopyOnWriteArrayList<IPGMessageHandler>();

    private volatile boolean terminated;
    private volatile HandShakeResponse handshake;
    private volatile CountDownLatch handshakeLatch;
    /** Sent again to log in after a reconnect. */
    private volatile LoginRequest lastLogin;
    /** Set while a restore waits for the reply to its LoginRequest. */
    private volatile CountDownLatch restoreLatch;
    private volatile boolean restoreSucceeded;
    /** The domain of the frame whose message the handlers are being offered. */
    private volatile Domain messageDomain = Domain.Real;

    public PGPokerBackend(AppContext appContext, String host, int port, Properties hello) {
        this.appContext = appContext;
        this.host = host;
        this.port = port;
        this.hello = hello;
    }

    /**
     * Connects and waits for the HandShakeResponse. Blocks, so it runs off the main thread.
     * Returns false when the server cannot be reached or does not answer in time.
     */
    boolean open() {
        CountDownLatch latch = new CountDownLatch(1);
        handshakeLatch = latch;
        handshake = null;
        try {
            connector.connect(host, port, hello, this);
            if (latch.await(HANDSHAKE_TIMEOUT_MS, TimeUnit.MILLISECONDS)) return true;
        } catch (Exception e) {
            if (log.isLoggableE()) log.e("connect to " + host + ":" + port + " failed", e);
        }
        connector.close(this);
        return false;
    }

    // PGConnector.Listener

    @Override
    public void onFrame(int domainId, int peerId, Message msg) {
        if (msg instanceof HandShakeResponse) {
            handshake = (HandShakeResponse) msg;
            CountDownLatch latch = handshakeLatch;
            if (latch != null) latch.countDown();
        }
        CountDownLatch restore = restoreLatch;
        if (restore != null) {
            // The login reply of a restore belongs to the backend, not to the handlers.
            if (msg instanceof LoginSuccessResponse) {
                restoreSucceeded = true;
                restore.countDown();
                return;
            }
            if (msg instanceof LoginFailureResponse || msg instanceof LoginServiceUnavailable
                    || msg instanceof LoginIncompleteLaunchURL) {
                restore.countDown();
                return;
            }
        }
        messageDomain = domainId == Domain.Play.getId() ? Domain.Play : Domain.Real;
        if (peerId != 0 && offer(msg, peerId)) return;
        if (offer(msg, 0)) return;
        for (IPGMessageHandler handler : ghostHandlers) {
            if (deliver(handler, msg)) return;
        }
        if (log.isLoggableD()) log.d("unhandled " + msg._getMessageName() + " (peer " + peerId + ")");
    }

    @Override
    public void onConnectionLost(Throwable cause) {
        if (terminated) return;
        if (log.isLoggableE()) log.e("connection lost: " + cause);
        for (IPGMessageHandler handler : handlers) handler.connectionLost();
        new Thread(new Runnable() {
            @Override
            public void run() {
                restore();
            }
        }, "PGPokerBackend-restore").start();
    }

    /**
     * Reconnects and logs in again with the last LoginRequest. A refused login ends the session as
     * HANDSHAKE_FAILED; an unreachable server after the last attempt as CONNECTION_LOST.
     */
    private void restore() {
        AppConsts.DisconnectReason reason = AppConsts.DisconnectReason.CONNECTION_LOST;
        for (int attempt = 0; attempt < RESTORE_ATTEMPTS && lastLogin != null && !terminated; attempt++) {
            try {
                Thread.sleep(RESTORE_DELAY_MS);
            } catch (InterruptedException e) {
                break;
            }
            if (terminated || !open()) continue;
            CountDownLatch latch = new CountDownLatch(1);
            restoreSucceeded = false;
            restoreLatch = latch;
            connector.send(Domain.Real.getId(), 0, lastLogin);
            try {
                latch.await(HANDSHAKE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                break;
            } finally {
                restoreLatch = null;
            }
            if (restoreSucceeded && !terminated) {
                for (IPGMessageHandler handler : handlers) handler.connectionRestored();
                return;
            }
            reason = AppConsts.DisconnectReason.HANDSHAKE_FAILED;
            break;
        }
        if (terminated) return;
        terminate();
        final AppConsts.DisconnectReason disconnectReason = reason;
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only the backend of the current session takes the app back to the welcome screen.
                if (appContext.sessionState() != null && appContext.sessionState().backend() == PGPokerBackend.this) {
                    appContext.app().performDisconnect(disconnectReason, null);
                }
            }
        });
    }

    /** Offers the message to the handlers of one peer, of any domain (0 = the domain servers). */
    private boolean offer(Message msg, int peerId) {
        for (IPGMessageHandler handler : handlers) {
            if (handler.getPeerId() == peerId && deliver(handler, msg)) return true;
        }
        return false;
    }

    private boolean deliver(IPGMessageHandler handler, Message msg) {
        try {
            return handler.handleMessage(msg);
        } catch (RuntimeException e) {
            // A failing handler must not stop the reader thread; the message counts as taken.
            if (log.isLoggableE()) log.e("handler failed on " + msg._getMessageName(), e);
            return true;
        }
    }

    /** Closes the connection for good and tells the handlers. */
    private void terminate() {
        if (terminated) return;
        terminated = true;
        connector.close(this);
        for (IPGMessageHandler handler : handlers) handler.connectionTerminated();
    }

    // IPGPokerBackend

    @Override
    public long serverTimeToLocal(long serverTime) {
        long millis = serverTime < SECONDS_LIMIT ? serverTime * 1000L : serverTime;
        return millis - connector.getServerTimeOffsetMillis();
    }

    @Override
    public long localTimeToServer(long localTime) {
        return localTime + connector.getServerTimeOffsetMillis();
    }

    @Override
    public void shutdown() {
        terminate();
    }

    @Override
    public void logout() {
        lastLogin = null;
        terminate();
    }

    /**
     * The handler is attached and, if the handshake already happened, offered the
     * HandShakeResponse, as it would have been had it been registered when it arrived.
     */
    @Override
    public void registerMessageHandler(IPGMessageHandler handler) {
        handlers.add(handler);
        handler.attachedToBackend(this);
        HandShakeResponse response = handshake;
        if (response != null) deliver(handler, response);
    }

    @Override
    public void registerGhostMessageHandler(IPGMessageHandler handler) {
        ghostHandlers.add(handler);
        handler.attachedToBackend(this);
    }

    @Override
    public void unregisterMessageHandler(IPGMessageHandler handler) {
        handlers.remove(handler);
        ghostHandlers.remove(handler);
    }

    @Override
    public Domain messageDomain() {
        return messageDomain;
    }

    @Override
    public void send(Message msg, Domain domain) {
        if (terminated) return;
        if (msg instanceof LoginRequest) lastLogin = (LoginRequest) msg;
        connector.send(domain.getId(), 0, msg);
    }

    /** Sent on the domain of the registered handler of that peer, else on the real domain. */
    @Override
    public void send(Message msg, int tableId) {
        if (terminated) return;
        int domainId = Domain.Real.getId();
        for (IPGMessageHandler handler : handlers) {
            if (handler.getPeerId() == tableId && handler.getPeerDomain() != null) {
                domainId = handler.getPeerDomain().getId();
                break;
            }
        }
        connector.send(domainId, tableId, msg);
    }
}
