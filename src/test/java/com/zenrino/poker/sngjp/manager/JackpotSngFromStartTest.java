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
import com.zenrino.poker.sngjp.proposals.cooked.TableActionSngJpPayoutAnimationProposal;
import com.zenrino.poker.sngjp.proposals.cooked.TableActionSngJpUnregisterProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;

import android.widget.TextView;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: "Play now" in the Jackpot Sit &amp; Go lobby pays the buy-in and opens
 * the instance's table, which waits with the unregister offer until the stand-in starts it (taken
 * once: the buy-in comes back and the table closes); then the prize is drawn (the summary shows its
 * multiplier), the seats show their players, the hands are played (all in) and the rank ends it
 * with a replay offer; "play again" opens the next instance's table.
 */
@RunWith(RobolectricTestRunner.class)
public class JackpotSngFromStartTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    /** The Jackpot Sit &amp; Go lobby from the main menu: the card of the first game (its name), then "Play now". */
    private static void playNow(MainMenuActivityState menu) throws Exception {
        menu.startActivityState(BaseActivityStateFactory.stateForBaseClass(LobbySngJpActivityState.class),
                new LobbyBaseActivityState.OpeningData<PGSngJpLobbyEntry>(PokerGameMoneyType.REAL, null));
        AppHarness.runUntilTop(LobbySngJpActivityState.class, 30000);
        AppHarness.runUntil(() -> {
            TextView name = AppHarness.topActivity().findViewById(R.id.lobby_sng_jp_tourney_name);
            return name != null && name.getText().length() > 0;
        }, 30000);
        AppHarness.topActivity().findViewById(R.id.lobby_sng_jp_play_now_btn).performClick();
        AppHarness.runUntilTop(TableActivityState.class, 30000);
    }

    @Test
    public void playNowOpensTheTableThatEndsWithTheRank() throws Exception {
        MainMenuActivityState menu = TableFromStart.loggedIn();
        long balance = AppHarness.gameServer.user("alice").real;
        final SngJpGameTableEntry[] table = {null};
        TableFromStart.onEntries(e -> table[0] = e instanceof SngJpGameTableEntry ? (SngJpGameTableEntry) e : table[0]);
        playNow(menu);
        AppHarness.runUntil(() -> table[0] != null
                && TableFromStart.proposal(table[0].center, TableActionProposalType.SNG_JP_UNREGISTER) != null, 30000);
        TableActionSngJpUnregisterProposal unregister = (TableActionSngJpUnregisterProposal)
                TableFromStart.proposal(table[0].center, TableActionProposalType.SNG_JP_UNREGISTER);
        TableFromStart.answer(unregister, unregister.makeResponse());
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null && AppHarness.visibleTexts(AppHarness.shownDialog().getView())
                .contains("You have successfully unregistered from this tournament."), 30000);
        AppHarness.shownDialog().getDialog().findViewById(R.id.dialog_ok_button).performClick();
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);
        assertEquals(balance, AppHarness.gameServer.user("alice").real);
        table[0] = null;

        playNow(menu);
        AppHarness.runUntil(() -> table[0] != null
                && TableFromStart.proposal(table[0].center, TableActionProposalType.SNG_JP_UNREGISTER) != null, 30000);
        assertEquals(balance - 100, AppHarness.gameServer.user("alice").real);
        // The draw's summary shows the multiplier that the drawn prize is of the buy-in, as a whole number.
        AppHarness.runUntil(() -> TableFromStart.proposal(table[0].center, TableActionProposalType.SNG_JP_PAYOUT_ANIM) != null, 30000);
        TableActionSngJpPayoutAnimationProposal draw = (TableActionSngJpPayoutAnimationProposal)
                TableFromStart.proposal(table[0].center, TableActionProposalType.SNG_JP_PAYOUT_ANIM);
        String multiplier = "x" + draw.getPayoutOption()[draw.getSelectedPayoutOptionIndex()] / draw.getBuyIn();
        AppHarness.runUntil(() -> AppHarness.screenTexts().contains(multiplier), 30000);
        // Started: the seats show the players' names.
        AppHarness.runUntil(() -> {
            List<String> texts = AppHarness.visibleTexts(AppHarness.topActivity().getWindow().getDecorView());
            return texts.contains("Alice") && texts.stream().filter(x -> x.startsWith("Bot")).count() == 2;
        }, 30000);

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
