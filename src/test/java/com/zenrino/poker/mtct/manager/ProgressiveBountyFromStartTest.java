package com.zenrino.poker.mtct.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.zenrino.lobby.mtct.ui.state.LobbyMtctActivityState;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRegistrationOnTableProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.table.ui.view.plate.OwnPlayerPlateView;
import com.zenrino.poker.table.ui.view.plate.PlayerPlateView;
import com.zenrino.poker.tableinfo.view.PlayersCellView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.container.CustomUrlSchemeContainer;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.consts.MainMenuButtonTag;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the app's start: the tournament lobby lists the progressive bounty tournament; from its
 * row and details the player registers (buy-in, fee and bounty paid) and its table opens; holding
 * "show all" shows each seat's bounty over the table; he plays (re-entering when out) until he
 * knocks a seat out while another plays on: the bounty animation on his seat, the cash share paid
 * to his balance and his own bounty topped up; the players list of the table menu's info and
 * of the details shows the stacks at the table by chips, his bounty and what he won, and the
 * seat knocked out as finished.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressiveBountyFromStartTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    private static View screen() {
        return AppHarness.topActivity().getWindow().getDecorView();
    }

    /**
     * The seats as their plates show them, by nickname: stacks gets the stack's text and, if not
     * null, chips the stack with the bet in front (digits only: one scale).
     */
    private static void seats(View view, Map<String, String> stacks, Map<String, Long> chips) {
        if (view instanceof PlayerPlateView && view.isShown()) {
            String name = ((TextView) view.findViewById(R.id.table_seat_nickname)).getText().toString();
            String stack = ((TextView) view.findViewById(R.id.table_seat_stack)).getText().toString();
            Object bets = ((PlayerPlateView) view).getBetValueView();
            TextView bet = bets == null ? null : ReflectionHelpers.getField(bets, "betTextView");
            if (!name.isEmpty()) stacks.put(name, stack);
            if (!name.isEmpty() && chips != null) chips.put(name, digits(stack) + (bet != null && bet.isShown() ? digits(bet.getText().toString()) : 0));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) seats(((ViewGroup) view).getChildAt(i), stacks, chips);
        }
    }

    private static long digits(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** The shown players rows under view (the name's row, and the cell's other texts), by name, in order. */
    private static Map<String, List<String>> rows(View view, Map<String, List<String>> into) {
        if (view.getId() == R.id.player_name_text && view.isShown() && ((TextView) view).getText().length() > 0) {
            View cell = view.getParent().getParent() instanceof PlayersCellView ? (View) view.getParent().getParent() : (View) view.getParent();
            into.put(((TextView) view).getText().toString(), AppHarness.visibleTexts(cell));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void seatsShowTheirBountiesAndAKnockOutPaysTheCashShare() throws Exception {
        MainMenuActivityState menu = TableFromStart.loggedIn();
        final MtctBaseGameTableEntry[] table = {null};
        TableFromStart.onEntries(e -> table[0] = e instanceof MtctBaseGameTableEntry ? (MtctBaseGameTableEntry) e : table[0]);
        menu.onMenuButtonPressed(MainMenuButtonTag.TOURNAMENTS.getValue());
        AppHarness.runUntilTop(LobbyMtctActivityState.class, 30000);
        Predicate<View> name = v -> v instanceof TextView && "Progressive Knockout".equals(((TextView) v).getText().toString());
        AppHarness.runUntil(() -> TableFromStart.find(screen(), name) != null, 30000);
        View row = TableFromStart.find(screen(), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        LobbyDetailsActivityState details = AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        AppHarness.runUntil(() -> AppHarness.shown(R.id.lobby_details_sng_overview_action_button_register) != null, 30000);
        details.onRegistrationButtonPressed();
        AppHarness.runUntil(() -> AppHarness.click(R.id.lobby_mtt_buyin_register_button), 30000);
        long[] paid = {150000 - 500 - 50 - 500};
        AppHarness.runUntil(() -> AppHarness.gameServer.user("alice").real == paid[0], 30000);

        // Seated by the stand-in: holding "show all" shows the three seats' bounties, letting go
        // hides them.
        AppHarness.runUntilTop(TableActivityState.class, 30000);
        AppHarness.runUntil(() -> AppHarness.shown(R.id.table_pb_show_all_button) != null, 60000);
        View showAll = AppHarness.shown(R.id.table_pb_show_all_button);
        AppHarness.touch(showAll, MotionEvent.ACTION_DOWN);
        AppHarness.runUntil(() -> AppHarness.screenTexts().stream().filter("€5.00"::equals).count() == 3, 10000);
        AppHarness.touch(showAll, MotionEvent.ACTION_UP);
        AppHarness.runUntil(() -> !AppHarness.screenTexts().contains("€5.00"), 10000);

        // All in while one seat has more chips than his and one no more (so that a win knocks one
        // out and the table plays on), else call or check; re-entering when out, until his seat
        // shows the bounty won: half of a €5 bounty.
        String won = ResourcesManager.getString(RR_basepokerapp.string.table_pb_bounty_winner) + "\n€2.50";
        Set<String> seated = new HashSet<>();
        AppHarness.runUntil(() -> {
            Map<String, Long> chips = new LinkedHashMap<>();
            seats(screen(), new LinkedHashMap<>(), chips);
            View own = TableFromStart.find(screen(), v -> v instanceof OwnPlayerPlateView);
            Long mine = own == null ? null : chips.remove(((TextView) own.findViewById(R.id.table_seat_nickname)).getText().toString());
            if (chips.size() == 2) {
                seated.clear();
                seated.addAll(chips.keySet());
            }
            TableFromStart.play(table[0].center, mine != null && chips.values().stream().anyMatch(c -> c > mine) && chips.values().stream().anyMatch(c -> c <= mine));
            ITableActionProposal rank = TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_GENERIC_RANK);
            if (rank != null && AppHarness.gameServer.user("alice").real == paid[0]) {
                TableFromStart.answer(rank, ((TableActionMtctCommonRankProposal) rank).makeResponse(MtctBuyInType.CASH, 1050));
            }
            ITableActionProposal again = TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_REGISTRATION_DIALOG);
            if (again != null) {
                TableFromStart.answer(again, ((TableActionMtctRegistrationOnTableProposal) again).makeResponse(MtctBuyInType.CASH, 1050, null));
                paid[0] -= 1050;
            }
            View cover = own == null ? null : own.findViewById(R.id.table_seat_cover_anim_title);
            return cover != null && cover.isShown() && won.equals(((TextView) cover).getText().toString());
        }, 240000);
        // Half of the €5 bounty paid, the other half on his head (€7.50 now).
        assertEquals(paid[0] + 250, AppHarness.gameServer.user("alice").real);
        String head = "€7.50";
        AppHarness.touch(AppHarness.topActivity().findViewById(R.id.table_pb_show_all_button), MotionEvent.ACTION_DOWN);
        AppHarness.runUntil(() -> AppHarness.screenTexts().contains(head), 10000);
        AppHarness.touch(AppHarness.topActivity().findViewById(R.id.table_pb_show_all_button), MotionEvent.ACTION_UP);

        // At his next turn, while the table waits for him, the table menu's Info → Players
        // lists the seats with their stacks as the table shows them, by chips, his raised bounty
        // and the cash he won (one knock-out), and the seat he knocked out as finished.
        AppHarness.runUntil(() -> TableFromStart.proposal(table[0].center, TableActionProposalType.POKER_ACTION) != null
                || TableFromStart.proposal(table[0].center, TableActionProposalType.POKER_POST_BLIND) != null, 60000);
        Map<String, String> stacks = new LinkedHashMap<>();
        seats(screen(), stacks, null);
        List<String> byChips = stacks.keySet().stream().sorted(Comparator.comparing(n -> -digits(stacks.get(n)))).collect(Collectors.toList());
        String me = ((TextView) TableFromStart.find(screen(), v -> v instanceof OwnPlayerPlateView).findViewById(R.id.table_seat_nickname)).getText().toString();
        seated.removeAll(stacks.keySet());
        assertEquals(1, seated.size());
        String out = seated.iterator().next();
        String finished = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_players_tab_finished);
        AppHarness.runUntil(() -> AppHarness.shown(R.id.table_info_menu_open_button) != null, 30000);
        AppHarness.tap(AppHarness.shown(R.id.table_info_menu_open_button));
        AppHarness.runUntil(() -> AppHarness.shown(R.id.info_button) != null && TableFromStart.shown(R.id.table_info_menu_buttons_panel).getTranslationX() == 0, 30000);
        AppHarness.tap(AppHarness.shown(R.id.info_button));
        AppHarness.runUntil(() -> TableFromStart.shown(R.id.players_tab_button) != null && TableFromStart.shown(R.id.table_info_menu_content_panel).getTranslationX() == 0, 30000);
        // The tab strip swiped along to the Players tab.
        View tab = TableFromStart.shown(R.id.players_tab_button);
        ((View) tab.getParent().getParent()).scrollTo(tab.getLeft(), 0);
        AppHarness.tap(tab.findViewById(R.id.tournament_menu_button));
        AppHarness.runUntil(() -> ((Checkable) tab.findViewById(R.id.tournament_menu_button)).isChecked()
                && rows(screen(), new LinkedHashMap<>()).keySet().containsAll(List.of(byChips.get(0), byChips.get(1), out)), 30000);
        Map<String, List<String>> players = rows(screen(), new LinkedHashMap<>());
        // Under the header: rank, name and stack of each seat by chips.
        List<String> names = new ArrayList<>(players.keySet());
        assertEquals(byChips, names.subList(1, 1 + byChips.size()));
        for (String n : byChips) assertEquals(List.of(String.valueOf(byChips.indexOf(n) + 1), n, stacks.get(n)), players.get(n).subList(0, 3));
        assertEquals(List.of(won.substring(won.indexOf('\n') + 1) + " (1)", head), players.get(me).subList(3, 5));
        assertEquals(finished, players.get(out).get(2));

        // A link to the tournament's details (over the table): their players page lists the
        // same stacks, and the seat knocked out as finished.
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pokerpm://Lobby/Details?GameMode=MTT&MoneyType=RM&GameId=4201"))
                .setClass(app, CustomUrlSchemeContainer.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        AppHarness.runUntil(() -> AppHarness.shown(R.id.lobby_details_sng_overview_details_button) != null, 30000);
        AppHarness.tap(AppHarness.shown(R.id.lobby_details_sng_overview_details_button));
        AppHarness.runUntil(() -> {
            AppHarness.expandAll(screen());
            return rows(screen(), new LinkedHashMap<>()).keySet().containsAll(List.of(byChips.get(0), byChips.get(1), out));
        }, 30000);
        Map<String, List<String>> listed = rows(screen(), new LinkedHashMap<>());
        for (String n : byChips) assertEquals(List.of(n, String.valueOf(byChips.indexOf(n) + 1), stacks.get(n)), listed.get(n));
        assertEquals(finished, listed.get(out).get(2));
    }
}
