package com.zenrino.poker.sngjp.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.lobby.sngjp.ui.state.LobbySngJpActivityState;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.testsupport.AppHarness;

import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J52 from the app's start: "Play now" in the Jackpot Sit &amp; Go lobby pays the buy-in and opens
 * the instance's table, which waits with the unregister offer until the stand-in starts it; then
 * the prize is drawn, the hands are played (all in) and the rank ends it with a replay offer;
 * "play again" opens the next instance's table.
 */
@RunWith(RobolectricTestRunner.class)
public class JackpotSngFromStartTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        TableFromStart.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppHarness.stopStandIns();
    }

    @Test
    public void playNowOpensTheTableThatEndsWithTheRank() throws Exception {
        TableFromStart.loggedIn().startActivityState(BaseActivityStateFactory.stateForBaseClass(LobbySngJpActivityState.class),
                new LobbyBaseActivityState.OpeningData<PGSngJpLobbyEntry>(PokerGameMoneyType.REAL, null));
        AppHarness.runUntilTop(LobbySngJpActivityState.class, 30000);
        long balance = AppHarness.gameServer.user("alice").real;
        final SngJpGameTableEntry[] table = {null};
        TableFromStart.onEntries(e -> table[0] = e instanceof SngJpGameTableEntry ? (SngJpGameTableEntry) e : table[0]);
        // The card of the first jackpot game is shown (its name), then "Play now".
        AppHarness.runUntil(() -> {
            TextView name = AppHarness.topActivity().findViewById(R.id.lobby_sng_jp_tourney_name);
            return name != null && name.getText().length() > 0;
        }, 30000);
        AppHarness.topActivity().findViewById(R.id.lobby_sng_jp_play_now_btn).performClick();

        AppHarness.runUntilTop(TableActivityState.class, 30000);
        AppHarness.runUntil(() -> table[0] != null
                && TableFromStart.proposal(table[0].center, TableActionProposalType.SNG_JP_UNREGISTER) != null, 30000);
        assertEquals(balance - 100, AppHarness.gameServer.user("alice").real);

        AppHarness.runUntil(() -> {
            TableFromStart.play(table[0].center, true);
            return TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_GENERIC_RANK) != null;
        }, 120000);
        TableActionMtctCommonRankProposal rank = (TableActionMtctCommonRankProposal)
                TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_GENERIC_RANK);
        assertTrue(rank.getRankMessage(), rank.getRankMessage().length() > 0);
        long won = AppHarness.gameServer.user("alice").real - (balance - 100);
        assertTrue(won == 0 || won == 180);

        // "Play again" from the rank dialog: paid again, and the new instance's table opens.
        SngJpGameTableEntry first = table[0];
        long before = AppHarness.gameServer.user("alice").real;
        TableFromStart.answer(rank, rank.makeResponse(MtctBuyInType.CASH, 100));
        AppHarness.runUntil(() -> table[0] != first && table[0].compositeHandler != null, 30000);
        assertEquals(before - 100, AppHarness.gameServer.user("alice").real);
    }
}
