/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt.
 */
package gameserver;

import com.pg.client.connection.Frame;

import common.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import messages.HandShakeResponse;

/**
 * One connected client: reads its frames, answers HELLO with a HandShakeResponse and passes each
 * message to the server's handlers. Holds the logged-in user and free per-service state.
 */
public final class Session {

    private final GameServer server;
    private final Socket socket;
    private final String sessionKey = UUID.randomUUID().toString();
    private final Map<String, Object> attrs = new ConcurrentHashMap<String, Object>();
    private ObjectOutputStream out;
    private volatile boolean open = true;
    private volatile User user;
    /** The session the user logged in on again after this one was lost, or null. */
    private volatile Session successor;
    private volatile Properties hello = new Properties();

    Session(GameServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    void run() {
        try {
            synchronized (this) {
                out = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                out.flush();
            }
            ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
            while (open) {
                Frame frame = Frame.read(in);
                if (frame.type == Frame.BYE) break;
                if (frame.type == Frame.HELLO) {
                    if (frame.payload instanceof Properties) hello = (Properties) frame.payload;
                    send(0, 0, new HandShakeResponse(sessionKey));
                } else if (frame.payload instanceof Message) {
                    server.dispatch(this, new Request<Message>((Message) frame.payload, frame.domainId, frame.peerId));
                }
            }
        } catch (Exception e) {
            if (open) GameServer.log("client lost: " + e);
        } finally {
            close();
        }
    }

    /**
     * Sends one message to the client, stamped with the server time; once closed it goes to the
     * session the user logged in on again, else it is dropped.
     */
    public synchronized void send(int domainId, int peerId, Message msg) {
        if (successor != null) {
            successor.send(domainId, peerId, msg);
            return;
        }
        if (!open || out == null) return;
        try {
            new Frame(Frame.MSG, domainId, peerId, System.currentTimeMillis(), msg).write(out);
        } catch (IOException e) {
            close();
        }
    }

    /** Sends on the domain and peer the request came on. */
    public void reply(Request<?> req, Message msg) {
        send(req.domainId, req.peerId, msg);
    }

    /** Closes the connection; the server's close listeners are told once. */
    public void close() {
        open = false;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        server.closed(this);
    }

    /** Open, or lost and its user logged in again on a session that is open. */
    public boolean isOpen() {
        return successor != null ? successor.isOpen() : open;
    }

    /** This session, or the one its user logged in on again after it was lost. */
    public Session current() {
        return successor != null ? successor.current() : this;
    }

    public GameServer server() {
        return server;
    }

    /** The user logged in on this connection, or null. */
    public User user() {
        return user;
    }

    /**
     * A user who logs in again after his previous session was lost takes over what it held (seats,
     * tournament and pool play): that session now stands for this one.
     */
    public void setUser(User user) {
        this.user = user;
        if (user != null) {
            Session lost = user.session;
            if (lost != null && lost != this && !lost.isOpen()) lost.successor = this;
            user.session = this;
        }
    }

    public String sessionKey() {
        return sessionKey;
    }

    /** The HELLO properties of the client (ucid, languageId, frontendId, brandId, ...). */
    public Properties hello() {
        return hello;
    }

    /** Free state of the services for this client. */
    public Map<String, Object> attrs() {
        return attrs;
    }
}
