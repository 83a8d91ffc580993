package com.zenrino.poker.mtct.manager;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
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
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.consts.MainMenuButtonTag;

import java.util.function.Predicate;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J77 from the app's start: the tournament lobby lists the progressive bounty tournament; from its
 * row and details the player registers (buy-in, fee and bounty paid) and its table opens; holding
 * "show all" shows each seat's bounty over the table; all in (re-entering when out) until he knocks
 * the others out: the bounty animation on his seat, the cash share paid to his balance and his own
 * bounty topped up.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressiveBountyFromStartTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    private static View screen() {
        return AppHarness.topActivity().getWindow().getDecorView();
    }

    /**
     * A finger put on, or lifted from, the middle of a view, through the activity's window, laid out
     * first (the harness holds frames back, and the view may have moved since the last pass).
     */
    private static void touch(View v, int action) {
        View root = screen();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
        AppHarness.topActivity().dispatchTouchEvent(e);
        e.recycle();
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
        touch(showAll, MotionEvent.ACTION_DOWN);
        AppHarness.runUntil(() -> AppHarness.screenTexts().stream().filter("€5.00"::equals).count() == 3, 10000);
        touch(showAll, MotionEvent.ACTION_UP);
        AppHarness.runUntil(() -> !AppHarness.screenTexts().contains("€5.00"), 10000);

        // All in, re-entering when out, until his seat shows the bounty won from the others.
        String won = ResourcesManager.getString(RR_basepokerapp.string.table_pb_bounty_winner) + "\n€5.00";
        AppHarness.runUntil(() -> {
            TableFromStart.play(table[0].center, true);
            ITableActionProposal rank = TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_GENERIC_RANK);
            if (rank != null && AppHarness.gameServer.user("alice").real == paid[0]) {
                TableFromStart.answer(rank, ((TableActionMtctCommonRankProposal) rank).makeResponse(MtctBuyInType.CASH, 1050));
            }
            ITableActionProposal again = TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_REGISTRATION_DIALOG);
            if (again != null) {
                TableFromStart.answer(again, ((TableActionMtctRegistrationOnTableProposal) again).makeResponse(MtctBuyInType.CASH, 1050, null));
                paid[0] -= 1050;
            }
            View own = TableFromStart.find(screen(), v -> v instanceof OwnPlayerPlateView);
            View cover = own == null ? null : own.findViewById(R.id.table_seat_cover_anim_title);
            return cover != null && cover.isShown() && won.equals(((TextView) cover).getText().toString());
        }, 240000);
        // Half of the two €5 bounties paid, the other half on his head (€10 now).
        assertEquals(paid[0] + 500, AppHarness.gameServer.user("alice").real);
        touch(AppHarness.topActivity().findViewById(R.id.table_pb_show_all_button), MotionEvent.ACTION_DOWN);
        AppHarness.runUntil(() -> AppHarness.screenTexts().contains("€10.00"), 10000);
    }
}
