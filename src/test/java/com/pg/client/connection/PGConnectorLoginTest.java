package com.pg.client.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import common.Message;
import common.messages.LoginRequest;
import common.messages.LoginSuccessResponse;
import common.messages.LoginSuccessUserProfile;

import gameserver.GameServer;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import messages.HandShakeResponse;
import messages.LoginFailureResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Handshake and login over the connector against the game-server stand-in on a free port.
 */
public class PGConnectorLoginTest {

    private GameServer server;
    private final BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();

    private final PGConnector.Listener listener = new PGConnector.Listener() {
        public void onFrame(int domainId, int peerId, Message msg) {
            received.add(msg);
        }

        public void onConnectionLost(Throwable cause) {
        }
    };

    @Before
    public void start() throws Exception {
        server = new GameServer(0, new File("stubs/gameserver/data.json"));
        server.start();
        PGConnector.getInstance().connect("127.0.0.1", server.getPort(), new Properties(), listener);
    }

    @After
    public void stop() throws Exception {
        PGConnector.getInstance().close(listener);
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends Message> T next(Class<T> type) throws InterruptedException {
        Message msg = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no " + type.getSimpleName(), msg);
        assertEquals(type, msg.getClass());
        return (T) msg;
    }

    @Test
    public void handshakeThenLoginRefusedForWrongSsoAndAcceptedForDataFileUser() throws Exception {
        assertTrue(next(HandShakeResponse.class).getSessionKey().length() > 0);

        PGConnector.getInstance().send(0, 0, new LoginRequest("alice", "wrong"));
        next(LoginFailureResponse.class);

        PGConnector.getInstance().send(0, 0, new LoginRequest("alice", "alice-sso"));
        assertEquals("alice-sso", next(LoginSuccessResponse.class).getSsoKey());
        LoginSuccessUserProfile profile = next(LoginSuccessUserProfile.class);
        assertEquals("Alice", profile.getUserProfile().getScreenName());
        assertEquals("EUR", profile.getUserProfile().getAccountCurrencyCode());
        assertEquals(1, profile.getUserProfile().getAccountStatus());
    }
}
