/*
 * Stand-in for com.pg.client.connection.PGConnector of the game-server connector library, which is
 * not available. It keeps the members the app calls (getInstance, getTimeForPeer) and adds what
 * PGConnectionOpener and PGPokerBackend need: one TCP connection carrying Frames (Java
 * serialization) to the game server, a writer thread so that send never blocks, a reader thread
 * that hands each incoming message to a listener, and the server-time offset.
 */
package com.pg.client.connection;

import common.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The single connection to the game server. A new connect closes the previous link; frames and
 * losses of a closed link no longer reach its listener.
 */
public final class PGConnector {

    /** Callbacks of a connection; both run on its reader thread. */
    public interface Listener {
        void onFrame(int domainId, int peerId, Message msg);

        void onConnectionLost(Throwable cause);
    }

    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static PGConnector instance;

    private Link link;
    private volatile long serverTimeOffsetMillis;

    public static synchronized PGConnector getInstance() {
        if (instance == null) {
            instance = new PGConnector();
        }
        return instance;
    }

    /**
     * The server's current time in seconds, from the local clock and the offset seen on the last
     * frame. All peers share the clock of the one server.
     */
    public long getTimeForPeer(int peerId) {
        return (System.currentTimeMillis() + serverTimeOffsetMillis) / 1000L;
    }

    /** Server time minus local time, in milliseconds, as of the last frame received. */
    public long getServerTimeOffsetMillis() {
        return serverTimeOffsetMillis;
    }

    /**
     * Opens the socket and sends HELLO with the given properties. Blocks on the network, so it must
     * not run on the main thread. Frames received afterwards go to the listener.
     */
    public void connect(String host, int port, java.util.Properties hello, Listener listener) throws IOException {
        close(null);
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        socket.setTcpNoDelay(true);
        // The output header is flushed before the input stream is opened; both ends do so.
        ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        out.flush();
        new Frame(Frame.HELLO, 0, 0, System.currentTimeMillis(), hello).write(out);
        ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
        Link l = new Link(socket, out, in, listener);
        synchronized (this) {
            link = l;
        }
        l.start();
    }

    /** Queues a message for the writer thread; dropped when no connection is open. */
    public void send(int domainId, int peerId, Message msg) {
        Link l;
        synchronized (this) {
            l = link;
        }
        if (l != null) {
            l.queue.offer(new Frame(Frame.MSG, domainId, peerId, System.currentTimeMillis(), msg));
        }
    }

    /**
     * Sends BYE and closes the connection from the writer thread; its listener hears nothing more.
     * Only the current connection, and only if it was opened with this listener (null: any).
     */
    public void close(Listener listener) {
        Link l;
        synchronized (this) {
            l = link;
            if (l == null || (listener != null && l.listener != listener)) return;
            link = null;
        }
        l.closed = true;
        l.queue.offer(new Frame(Frame.BYE, 0, 0, System.currentTimeMillis(), null));
    }

    /** One open socket with its two threads. */
    private final class Link {
        final Socket socket;
        final ObjectOutputStream out;
        final ObjectInputStream in;
        final Listener listener;
        final BlockingQueue<Frame> queue = new LinkedBlockingQueue<Frame>();
        volatile boolean closed;

        Link(Socket socket, ObjectOutputStream out, ObjectInputStream in, Listener listener) {
            this.socket = socket;
            this.out = out;
            this.in = in;
            this.listener = listener;
        }

        void start() {
            Thread reader = new Thread(new Runnable() {
                public void run() {
                    read();
                }
            }, "PGConnector-reader");
            Thread writer = new Thread(new Runnable() {
                public void run() {
                    write();
                }
            }, "PGConnector-writer");
            reader.setDaemon(true);
            writer.setDaemon(true);
            reader.start();
            writer.start();
        }

        void read() {
            Throwable cause = null;
            try {
                while (true) {
                    Frame frame = Frame.read(in);
                    if (closed) return;
                    serverTimeOffsetMillis = frame.serverTimeMillis - System.currentTimeMillis();
                    if (frame.type == Frame.BYE) break;
                    if (frame.type == Frame.MSG && frame.payload instanceof Message) {
                        listener.onFrame(frame.domainId, frame.peerId, (Message) frame.payload);
                    }
                }
            } catch (Exception e) {
                cause = e;
            }
            lost(cause);
        }

        void write() {
            try {
                while (true) {
                    Frame frame = queue.take();
                    frame.write(out);
                    if (frame.type == Frame.BYE) break;
                }
            } catch (Exception e) {
                lost(e);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        /** Reports the loss once, unless the link was closed on purpose. */
        void lost(Throwable cause) {
            synchronized (PGConnector.this) {
                if (closed) return;
                closed = true;
                if (link == this) link = null;
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            queue.offer(new Frame(Frame.BYE, 0, 0, 0L, (Serializable) null));
            listener.onConnectionLost(cause);
        }
    }
}
