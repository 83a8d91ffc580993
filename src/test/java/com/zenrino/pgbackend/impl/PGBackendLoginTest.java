/*
 * Starts a local game server, opens a backend connection to it, and checks how the auth helper
 * reports a login. The listener turns each of the three login callbacks into a tagged array on a
 * shared queue, which login blocks on. Setup waits on the main looper until the handshake hands
 * over the backend, and teardown shuts the backend down before stopping the server.
 */
package com.zenrino.pgbackend.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenrino.auth.pg.PGBackendAuthHelper;
import com.zenrino.context.state.ServerUserProfile;
import com.zenrino.pgbackend.IPGBackendConfig;

import gameserver.GameServer;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login's backend half: PGConnectionOpener connects to the game-server stand-in, and
 * PGBackendAuthHelper reports a login with a wrong SSO key as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class PGBackendLoginTest {

    private GameServer server;
    private PGPokerBackend backend;
    /**
     * In each entry, element 0 is the outcome tag and any further elements are that callback's
     * arguments.
     */
    private final BlockingQueue<Object[]> results = new LinkedBlockingQueue<Object[]>();

    private final PGBackendAuthHelper.Listener listener = new PGBackendAuthHelper.Listener() {
        public void backendLoginFailed(PGBackendAuthHelper source) {
            results.add(new Object[] {"failed"});
        }

        public void backendLoginSuccess(PGBackendAuthHelper source, String ssoKey, ServerUserProfile profile) {
            results.add(new Object[] {"success", ssoKey, profile});
        }

        public void backendLoginIncomplete(PGBackendAuthHelper source, Integer code, String handshakeSessionKey) {
            results.add(new Object[] {"incomplete", code, handshakeSessionKey});
        }
    };

    @Before
    public void connect() throws Exception {
        // Port 0 lets the server choose a free port, so the real port can only be read back after
        // start.
        server = new GameServer(0, new File("stubs/gameserver/data.json"));
        server.start();
        final String port = String.valueOf(server.getPort());
        IPGBackendConfig config = new IPGBackendConfig() {
            public String[] getPgBackendHost() { return new String[] {"127.0.0.1"}; }
            public String[] getPgBackendPlayHost() { return getPgBackendHost(); }
            public String getPgBackendPort() { return port; }
            public String getPgFrontendId() { return "pm"; }
            public String getPgBrandId() { return "PMU"; }
            public String getPgProductId() { return "POKER"; }
            public String getPgChannelId() { return "AN"; }
        };
        // A one-element array lets the anonymous listener store the backend while the captured
        // variable stays final.
        final PGPokerBackend[] opened = new PGPokerBackend[1];
        PGConnectionOpener.connect(null, config, "ucid-1", "fr", new PGConnectionOpener.Listener() {
            public void handshakeCompleted(PGConnectionOpener source, PGPokerBackend b) {
                opened[0] = b;
            }

            // A failed handshake leaves opened[0] null, so the wait loop runs all 500 rounds
            // (about 10 seconds of sleep) and the assertion then fails.
            public void handshakeFailed(PGConnectionOpener source) {
            }
        });
        // The opener reports on the main looper.
        for (int i = 0; i < 500 && opened[0] == null; i++) {
            Thread.sleep(20);
            // idle runs the tasks already posted to the main looper, which is where the handshake
            // callback is delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
        backend = opened[0];
        assertNotNull("no handshake", backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        server.stop();
    }

    private Object[] login(String loginId, String sso) throws InterruptedException {
        // The helper is not kept: constructing it is all the test does, and its outcome arrives
        // only through the listener.
        new PGBackendAuthHelper(backend, loginId, sso, listener);
        // poll returns null once 10 seconds pass with no callback, and the assertion below reports
        // that.
        Object[] result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no login result", result);
        return result;
    }

    @Test
    public void loginWithAWrongSsoKeyFails() throws Exception {
        assertEquals("failed", login("alice", "wrong")[0]);
    }
}
