/*
 * Game-server stand-in: a plain replacement for the poker game server, which is not rebuilt. It
 * accepts the client's connection on 127.0.0.1, reads one data file (data.json beside this file)
 * and answers each request through the services registered with it. Start:
 *   java -cp <classes>:<gson.jar> gameserver.GameServer [port] [dataFile]
 * (or -Dgameserver.port / -Dgameserver.data; defaults 7777 and stubs/gameserver/data.json).
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import common.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;

/**
 * The server: accept loop, handler registry keyed by exact message class, live sessions, data file
 * and a shared scheduler for timed work (tables, bots).
 */
public final class GameServer {

    /** Answers one request class. Runs on the reader thread of the client that sent it. */
    public interface Handler<T extends Message> {
        void handle(Session session, Request<T> req) throws Exception;
    }

    /** Services started with the server, in this order; the names not on the class path are skipped. */
    static final String[] SERVICES = {"gameserver.AccountService", "gameserver.LobbyService",
            "gameserver.TableService", "gameserver.TournamentService"};

    private final int requestedPort;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final List<User> users;
    private final Map<Class<?>, Handler<?>> handlers = new ConcurrentHashMap<Class<?>, Handler<?>>();
    private final List<Session> sessions = new CopyOnWriteArrayList<Session>();
    private final List<Consumer<Session>> closeListeners = new CopyOnWriteArrayList<Consumer<Session>>();
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "gameserver-scheduler");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket serverSocket;

    /** Reads the data file; port 0 picks a free port at start. */
    public GameServer(int port, File dataFile) throws IOException {
        this.requestedPort = port;
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<User> list = data("users", new TypeToken<List<User>>() { }.getType());
        this.users = new CopyOnWriteArrayList<User>(list != null ? list : new ArrayList<User>());
    }

    /** Registers the services, then listens on 127.0.0.1 and accepts clients on a daemon thread. */
    public void start() throws IOException {
        for (String name : SERVICES) {
            Class<?> cls;
            try {
                cls = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Service) cls.getConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("service " + name, e);
            }
        }
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "gameserver-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        log("listening on 127.0.0.1:" + getPort());
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(this, socket);
                sessions.add(session);
                Thread t = new Thread(session::run, "gameserver-client-" + socket.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) log("accept failed: " + e);
            }
        }
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Closes the listening socket and every client connection. */
    public void stop() throws IOException {
        serverSocket.close();
        for (Session s : sessions) s.close();
        scheduler.shutdownNow();
    }

    /** Sets the handler of one message class (exact class); a later registration replaces an earlier one. */
    public <T extends Message> void on(Class<T> type, Handler<T> handler) {
        handlers.put(type, handler);
    }

    /** The handler of one message class (exact class), or null; for a service that wraps another's. */
    @SuppressWarnings("unchecked")
    public <T extends Message> Handler<T> handler(Class<T> type) {
        return (Handler<T>) handlers.get(type);
    }

    /** Called with each session once its connection has closed (client left or was lost). */
    public void onSessionClosed(Consumer<Session> listener) {
        closeListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    void dispatch(Session session, Request<Message> req) {
        Handler<Message> handler = (Handler<Message>) handlers.get(req.msg.getClass());
        if (handler == null) {
            log("ignored " + req.msg._getMessageName() + " (domain " + req.domainId + ", peer " + req.peerId + ")");
            return;
        }
        try {
            handler.handle(session, req);
        } catch (Exception e) {
            log("handler of " + req.msg._getMessageName() + " failed: " + e);
            e.printStackTrace();
        }
    }

    void closed(Session session) {
        if (sessions.remove(session)) {
            for (Consumer<Session> l : closeListeners) l.accept(session);
        }
    }

    /** One top-level section of the data file, or null. */
    public JsonElement data(String section) {
        return data.get(section);
    }

    /** One top-level section of the data file read with Gson into the given type, or null. */
    public <T> T data(String section, Type type) {
        JsonElement e = data.get(section);
        return e == null ? null : gson.<T>fromJson(e, type);
    }

    /** The user of the data file with this login id (case ignored), or null. */
    public User user(String loginId) {
        for (User u : users) {
            if (u.loginId != null && u.loginId.equalsIgnoreCase(loginId)) return u;
        }
        return null;
    }

    /** Adds a user beside those of the data file, e.g. one the web stand-in registered. */
    public void addUser(User user) {
        users.add(user);
    }

    /** The sessions connected now. */
    public List<Session> sessions() {
        return sessions;
    }

    public ScheduledExecutorService scheduler() {
        return scheduler;
    }

    public Gson gson() {
        return gson;
    }

    static void log(String text) {
        System.out.println("[gameserver] " + text);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("gameserver.port", "7777"));
        String file = args.length > 1 ? args[1] : System.getProperty("gameserver.data", "stubs/gameserver/data.json");
        new GameServer(port, new File(file)).start();
        Thread.currentThread().join();
    }
}
