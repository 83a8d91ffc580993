package com.zenrino.poker.sngjp.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenrino.lobby.sngjp.ui.state.LobbySngJpActivityState;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.sngjp.proposals.cooked.TableActionSngJpPayoutAnimationProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.consts.MainMenuButtonTag;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: in the Jackpot Sit &amp; Go lobby the player picks the €2 game, which
 * carries a bounty, and plays it: the draw names the bounty player; all in (playing again when
 * out) until he knocks that player out: the table shows the bounty message, the bounty is paid and
 * the rank's result includes it.
 */
@RunWith(RobolectricTestRunner.class)
public class JackpotBountyFromStartTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    /** The bounty player the draw at the table names, or null before the draw. */
    private static String drawn(SngJpGameTableEntry table) {
        ITableActionProposal draw = TableFromStart.proposal(table.center, TableActionProposalType.SNG_JP_PAYOUT_ANIM);
        if (draw == null) return null;
        TableActionSngJpPayoutAnimationProposal d = (TableActionSngJpPayoutAnimationProposal) draw;
        assertEquals(100, d.getBountyAmount());
        return d.getPlayerInfo()[d.getBountyPlayerPos()].nickname;
    }

    @Test
    public void theDrawNamesTheBountyPlayerAndKnockingHimOutPaysIt() throws Exception {
        MainMenuActivityState menu = TableFromStart.loggedIn();
        final SngJpGameTableEntry[] table = {null};
        TableFromStart.onEntries(e -> table[0] = e instanceof SngJpGameTableEntry ? (SngJpGameTableEntry) e : table[0]);
        menu.onMenuButtonPressed(MainMenuButtonTag.SNG_JP.getValue());
        AppHarness.runUntilTop(LobbySngJpActivityState.class, 30000);
        AppHarness.runUntil(() -> TableFromStart.shownText("€2.00") != null, 30000);
        View buyIn = TableFromStart.shownText("€2.00");
        while (!buyIn.hasOnClickListeners()) buyIn = (View) buyIn.getParent();
        buyIn.performClick();
        AppHarness.runUntil(() -> TableFromStart.shownText("Spins Bounty 2 EUR") != null, 30000);
        AppHarness.topActivity().findViewById(R.id.lobby_sng_jp_play_now_btn).performClick();
        AppHarness.runUntilTop(TableActivityState.class, 30000);

        // The draw names a stand-in seat as the bounty player, and the table shows it.
        AppHarness.runUntil(() -> table[0] != null && drawn(table[0]) != null, 30000);
        String first = drawn(table[0]);
        assertTrue(first, first.startsWith("Bot"));
        AppHarness.runUntil(() -> AppHarness.screenTexts().contains("Bounty - " + first), 30000);

        // All in, playing again when out, until he knocks the bounty player out.
        long[] paid = {150000 - 200};
        String[] target = {first};
        AppHarness.runUntil(() -> {
            if (drawn(table[0]) != null) target[0] = drawn(table[0]);
            TableFromStart.play(table[0].center, true);
            if (AppHarness.screenTexts().contains("You knocked out " + target[0] + " and won the bounty of 1.00")) return true;
            ITableActionProposal rank = TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_GENERIC_RANK);
            if (rank != null) {
                TableFromStart.answer(rank, ((TableActionMtctCommonRankProposal) rank).makeResponse(MtctBuyInType.CASH, 200));
                paid[0] -= 200;
            }
            return false;
        }, 240000);
        // He won the game too: the prize and the bounty paid, the rank's result counting both.
        AppHarness.runUntil(() -> TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_GENERIC_RANK) != null, 30000);
        assertEquals(paid[0] + 360 + 100, AppHarness.gameServer.user("alice").real);
        String result = ((TableActionMtctCommonRankProposal) TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_GENERIC_RANK)).getRankMessage();
        assertTrue(result, result.contains("You won €4.60!") && result.contains("€1.00 Bounty"));
    }
}
