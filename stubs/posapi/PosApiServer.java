/*
 * PosApi and web-login stand-in (stubs/posapi): a plain replacement for the operator's PosApi REST
 * service and its web pages (login, registration, account, cashier), which are not rebuilt.
 */
package posapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * HTTP server on 127.0.0.1 (port setting posapi.port or the first argument, default 8080) that
 * answers the PosApi calls the client makes under /V3/ and serves the web pages whose forms hand
 * the user name and SSO key back the way the client reads them (readData() and app://dummy).
 * Accounts are the "users" of the game-server data file (loginId, sso, screenName, ...) with the
 * passwords of this stand-in's data file; everything else it serves comes from its data file.
 */
public final class PosApiServer {

    /**
     * Extension point: a class posapi.WebService implementing this, if present, is loaded
     * at start and may add routes.
     */
    public interface Service {
        void register(PosApiServer server);
    }

    /** An account: a game-server user plus its password. */
    public static final class Account {
        public String loginId;
        public String password;
        public String sso;
        public String screenName;
        public String currency;
        public String country;
        public int accountStatus = 1;
    }

    /** A PosApi session opened by one of the login calls. */
    public static final class PosSession {
        public final Account account;
        public final String userToken;
        public volatile String sessionToken;

        PosSession(Account account) {
            this.account = account;
            this.userToken = UUID.randomUUID().toString();
            this.sessionToken = UUID.randomUUID().toString();
        }
    }

    static final String WEB_LOGIN = "/portal/PMU-Webkit/page/poker/authentification";
    static final String WEB_CASHIER = "/portal/PMU-Webkit/page/poker/caisse";
    static final String WEB_LOGOUT = "/portal/PMU-Webkit/deconnecter";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final int requestedPort;
    private final File mediaDir;
    private final List<Account> accounts = new CopyOnWriteArrayList<Account>();
    private final Map<String, PosSession> sessionsByUserToken = new ConcurrentHashMap<String, PosSession>();
    private final Map<String, String> superCookies = new ConcurrentHashMap<String, String>();
    private final Map<String, String> trustedDevices = new ConcurrentHashMap<String, String>();
    private final List<JsonObject> uploadedDocuments = new CopyOnWriteArrayList<JsonObject>();
    private final List<Consumer<Account>> registrationListeners = new CopyOnWriteArrayList<Consumer<Account>>();
    private final Map<String, JsonElement> configOverrides = new ConcurrentHashMap<String, JsonElement>();
    private HttpServer server;

    /**
     * @param dataFile  this stand-in's data file (dynacon, passwords, geoLocation, upload, ...)
     * @param usersFile the game-server data file whose "users" section gives the accounts
     */
    public PosApiServer(int port, File dataFile, File usersFile) throws IOException {
        this.requestedPort = port;
        this.data = readJson(dataFile).getAsJsonObject();
        this.mediaDir = new File(dataFile.getAbsoluteFile().getParentFile(), "media");
        JsonObject passwords = data.has("passwords") ? data.getAsJsonObject("passwords") : new JsonObject();
        JsonElement users = usersFile != null && usersFile.exists() ? readJson(usersFile).getAsJsonObject().get("users") : null;
        if (users != null) {
            for (JsonElement u : users.getAsJsonArray()) {
                Account a = gson.fromJson(u, Account.class);
                if (passwords.has(a.loginId)) {
                    a.password = passwords.get(a.loginId).getAsString();
                }
                accounts.add(a);
            }
        }
    }

    private static JsonElement readJson(File file) throws IOException {
        try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        route("/V3/Common.svc/Configuration/", this::dynacon);
        route("/V3/GeoLocation.svc/IP/", ex -> sendJson(ex, 200, section("geoLocation")));
        route("/V3/Authentication.svc/Login", this::login);
        route("/V3/Authentication.svc/AutoLogin", this::login);
        route("/V3/Authentication.svc/Devices/Verify", this::verifyDevice);
        route("/V3/Authentication.svc/Session/Refresh", this::refreshSession);
        route("/V3/Wallet.svc/Balance/Transfer", this::balanceTransfer);
        route("/V3/Upload.svc/Metadata", this::uploadMetadata);
        route("/V3/Upload.svc/Document", this::uploadDocument);
        route(WEB_LOGIN, ex -> loginPage(ex, false));
        route("/portal/registration", ex -> loginPage(ex, true));
        route("/account/", this::accountPage);
        route(WEB_CASHIER, ex -> sendHtml(ex, 200, page("Caisse", "<p>" + esc(query(ex).get("loginID")) + "</p>" + lobbyButton())));
        route("/promotions/", ex -> sendHtml(ex, 200, page("Promotions", lobbyButton())));
        route("/cashback/", ex -> sendHtml(ex, 200, page("Cash-back", lobbyButton())));
        route(WEB_LOGOUT, ex -> sendHtml(ex, 200, page("Déconnexion", "")));
        route("/media/", this::media);
        route("/portal/", ex -> {
            String path = ex.getRequestURI().getPath();
            sendHtml(ex, 200, page(path.substring(path.lastIndexOf('/') + 1), lobbyButton()));
        });
        try {
            ((Service) Class.forName("posapi.WebService").getDeclaredConstructor().newInstance()).register(this);
        } catch (ClassNotFoundException e) {
            // no extension
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        server.start();
        log("listening on " + baseUrl());
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, which replaces "{self}" in the data file's strings. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Adds a handler for a path prefix; errors become a 500 with the message. */
    public void route(String path, HttpHandler handler) {
        server.createContext(path, ex -> {
            try {
                log(ex.getRequestMethod() + " " + ex.getRequestURI() + " accessId=" + ex.getRequestHeaders().getFirst("x-bwin-accessId"));
                handler.handle(ex);
            } catch (Exception e) {
                log("error: " + e);
                sendJson(ex, 500, error(500, String.valueOf(e)));
            } finally {
                ex.close();
            }
        });
    }

    /** A top-level section of the data file, with "{self}" replaced; null if absent. */
    public JsonElement section(String name) {
        JsonElement e = data.get(name);
        return e == null ? null : JsonParser.parseString(e.toString().replace("{self}", baseUrl()));
    }

    /** Replaces one key of the served config (e.g. pgbackend_port of a game server on another port). */
    public void setConfigValue(String key, JsonElement value) {
        configOverrides.put(key, value);
    }

    /** Called with each account created by the registration page or completed by the screen-name page. */
    public void onRegistered(Consumer<Account> listener) {
        registrationListeners.add(listener);
    }

    public Account account(String loginId) {
        for (Account a : accounts) {
            if (a.loginId.equalsIgnoreCase(loginId)) {
                return a;
            }
        }
        return null;
    }

    /** The PosApi session named by the x-bwin-user-token and x-bwin-session-token headers, or null. */
    public PosSession session(HttpExchange ex) {
        PosSession s = sessionsByUserToken.get(String.valueOf(ex.getRequestHeaders().getFirst("x-bwin-user-token")));
        String sessionToken = ex.getRequestHeaders().getFirst("x-bwin-session-token");
        return s != null && s.sessionToken.equals(sessionToken) ? s : null;
    }

    /** Documents received by Upload.svc/Document (name, documentTypeId, source, comments, size, user). */
    public List<JsonObject> uploadedDocuments() {
        return uploadedDocuments;
    }

    // ---- PosApi endpoints

    /** GET Common.svc/Configuration/NativePoker:2?env=...: the "dynacon" section as features/keys/values. */
    private void dynacon(HttpExchange ex) throws IOException {
        String env = query(ex).get("env");
        JsonElement envName = data.get("envName");
        if (!ex.getRequestURI().getPath().endsWith("/NativePoker:2") || (envName != null && !envName.getAsString().equals(env))) {
            sendJson(ex, 404, error(404, "no configuration for " + ex.getRequestURI()));
            return;
        }
        JsonObject values = section("dynacon").getAsJsonObject();
        for (Map.Entry<String, JsonElement> o : configOverrides.entrySet()) {
            values.add(o.getKey(), o.getValue());
        }
        JsonArray keys = new JsonArray();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            JsonElement v = e.getValue();
            boolean isJson = v.isJsonObject() || v.isJsonArray();
            JsonObject value = new JsonObject();
            value.addProperty("value", isJson ? v.toString() : v.getAsString());
            JsonArray valueList = new JsonArray();
            valueList.add(value);
            JsonObject key = new JsonObject();
            key.addProperty("name", e.getKey());
            key.addProperty("dataType", isJson ? "json" : "string");
            key.add("values", valueList);
            keys.add(key);
        }
        JsonObject feature = new JsonObject();
        feature.addProperty("name", "NativePoker");
        feature.add("keys", keys);
        JsonArray features = new JsonArray();
        features.add(feature);
        JsonObject response = new JsonObject();
        response.add("features", features);
        sendJson(ex, 200, response);
    }

    /**
     * POST Authentication.svc/Login {username, password}, /AutoLogin {ssoToken} and /Login/BankId
     * {bankSessionId}: opens a session; a wrong account gives code 600 (403, as the client reads it).
     */
    private void login(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(readBody(ex)).getAsJsonObject();
        String path = ex.getRequestURI().getPath();
        Account account = null;
        if (path.endsWith("/Login/BankId")) {
            JsonElement bankIds = data.get("bankIdSessions");
            String sessionId = str(body, "bankSessionId");
            if (bankIds != null && sessionId != null && bankIds.getAsJsonObject().has(sessionId)) {
                account = account(bankIds.getAsJsonObject().get(sessionId).getAsString());
            }
        } else if (path.endsWith("/AutoLogin")) {
            String sso = str(body, "ssoToken");
            for (Account a : accounts) {
                if (a.sso != null && a.sso.equals(sso)) {
                    account = a;
                }
            }
        } else if (path.endsWith("/Login")) {
            Account a = account(String.valueOf(str(body, "username")));
            if (a != null && a.password != null && a.password.equals(str(body, "password"))) {
                account = a;
            }
        }
        if (account == null) {
            JsonObject failure = error(600, "Authentication failed");
            JsonArray values = new JsonArray();
            JsonObject sub = new JsonObject();
            sub.addProperty("Key", "SubErrorCode");
            sub.addProperty("Value", "0");
            values.add(sub);
            failure.add("values", values);
            sendJson(ex, 403, failure);
            return;
        }
        PosSession s = new PosSession(account);
        sessionsByUserToken.put(s.userToken, s);
        String superCookie = UUID.randomUUID().toString();
        superCookies.put(superCookie, account.loginId);
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("realPlayer", account.accountStatus == 1);
        r.addProperty("sessionToken", s.sessionToken);
        r.addProperty("userToken", s.userToken);
        r.addProperty("userName", account.loginId);
        r.addProperty("screenName", account.screenName);
        r.addProperty("language", str(body, "language"));
        r.addProperty("lastLoginUTC", java.time.Instant.now().toString());
        r.addProperty("workflowType", 0);
        r.addProperty("superCookie", superCookie);
        r.addProperty("ssoToken", account.sso);
        r.addProperty("accountId", account.loginId);
        sendJson(ex, 200, r);
    }

    /** POST Authentication.svc/Devices/Verify: trusts the device (uid) of a known super cookie. */
    private void verifyDevice(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(readBody(ex)).getAsJsonObject();
        String loginId = superCookies.get(String.valueOf(str(body, "superCookie")));
        String uid = null;
        if (body.has("deviceDetails")) {
            for (JsonElement d : body.getAsJsonArray("deviceDetails")) {
                if ("uid".equals(str(d.getAsJsonObject(), "Key"))) {
                    uid = str(d.getAsJsonObject(), "Value");
                }
            }
        }
        JsonObject r = new JsonObject();
        if (loginId != null && uid != null) {
            trustedDevices.put(uid, loginId);
            r.addProperty("status", "Verified");
        } else {
            r.addProperty("status", "NotVerified");
        }
        r.addProperty("time", "/Date(" + System.currentTimeMillis() + ")/");
        sendJson(ex, 200, r);
    }

    /** POST Authentication.svc/Session/Refresh: replaces the session token of a valid session. */
    private void refreshSession(HttpExchange ex) throws IOException {
        PosSession s = session(ex);
        if (s == null) {
            sendJson(ex, 401, error(401, "invalid session"));
            return;
        }
        s.sessionToken = UUID.randomUUID().toString();
        JsonObject r = new JsonObject();
        r.addProperty("sessionToken", s.sessionToken);
        r.addProperty("timeStamp", java.time.Instant.now().toString());
        sendJson(ex, 200, r);
    }

    /** POST Wallet.svc/Balance/Transfer: checks the session and the balance types, echoes the transfer. */
    private void balanceTransfer(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(readBody(ex)).getAsJsonObject();
        if (session(ex) == null) {
            sendJson(ex, 401, error(401, "invalid session"));
        } else if (str(body, "fromBalanceType") == null || str(body, "toBalanceType") == null || !body.has("amount")) {
            sendJson(ex, 400, error(400, "amount, fromBalanceType and toBalanceType are required"));
        } else {
            sendJson(ex, 200, body);
        }
    }

    /** GET Upload.svc/Metadata: the upload limits of the "upload" section (maxSizePerDocument in KB). */
    private void uploadMetadata(HttpExchange ex) throws IOException {
        if (session(ex) == null) {
            sendJson(ex, 401, error(401, "invalid session"));
            return;
        }
        JsonObject r = new JsonObject();
        r.add("maxSizePerDocument", section("upload").getAsJsonObject().get("maxSizePerDocument"));
        sendJson(ex, 200, r);
    }

    /**
     * POST Upload.svc/Document {name, documentTypeId, source, comments, data (Base64)}: checks the
     * session, the fields and the size, and keeps the document; failures answer 400 {errorCode}.
     */
    private void uploadDocument(HttpExchange ex) throws IOException {
        PosSession s = session(ex);
        if (s == null) {
            sendJson(ex, 401, error(401, "invalid session"));
            return;
        }
        JsonObject body = JsonParser.parseString(readBody(ex)).getAsJsonObject();
        JsonObject upload = section("upload").getAsJsonObject();
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(String.valueOf(str(body, "data")));
        } catch (IllegalArgumentException e) {
            bytes = null;
        }
        if (str(body, "name") == null || str(body, "documentTypeId") == null || bytes == null || bytes.length == 0) {
            sendJson(ex, 400, error(upload.get("invalidDocumentErrorCode").getAsInt(), "name, documentTypeId and data are required"));
        } else if (bytes.length > upload.get("maxSizePerDocument").getAsLong() * 1024) {
            sendJson(ex, 400, error(upload.get("tooLargeErrorCode").getAsInt(), "document too large"));
        } else {
            JsonObject doc = new JsonObject();
            for (String k : new String[] {"name", "documentTypeId", "source", "comments"}) {
                doc.addProperty(k, str(body, k));
            }
            doc.addProperty("size", bytes.length);
            doc.addProperty("user", s.account.loginId);
            uploadedDocuments.add(doc);
            sendJson(ex, 200, new JsonObject());
        }
    }

    /**
     * Dynamic backgrounds and felts: /media/<name>.json is the <name> entry of the "media" section,
     * any other /media/<file> the file of the media folder beside the data file. /media/cut-<file>
     * breaks <file> off half-way, as a connection dropped during the download does: a chunk
     * announced whole, then the connection closes.
     */
    private void media(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        JsonElement media = section("media");
        if (name.endsWith(".json") && media != null && media.getAsJsonObject().has(name.substring(0, name.length() - 5))) {
            sendJson(ex, 200, media.getAsJsonObject().get(name.substring(0, name.length() - 5)));
            return;
        }
        boolean cut = name.startsWith("cut-");
        File file = new File(mediaDir, cut ? name.substring(4) : name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            sendJson(ex, 404, error(404, "no media " + name));
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
        if (cut) {
            ByteArrayOutputStream chunk = new ByteArrayOutputStream();
            chunk.write((Integer.toHexString(bytes.length) + "\r\n").getBytes(StandardCharsets.US_ASCII));
            chunk.write(bytes, 0, bytes.length / 2);
            bytes = chunk.toByteArray();
            ex.getResponseHeaders().set("Transfer-Encoding", "chunked");
            ex.getResponseHeaders().set("Connection", "close");
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- web pages

    /**
     * Login page (or registration page): the form posts back here; on success the page defines
     * readData() with the doLogin XML (userName, passwd = the SSO key) and goes to app://dummy.
     */
    private void loginPage(HttpExchange ex, boolean registration) throws IOException {
        String title = registration ? "Inscription" : "Connexion";
        String error = "";
        if ("POST".equals(ex.getRequestMethod())) {
            Map<String, String> form = parse(readBody(ex));
            String loginId = form.getOrDefault("username", "").trim();
            String password = form.getOrDefault("password", "");
            Account account = account(loginId);
            if (registration && account == null && !loginId.isEmpty() && !password.isEmpty()) {
                account = new Account();
                account.loginId = loginId;
                account.password = password;
                account.screenName = form.getOrDefault("screenName", loginId);
                account.sso = UUID.randomUUID().toString();
                accounts.add(account);
                for (Consumer<Account> l : registrationListeners) {
                    l.accept(account);
                }
            } else if (registration) {
                account = null;
                error = "Identifiant indisponible";
            } else if (account == null || account.password == null || !account.password.equals(password)) {
                account = null;
                error = "Identifiant ou mot de passe incorrect";
            }
            if (account != null) {
                String xml = "<response><action name=\"doLogin\"><param name=\"userName\" value=\"" + esc(account.loginId)
                        + "\"/><param name=\"passwd\" value=\"" + esc(account.sso) + "\"/></action></response>";
                sendHtml(ex, 200, handBack(title, xml));
                return;
            }
        }
        String fields = "<input name=\"username\" placeholder=\"Identifiant\"/><br/>"
                + "<input name=\"password\" type=\"password\" placeholder=\"Mot de passe\"/><br/>"
                + (registration ? "<input name=\"screenName\" placeholder=\"Pseudo\"/><br/>" : "");
        sendHtml(ex, 200, page(title, "<p class=\"error\">" + esc(error) + "</p><form method=\"post\" action=\""
                + esc(ex.getRequestURI().toString()) + "\">" + fields + "<button type=\"submit\">" + title + "</button></form>"));
    }

    /**
     * Account pages (account_url/<channel>/<lang>/?sessionKey=...). With isNewReq=NO it is the
     * screen-name step, whose form hands back JSON {"action":"doLogin","data":{username, passwd}}.
     */
    private void accountPage(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        if ("NO".equals(q.get("isNewReq"))) {
            if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> form = parse(readBody(ex));
                Account a = account(form.getOrDefault("username", ""));
                if (a != null && a.password != null && a.password.equals(form.get("password"))) {
                    if (!form.getOrDefault("screenName", "").isEmpty()) {
                        a.screenName = form.get("screenName");
                        for (Consumer<Account> l : registrationListeners) {
                            l.accept(a);
                        }
                    }
                    JsonObject login = new JsonObject();
                    login.addProperty("username", a.loginId);
                    login.addProperty("passwd", a.sso);
                    JsonObject r = new JsonObject();
                    r.addProperty("action", "doLogin");
                    r.add("data", login);
                    sendHtml(ex, 200, handBack("Pseudo", r.toString()));
                    return;
                }
            }
            sendHtml(ex, 200, page("Pseudo", "<form method=\"post\" action=\"" + esc(ex.getRequestURI().toString()) + "\">"
                    + "<input name=\"username\" placeholder=\"Identifiant\"/><br/><input name=\"password\" type=\"password\" placeholder=\"Mot de passe\"/><br/>"
                    + "<input name=\"screenName\" placeholder=\"Pseudo\"/><br/><button type=\"submit\">OK</button></form>"));
            return;
        }
        Account owner = null;
        for (Account a : accounts) {
            if (a.sso != null && a.sso.equals(q.get("sessionKey"))) {
                owner = a;
            }
        }
        String cashier = "{\"action\":\"openPage\",\"data\":{\"type\":\"cashier\"}}";
        sendHtml(ex, 200, page("Mon compte", owner == null ? "<p>Session inconnue</p>" + lobbyButton()
                : "<p>" + esc(owner.screenName) + " (" + esc(owner.loginId) + ")</p>"
                + "<button onclick='send(" + gson.toJson(cashier) + ")'>Caisse</button>" + lobbyButton()));
    }

    private String lobbyButton() {
        return "<button onclick='send(" + gson.toJson("<response><action name=\"openLobby\"/></response>") + ")'>Retour au lobby</button>";
    }

    /** A page that hands data back to the app at once. */
    private String handBack(String title, String payload) {
        return page(title, "<script>send(" + gson.toJson(payload) + ");</script>");
    }

    /**
     * The page frame; send(data) makes readData() return data and navigates to app://dummy, where
     * the app runs poker.handleServerResponse(readData()).
     */
    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title><script>"
                + "var handedBack = null; function readData() { return handedBack; }"
                + "function send(d) { handedBack = d; window.location.href = 'app://dummy'; }</script></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    // ---- helpers (public for extensions)

    public static Map<String, String> query(HttpExchange ex) {
        return parse(ex.getRequestURI().getRawQuery());
    }

    /** Parses an application/x-www-form-urlencoded string. */
    public static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (s != null) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }

    public static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    public static void send(HttpExchange ex, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", String.valueOf(body));
    }

    public static void sendHtml(HttpExchange ex, int code, String html) throws IOException {
        send(ex, code, "text/html; charset=utf-8", html);
    }

    public static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("errorCode", code);
        e.addProperty("message", message);
        return e;
    }

    /** HTML/XML escaping of text and attribute values. */
    public static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void log(String s) {
        System.out.println("[posapi] " + s);
    }

    /**
     * Start: posapi.PosApiServer [port] [dataFile] [gameServerDataFile], or the settings
     * posapi.port, posapi.data, posapi.users; defaults 8080, stubs/posapi/data.json and
     * stubs/gameserver/data.json.
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("posapi.port", "8080"));
        File dataFile = new File(args.length > 1 ? args[1] : System.getProperty("posapi.data", "stubs/posapi/data.json"));
        File usersFile = new File(args.length > 2 ? args[2] : System.getProperty("posapi.users", "stubs/gameserver/data.json"));
        new PosApiServer(port, dataFile, usersFile).start();
    }
}
