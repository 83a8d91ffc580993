package com.zenrino.lobby.ui.state;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pg.client.connection.PGConnector;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.lobby.ff.ui.state.LobbyPoolActivityState;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctLiveActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctViewState;
import com.zenrino.lobby.mtct.ui.state.LobbyMyRegistrationsActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbySngActivityState;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.ring.ui.state.LobbyRingActivityState;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.sngjp.ui.state.LobbySngJpActivityState;
import com.zenrino.lobby.sngjp.ui.state.LobbySngJpViewState;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.table.ui.view.cards.CardView;
import com.zenrino.poker.table.ui.view.plate.PlayerPlateView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.container.CustomUrlSchemeContainer;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PMUAccountActivityState;
import com.zenrino.ui.state.consts.MainMenuButtonTag;

import common.Message;
import common.messages.LoginRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import messages.BlockSeat;
import messages.RequestLeaveTable;
import messages.Sit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start against the stand-ins, each lobby opened from the main menu: the
 * cash lobby lists the data file's tables (full ones hidden, one empty table per stake) and shows
 * the count of a table where another client sits down and leaves while it is open, its filter
 * and sorting narrow and order them and are kept for the real-money lobby; the fast-forward, Sit
 * &amp; Go, tournament and MTT live lobbies list theirs; from the tournament details, too little
 * money leads to the cashier or to the code's error, a registration pays the buy-in (the top
 * panel shows the new balance) and turns the register button into the unregister one, the table
 * opens when the tournament seats the player, its "add same table" opens the tournament lobby, and
 * the my-registrations lobby lists it; the details
 * list the players; a tournament in dollars, whose row shows the player's ticket, offers it, points
 * and cash at the rate, and unregistering before its start gives the ticket back and opens no
 * table; registered with the ticket, the row shows it no more; a tournament's note from the
 * server shows at registration and unregistration, and the lobby's rows, bound again, count
 * down on; the bounty tournaments' details show the
 * buy-in with its bounty part and their bounty rows; a table in
 * dollars shows the balance in dollars; the Jackpot Sit &amp; Go card shows its prize, "Play now"
 * pays and opens the table; a running tournament in late registration is listed and its details
 * say so, registering there seats the player at a new table whose seats draw for the button; a
 * cancelled one's details say so. One method: the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbiesFromStartTest {

    private static <T> List<String> names(List<T> entries, Function<T, String> name) {
        List<String> names = new ArrayList<>();
        for (T e : entries) names.add(name.apply(e));
        return names;
    }

    private static boolean shown(int id) {
        View v = AppHarness.topActivity().findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** Presses a main-menu button and waits for the lobby and its first entries. */
    private static <S extends LobbyBaseActivityState<?>> S open(MainMenuButtonTag button, Class<S> lobby) throws Exception {
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000).onMenuButtonPressed(button.getValue());
        S state = AppHarness.runUntilTop(lobby, 30000);
        AppHarness.runUntil(() -> !state.lobbyViewState.unfilteredLobbyEntries.isEmpty(), 30000);
        return state;
    }

    private static void clickDialogButton(int id) throws Exception {
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null && AppHarness.shownDialog().getDialog().findViewById(id) != null, 30000);
        AppHarness.shownDialog().getDialog().findViewById(id).performClick();
    }

    /** The seat plates shown under view. */
    private static List<PlayerPlateView> plates(View view, List<PlayerPlateView> into) {
        if (view instanceof PlayerPlateView && view.isShown()) {
            into.add((PlayerPlateView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) plates(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** The face-up card shown under view as rank * 4 + suit (clubs to spades), or -1. */
    private static int drawnCard(View view) {
        if (view instanceof CardView && view.isShown() && ((CardView) view).getCardValue() >= 0) {
            int card = ((CardView) view).getCardValue();
            return card % 13 * 4 + card / 13;
        }
        int best = -1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) best = Math.max(best, drawnCard(((ViewGroup) view).getChildAt(i)));
        }
        return best;
    }

    /** The countdowns in minutes (number, line break, unit) shown on the screen in front. */
    private static List<String> minuteCountdowns() {
        List<String> texts = AppHarness.screenTexts();
        texts.removeIf(t -> !t.matches("\\d+\n" + ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_mins_text)));
        return texts;
    }

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    @Test
    public void lobbiesListTheStandInsEntriesAndRegistrationShowsInTheDetails() throws Exception {
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("alice", "alice-pw");
        BaseUserSettings settings = menu.appContext().sessionState().userSettings();

        // The real-money cash tables of tab 103 and the fast-forward pool of tab 104.
        LobbyRingActivityState ring = open(MainMenuButtonTag.CASH_GAME, LobbyRingActivityState.class);
        AppHarness.runUntil(() -> ring.lobbyViewState.unfilteredLobbyEntries.size() == 6, 30000);
        BaseLobbyViewState<PGRingLobbyTableEntry> ringView = ring.lobbyViewState;
        List<String> all = names(ringView.unfilteredLobbyEntries, PGRingLobbyTableEntry::getTableName);
        assertTrue(all.contains("Marseille") && all.contains("Fast Forward NL 0.05/0.10"));
        List<String> kept = names(ringView.filteredLobbyEntries, PGRingLobbyTableEntry::getTableName);
        assertEquals(3, kept.size());
        assertTrue(kept.contains("Paris") && kept.contains("Toulouse"));
        assertFalse(kept.contains("Marseille"));

        // Counts live in the open lobby: fiona, a second client of the game server, sits down
        // at Paris (three seated) and leaves again.
        assertTrue(AppHarness.screenTexts().contains("3/6"));
        PGConnector fiona = new PGConnector();
        fiona.connect("127.0.0.1", AppHarness.gameServer.getPort(), new Properties(), new PGConnector.Listener() {
            public void onFrame(int domainId, int peerId, Message msg) { }
            public void onConnectionLost(Throwable cause) { }
        });
        fiona.send(0, 0, new LoginRequest("fiona", "fiona-sso"));
        fiona.send(0, 3001, new BlockSeat(4, 0));
        fiona.send(0, 3001, new Sit(4, 200, (byte) 0, (byte) 0, 0));
        AppHarness.runUntil(() -> AppHarness.screenTexts().contains("4/6") && !AppHarness.screenTexts().contains("3/6"), 30000);
        fiona.send(0, 3001, new RequestLeaveTable());
        AppHarness.runUntil(() -> AppHarness.screenTexts().contains("3/6"), 30000);
        fiona.close(null);

        // Sort by name (descending), then drop the "Micro" stakes; kept for real money.
        ListView items = (ListView) AppHarness.topActivity().findViewById(R.id.lobby_filters_sorting_list);
        ringView.filterState.onSortingCompositeButtonPressed();
        items.performItemClick(null, 5, 0);
        assertEquals(List.of("Toulouse", "Paris"), names(ringView.filteredLobbyEntries, PGRingLobbyTableEntry::getTableName).subList(0, 2));
        AppHarness.runUntil(() -> !ringView.lobbyView.getFilterView().isAnimated(), 10000);
        ringView.filterState.onFiltersCompositeButtonPressed();
        items.performItemClick(null, 0, 0);
        items.performItemClick(null, 0, 0);
        assertEquals(List.of("Toulouse"), names(ringView.filteredLobbyEntries, PGRingLobbyTableEntry::getTableName));
        assertArrayEquals(new String[]{"Low"}, settings.rmLobbies().getRingSettings().getActiveFilterKeys());
        assertNotEquals("KEY_LOBBY_SORTING_FILTER_NAME", settings.pmLobbies().getRingSettings() == null ? null
                : settings.pmLobbies().getRingSettings().getSortByKey());
        ring.finish();
        LobbyRingActivityState ringAgain = open(MainMenuButtonTag.CASH_GAME, LobbyRingActivityState.class);
        assertEquals(List.of("Toulouse"), names(ringAgain.lobbyViewState.filteredLobbyEntries, PGRingLobbyTableEntry::getTableName));
        // Toulouse plays in dollars: its buy-in dialog converts the balance (€1,500) at the data's rate.
        ringAgain.lobbyViewState.onLobbyItemClick(0, ringAgain.lobbyViewState.filteredLobbyEntries.get(0));
        AppHarness.runUntilTop(TableActivityState.class, 30000);
        int[] sitHere = {R.id.table_sit_here0, R.id.table_sit_here1, R.id.table_sit_here2, R.id.table_sit_here3, R.id.table_sit_here4, R.id.table_sit_here5};
        AppHarness.runUntil(() -> {
            for (int id : sitHere) if (shown(id)) return AppHarness.topActivity().findViewById(id).performClick();
            return false;
        }, 30000);
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null
                && AppHarness.visibleTexts(AppHarness.shownDialog().getView()).contains("($1,630.43)"), 30000);
        // Its Close cancels the buy-in; the table is left from its menu, so that the tables opened below stay within the four the app allows.
        AppHarness.runUntil(() -> AppHarness.tap(R.id.table_buyin_cancel_btn), 30000);
        AppHarness.runUntil(() -> AppHarness.shownDialog() == null, 30000);
        AppHarness.runUntil(() -> {
            if (!AppHarness.click(R.id.dialog_yes_button) && !AppHarness.click(R.id.leave_button)) AppHarness.tap(R.id.table_info_menu_open_button);
            return !(ActivityStateStack.getTopState() instanceof TableActivityState);
        }, 60000);

        // The fast-forward pools of tab 105 (a tap opens the pool's table), the Sit & Gos of
        // tab 106.
        LobbyPoolActivityState ff = open(MainMenuButtonTag.FF, LobbyPoolActivityState.class);
        assertEquals(List.of("Fast Forward NL 0.05/0.10"), names(ff.lobbyViewState.unfilteredLobbyEntries, PGPoolLobbyEntry::getPoolName));
        // Its name in the lobby text colour the game server gives at login.
        AppHarness.runUntil(() -> AppHarness.topActivity().findViewById(R.id.lobby_cell_tablename) != null, 10000);
        assertEquals(Color.rgb(200, 10, 30), ((TextView) AppHarness.topActivity().findViewById(R.id.lobby_cell_tablename)).getCurrentTextColor());
        ff.lobbyViewState.onLobbyItemClick(0, ff.lobbyViewState.filteredLobbyEntries.get(0));
        AppHarness.runUntilTop(TableActivityState.class, 30000).onBackToLobby(null);
        LobbySngActivityState sng = open(MainMenuButtonTag.SIT_AND_GO, LobbySngActivityState.class);
        assertEquals(List.of("Sit & Go 6-max"), names(sng.lobbyViewState.unfilteredLobbyEntries, PGMtctLobbyEntry::getEntryName));
        sng.finish();

        // The Jackpot Sit & Go cards; "Play now" pays and opens the table.
        LobbySngJpActivityState jp = open(MainMenuButtonTag.SNG_JP, LobbySngJpActivityState.class);
        LobbySngJpViewState jpView = (LobbySngJpViewState) jp.lobbyViewState;
        assertEquals("Spins 1 EUR", jpView.unfilteredLobbyEntries.get(0).getName());
        jpView.onLobbyItemClick(0, jpView.unfilteredLobbyEntries.get(0));
        jpView.onInfoButtonClick();
        AppHarness.runUntil(() -> AppHarness.screenTexts().containsAll(List.of("Prize Pool", "€1.80")), 30000);
        jpView.onInfoCloseButtonClick();
        jpView.onPlayNowButtonClick();
        AppHarness.runUntilTop(TableActivityState.class, 30000);
        assertEquals(150000 - 100, AppHarness.gameServer.user("alice").real);
        AppHarness.runUntil(() -> AppHarness.tap(R.id.table_hud_back_to_lobby_btn), 30000);
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);
        AppHarness.gameServer.user("alice").real = 150000;

        // The tournaments of tab 101, the live lobby (tab 102) and back.
        LobbyMtctActivityState mtt = open(MainMenuButtonTag.TOURNAMENTS, LobbyMtctActivityState.class);
        ((LobbyMtctViewState) mtt.lobbyViewState).onMtctSwitchButtonClick();
        LobbyMtctLiveActivityState live = AppHarness.runUntilTop(LobbyMtctLiveActivityState.class, 30000);
        AppHarness.runUntil(() -> !live.lobbyViewState.unfilteredLobbyEntries.isEmpty(), 30000);
        assertEquals(List.of("Live Event Qualifier"), names(live.lobbyViewState.unfilteredLobbyEntries, PGMtctLobbyEntry::getEntryName));
        // Alice holds a ticket for it, which its row shows.
        AppHarness.runUntil(() -> shown(R.id.lobby_sng_cell_ticket), 30000);
        // It is in dollars: the buy-in dialog offers the player's ticket (chosen), his points and
        // cash at the rate; registered with the ticket, then unregistered before the start: the
        // ticket comes back and no table opens.
        live.lobbyViewState.onLobbyItemClick(0, live.lobbyViewState.unfilteredLobbyEntries.get(0));
        LobbyDetailsActivityState liveDetails = AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_register), 30000);
        liveDetails.onRegistrationButtonPressed();
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null
                && AppHarness.visibleTexts(AppHarness.shownDialog().getView()).containsAll(List.of("Balance", "Ticket", "Points", "€1.00 = $1.07")), 30000);
        clickDialogButton(R.id.lobby_mtt_buyin_register_button);
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_unregister), 30000);
        assertEquals(0, (int) AppHarness.gameServer.user("alice").tickets.get(4002));
        liveDetails.onUnRegistrationButtonPressed();
        clickDialogButton(R.id.dialog_yes_button);
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_register), 30000);
        assertEquals(1, (int) AppHarness.gameServer.user("alice").tickets.get(4002));
        long afterStart = System.currentTimeMillis() + 4000;
        AppHarness.runUntil(() -> System.currentTimeMillis() > afterStart, 10000);
        assertTrue(ActivityStateStack.getTopState() instanceof LobbyDetailsActivityState);
        liveDetails.finish();
        AppHarness.runUntilTop(LobbyMtctLiveActivityState.class, 30000);
        AppHarness.runUntil(() -> shown(R.id.lobby_sng_cell_ticket), 30000);
        ((LobbyMtctViewState) live.lobbyViewState).onMtctSwitchButtonClick();
        LobbyMtctActivityState mtt2 = AppHarness.runUntilTop(LobbyMtctActivityState.class, 30000);
        AppHarness.runUntil(() -> mtt2.lobbyViewState.unfilteredLobbyEntries.size() == 8, 30000);
        PGMtctLobbyEntry sunday = null;
        PGMtctLobbyEntry highRoller = null;
        PGMtctLobbyEntry turbo = null;
        for (PGMtctLobbyEntry e : mtt2.lobbyViewState.unfilteredLobbyEntries) {
            if (e.getMtctId() == 4001) sunday = e;
            if (e.getMtctId() == 4004) highRoller = e;
            if (e.getMtctId() == 4601) turbo = e;
        }
        assertEquals("Sunday Major", sunday.getEntryName());
        assertEquals(120, sunday.getNoOfParticipants());

        // The server's note on the Turbo Deepstack shows when the player registers (paid) and
        // when he unregisters before its start (refunded).
        mtt2.lobbyViewState.onLobbyItemClick(0, turbo);
        LobbyDetailsActivityState turboDetails = AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_register), 30000);
        turboDetails.onRegistrationButtonPressed();
        clickDialogButton(R.id.lobby_mtt_buyin_register_button);
        String note = "Re-entry stays open until the first break.";
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null && AppHarness.visibleTexts(AppHarness.shownDialog().getView()).contains(note), 30000);
        assertEquals(150000 - 220, AppHarness.gameServer.user("alice").real);
        clickDialogButton(R.id.dialog_ok_button);
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_unregister), 30000);
        turboDetails.onUnRegistrationButtonPressed();
        clickDialogButton(R.id.dialog_yes_button);
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null && AppHarness.visibleTexts(AppHarness.shownDialog().getView()).contains(note), 30000);
        assertEquals(150000, AppHarness.gameServer.user("alice").real);
        clickDialogButton(R.id.dialog_ok_button);
        turboDetails.finish();
        AppHarness.runUntilTop(LobbyMtctActivityState.class, 30000);
        // Back in the lobby, whose rows were bound again to its new data, every countdown in
        // minutes moves on within a minute.
        AppHarness.runUntil(() -> !minuteCountdowns().isEmpty(), 30000);
        List<String> countdowns = minuteCountdowns();
        AppHarness.runUntil(() -> Collections.disjoint(countdowns, minuteCountdowns()), 70000);

        // The bounty tournaments' details page shows the buy-in with its bounty part and the
        // bounty rows (progressive: starting bounty, cash share on elimination).
        for (PGMtctLobbyEntry bounty : new ArrayList<>(mtt2.lobbyViewState.unfilteredLobbyEntries)) {
            if (bounty.getMtctId() != 4201 && bounty.getMtctId() != 4202) continue;
            mtt2.lobbyViewState.onLobbyItemClick(0, bounty);
            LobbyDetailsActivityState bountyDetails = AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
            AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_register), 30000);
            AppHarness.topActivity().findViewById(R.id.lobby_details_sng_overview_details_button).performClick();
            List<String> rows = bounty.getMtctId() == 4201
                    ? List.of("€10.00+0.50", "Starting Bounty", "€5.00", "Progressive Bounty", "Yes", "Bounty Cash on Elimination", "50%")
                    : List.of("€10.00+0.80", "Bounty", "€2.00");
            AppHarness.runUntil(() -> AppHarness.screenTexts().containsAll(rows), 30000);
            bountyDetails.finish();
            AppHarness.runUntilTop(LobbyMtctActivityState.class, 30000);
        }

        // The details and their page; too little money for the High Roller: the buy-in
        // dialog's button opens the cashier.
        mtt2.lobbyViewState.onLobbyItemClick(0, highRoller);
        LobbyDetailsActivityState details = AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_register), 30000);
        AppHarness.topActivity().findViewById(R.id.lobby_details_sng_overview_details_button).performClick();
        AppHarness.runUntil(() -> AppHarness.visibleTexts(AppHarness.topActivity().getWindow().getDecorView())
                .containsAll(List.of("4004", "1,500", "Prize Pool: €40,000.00", "Players: 8(100)")), 30000);
        // The players section, opened, lists the eight by name.
        AppHarness.expandAll(AppHarness.topActivity().getWindow().getDecorView());
        AppHarness.runUntil(() -> AppHarness.screenTexts().containsAll(List.of("Player 1", "Player 8")), 30000);
        details.onRegistrationButtonPressed();
        clickDialogButton(R.id.lobby_mtt_buyin_register_button);
        AppHarness.runUntilTop(PMUAccountActivityState.class, 30000).finish();
        AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000).finish();

        // The Sunday Major: money spent elsewhere meanwhile gets the code's error; then registered.
        mtt2.lobbyViewState.onLobbyItemClick(0, sunday);
        LobbyDetailsActivityState sundayDetails = AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        // Not registered yet: register offered, unregister not (once the details have arrived).
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_register)
                && !shown(R.id.lobby_details_sng_overview_action_button_unregister), 30000);
        sundayDetails.onRegistrationButtonPressed();
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null, 30000);
        AppHarness.gameServer.user("alice").real = 500;
        clickDialogButton(R.id.lobby_mtt_buyin_register_button);
        String error = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_insufficient_funds_tourney_error);
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null && AppHarness.visibleTexts(AppHarness.shownDialog().getView()).contains(error), 30000);
        AppHarness.shownDialog().dismiss();
        AppHarness.gameServer.user("alice").real = 150000;
        sundayDetails.onRegistrationButtonPressed();
        clickDialogButton(R.id.lobby_mtt_buyin_register_button);
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_unregister), 30000);
        assertFalse(shown(R.id.lobby_details_sng_overview_action_button_register));
        assertTrue(sundayDetails.appContext().sessionState().tournamentsManager().getRegistrationInfoForMtctTournament(4001) != null);
        assertEquals(150000 - 1100, AppHarness.gameServer.user("alice").real);
        AppHarness.runUntil(() -> AppHarness.screenTexts().contains("€1,489"), 30000);
        // When the tournament seats the player, its table opens ("go to table").
        AppHarness.runUntil(() -> ActivityStateStack.getTopState() instanceof TableActivityState, 30000);

        // Its "add same table" opens the tournament lobby, the table's tournament the filter's sample.
        TableFromStart.addSameTable();
        LobbyMtctActivityState same = AppHarness.runUntilTop(LobbyMtctActivityState.class, 30000);
        AppHarness.runUntil(() -> !same.lobbyViewState.filteredLobbyEntries.isEmpty(), 30000);
        same.finish();

        // The my-registrations lobby lists it with the Jackpot Sit & Go.
        LobbyMyRegistrationsActivityState mine = open(MainMenuButtonTag.MY_TOURNAMENTS, LobbyMyRegistrationsActivityState.class);
        assertEquals(List.of("Spins 1 EUR", "Sunday Major"), names(mine.lobbyViewState.unfilteredLobbyEntries, TournamentRegistrationVo::getEntryName));

        // Late registration: the running tournament whose late registration is open is
        // listed, its details say so, and registering there seats the player at its table; a link
        // to the cancelled one opens details that say it is cancelled.
        mine.finish();
        LobbyMtctActivityState mtt3 = open(MainMenuButtonTag.TOURNAMENTS, LobbyMtctActivityState.class);
        PGMtctLobbyEntry late = mtt3.lobbyViewState.filteredLobbyEntries.stream().filter(e -> e.getMtctId() == 4401).findFirst().get();
        mtt3.lobbyViewState.onLobbyItemClick(0, late);
        AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        AppHarness.runUntil(() -> AppHarness.screenTexts().containsAll(List.of("Late registration", "You can still register for this tournament.")), 30000);
        AppHarness.topActivity().findViewById(R.id.lobby_details_sng_overview_action_button_register).performClick();
        clickDialogButton(R.id.lobby_mtt_buyin_register_button);
        AppHarness.runUntil(() -> ActivityStateStack.getTopState() instanceof TableActivityState
                && mtt3.appContext().sessionState().gameManager().getMtctTournamentGameEntry(4401) != null, 30000);
        // At this new table each seat shows the card it drew; the first hand's button goes to
        // the seat of the highest (rank, then suit).
        List<PlayerPlateView> drawn = new ArrayList<>();
        AppHarness.runUntil(() -> {
            drawn.clear();
            drawn.addAll(plates(AppHarness.topActivity().getWindow().getDecorView(), new ArrayList<>()));
            drawn.removeIf(p -> drawnCard(p) < 0);
            return drawn.size() == 3;
        }, 30000);
        PlayerPlateView high = Collections.max(drawn, Comparator.comparingInt(LobbiesFromStartTest::drawnCard));
        AppHarness.runUntil(() -> drawn.stream().allMatch(p -> (p == high) == (p.getDealerButtonView().getVisibility() == View.VISIBLE)), 30000);
        AppHarness.runUntil(() -> AppHarness.tap(R.id.table_hud_back_to_lobby_btn), 30000);
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pokerpm://Lobby/Details?GameMode=MTT&MoneyType=RM&GameId=4402"))
                .setClass(app, CustomUrlSchemeContainer.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        AppHarness.runUntil(() -> AppHarness.screenTexts().contains("Tournament is Cancelled"), 30000);
        assertFalse(shown(R.id.lobby_details_sng_overview_action_button_register));

        // Registered to the Live Event Qualifier with her ticket, its row shows none.
        ((LobbyDetailsActivityState) ActivityStateStack.getTopState()).finish();
        ((LobbyMtctViewState) open(MainMenuButtonTag.TOURNAMENTS, LobbyMtctActivityState.class).lobbyViewState).onMtctSwitchButtonClick();
        LobbyMtctLiveActivityState live2 = AppHarness.runUntilTop(LobbyMtctLiveActivityState.class, 30000);
        AppHarness.runUntil(() -> shown(R.id.lobby_sng_cell_ticket), 30000);
        live2.lobbyViewState.onLobbyItemClick(0, live2.lobbyViewState.unfilteredLobbyEntries.get(0));
        LobbyDetailsActivityState withTicket = AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_register), 30000);
        withTicket.onRegistrationButtonPressed();
        // Four tables are open by now: the warning first.
        clickDialogButton(R.id.dialog_yes_button);
        clickDialogButton(R.id.lobby_mtt_buyin_register_button);
        AppHarness.runUntil(() -> shown(R.id.lobby_details_sng_overview_action_button_unregister), 30000);
        assertEquals(0, (int) AppHarness.gameServer.user("alice").tickets.get(4002));
        withTicket.finish();
        AppHarness.runUntilTop(LobbyMtctLiveActivityState.class, 30000);
        AppHarness.runUntil(() -> !live2.lobbyViewState.unfilteredLobbyEntries.get(0).hasTicket()
                && AppHarness.topActivity().findViewById(R.id.lobby_mtt_cell_tablename) != null && !shown(R.id.lobby_sng_cell_ticket), 30000);
    }
}
