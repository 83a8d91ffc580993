package com.zenrino.poker.cashgame.manager;

import static com.zenrino.testsupport.AppHarness.click;
import static com.zenrino.testsupport.AppHarness.shown;
import static com.zenrino.testsupport.AppHarness.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;

import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * At a table in another currency, from the app's start: alice (euros) sits at Toulouse (dollars)
 * with the maximum buy-in, $20.00; the main menu's balance shows the euros taken at the data's rate
 * (0.92), and after she leaves, the euros her stack brought back.
 */
@RunWith(RobolectricTestRunner.class)
public class ForeignCurrencyTableFromStartTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    private static String menuBalance() {
        return ((TextView) AppHarness.topActivity().findViewById(R.id.deposit_btn)).getText().toString();
    }

    @Test
    public void dollarsTakenAndPaidBackAreConvertedToEuros() throws Exception {
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("alice", "alice-pw");
        CashGameTableEntry table = AppHarness.openCashTable(AppHarness.openCashLobby(menu, PokerGameMoneyType.REAL), "Toulouse");
        CashTableFromStartTest.EventLog log = new CashTableFromStartTest.EventLog();
        table.center.addProposalState(log);
        AppHarness.runUntil(() -> click(R.id.table_sit_here0) || click(R.id.table_sit_here1) || click(R.id.table_sit_here2)
                || click(R.id.table_sit_here3) || click(R.id.table_sit_here4) || click(R.id.table_sit_here5), 30000);
        AppHarness.runUntil(() -> shown(R.id.table_buyin_buy_amount_seekbar) != null, 30000);
        ProgressBar slider = (ProgressBar) shown(R.id.table_buyin_buy_amount_seekbar);
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, slider, "setProgressInternal",
                ClassParameter.from(int.class, slider.getMax()), ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        AppHarness.runUntil(() -> click(R.id.table_buyin_buy_btn), 30000);
        AppHarness.runUntil(() -> log.player != null && log.player.stack.value == 2000, 30000);

        // The main menu, the table left open behind it: $20.00 took €18.40 of €1,500.00.
        AppHarness.topActivity().onBackPressed();
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);
        AppHarness.runUntil(() -> "€1,481.60".equals(menuBalance()), 30000);

        // Back at the table from the radiator, left from its menu: the stack comes back at the same rate.
        View radiator = AppHarness.topActivity().findViewById(R.id.common_footer_table_radiator);
        AppHarness.runUntil(() -> ReflectionHelpers.<Boolean>getField(((ViewGroup) radiator).getChildAt(0), "used"), 10000);
        radiator.performClick();
        AppHarness.runUntilTop(TableActivityState.class, 30000);
        // A hand played through (ante and blind posted, checked or called): the stack is no longer $20.00.
        AppHarness.runUntil(() -> {
            if (!click(R.id.table_post_blind_accept_btn)) click(R.id.table_action_btn_check);
            return log.handsEnded > 0 && log.player.stack.value != 2000;
        }, 120000);
        AppHarness.runUntil(() -> {
            if (!click(R.id.dialog_yes_button) && !click(R.id.leave_button)) tap(R.id.table_info_menu_open_button);
            return !(ActivityStateStack.getTopState() instanceof TableActivityState);
        }, 60000);
        long euros = 148160 + log.player.stack.value * 92 / 100;
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);
        String shown = euros % 100 == 0 ? String.format(Locale.US, "€%,d", euros / 100) : String.format(Locale.US, "€%,.2f", euros / 100.0);
        AppHarness.runUntil(() -> shown.equals(menuBalance()), 30000);
        assertEquals(euros, AppHarness.gameServer.user("alice").real);
    }
}
