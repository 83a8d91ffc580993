package com.zenrino.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.drawermenu.DrawerMenuItem;
import com.zenrino.dynaimages.backgrounds.DynamicBackgroundsManager;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.pg.session.PGRefreshSessionComponent;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PMUAccountActivityState;
import com.zenrino.ui.state.PMUWelcomeActivityState;
import com.zenrino.utils.NumberFormatter;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the app's start: the config comes from the PosApi
 * stand-in (the start-up config asset names 127.0.0.1:8080), with the country and the table felt it
 * names; the web login page hands back user name and SSO key, the game-server login leads to the main
 * menu, whose top panel shows the real-money balance, and starts the PosApi session refresh; then
 * the play-money switch, and log out from the drawer. One method: the app starts once per
 * process.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginToMainMenuTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    @Test
    public void webLoginReachesMainMenuWithBalance() throws Exception {
        AppHarness.launch();
        AppHarness.runUntilTop(PMUWelcomeActivityState.class, 60000);
        AppContext appContext = BaseApplicationController.instance().appContext();
        assertEquals(AppHarness.posApi.baseUrl(), appContext.appConfig().getValidPosApiUrl());
        assertEquals("FR", appContext.appState().getLocationCountryCode());
        // The table felts named by the config are downloaded and cached, those listed after a
        // missing one (404) or one broken off mid-download (not kept) too.
        String cache = NativeUtilityFactory.instance().pathToCacheDir();
        AppHarness.runUntil(() -> new File(cache, "felts/background.png").isFile(), 30000);
        assertTrue(new File(cache, "felts/felt.png").isFile());
        assertFalse(new File(cache, "felts/cut-felt.png").exists());
        // The dynamic background is downloaded once, then not again within the 15-minute pause.
        DynamicBackgroundsManager backgrounds = (DynamicBackgroundsManager) appContext.appState().getComponentManager()
                .getComponent(DynamicBackgroundsManager.COMPONENT_NAME);
        File background = new File(cache, "dyna/background.png");
        AppHarness.runUntil(() -> backgrounds.getBackground() != null && background.isFile(), 30000);
        assertTrue(background.delete());
        backgrounds.getBackground();
        assertNull(ReflectionHelpers.getField(backgrounds, "loaderRequest"));

        // The login page hands back the user's SSO key; the game-server login follows.
        MainMenuActivityState mainMenu = AppHarness.logIn("alice", "alice-pw");
        AppHarness.runUntil(() -> appContext.sessionState().backendDataState().getRealMoneyBalance() == 150000, 30000);
        Activity menuScreen = (Activity) mainMenu.getContainer();
        String balance = ToolBox.userCurrencyNumberFormatterWithType(appContext).format(150000L, true);
        AppHarness.runUntil(() -> balance.equals(((TextView) menuScreen.findViewById(R.id.deposit_btn)).getText().toString()), 30000);
        assertEquals("Alice", appContext.sessionState().serverUserProfile().getScreenName());
        // The session refresh's timer runs on the PosApi tokens the login saved.
        PGRefreshSessionComponent refresh = appContext.sessionState().componentManager().getComponent(PGRefreshSessionComponent.NAME);
        assertNotNull(ReflectionHelpers.getField(refresh, "timerRef"));

        // The cashier page opens from the top panel's deposit button and closes on "openLobby".
        menuScreen.findViewById(R.id.deposit_btn).performClick();
        AppHarness.runUntil(() -> ActivityStateStack.getTopState() instanceof PMUAccountActivityState
                && ((PMUAccountActivityState) ActivityStateStack.getTopState()).getWebViewUrl() != null, 30000);
        PMUAccountActivityState cashier = (PMUAccountActivityState) ActivityStateStack.getTopState();
        assertTrue(cashier.getWebViewUrl().contains("loginID=alice"));
        assertEquals(200, ((HttpURLConnection) new URL(cashier.getWebViewUrl()).openConnection()).getResponseCode());
        cashier.handleServerResponse("<response><action name=\"openLobby\"/></response>");
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);

        // The switch turns the menu and its top panel to play money.
        menuScreen.findViewById(R.id.main_menu_switcher_container).performClick();
        String chips = NumberFormatter.EMPTY.format(1000000L, true);
        AppHarness.runUntil(() -> chips.equals(((TextView) menuScreen.findViewById(R.id.deposit_btn)).getText().toString()), 30000);

        // The drawer's log-out item ends the session and goes back to the welcome screen.
        ListView drawer = (ListView) menuScreen.findViewById(R.id.left_drawer);
        String logout = ResourcesManager.getString(RR_basepokerapp.string.main_menu_logout_btn);
        for (int i = drawer.getHeaderViewsCount(); i < drawer.getCount(); i++) {
            if (logout.equals(((DrawerMenuItem) drawer.getItemAtPosition(i)).getItemName())) {
                drawer.performItemClick(null, i, i);
            }
        }
        AppHarness.runUntilTop(PMUWelcomeActivityState.class, 30000);
    }
}
