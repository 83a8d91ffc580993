package com.zenrino.components;

import static com.zenrino.testsupport.AppHarness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.BackendDataState;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.utils.LobbyColorCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import messages.GamingSessionTimedOutPopUpAck;
import messages.RealityCheckSummaryPopUpAck;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * After erin logs in through the stand-ins (in French): the game server's post-login pushes
 * fill the session data (currencies, FX rates, time zone, client config, UCID, server strings,
 * table colours); the main menu shows the last login for the configured time, then the
 * players/tables online, whose tap shows the toaster; the responsible-gaming messages of his
 * data (reality check, session time-out, RG limit at a buy-in) show their popups and the answers
 * go back to the server. One method: the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class SessionPushesTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    @BeforeClass
    public static void configure() {
        AppHarness.posApi.setConfigValue("last_login_showing_time", new JsonPrimitive(2));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void postLoginPushesFillSessionDataAndShowPopups() throws Exception {
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("erin", "erin-pw");
        AppContext appContext = menu.appContext();
        BackendDataState data = appContext.sessionState().backendDataState();

        // With the data file's server strings and table colours
        AppHarness.runUntil(() -> data.getServerTZ() != null, 10000);
        assertEquals("$", data.currencyCodeMap().symbolByCode("USD"));
        assertEquals(92, data.getConversionRateMap().getConversionRate("USD", "EUR").toB(100));
        assertEquals("Europe/Paris", data.getServerTZ().getTimeZone().getID());
        assertEquals("AN", data.getClientConfigSettings().getReduceFundschannels());
        assertNotNull(appContext.appSettings().deviceSettings().getLastAssignedUCID());
        AppHarness.runUntil(() -> "Bienvenue".equals(data.stringExResolver().resolve(7001)) && data.getLobbyFontMap() != null, 10000);
        assertEquals(Color.rgb(0, 102, 51), LobbyColorCode.getTextColor(1));

        // The last login first, for the configured 2 s, then the counts of the lobby.
        Activity screen = AppHarness.topActivity();
        View lastLogin = screen.findViewById(R.id.last_login);
        assertTrue(lastLogin.isShown());
        assertTrue(text(screen, R.id.last_login).startsWith(ResourcesManager.getString(RR_basepokerapp.string.main_menu_last_login)));
        AppHarness.runUntil(() -> !lastLogin.isShown() && !"0".equals(text(screen, R.id.player_count)), 10000);
        String players = text(screen, R.id.player_count);
        screen.findViewById(R.id.player_count).performClick();
        View toaster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) toaster.findViewById(R.id.lobby_toaster_value_text)).getText().toString().contains(players));

        // From erin's data (a reality check 4 s after login, the session timed out at 6 s, a
        // 1 EUR limit): the reality check with the session's minutes and net win, "continue"
        // answered with action 1; then the time-out with its minutes (6 s: 0), acknowledged.
        List<Object> answers = new CopyOnWriteArrayList<>();
        AppHarness.gameServer.on(RealityCheckSummaryPopUpAck.class, (s, req) -> answers.add(req.msg.getClientActionType()));
        AppHarness.gameServer.on(GamingSessionTimedOutPopUpAck.class, (s, req) -> answers.add(req.msg));
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null, 10000);
        assertTrue(AppHarness.visibleTexts(AppHarness.shownDialog().getView()).containsAll(List.of("Point sur votre session de jeu",
                "Vous jouez depuis 0 minutes.\nGains nets de la session : 0", "Continuer", "Fermer")));
        AppHarness.shownDialog().getView().findViewById(R.id.dialog_yes_button).performClick();
        AppHarness.runUntil(() -> answers.contains(1) && AppHarness.shownDialog() != null
                && !AppHarness.visibleTexts(AppHarness.shownDialog().getView()).contains("Continuer"), 10000);
        assertTrue(String.join(" ", AppHarness.visibleTexts(AppHarness.shownDialog().getView()))
                .contains("jouer 0 minutes au maximum.\nVous jouez depuis 0 dans cette session."));
        AppHarness.shownDialog().getView().findViewById(R.id.dialog_ok_button).performClick();
        AppHarness.runUntil(() -> answers.size() == 2, 10000);

        // A buy-in at Paris past the limit: refused with the server's template, which shows its text.
        BaseLobbyViewState<PGRingLobbyTableEntry> lobby = AppHarness.openCashLobby(menu, PokerGameMoneyType.REAL);
        List<PGRingLobbyTableEntry> rows = ReflectionHelpers.getField(lobby, "unfilteredLobbyEntries");
        lobby.onLobbyItemClick(0, rows.stream().filter(e -> "Paris".equals(e.getTableName())).findFirst().get());
        AppHarness.runUntilTop(TableActivityState.class, 30000);
        AppHarness.runUntil(() -> click(R.id.table_sit_here0) || click(R.id.table_sit_here4) || click(R.id.table_sit_here5), 30000);
        AppHarness.runUntil(() -> click(R.id.table_buyin_buy_btn), 30000);
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null && AppHarness.visibleTexts(AppHarness.shownDialog().getView())
                .contains("Cette somme est au-dessus de votre limite de jeu (€1.00)."), 30000);
    }
}
