package com.zenrino.poker.fastforward.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayIamBackProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericBuyInProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoPokerProposal;
import com.zenrino.poker.common.proposals.state.vo.TableInfoSitInOutButtonVo;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * From the app's start: the player (bob, play money) joins a fast-forward pool, refills his
 * play money from the buy-in dialog, buys in (paid from his balance), plays a hand and is
 * seated at the next table as soon as it is over, buys more chips from the table menu's cashier
 * (a second rebuy, past the pool's one per entry, shows the server's reason), sits out and comes
 * back, takes a second entry of the pool with the mini tables' "add same table"
 * (a quick seat, bought into at the pool's minimum, played beside the first), and leaves
 * the pool with the first entry's chips back.
 */
@RunWith(RobolectricTestRunner.class)
public class PoolFromStartTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    @Test
    public void joinBuyInReseatRebuySitOutAndLeave() throws Exception {
        // As TableFromStart.loggedIn(), with bob.
        ShadowChoreographer.setPaused(true);
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("bob", "bob-pw");
        final PoolGameTableEntry[] entry = {null};
        TableFromStart.onEntries(e -> entry[0] = entry[0] == null && e instanceof PoolGameTableEntry ? (PoolGameTableEntry) e : entry[0]);

        // The pool as its lobby row hands it on.
        PoolTableInfo pool = TableFromStart.pool(9101, "Fast Forward NL 10/20", PokerGameMoneyType.PLAY, 10, 400, 2000);
        GamesManager.Result opened = TableFromStart.app().sessionState().gameManager().startFastForwardGame(pool);
        menu.startActivityState(BaseActivityStateFactory.stateForBaseClass(TableActivityState.class),
                new TableActivityState.OpeningData(opened.uniqueGameTableId));
        AppHarness.runUntilTop(TableActivityState.class, 30000);
        AppHarness.runUntil(() -> entry[0] != null && TableFromStart.proposal(entry[0].center, TableActionProposalType.POOL_BUY_IN) != null, 30000);
        TableActionGenericBuyInProposal offer = (TableActionGenericBuyInProposal) TableFromStart.proposal(entry[0].center, TableActionProposalType.POOL_BUY_IN);
        // Low on play money: the refill tops it up, and the offer comes again with the new balance.
        assertTrue(offer.isRefillEnabled());
        TableFromStart.answer(offer, offer.makeRefillResponse());
        AppHarness.runUntil(() -> TableFromStart.proposal(entry[0].center, TableActionProposalType.POOL_BUY_IN) != offer, 30000);
        long balance = AppHarness.gameServer.user("bob").play;
        assertEquals(500000, balance);
        TableActionGenericBuyInProposal buyIn = (TableActionGenericBuyInProposal) TableFromStart.proposal(entry[0].center, TableActionProposalType.POOL_BUY_IN);
        TableFromStart.answer(buyIn, buyIn.makeResponse(500, false));

        // Seated at a table; after the hand, at another one.
        AppHarness.runUntil(() -> entry[0].compositeTableHandler != null, 30000);
        assertEquals(balance - 500, AppHarness.gameServer.user("bob").play);
        int firstTable = entry[0].compositeTableHandler.getPeerId();
        AppHarness.runUntil(() -> {
            TableFromStart.play(entry[0].center, false);
            return entry[0].compositeTableHandler != null && entry[0].compositeTableHandler.getPeerId() != firstTable;
        }, 90000);

        // Rebuy from the pool table menu's cashier button.
        TableActionInfoPokerProposal tableMenu = (TableActionInfoPokerProposal) TableFromStart.proposal(entry[0].center, TableActionProposalType.POKER_TABLE_INFO);
        assertTrue(tableMenu.getButtonStates().stream().anyMatch(b -> b.getTag() == TableInfoMenuItemTag.CASHIER.getId()));
        // The menu is answered as it stands: a hand's history lines replace it, and the answer to a
        // replaced menu is dropped, so a newer menu is answered again.
        ITableActionProposal[] answered = {null};
        AppHarness.runUntil(() -> {
            if (TableFromStart.proposal(entry[0].center, TableActionProposalType.BUY_MORE_CHIPS) != null) return true;
            ITableActionProposal menuNow = TableFromStart.proposal(entry[0].center, TableActionProposalType.POKER_TABLE_INFO);
            if (menuNow != answered[0]) TableFromStart.answer(answered[0] = menuNow, ((TableActionInfoPokerProposal) menuNow).makeCashierResponse());
            return false;
        }, 30000);
        TableActionGenericBuyInProposal more = (TableActionGenericBuyInProposal) TableFromStart.proposal(entry[0].center, TableActionProposalType.BUY_MORE_CHIPS);
        long before = AppHarness.gameServer.user("bob").play;
        TableFromStart.answer(more, more.makeResponse(100, true));
        AppHarness.runUntil(() -> AppHarness.gameServer.user("bob").play == before - 100, 30000);
        // The pool allows one rebuy per entry: a second one is refused with the server's reason.
        answered[0] = null;
        AppHarness.runUntil(() -> {
            ITableActionProposal offerNow = TableFromStart.proposal(entry[0].center, TableActionProposalType.BUY_MORE_CHIPS);
            if (offerNow != null && offerNow != more) return true;
            ITableActionProposal menuNow = TableFromStart.proposal(entry[0].center, TableActionProposalType.POKER_TABLE_INFO);
            if (menuNow != answered[0]) TableFromStart.answer(answered[0] = menuNow, ((TableActionInfoPokerProposal) menuNow).makeCashierResponse());
            return false;
        }, 30000);
        TableActionGenericBuyInProposal again = (TableActionGenericBuyInProposal) TableFromStart.proposal(entry[0].center, TableActionProposalType.BUY_MORE_CHIPS);
        TableFromStart.answer(again, again.makeResponse(100, true));
        AppHarness.runUntil(() -> TableFromStart.proposal(entry[0].center, TableActionProposalType.BUY_MORE_CHIPS_ERROR) != null, 30000);
        TableActionGenericMessageProposal refused = (TableActionGenericMessageProposal) TableFromStart.proposal(entry[0].center, TableActionProposalType.BUY_MORE_CHIPS_ERROR);
        assertEquals("Vous avez fait toutes les recaves permises pour cette entrée.", refused.getBody());
        TableFromStart.answer(refused, refused.makeResponse(true));

        // Sit out: after the hand the entry waits outside the pool's tables; "I'm back" seats it again.
        entry[0].center.handleEvent(this, TableProposalEventType.INFO_SIT_IN_OUT_BUTTON_PRESSED, new TableInfoSitInOutButtonVo.Response(true));
        AppHarness.runUntil(() -> {
            TableFromStart.play(entry[0].center, false);
            return TableFromStart.proposal(entry[0].center, TableActionProposalType.POOL_SITOUT_IAM_BACK) != null;
        }, 90000);
        assertEquals(null, entry[0].compositeTableHandler);
        ITableActionProposal back = TableFromStart.proposal(entry[0].center, TableActionProposalType.POOL_SITOUT_IAM_BACK);
        TableFromStart.answer(back, ((TableActionGamePlayIamBackProposal) back).makeResponse());
        AppHarness.runUntil(() -> entry[0].compositeTableHandler != null, 30000);

        // The mini tables' "add same table": a quick seat in the same pool opens a second
        // entry beside the first, bought into at the pool's minimum; it plays a hand and is seated
        // at its next table.
        PoolGameTableEntry[] second = {null};
        TableFromStart.onEntries(e -> second[0] = e instanceof PoolGameTableEntry && e != entry[0] ? (PoolGameTableEntry) e : second[0]);
        long beforeSecond = AppHarness.gameServer.user("bob").play;
        TableFromStart.addSameTable();
        AppHarness.runUntil(() -> second[0] != null && second[0].compositeTableHandler != null, 30000);
        assertEquals(beforeSecond - 400, AppHarness.gameServer.user("bob").play);
        int secondTable = second[0].compositeTableHandler.getPeerId();
        AppHarness.runUntil(() -> {
            TableFromStart.play(entry[0].center, false);
            TableFromStart.play(second[0].center, false);
            return second[0].compositeTableHandler != null && second[0].compositeTableHandler.getPeerId() != secondTable;
        }, 90000);

        // Leave with the first entry: its chips go back to the balance (the second's 400 stay in the pool).
        long beforeLeave = AppHarness.gameServer.user("bob").play;
        entry[0].center.handleEvent(this, TableProposalEventType.INFO_LEAVE_TABLE, null);
        AppHarness.runUntil(() -> {
            ITableActionProposal confirm = TableFromStart.proposal(entry[0].center, TableActionProposalType.LEAVE_TABLE_CONFIRM);
            if (confirm != null) TableFromStart.answer(confirm, ((TableActionGenericMessageProposal) confirm).makeResponse(true));
            return AppHarness.gameServer.user("bob").play > beforeLeave;
        }, 30000);
        assertTrue(AppHarness.gameServer.user("bob").play > balance - 1000);
    }
}
