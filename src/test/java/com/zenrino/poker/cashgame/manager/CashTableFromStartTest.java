package com.zenrino.poker.cashgame.manager;

import static com.zenrino.testsupport.AppHarness.click;
import static com.zenrino.testsupport.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayAutoOptionsProposal;
import com.zenrino.poker.common.proposals.events.TableEventPlayerStateChangedVo;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.ui.minitable.MiniTableState;
import com.zenrino.poker.table.ui.minitable.MiniTableViewContainer;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.poker.table.ui.view.auto_options.PokerActionAutoOptionsPanelView;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.vo.PokerAutoOption;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;

import common.Message;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import messages.ArjelEndOfTheGameEventReq;
import messages.ResponseShowCardsOptionDontShow;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The cash table from the app's start against the game-server stand-in, through the table's own
 * views: the player opens Paris from the cash lobby, takes a seat, buys in from the buy-in
 * dialog, posts the blinds asked for, raises with the bet panel's amount, calls or
 * checks, folds a later hand; the bots fold to the raise: show or don't show is offered;
 * the pots awarded at the hands' ends; the hand recorder's report reaches the server after
 * each real-money hand; the pre-action panel while another seat acts, whose fold, chosen,
 * folds the player at his turn; the mini tables' "add same table" quick-seats the
 * player at a second table of the same stakes, bought into from its buy-in dialog, and a tap on Paris's
 * mini table brings Paris back to the big view; swipes open and close a mini table's fold
 * panel, whose tap folds in advance; each table menu's leave button, confirmed, closes
 * the tables (Paris pays the stack back); and a watched table the server closes. One method:
 * the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class CashTableFromStartTest {

    /** Sees the table's events the way the table's own states do. */
    static final class EventLog implements ITableActionProposalState {
        int handsEnded;
        TableEventPlayerStateChangedVo player;

        public String getStateId() { return "EventLog"; }
        public void onAttached(TableActionProposalCenter center) { }
        public void onDetached() { }
        public void handleProposalResponse(ITableActionResponse response) { }
        public long eventMask() {
            return TableProposalEventType.mask(TableProposalEventType.TABLE_END_HAND, TableProposalEventType.PLAYER_STATUS_CHANGED);
        }
        public void handleEvent(TableProposalEventType type, Object data) {
            if (type == TableProposalEventType.TABLE_END_HAND) {
                handsEnded++;
            } else if (((TableEventPlayerStateChangedVo) data).playerSeatPos >= 0) {
                player = (TableEventPlayerStateChangedVo) data;
            }
        }
    }

    /** The mini table of that entry on the table screen. */
    private static MiniTableViewContainer miniTable(IGameTableEntry entry) {
        for (View v : findAll(AppHarness.topActivity().getWindow().getDecorView(), MiniTableViewContainer.class)) {
            MiniTableState<?> state = ReflectionHelpers.getField(v, "state");
            if (state != null && state.getTag() != null && ReflectionHelpers.getField(state.getTag(), "entry") == entry) {
                return (MiniTableViewContainer) v;
            }
        }
        return null;
    }

    /** Every view of that class under view. */
    private static List<View> findAll(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** Whether the entry's pre-action panel offers fold (another seat acts). */
    private static boolean foldOffered(CashGameTableEntry entry) {
        ITableActionProposal p = entry.center.getAllCookedProposal()[TableActionProposalType.POKER_AUTO_OPTIONS.ordinal()];
        return p != null && ((TableActionGamePlayAutoOptionsProposal) p).getOptions()[PokerAutoOption.FOLD.ordinal()] != null;
    }

    /**
     * A right swipe on the entry's mini table; its fold panel, once slid in. The slide runs on the
     * main looper's clock alone, so it takes no wall time from the turn of the seat acting before
     * the player (the stand-in's bots take 700 ms).
     */
    private static View swipeFoldPanelOpen(IGameTableEntry entry) throws Exception {
        View panel = miniTable(entry).findViewById(R.id.mini_table_left_invisible_container);
        touch(miniTable(entry), 100);
        for (int i = 0; i < 100 && !(panel.isShown() && panel.getTranslationX() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(panel.isShown() && panel.getTranslationX() == 0);
        return panel;
    }

    /**
     * A finger put on the middle of view and lifted dx pixels further (0: a tap) 100 ms later, as
     * the screen hands the touches to the window.
     */
    private static void touch(View view, float dx) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = AppHarness.topActivity().getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    @Test
    public void aPlayerSitsPlaysHandsAndLeavesFromTheMenu() throws Exception {
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("alice", "alice-pw");
        AppContext appContext = BaseApplicationController.instance().appContext();
        long balance = AppHarness.gameServer.user("alice").real;
        List<IGameTableEntry> entries = new ArrayList<>();
        appContext.sessionState().gameManager().addNotificationListener((type, value) -> {
            if (value instanceof GamesManager.UpdateNotification) {
                entries.clear();
                entries.addAll(((GamesManager.UpdateNotification) value).allEntries);
            }
        }, true);
        List<Message> reports = new ArrayList<>();
        AppHarness.gameServer.on(ArjelEndOfTheGameEventReq.class, (session, req) -> reports.add(req.msg));

        // Paris (three stand-in seats) from its row of the cash lobby.
        BaseLobbyViewState<PGRingLobbyTableEntry> lobby = AppHarness.openCashLobby(menu, PokerGameMoneyType.REAL);
        CashGameTableEntry table = AppHarness.openCashTable(lobby, "Paris");
        EventLog log = new EventLog();
        table.center.addProposalState(log);

        // A free seat's "sit here", then the buy-in dialog's buy button.
        int[] sitHere = {R.id.table_sit_here0, R.id.table_sit_here1, R.id.table_sit_here2, R.id.table_sit_here3,
                R.id.table_sit_here4, R.id.table_sit_here5};
        AppHarness.runUntil(() -> {
            for (int id : sitHere) if (click(id)) return true;
            return false;
        }, 30000);
        AppHarness.runUntil(() -> click(R.id.table_buyin_buy_btn), 30000);
        AppHarness.runUntil(() -> log.player != null && log.player.stack.value > 0, 30000);
        long buyIn = balance - AppHarness.gameServer.user("alice").real;
        assertTrue(buyIn >= 200 && buyIn <= 1000);
        assertEquals(buyIn, log.player.stack.value);

        // Post the blinds asked for; in the first hand played raise by the bet panel's
        // amount, then check or call; fold the next hand at its first turn. Paris's bots fold
        // to the raise; the player, left alone, doesn't show his cards.
        List<Message> dontShows = new ArrayList<>();
        AppHarness.gameServer.on(ResponseShowCardsOptionDontShow.class, (session, req) -> dontShows.add(req.msg));
        int[] done = {0, 0, -1}; // raises, folds, hands ended at the raise
        AppHarness.runUntil(() -> {
            click(R.id.table_post_blind_accept_btn);
            click(R.id.table_action_btn_dont_show);
            if (done[0] == 0 && click(R.id.table_action_btn_bet)) {
                done[0]++;
                done[2] = log.handsEnded;
            } else if (done[0] > 0 && done[1] == 0 && log.handsEnded > done[2] && click(R.id.table_action_btn_fold)) {
                done[1]++;
            } else {
                click(R.id.table_action_btn_check);
            }
            return done[1] > 0 && log.handsEnded > done[2] + 1;
        }, 120000);
        // The table's end of hand reaches the event log before the hand's report is sent.
        AppHarness.runUntil(() -> reports.size() >= 2, 30000);
        assertTrue(log.player.stack.value != buyIn);
        assertEquals(1, dontShows.size());

        // While another seat acts, the pre-action panel; its fold chosen, the player folds at his turn unasked.
        String fold = ResourcesManager.getString(RR_basepokerapp.string.table_action_fold);
        AppHarness.runUntil(() -> {
            click(R.id.table_post_blind_accept_btn);
            View panel = TableFromStart.find(AppHarness.topActivity().getWindow().getDecorView(), PokerActionAutoOptionsPanelView.class);
            View button = panel == null || !panel.isShown() ? null : panel.findViewById(R.id.table_action_btn_fold);
            if (button != null && button.isShown() && AppHarness.visibleTexts(button).contains(fold)) {
                return button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            }
            click(R.id.table_action_btn_check);
            return false;
        }, 120000);
        AppHarness.runUntil(() -> log.player.playerState == PlayerState.FOLDED, 30000);

        // The mini tables' "add same table": a quick seat opens a second table of the
        // same stakes, shown beside the first.
        TableFromStart.addSameTable();
        CashGameTableEntry[] offered = {null};
        AppHarness.runUntil(() -> {
            for (IGameTableEntry e : entries) if (e instanceof CashGameTableEntry && e != table) offered[0] = (CashGameTableEntry) e;
            return offered[0] != null;
        }, 30000);
        // The seat the server offered is blocked and bought into from the buy-in dialog: seated there.
        EventLog offeredLog = new EventLog();
        offered[0].center.addProposalState(offeredLog);
        AppHarness.runUntil(() -> click(R.id.table_buyin_buy_btn), 30000);
        AppHarness.runUntil(() -> offeredLog.player != null && offeredLog.player.stack.value > 0, 30000);
        assertTrue(offered[0].getTableId() > 0 && offered[0].getTableId() != 3001);

        // A tap (touches given to the screen) on Paris's mini table brings Paris to the big view.
        TableContainerHolderManager holders = ReflectionHelpers.getField(ActivityStateStack.getTopState(), "tableHolderManager");
        AppHarness.runUntil(() -> holders.getActiveGameTableEntry() == offered[0], 30000);
        touch(miniTable(table), 0);
        AppHarness.runUntil(() -> holders.getActiveGameTableEntry() == table, 10000);
        // A right swipe on a mini table opens its fold panel, a left swipe closes it (the new
        // table's, where no hand runs).
        View panel = swipeFoldPanelOpen(offered[0]);
        touch(panel, -100);
        AppHarness.runUntil(() -> panel.getVisibility() != View.VISIBLE, 1000);
        // While another seat acts at Paris, a tap on its mini table's fold panel chooses fold in
        // advance: the player folds at his turn unasked. (Where his turn came first, while the
        // panel slid in or before the choice reached the server, he plays on and a later turn is taken.)
        int tries = 0;
        do {
            assertTrue(tries++ < 5);
            AppHarness.runUntil(() -> {
                if (!click(R.id.table_post_blind_accept_btn)) click(R.id.table_action_btn_check);
                return foldOffered(table) && log.player.playerState != PlayerState.FOLDED;
            }, 60000);
            View foldPanel = swipeFoldPanelOpen(table);
            if (foldOffered(table)) touch(foldPanel, 0);
            int hands = log.handsEnded;
            AppHarness.runUntil(() -> log.player.playerState == PlayerState.FOLDED || log.handsEnded > hands
                    || table.center.getAllCookedProposal()[TableActionProposalType.POKER_ACTION.ordinal()] != null, 15000);
        } while (log.player.playerState != PlayerState.FOLDED);

        // Each table's menu, its leave button, the confirmation; the stack goes back.
        // The pots were awarded: the last stack the table showed is what the server pays back.
        AppHarness.runUntil(() -> {
            if (!click(R.id.dialog_yes_button) && !click(R.id.leave_button)) tap(R.id.table_info_menu_open_button);
            return !(ActivityStateStack.getTopState() instanceof TableActivityState);
        }, 60000);
        AppHarness.runUntil(() -> AppHarness.gameServer.user("alice").real == balance - buyIn + log.player.stack.value, 10000);
        assertFalse(appContext.sessionState().gameManager().isTableIdAlreadyExists(PokerGameMoneyType.REAL, 3001));

        // Marseille, watched, closes after a hand as its rules say: its message, then the table goes.
        AppHarness.clickRow(lobby, "Marseille");
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null
                && AppHarness.visibleTexts(AppHarness.shownDialog().getView()).contains("Marseille closes for the night."), 120000);
        AppHarness.runUntil(() -> !click(R.id.dialog_ok_button) && !(ActivityStateStack.getTopState() instanceof TableActivityState), 30000);
        assertFalse(appContext.sessionState().gameManager().isTableIdAlreadyExists(PokerGameMoneyType.REAL, 3004));
    }
}
