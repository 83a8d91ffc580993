package com.zenrino.poker.mtct;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayPostBlindOfferProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayTurnOptionsProposal;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.ui.minitable.MiniTableAddSameTableButton;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;

import java.util.function.Consumer;
import java.util.function.Predicate;


/**
 * Test support for the tournament, Jackpot Sit &amp; Go and pool table tests: the app from its start
 * to the main menu (alice logged in), the table entries the games manager adds, and the player's
 * side of the hands (blinds posted, all in or call at each turn).
 */
public final class TableFromStart {

    private TableFromStart() {
    }

    /** The app from its launcher to the main menu, alice logged in. */
    public static MainMenuActivityState loggedIn() throws Exception {
        AppHarness.launch();
        return AppHarness.logIn("alice", "alice-pw");
    }

    /** A no-limit hold'em pool in EUR with six seats, as its lobby row hands it on to the games manager. */
    public static PoolTableInfo pool(int poolId, String name, PokerGameMoneyType moneyType, long smallBlind, int minBuyIn, int maxBuyIn) {
        PoolTableInfo pool = new PoolTableInfo();
        pool.poolId = poolId;
        pool.name = name;
        pool.minBuyInAmount = minBuyIn;
        pool.maxBuyInAmount = maxBuyIn;
        pool.spec = new BaseTableSpec();
        pool.spec.moneyType = moneyType;
        pool.spec.currencyCode = "EUR";
        pool.spec.pokerType = PokerGameType.TEXAS_HOLDEM;
        pool.spec.limitType = PokerBettingLimitType.NO_LIMIT;
        pool.spec.speedType = PokerGameSpeedType.STANDARD;
        pool.spec.smallBlind = smallBlind;
        pool.spec.bigBlind = 2 * smallBlind;
        pool.spec.tableSeatCount = 6;
        return pool;
    }

    public static AppContext app() {
        return BaseApplicationController.instance().appContext();
    }

    /** Hands each table entry the games manager lists to sink, as the table screen gets them. */
    public static void onEntries(Consumer<IGameTableEntry> sink) {
        app().sessionState().gameManager().addNotificationListener((type, value) -> {
            if (value instanceof GamesManager.UpdateNotification) {
                for (IGameTableEntry e : ((GamesManager.UpdateNotification) value).allEntries) sink.accept(e);
            }
        }, true);
    }

    /** The proposal of that type the table shows now, or null. */
    public static ITableActionProposal proposal(TableActionProposalCenter center, TableActionProposalType type) {
        return center == null ? null : center.getAllCookedProposal()[type.ordinal()];
    }

    public static void answer(ITableActionProposal p, ITableActionResponse r) {
        p.getResponseListener().handleTableActionResponse(r);
    }

    /** The shown view of that id on the screen in front (of several, as the table's menus hold), or null. */
    public static View shown(int id) {
        return shown(AppHarness.topActivity().getWindow().getDecorView(), id);
    }

    /** The text of the shown text view of that id, empty if none. */
    public static String text(int id) {
        View v = shown(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Posts the blind asked for and, at the player's turn, goes all in or calls (else checks); true if it acted. */
    public static boolean play(TableActionProposalCenter center, boolean allIn) {
        ITableActionProposal blind = proposal(center, TableActionProposalType.POKER_POST_BLIND);
        if (blind != null) answer(blind, ((TableActionGamePlayPostBlindOfferProposal) blind).makeResponse(true));
        ITableActionProposal turn = proposal(center, TableActionProposalType.POKER_ACTION);
        if (turn == null) return false;
        TableActionGamePlayTurnOptionsProposal t = (TableActionGamePlayTurnOptionsProposal) turn;
        if (allIn && t.getSliderOptions() != null) {
            answer(t, t.makeResponse(t.getSliderOptions().getActionType(), t.getSliderOptions().getMaxAmount()));
        } else if (t.getOptions()[ActionType.CALL.ordinal()] != null) {
            answer(t, t.makeResponse(ActionType.CALL, t.getOptions()[ActionType.CALL.ordinal()]));
        } else {
            answer(t, t.makeResponse(ActionType.CHECK, 0));
        }
        return true;
    }

    /** The first view of that class under view, or null. */
    public static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view under view that passes test, or null. */
    public static View find(View view, Predicate<View> test) {
        if (view.isShown() && test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view with that text on the screen in front, or null. */
    public static View shownText(String text) {
        return find(AppHarness.topActivity().getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * The mini tables' "add same table": the radiator button slides the mini tables in, a
     * tap on "add" opens the game selection (the side games are on), whose first tile adds the same game.
     */
    public static void addSameTable() throws Exception {
        AppHarness.runUntil(() -> AppHarness.click(R.id.table_table_radiator_button), 30000);
        AppHarness.runUntil(() -> {
            View add = find(AppHarness.topActivity().getWindow().getDecorView(), MiniTableAddSameTableButton.class);
            if (add == null || !add.isShown()) return false;
            add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            return true;
        }, 30000);
        AppHarness.runUntil(() -> {
            View grid = find(AppHarness.topActivity().getWindow().getDecorView(), GridView.class);
            return grid != null && grid.isShown() && ((GridView) grid).performItemClick(null, 0, 0);
        }, 30000);
    }
}
