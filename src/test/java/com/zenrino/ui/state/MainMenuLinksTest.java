package com.zenrino.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrino.context.settings.vo.app.BetButtonsValue;
import com.zenrino.drawermenu.DrawerMenuItem;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.RR_pmu;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.consts.MainMenuButtonTag;
import com.zenrino.ui.view.MainMenuButtonsGroup;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * From alice's main menu: the drawer's help (bundled page), contact and config link open in
 * the in-app browser; the sports button opens the sports lobby outside the app; the
 * drawer's settings popup saves the tournament buy-in choice, also on the game server, and keeps
 * bet button 2 below button 3 (this brand has no touch-id helper, so its row is hidden);
 * a table opened from the lobby shows on the main menu's radiator after going back, and a tap on
 * the radiator opens it again. One method: the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuLinksTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    /** Taps the drawer item of that name. */
    private static void drawerItem(String name) {
        ListView drawer = (ListView) AppHarness.topActivity().findViewById(R.id.left_drawer);
        for (int i = drawer.getHeaderViewsCount(); i < drawer.getCount(); i++) {
            if (name.equals(((DrawerMenuItem) drawer.getItemAtPosition(i)).getItemName())) {
                drawer.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no drawer item " + name);
    }

    /** Opens the drawer item, waits for its in-app page and returns the page's URL; then goes back. */
    private static String page(String name) throws Exception {
        drawerItem(name);
        GeneralRadiatorWebActivityState web = AppHarness.runUntilTop(GeneralRadiatorWebActivityState.class, 30000);
        String url = web.getWebViewUrl();
        web.finish();
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);
        return url;
    }

    private static int status(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    @Test
    public void drawerPagesSportsSettingsAndRadiator() throws Exception {
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("alice", "alice-pw");
        String self = AppHarness.posApi.baseUrl();

        assertEquals("file:///android_asset/help.html", page(ResourcesManager.getString(RR_basepokerapp.string.main_menu_help)));
        String contact = page(ResourcesManager.getString(RR_pmu.string.drawer_menu_item_pmu_contact));
        assertEquals(self + "/portal/contact", contact);
        assertEquals(200, status(contact));
        assertEquals(self + "/portal/rules", page("rules"));

        MainMenuButtonsGroup buttons = (MainMenuButtonsGroup) AppHarness.topActivity().findViewById(R.id.main_menu_buttons_groupe);
        ((View) buttons.getButtonByTag(MainMenuButtonTag.SPORTS.getValue())).performClick();
        AppHarness.runUntil(() -> !AppHarness.externalIntents.isEmpty(), 10000);
        assertEquals(self + "/portal/sports", AppHarness.externalIntents.get(0).getDataString());

        drawerItem(ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_settings));
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null, 10000);
        View settings = AppHarness.shownDialog().getView();
        assertFalse(settings.findViewById(R.id.settings_dialog_touch_id_row).isShown());
        assertFalse(menu.appContext().sessionState().userSettings().gameSettings().isUseCashBuyInFirst());
        settings.findViewById(R.id.settings_dialog_buy_in_for_tournaments).findViewById(R.id.settings_dialog_item_switcher).performClick();
        assertTrue(menu.appContext().sessionState().userSettings().gameSettings().isUseCashBuyInFirst());
        // Pre-flop bet button 2 (2.5 BB) may not pass button 3 (3 BB) until button 3 goes up, and
        // the row shows the new value.
        View button2 = settings.findViewById(R.id.settings_dialog_buy_pre_flop_button_2);
        View button3 = settings.findViewById(R.id.settings_dialog_buy_pre_flop_button_3);
        assertFalse(button2.findViewById(R.id.settings_dialog_bet_item_increase_button).isEnabled());
        button3.findViewById(R.id.settings_dialog_bet_item_increase_button).performClick();
        assertEquals(BetButtonsValue.BB_3_5, menu.appContext().sessionState().userSettings().gameSettings().getPreFlopButton3());
        assertEquals(BetButtonsValue.BB_3_5.toTitle(false), ((TextView) button3.findViewById(R.id.settings_dialog_bet_item_value)).getText().toString());
        assertTrue(button2.findViewById(R.id.settings_dialog_bet_item_increase_button).isEnabled());
        AppHarness.runUntil(() -> "1".equals(AppHarness.gameServer.user("alice").properties.get("TD_BUYIN_OPTION")), 10000);
        settings.findViewById(R.id.settings_dialog_close_button).performClick();
        AppHarness.runUntil(() -> AppHarness.shownDialog() == null, 10000);

        // Paris opened from the cash lobby, then back to the menu.
        AppHarness.clickRow(AppHarness.openCashLobby(menu, PokerGameMoneyType.REAL), "Paris");
        AppHarness.runUntilTop(TableActivityState.class, 30000);
        AppHarness.topActivity().onBackPressed();
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);
        View radiator = AppHarness.topActivity().findViewById(R.id.common_footer_table_radiator);
        AppHarness.runUntil(() -> ReflectionHelpers.<Boolean>getField(((android.view.ViewGroup) radiator).getChildAt(0), "used"), 10000);
        radiator.performClick();
        AppHarness.runUntilTop(TableActivityState.class, 30000);
    }
}
