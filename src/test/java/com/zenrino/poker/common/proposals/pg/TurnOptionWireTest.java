/*
 * Tests PGTableTurnOptionHelper without starting the app. A BaseMessageHandlerList for a
 * real-money table is attached to a recording Backend, and the helper is built on it with an
 * Offers listener. Server messages passed to table.handleMessage come out as offer objects on that
 * listener. The player's answers, made through acceptOffer or acceptPostBlind, come back as
 * messages in Backend.sent. The last test inflates the bet panel layout by itself and drives its
 * slider callback directly.
 */
package com.zenrino.poker.common.proposals.pg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.zenrino.pgbackend.IPGMessageHandler;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn.IPokerActionTurnOptionBetPanelView;
import com.zenrino.poker.table.ui.view.turn.PokerActionBetPanelView;
import com.zenrino.poker.vo.PokerAutoOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import common.Message;
import messages.AutoOption;
import messages.AutoOptionSet;
import messages.Blind;
import messages.LimitGameOption;
import messages.Option;
import messages.OptionSet;
import messages.PostBlind;
import messages.SelectOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The betting rules, on the wire: the server's turn options, pre-action options and blind
 * offers become offers indexed by action, with the bet range; the player's choice goes back as
 * SelectOption / Blind for the offer's set; a bet dragged on the bet panel stays within its range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TurnOptionWireTest {

    /**
     * Records every outgoing message in sent, in send order, so tests read replies by index; both
     * send overloads record the same way, and handler registration does nothing.
     */
    static final class Backend implements IPGPokerBackend {
        final List<Message> sent = new ArrayList<>();
        /**
         * Values below 100000000000 are taken as seconds and multiplied by 1000, larger ones as
         * milliseconds: the PostBlind time 1700000000 becomes 1700000000000, while the OptionSet
         * time 1000000000000 passes unchanged.
         */
        public long serverTimeToLocal(long t) { return t < 100000000000L ? t * 1000 : t; }
        public long localTimeToServer(long t) { return t; }
        public void shutdown() { }
        public void logout() { }
        public void registerMessageHandler(IPGMessageHandler h) { }
        public void registerGhostMessageHandler(IPGMessageHandler h) { }
        public void unregisterMessageHandler(IPGMessageHandler h) { }
        public void send(Message m, Domain d) { sent.add(m); }
        public void send(Message m, int tableId) { sent.add(m); }
    }

    /**
     * Keeps only the latest offer of each kind for the assertions; the auto-post-blind and
     * show-cards callbacks are ignored.
     */
    static final class Offers implements PGTableTurnOptionHelper.Listener {
        PGTableTurnOptionHelper.OptionsOffer options;
        PGTableTurnOptionHelper.AutoOptionsOffer autoOptions;
        PGTableTurnOptionHelper.PostBlindOffer blind;
        public void onPGBReceivedBlindsOffer(PGTableTurnOptionHelper h, PGTableTurnOptionHelper.PostBlindOffer o) { blind = o; }
        public void onPGReceivedAutoOptionSetOffer(PGTableTurnOptionHelper h, PGTableTurnOptionHelper.AutoOptionsOffer o) { autoOptions = o; }
        public void onPGReceivedOptionSetOffer(PGTableTurnOptionHelper h, PGTableTurnOptionHelper.OptionsOffer o) { options = o; }
        public void onPGReceivedAutoPostBlindStatus(PGTableTurnOptionHelper h, boolean on) { }
        public void onPGReceivedShowCardsOptions(PGTableTurnOptionHelper h, boolean showDown) { }
    }

    private final Backend backend = new Backend();
    private final Offers offers = new Offers();
    private final BaseMessageHandlerList table = new BaseMessageHandlerList(IPGPokerBackend.Domain.Real, 3001);
    private final PGTableTurnOptionHelper helper;

    /**
     * Attaching the table to the recording backend before the helper is built makes every message
     * the helper sends land in backend.sent.
     */
    public TurnOptionWireTest() {
        table.attachedToBackend(backend);
        helper = new PGTableTurnOptionHelper(table, offers);
    }

    @Test
    public void turnOptionsBecomeAnOfferAndTheChoiceIsSentForItsSet() {
        // The limit option supplies the raise: option id 5, whose amount 20 becomes minBetAmount,
        // and the max raise limit 990 becomes maxBetAmount.
        LimitGameOption raise = new LimitGameOption();
        raise.setOption(new Option(5, null, 20));
        raise.setMaxRaiseLimit(990);
        raise.setClientAmt(30);
        raise.setSliderAmount(5);
        raise.setIsMaxRaiseAllIn(true);
        OptionSet set = new OptionSet();
        set.setOptionSetId(42);
        // Plain options with ids 1 and 2 fill the FOLD slot with 0 and the CALL slot with 10; the
        // offer's array is indexed by ActionType ordinal, so CHECK, never offered, stays null.
        set.setOptionSet(new Vector<>(Arrays.asList(new Option(1, null, 0), new Option(2, null, 10))));
        set.setLimitGameOptionSet(new Vector<>(Arrays.asList(raise)));
        // expiredAt is the generation time plus the timeout in seconds: 1000000000000 + 20 × 1000
        // = 1000000020000.
        set.setGeneratedAt(1000000000000L);
        set.setBetTimeOutPeriod(20);
        // handleMessage returns true only when a registered handler took the message, here the
        // helper.
        assertTrue(table.handleMessage(set));

        PGTableTurnOptionHelper.OptionsOffer offer = offers.options;
        assertEquals(Long.valueOf(0), offer.options[ActionType.FOLD.ordinal()]);
        assertEquals(Long.valueOf(10), offer.options[ActionType.CALL.ordinal()]);
        assertNull(offer.options[ActionType.CHECK.ordinal()]);
        assertEquals(ActionType.RAISE, offer.limitGameOffer.actionType);
        assertEquals(20, offer.limitGameOffer.minBetAmount);
        assertEquals(990, offer.limitGameOffer.maxBetAmount);
        assertEquals(1000000020000L, offer.expiredAt);

        // The reply carries the offer's set id 42, the raise option's id 5 and the amount the
        // player chose, 300.
        helper.acceptOffer(offer, ActionType.RAISE, 300);
        SelectOption sent = (SelectOption) backend.sent.get(0);
        assertEquals(42, sent.getOptionSetId());
        assertEquals(5, sent.getOption().getOptionId());
        assertEquals(300, sent.getOption().getAmount());

        // For CALL the amount passed in, 0, is ignored; the offer's own amount, 10, is sent.
        helper.acceptOffer(offer, ActionType.CALL, 0);
        assertEquals(10, ((SelectOption) backend.sent.get(1)).getOption().getAmount());
    }

    @Test
    public void preActionOptionsAndBlindOffersMapToTheirTypes() {
        // Option id 23 becomes the selected FORWARD_FOLD; option id 4 with amount 10 fills the
        // CHECK_CALL slot, and CALL, never offered, stays null.
        AutoOptionSet autos = new AutoOptionSet(23, new Vector<>(Arrays.asList(new AutoOption(23, false, 0, null), new AutoOption(4, false, 10, null))));
        table.handleMessage(autos);
        assertEquals(PokerAutoOption.FORWARD_FOLD, offers.autoOptions.selectedOption);
        assertEquals(Long.valueOf(10), offers.autoOptions.options[PokerAutoOption.CHECK_CALL.ordinal()]);
        assertNull(offers.autoOptions.options[PokerAutoOption.CALL.ordinal()]);

        // Blind type 521 and amount 10 are kept on the offer; the time in seconds is converted to
        // milliseconds through serverTimeToLocal.
        table.handleMessage(new PostBlind(521, 10, 0, 1700000000, false));
        assertEquals(1700000000000L, offers.blind.expiredAt);
        // The seat number 3 comes from the caller, not from the offer; the Blind reply carries the
        // accepted flag together with the offer's type and amount.
        helper.acceptPostBlind(offers.blind, 3, true);
        Blind blind = (Blind) backend.sent.get(0);
        assertTrue(blind.getAccepted());
        assertEquals(521, blind.getBlindType());
        assertEquals(3, blind.getSeatNo());
        assertEquals(10, blind.getAmount());
    }

    @Test
    public void theBetPanelDraggedNearItsLowEndBetsNoLessThanTheMinimum() {
        PokerActionBetPanelView panel = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.stub_poker_action_turn_option_panel, null).findViewById(R.id.table_bet_panel_buttons);
        long[] bet = {-1};
        panel.setListener(new IPokerActionTurnOptionBetPanelView.Listener() {
            public void onBetSliderPosChanged(IPokerActionTurnOptionBetPanelView sender, long position) { bet[0] = position; }
            public void onBetButtonClick(IPokerActionTurnOptionBetPanelView sender, int buttonIndex) { }
        });
        // With this setup, the lowest slider position reported as a user drag must still give a
        // bet of 30, the value asserted below.
        panel.setupSlider(30, 30, 1000, 20);
        SeekBar slider = panel.findViewById(R.id.table_bet_action_panel_bet_seek_bar);
        // Called directly with fromUser set to true and progress 1, just above the low end; the
        // listener must receive 30, never less.
        panel.onProgressChanged(slider, 1, true);
        assertEquals(30, bet[0]);
    }
}
