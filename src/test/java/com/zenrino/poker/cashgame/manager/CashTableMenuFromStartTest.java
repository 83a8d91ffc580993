package com.zenrino.poker.cashgame.manager;

import static com.zenrino.testsupport.AppHarness.click;
import static com.zenrino.testsupport.AppHarness.shown;
import static com.zenrino.testsupport.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.poker.cashgame.proposals.state.TableActionReduceFundsPropsalStateMachine;
import com.zenrino.poker.common.proposals.events.TableEventPlayerStateChangedVo;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.proposal.ITableActionProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.utlis.DroidSoundPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import common.Message;
import gameserver.Session;
import messages.ResponseShowCardsOptionMuck;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The table menu's other jobs at a play-money cash table, from the app's start against the
 * game-server stand-in: the random seating flag read after login, the buy-in dialog's refill
 * topping the play money up, the buy-in slider at the minimum; sit out from the menu, and the
 * "I'm back" button sits the player in again; buy more chips from the menu's cashier, up to
 * the maximum buy-in, paid from the balance, and reduce funds back to the minimum; muck or show
 * offered at a lost showdown; a table action plays its sound, and the menu's settings tab
 * switches the table sounds off; the dealer's hand results show in the menu's history; and after a
 * dropped connection the app logs in again and the table comes back.
 * One method: the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class CashTableMenuFromStartTest {

    /** Sees the player's seat the way the table's own states do. */
    static final class SeatLog implements ITableActionProposalState {
        TableEventPlayerStateChangedVo player;

        public String getStateId() { return "SeatLog"; }
        public void onAttached(TableActionProposalCenter center) { }
        public void onDetached() { }
        public void handleProposalResponse(ITableActionResponse response) { }
        public long eventMask() {
            return TableProposalEventType.mask(TableProposalEventType.PLAYER_STATUS_CHANGED);
        }
        public void handleEvent(TableProposalEventType type, Object data) {
            if (((TableEventPlayerStateChangedVo) data).playerSeatPos >= 0) player = (TableEventPlayerStateChangedVo) data;
        }
    }

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    @Test
    public void theTableMenuSitsOutBuysChipsAndSwitchesSoundOff() throws Exception {
        AppHarness.launch();
        MainMenuActivityState menu = AppHarness.logIn("bob", "bob-pw");
        AppContext appContext = BaseApplicationController.instance().appContext();
        AppHarness.runUntil(() -> appContext.sessionState().backendDataState().isRandomSeatingMode(), 10000);

        // Bordeaux (two stand-in seats) from the play-money cash lobby; a seat, the buy-in.
        CashGameTableEntry table = AppHarness.openCashTable(AppHarness.openCashLobby(menu, PokerGameMoneyType.PLAY), "Bordeaux");
        SeatLog log = new SeatLog();
        table.center.addProposalState(log);
        AppHarness.runUntil(() -> click(R.id.table_sit_here0) || click(R.id.table_sit_here3) || click(R.id.table_sit_here4), 30000);
        // Low on play money: the buy-in dialog's refill tops it up.
        AppHarness.runUntil(() -> click(R.id.table_buyin_balance_refill_btn), 30000);
        AppHarness.runUntil(() -> AppHarness.gameServer.user("bob").play == 500000 && shown(R.id.table_buyin_buy_btn) != null, 30000);
        // The buy-in slider dragged to its start: the minimum buy-in.
        AppHarness.runUntil(() -> shown(R.id.table_buyin_buy_amount_seekbar) != null, 30000);
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, shown(R.id.table_buyin_buy_amount_seekbar), "setProgressInternal",
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        AppHarness.runUntil(() -> click(R.id.table_buyin_buy_btn), 30000);
        AppHarness.runUntil(() -> log.player != null && log.player.stack.value > 0, 30000);
        long balance = AppHarness.gameServer.user("bob").play;
        assertEquals(400, log.player.stack.value);

        // A table action plays its sound through the app's sound player, which loads it at its
        // first play and plays it once the pool has loaded it.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(DroidSoundPlayer.instance(), "soundPool"));
        AppHarness.runUntil(() -> {
            sounds.notifyResourceLoaded(R.raw.call, true);
            return sounds.wasResourcePlayed(R.raw.call);
        }, 60000);

        // Sit out from the menu (its button titled from the menu's first opening); once out, "I'm back" shows.
        AppHarness.runUntil(() -> tap(R.id.table_info_menu_open_button), 30000);
        String sitOut = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sit_out);
        AppHarness.runUntil(() -> shown(R.id.sit_out_button) != null && AppHarness.visibleTexts(shown(R.id.sit_out_button)).contains(sitOut)
                && click(R.id.sit_out_button), 30000);
        AppHarness.runUntil(() -> shown(R.id.table_iamback_btn) != null, 60000);
        assertEquals(PlayerState.SIT_OUT, log.player.playerState);

        // Buy more chips from the menu's cashier button, up to the maximum buy-in.
        AppHarness.runUntil(() -> tap(R.id.table_info_menu_open_button), 30000);
        AppHarness.runUntil(() -> click(R.id.cashier_button), 30000);
        AppHarness.runUntil(() -> click(R.id.table_buyin_buy_btn), 30000);
        AppHarness.runUntil(() -> log.player.stack.value == 2000, 30000);
        assertEquals(balance - 1600, AppHarness.gameServer.user("bob").play);

        // Reduce funds from the menu (its labelled entry), the dialog's slider at its start: back to the threshold (20 antes of 20).
        AppHarness.runUntil(() -> tap(R.id.table_info_menu_open_button), 30000);
        AppHarness.runUntil(() -> AppHarness.visibleTexts(AppHarness.topActivity().getWindow().getDecorView()).contains("Reduce Funds")
                && click(R.id.reduce_funds_button), 30000);
        AppHarness.runUntil(() -> shown(R.id.table_buyin_reduce_funds_amount_seekbar) != null, 30000);
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, shown(R.id.table_buyin_reduce_funds_amount_seekbar), "setProgressInternal",
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        AppHarness.runUntil(() -> click(R.id.table_reduce_funds_now_btn), 30000);
        AppHarness.runUntil(() -> log.player.stack.value == 400, 30000);
        assertEquals(balance, AppHarness.gameServer.user("bob").play);
        // The stand-in's success reply carries no text: the reduce-funds flow still ends, back to waiting.
        Object reduceFunds = ReflectionHelpers.getField(ReflectionHelpers.getField(table, "activeState"), "reduceFundsPropsalStateMachine");
        AppHarness.runUntil(() -> ReflectionHelpers.getField(reduceFunds, "activeState")
                instanceof TableActionReduceFundsPropsalStateMachine.StateReduceFundsWaiting, 30000);

        // The settings tab switches the sound off.
        AppHarness.runUntil(() -> tap(R.id.table_info_menu_open_button), 30000);
        AppHarness.runUntil(() -> click(R.id.settings_button), 30000);
        boolean sound = appContext.sessionState().userSettings().gameSettings().isSoundEnabled();
        AppHarness.runUntil(() -> shown(R.id.settings_dialog_sound) != null, 30000);
        shown(R.id.settings_dialog_sound).findViewById(R.id.settings_dialog_item_switcher).performClick();
        AppHarness.runUntil(() -> appContext.sessionState().userSettings().gameSettings().isSoundEnabled() != sound, 30000);
        sounds.clearPlayed();
        // And the server's muck of losing hands off, so that a lost showdown offers muck or show.
        shown(R.id.settings_dialog_auto_muck).findViewById(R.id.settings_dialog_item_switcher).performClick();
        AppHarness.runUntil(() -> !appContext.sessionState().userSettings().gameSettings().isAutoMuck(), 30000);
        // The post-blinds switch, off and on again, leaves the auto-post-ante setting as it was.
        boolean ante = appContext.sessionState().userSettings().gameSettings().isAutoPostAnte();
        shown(R.id.settings_dialog_post_blinds).findViewById(R.id.settings_dialog_item_switcher).performClick();
        AppHarness.runUntil(() -> !appContext.sessionState().userSettings().gameSettings().isAutoPostBlind(), 30000);
        assertEquals(ante, appContext.sessionState().userSettings().gameSettings().isAutoPostAnte());
        shown(R.id.settings_dialog_post_blinds).findViewById(R.id.settings_dialog_item_switcher).performClick();
        AppHarness.runUntil(() -> appContext.sessionState().userSettings().gameSettings().isAutoPostBlind(), 30000);

        // The dealer's results of the hands played meanwhile fill the info menu's history.
        AppHarness.runUntil(() -> click(R.id.info_button), 30000);
        AppHarness.runUntil(() -> String.join("\n", AppHarness.visibleTexts(AppHarness.topActivity().getWindow().getDecorView()))
                .matches("(?s).*Hand no:#\\d+\\s+Bot1_\\d wins \\d+\\.\\d\\d.*"), 30000);

        // Back in; the seat plays the next hand.
        AppHarness.runUntil(() -> click(R.id.table_iamback_btn), 30000);
        AppHarness.runUntil(() -> shown(R.id.table_iamback_btn) == null, 30000);
        AppHarness.runUntil(() -> log.player.playerState != PlayerState.SIT_OUT, 30000);

        // Check or call to the showdowns until one is lost: muck or show is offered; the muck reaches the server.
        // Meanwhile the server's hand strength shows as the player's hand label.
        List<Message> mucks = new ArrayList<>();
        AppHarness.gameServer.on(ResponseShowCardsOptionMuck.class, (session, req) -> mucks.add(req.msg));
        Set<String> labels = new HashSet<>();
        AppHarness.runUntil(() -> {
            View label = AppHarness.topActivity().findViewById(R.id.table_own_player_hand_strength);
            if (label != null && label.isShown()) labels.add(((TextView) label).getText().toString());
            if (click(R.id.table_action_btn_muck)) return true;
            if (!click(R.id.table_post_blind_accept_btn)) click(R.id.table_action_btn_check);
            return false;
        }, 120000);
        AppHarness.runUntil(() -> !mucks.isEmpty(), 30000);
        assertFalse(sounds.wasResourcePlayed(R.raw.call) || sounds.wasResourcePlayed(R.raw.check));
        assertTrue(labels.toString(), labels.stream().anyMatch(t -> t.startsWith(
                ResourcesManager.getString(RR_basepokerapp.string.table_hand_eval_high_card).toUpperCase())
                || t.startsWith(ResourcesManager.getString(RR_basepokerapp.string.table_hand_eval_hand_pair).toUpperCase())));

        // The connection drops; the app connects and logs in again, and the open table asks
        // for its state again and shows it: the stand-in kept the seat and its chips, sitting out.
        for (Session session : AppHarness.gameServer.sessions()) session.close();
        AppHarness.runUntil(() -> ReflectionHelpers.getField(table, "activeState") instanceof CashGameDisconnectedState, 30000);
        AppHarness.runUntil(() -> ReflectionHelpers.getField(table, "activeState") instanceof CashGameJoinedState
                && String.join(" ", AppHarness.visibleTexts(AppHarness.topActivity().getWindow().getDecorView())).contains("Bot1_2"), 60000);
        AppHarness.runUntil(() -> shown(R.id.table_iamback_btn) != null, 60000);
        assertEquals(balance, AppHarness.gameServer.user("bob").play);
    }
}
