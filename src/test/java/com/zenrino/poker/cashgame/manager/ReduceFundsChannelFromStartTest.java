/*
 * Runs the app through launch, login, the real-money lobby, a seat at Lyon and a buy-in against
 * the harness's game server, then opens the table menu. Each step is a runUntil poll on the UI or
 * on the server's user record, so the next step starts only once the previous one has taken
 * effect. After a tap on the greyed entry, three absences decide the outcome: no reduce-funds
 * proposal on the table's center, no reduce-funds slider, and no change to the server balance.
 */
package com.zenrino.poker.cashgame.manager;

import static com.zenrino.testsupport.AppHarness.click;
import static com.zenrino.testsupport.AppHarness.shown;
import static com.zenrino.testsupport.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;
import android.view.View;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: the stand-in's client config for noah leaves this app's channel
 * (AN) out of the reduce-funds channels. Seated at Lyon, the table menu offers reduce funds greyed,
 * and a tap on it opens no dialog (CashTableMenuFromStartTest reduces funds where AN is listed).
 */
@RunWith(RobolectricTestRunner.class)
public class ReduceFundsChannelFromStartTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    @Test
    public void theMenuGreysReduceFundsWhereTheChannelIsLeftOut() throws Exception {
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("noah", "noah-pw");
        CashGameTableEntry table = AppHarness.openCashTable(AppHarness.openCashLobby(menu, PokerGameMoneyType.REAL), "Lyon");
        AppHarness.runUntil(() -> click(R.id.table_sit_here0), 30000);
        AppHarness.runUntil(() -> click(R.id.table_buyin_buy_btn), 30000);
        // Waits until the server's real balance falls below 50000, which shows the buy-in was
        // charged and the seat taken before the menu is opened.
        AppHarness.runUntil(() -> AppHarness.gameServer.user("noah").real < 50000, 30000);

        AppHarness.runUntil(() -> tap(R.id.table_info_menu_open_button), 30000);
        AppHarness.runUntil(() -> shown(R.id.reduce_funds_disabled_button) != null
                && AppHarness.visibleTexts(shown(R.id.reduce_funds_disabled_button)).contains("Reduce Funds"), 30000);
        // Only the greyed entry may be present; the enabled reduce-funds button must not be shown
        // alongside it.
        assertNull(shown(R.id.reduce_funds_button));
        // Read after the buy-in, so the final assertion measures only what the tap might change.
        long balance = AppHarness.gameServer.user("noah").real;
        View greyed = shown(R.id.reduce_funds_disabled_button);
        // Raw down and up touch events rather than performClick, so the view's own touch handling
        // runs as it would for a finger tap.
        greyed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        greyed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // A two-second wait written as a runUntil condition, giving any dialog the tap might open
        // time to appear before its absence is checked; 10000 is only the poll's cap.
        long end = System.currentTimeMillis() + 2000;
        AppHarness.runUntil(() -> System.currentTimeMillis() > end, 10000);
        assertNull(TableFromStart.proposal(table.center, TableActionProposalType.REDUCE_FUNDS_DIALOGUE));
        assertNull(shown(R.id.table_buyin_reduce_funds_amount_seekbar));
        assertEquals(balance, AppHarness.gameServer.user("noah").real);
    }
}
