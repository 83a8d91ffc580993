package com.zenrino.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.BackendDataState;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;

import common.StringEx;

import gameserver.Session;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import messages.DynamicStringEx;
import messages.GamingSessionTimedOutPopUpAck;
import messages.RGLimitErrorMsg;
import messages.RealityCheckSummaryPopUp;
import messages.RealityCheckSummaryPopUpAck;
import messages.GamingSessionTimedOutPopUp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After alice logs in through the stand-ins: J08 the game server's post-login pushes fill the
 * session data (currencies, FX rates, time zone, client config, UCID, a server string); J23 the
 * main menu shows the last login for the configured time, then the players/tables online, whose
 * tap shows the toaster; J19 the responsible-gaming pushes (reality check, RG limit, session
 * time-out) show their popups and the answers go back to the server. One method: the app starts
 * once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionPushesTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHarness.startGameServer();
        AppHarness.startPosApi();
        AppHarness.posApi.setConfigValue("last_login_showing_time", new JsonPrimitive(2));
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppHarness.stopStandIns();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void postLoginPushesFillSessionDataAndShowPopups() throws Exception {
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("alice", "alice-pw");
        AppContext appContext = menu.appContext();
        BackendDataState data = appContext.sessionState().backendDataState();
        Session session = AppHarness.gameServer.sessions().get(0);

        // J08
        AppHarness.runUntil(() -> data.getServerTZ() != null, 10000);
        assertEquals("$", data.currencyCodeMap().symbolByCode("USD"));
        assertEquals(92, data.getConversionRateMap().getConversionRate("USD", "EUR").toB(100));
        assertEquals("Europe/Paris", data.getServerTZ().getTimeZone().getID());
        assertEquals("AN", data.getClientConfigSettings().getReduceFundschannels());
        assertNotNull(appContext.appSettings().deviceSettings().getLastAssignedUCID());
        session.send(0, 0, new DynamicStringEx(7001, "Bienvenue"));
        AppHarness.runUntil(() -> "Bienvenue".equals(data.stringExResolver().resolve(7001)), 10000);

        // J23: the last login first, for the configured 2 s, then the counts of the lobby.
        Activity screen = AppHarness.topActivity();
        View lastLogin = screen.findViewById(R.id.last_login);
        assertTrue(lastLogin.isShown());
        assertTrue(text(screen, R.id.last_login).startsWith(ResourcesManager.getString(RR_basepokerapp.string.main_menu_last_login)));
        AppHarness.runUntil(() -> !lastLogin.isShown() && !"0".equals(text(screen, R.id.player_count)), 10000);
        String players = text(screen, R.id.player_count);
        screen.findViewById(R.id.player_count).performClick();
        View toaster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) toaster.findViewById(R.id.lobby_toaster_value_text)).getText().toString().contains(players));

        // J19: the reality check; "continue" is answered with action 1.
        List<Object> answers = new CopyOnWriteArrayList<>();
        AppHarness.gameServer.on(RealityCheckSummaryPopUpAck.class, (s, req) -> answers.add(req.msg.getClientActionType()));
        AppHarness.gameServer.on(GamingSessionTimedOutPopUpAck.class, (s, req) -> answers.add(req.msg));
        session.send(0, 0, new RealityCheckSummaryPopUp(60, 2500, "EUR"));
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null, 10000);
        assertTrue(AppHarness.visibleTexts(AppHarness.shownDialog().getView()).contains(ResourcesManager.getString(RR_basepokerapp.string.rcpu_title)));
        AppHarness.shownDialog().getView().findViewById(R.id.dialog_yes_button).performClick();
        AppHarness.runUntil(() -> answers.contains(1) && AppHarness.shownDialog() == null, 10000);

        Vector<Object> text = new Vector<>();
        text.add("Deposit limit reached");
        session.send(0, 0, new RGLimitErrorMsg(new StringEx(-1, text), 0, 0));
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null
                && AppHarness.visibleTexts(AppHarness.shownDialog().getView()).contains("Deposit limit reached"), 10000);
        assertTrue(appContext.sessionState().userSettings().isReceivedRGLimitResponse());
        AppHarness.shownDialog().getView().findViewById(R.id.dialog_ok_button).performClick();
        AppHarness.runUntil(() -> AppHarness.shownDialog() == null, 10000);

        session.send(0, 0, new GamingSessionTimedOutPopUp(120));
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null, 10000);
        AppHarness.shownDialog().getView().findViewById(R.id.dialog_ok_button).performClick();
        AppHarness.runUntil(() -> answers.size() == 2, 10000);
    }
}
