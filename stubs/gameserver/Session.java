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

    /** Sends one message to the client, stamped with the server time; dropped once closed. */
    public synchronized void send(int domainId, int peerId, Message msg) {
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

    public boolean isOpen() {
        return open;
    }

    public GameServer server() {
        return server;
    }

    /** The user logged in on this connection, or null. */
    public User user() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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
