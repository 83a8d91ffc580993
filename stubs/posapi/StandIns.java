/*
 * Starts both back-end stand-ins (stubs/gameserver: the game server; stubs/posapi: the PosApi and
 * web pages) in one process, so that accounts made on the web pages also reach the game server.
 */
package posapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import gameserver.GameServer;
import gameserver.User;

import java.io.File;
import java.io.IOException;

/**
 * posapi.StandIns: the game server on gameserver.port (default 7777, data gameserver.data) and the
 * PosApi stand-in on posapi.port (default 8080, data posapi.data).
 */
public final class StandIns {

    private StandIns() {
    }

    /**
     * Starts the PosApi stand-in next to a started game server: the served config names the game
     * server's port; accounts of the registration page join the game server's users, with the
     * "registration" section's currency, country and play money; a screen name given on the
     * screen-name page completes the game server's user.
     */
    public static PosApiServer startPosApi(GameServer gameServer, int port, File posApiData, File gameData) throws IOException {
        PosApiServer posApi = new PosApiServer(port, posApiData, gameData);
        posApi.start();
        posApi.setConfigValue("pgbackend_port", new JsonPrimitive(String.valueOf(gameServer.getPort())));
        JsonElement defaults = posApi.section("registration");
        posApi.onRegistered(account -> {
            User known = gameServer.user(account.loginId);
            if (known != null) {
                known.screenName = account.screenName;
                known.incompleteCode = 0;
                return;
            }
            JsonObject d = defaults != null ? defaults.getAsJsonObject() : new JsonObject();
            User user = new User();
            user.loginId = account.loginId;
            user.sso = account.sso;
            user.screenName = account.screenName;
            user.accountName = account.loginId;
            user.currency = d.has("currency") ? d.get("currency").getAsString() : null;
            user.country = d.has("country") ? d.get("country").getAsString() : null;
            user.play = d.has("play") ? d.get("play").getAsLong() : 0;
            gameServer.addUser(user);
        });
        return posApi;
    }

    public static void main(String[] args) throws Exception {
        File gameData = new File(System.getProperty("gameserver.data", "stubs/gameserver/data.json"));
        GameServer gameServer = new GameServer(Integer.parseInt(System.getProperty("gameserver.port", "7777")), gameData);
        gameServer.start();
        startPosApi(gameServer, Integer.parseInt(System.getProperty("posapi.port", "8080")),
                new File(System.getProperty("posapi.data", "stubs/posapi/data.json")), gameData);
        Thread.currentThread().join();
    }
}
