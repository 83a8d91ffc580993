/*
 * Builds three live games for one session and checks that a logout followed by a new login brings
 * them all back. A cash seat, a pool buy-in and a tournament registration are made in that order,
 * and each step waits for a table proposal or for the server's balance to change before the next
 * one starts. The session's GamesManager is the shared state: it is polled through entry() and
 * getMtctTournamentGameEntry. The final assertions compare the restored ids and the balance
 * against the figure read before any money moved.
 */
package com.zenrino.poker.pg.session;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zenrino.drawermenu.DrawerMenuItem;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.cashgame.manager.CashGameTableEntry;
import com.zenrino.poker.cashgame.proposals.cooked.TableActionTakeSeatSitHereProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericBuyInProposal;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.fastforward.manager.PoolGameTableEntry;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the app's start: the player is seated at a cash table, in a fast-forward pool and in a
 * running tournament, logs out from the main menu's drawer (the stand-in keeps his seats and
 * chips) and logs in again: all three reopen, the cash table and the pool from what the server
 * names after the login, the tournament from the running registration.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreAfterLoginFromStartTest {

    /**
     * The harness rule wraps the whole class, so every test here runs against its game server.
     */
    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    /** The first entry of that type the session's games manager lists now, or null. */
    private static <T> T entry(Class<T> type) {
        // The listener is added and then removed at once. Entries are collected only if the
        // manager reports them during addNotificationListener with the flag true; otherwise the
        // list stays empty and null comes back.
        List<IGameTableEntry> listed = new ArrayList<>();
        GamesManager.Listener sink = (kind, value) -> listed.addAll(((GamesManager.UpdateNotification) value).allEntries);
        games().addNotificationListener(sink, true);
        games().removeNotificationListener(sink);
        // Entries are checked in the order the notification listed them, and the first one of the
        // requested type wins.
        for (IGameTableEntry e : listed) if (type.isInstance(e)) return type.cast(e);
        return null;
    }

    private static GamesManager games() {
        return TableFromStart.app().sessionState().gameManager();
    }

    private static TableActionProposalCenter center(Object entry) {
        // The field is looked up by its name at run time, so renaming "center" in the entry class
        // breaks this only when the test runs, not when it compiles.
        return ReflectionHelpers.getField(entry, "center");
    }

    @Test
    public void theCashTablePoolAndTournamentComeBackAfterANewLogin() throws Exception {
        MainMenuActivityState menu = TableFromStart.loggedIn();
        // The baseline is read before any buy-in; every balance check below subtracts from it.
        long balance = AppHarness.gameServer.user("alice").real;

        // Lyon from the cash lobby: a seat, a buy-in of 500.
        CashGameTableEntry lyon = AppHarness.openCashTable(AppHarness.openCashLobby(menu, PokerGameMoneyType.REAL), "Lyon");
        AppHarness.runUntil(() -> TableFromStart.proposal(center(lyon), TableActionProposalType.TAKE_SEAT) != null, 30000);
        TableActionTakeSeatSitHereProposal seats = (TableActionTakeSeatSitHereProposal) TableFromStart.proposal(center(lyon), TableActionProposalType.TAKE_SEAT);
        // The seat proposal must be present before it is answered; seat index 0 is taken.
        TableFromStart.answer(seats, seats.makeResponse(0));
        AppHarness.runUntil(() -> TableFromStart.proposal(center(lyon), TableActionProposalType.TAKE_SEAT_BUY_IN) != null, 30000);
        TableActionGenericBuyInProposal buyIn = (TableActionGenericBuyInProposal) TableFromStart.proposal(center(lyon), TableActionProposalType.TAKE_SEAT_BUY_IN);
        TableFromStart.answer(buyIn, buyIn.makeResponse(500, false));
        // Waiting for the 500 to leave the balance means the table buy-in has landed before the
        // pool starts.
        AppHarness.runUntil(() -> AppHarness.gameServer.user("alice").real == balance - 500, 30000);

        // The pool, bought in for 500.
        games().startFastForwardGame(TableFromStart.pool(9001, "Fast Forward NL 0.05/0.10", PokerGameMoneyType.REAL, 5, 200, 1000));
        // The pool entry can be listed before its buy-in proposal exists, so the loop waits for
        // both.
        AppHarness.runUntil(() -> entry(PoolGameTableEntry.class) != null
                && TableFromStart.proposal(center(entry(PoolGameTableEntry.class)), TableActionProposalType.POOL_BUY_IN) != null, 30000);
        TableActionGenericBuyInProposal poolBuyIn = (TableActionGenericBuyInProposal)
                TableFromStart.proposal(center(entry(PoolGameTableEntry.class)), TableActionProposalType.POOL_BUY_IN);
        TableFromStart.answer(poolBuyIn, poolBuyIn.makeResponse(500, false));
        // 500 for the table plus 500 for the pool: balance - 1000.
        AppHarness.runUntil(() -> AppHarness.gameServer.user("alice").real == balance - 1000, 30000);

        // The Sunday Major, registered; the stand-in starts it and seats the player.
        PGMtctLobbyEntry[] sunday = {null};
        // The tournament info arrives through the callback, so the array holds it until the wait
        // below sees it filled.
        TableFromStart.app().sessionState().tournamentsManager().getTournamentInfoGetter().requestInfoTarget(
                Collections.singleton(4001), null, null, (key, mtcts, jps) -> sunday[0] = mtcts.get(4001));
        AppHarness.runUntil(() -> sunday[0] != null, 30000);
        // The callback ignores the result; success is judged by the tournament entry appearing in
        // the games manager.
        TableFromStart.app().sessionState().tournamentsManager().registerForTournament(sunday[0], new MtctRegisterProposalVo(0),
                MtctBuyInType.CASH, 1100, null, (ref, id, ok, error) -> { });
        AppHarness.runUntil(() -> games().getMtctTournamentGameEntry(4001) != null, 30000);

        // Back to the main menu, logged out from its drawer, and in again: the three come back, each
        // with the player's seat, sitting out.
        AppHarness.topActivity().onBackPressed();
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);
        ListView drawer = (ListView) AppHarness.topActivity().findViewById(R.id.left_drawer);
        String logout = ResourcesManager.getString(RR_basepokerapp.string.main_menu_logout_btn);
        // Item positions count the header views, so the loop starts after them to keep the
        // DrawerMenuItem cast off the headers. Every item whose name matches the logout text is
        // clicked.
        for (int i = drawer.getHeaderViewsCount(); i < drawer.getCount(); i++) {
            if (logout.equals(((DrawerMenuItem) drawer.getItemAtPosition(i)).getItemName())) drawer.performItemClick(null, i, i);
        }
        AppHarness.logIn("alice", "alice-pw");
        AppHarness.runUntil(() -> entry(CashGameTableEntry.class) != null && entry(PoolGameTableEntry.class) != null
                && games().getMtctTournamentGameEntry(4001) != null
                && TableFromStart.proposal(center(entry(CashGameTableEntry.class)), TableActionProposalType.POKER_SITOUT_IAM_BACK) != null
                && TableFromStart.proposal(center(entry(PoolGameTableEntry.class)), TableActionProposalType.POOL_SITOUT_IAM_BACK) != null
                && TableFromStart.proposal(center(games().getMtctTournamentGameEntry(4001)), TableActionProposalType.POKER_SITOUT_IAM_BACK) != null, 60000);
        // The restored cash table carries id 3002, and the pool keeps the id 9001 it was started
        // with.
        assertEquals(3002, (int) entry(CashGameTableEntry.class).getTableId());
        assertEquals(9001, entry(PoolGameTableEntry.class).getPoolInfo().poolId);
        // Nothing is refunded across the logout: the 500, 500 and 1100 are all still held.
        assertEquals(balance - 500 - 500 - 1100, AppHarness.gameServer.user("alice").real);
    }
}
