package com.zenrino.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PMUWelcomeActivityState;

import gameserver.GameServer;

import java.io.File;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game server goes away under a logged-in session; after the backend's own reconnect
 * attempts fail the app is back on the welcome screen, which offers to reconnect; once the server
 * is back, "yes" logs in again with the saved login and SSO key and reaches the main menu. One
 * method: the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    @Test
    public void lostConnectionIsRestoredWithOneTap() throws Exception {
        AppHarness.launch();
        AppHarness.logIn("alice", "alice-pw");
        int port = AppHarness.gameServer.getPort();
        AppHarness.gameServer.stop();

        AppHarness.runUntil(() -> ActivityStateStack.getTopState() instanceof PMUWelcomeActivityState
                && AppHarness.shownDialog() != null, 30000);
        assertTrue(AppHarness.visibleTexts(AppHarness.shownDialog().getView())
                .contains(ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_disconnected)));
        AppHarness.gameServer = new GameServer(port, new File("stubs/gameserver/data.json"));
        AppHarness.gameServer.start();
        AppHarness.shownDialog().getView().findViewById(R.id.dialog_yes_button).performClick();
        MainMenuActivityState restored = AppHarness.runUntilTop(MainMenuActivityState.class, 30000);
        assertEquals("Alice", restored.appContext().sessionState().serverUserProfile().getScreenName());
        assertEquals("alice", AppHarness.gameServer.sessions().get(0).user().loginId);
    }
}
