package com.zenrino.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenrino.app.AppConsts;
import com.zenrino.lobby.mtct.ui.LobbyMtctViewContainer;
import com.zenrino.lobby.ring.ui.LobbyRingViewContainer;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.consts.MainMenuButtonTag;
import com.zenrino.ui.view.MainMenuButtonsGroup;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On a tablet (the sw600dp resources say CONFIG_IS_TABLET): after login the landscape main
 * menu shows the cash-game lobby inline, filled by the game server; the tournaments button swaps
 * in the tournament lobby, and the next login opens on that lobby again. One method: the app
 * starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class TabletMainMenuTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    /** The lobby shown inside the main menu. */
    private static View shownLobby() {
        ViewGroup lobbies = (ViewGroup) AppHarness.topActivity().findViewById(R.id.inner_activity_container);
        View shown = null;
        for (int i = 0; i < lobbies.getChildCount(); i++) {
            if (lobbies.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown = lobbies.getChildAt(i);
            }
        }
        return shown;
    }

    private static int entries(View lobby) {
        return ((RecyclerView) lobby.findViewById(R.id.lobby_items_list)).getAdapter().getItemCount();
    }

    @Test
    public void mainMenuShowsTheChosenLobbyInlineAndRemembersIt() throws Exception {
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("alice", "alice-pw");
        assertTrue(menu instanceof PMUMainMenuActivityLState);
        AppHarness.runUntil(() -> shownLobby() instanceof LobbyRingViewContainer && entries(shownLobby()) > 0, 30000);

        MainMenuButtonsGroup buttons = (MainMenuButtonsGroup) AppHarness.topActivity().findViewById(R.id.main_menu_buttons_groupe);
        ((View) buttons.getButtonByTag(MainMenuButtonTag.TOURNAMENTS.getValue())).performClick();
        AppHarness.runUntil(() -> shownLobby() instanceof LobbyMtctViewContainer && entries(shownLobby()) > 0, 30000);
        assertTrue(((View) buttons.getButtonByTag(MainMenuButtonTag.TOURNAMENTS.getValue())).isSelected());

        // A moment later (settings are written 200 ms after a change) the player logs out and in.
        long chosen = System.currentTimeMillis();
        AppHarness.runUntil(() -> System.currentTimeMillis() - chosen > 500, 5000);
        menu.appContext().app().performDisconnect(AppConsts.DisconnectReason.LOGOUT, null);
        AppHarness.logIn("alice", "alice-pw");
        AppHarness.runUntil(() -> shownLobby() instanceof LobbyMtctViewContainer, 30000);
        assertEquals(AppConsts.GameMode.TOURNAMENTS.name(), menu.appContext().sessionState().userSettings().getMainMenuLastOpenedLobby());
    }
}
