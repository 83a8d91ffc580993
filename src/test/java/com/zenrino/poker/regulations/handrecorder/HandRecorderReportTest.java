/*
 * Drives the Arjel table-events monitor through whole hands and inspects what it hands to the
 * backend. A fake backend records every sent message, and a helper builds the monitor over a
 * real-money handler list and a 5/10 no-limit hold'em spec. One test logs a full two-seat hand and
 * checks the single end-of-hand report's fields. The other checks that nothing is sent for a hand
 * started as not played, or for one flagged as incomplete.
 */
package com.zenrino.poker.regulations.handrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrino.pgbackend.IPGMessageHandler;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.pg.data.PGCardParser;
import com.zenrino.poker.regulations.arjelfr.ArjelTableEventsMonitor;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameType;

import java.util.ArrayList;
import java.util.List;

import common.Message;
import messages.ArjelBlindsRoundData;
import messages.ArjelEndOfTheGameEventReq;
import messages.ArjelGameCards;
import messages.ArjelGameLongValue;
import messages.ArjelGameSummary;
import messages.ArjelGameSummaryPlayerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The hand recorder behind the real-money table (the regulator's monitor) records a hand and
 * sends its report at the end of the hand, only for a hand the player was dealt in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HandRecorderReportTest {

    /** A backend that keeps what is sent. */
    static final class SentMessages implements IPGPokerBackend {
        /**
         * Every message the monitor sends, in send order; the tests read it only after endHand.
         */
        final List<Message> sent = new ArrayList<>();
        /**
         * Server and local time are treated as the same clock, so any timestamp the monitor
         * converts passes through unchanged.
         */
        public long serverTimeToLocal(long t) { return t; }
        public long localTimeToServer(long t) { return t; }
        public void shutdown() { }
        public void logout() { }
        /**
         * Handler registration is a no-op because these tests only watch outgoing traffic and
         * never feed incoming messages.
         */
        public void registerMessageHandler(IPGMessageHandler h) { }
        public void registerGhostMessageHandler(IPGMessageHandler h) { }
        public void unregisterMessageHandler(IPGMessageHandler h) { }
        /**
         * Both send overloads append to the same list, so the assertions count a report whether it
         * goes out by domain or by table id.
         */
        public void send(Message m, Domain d) { sent.add(m); }
        public void send(Message m, int tableId) { sent.add(m); }
    }

    private static ArjelTableEventsMonitor monitor(SentMessages backend) {
        // Attaching the list to the fake backend is what routes the monitor's sends into
        // SentMessages; without it the sent list would stay empty.
        BaseMessageHandlerList list = new BaseMessageHandlerList(IPGPokerBackend.Domain.Real, 3001);
        list.attachedToBackend(backend);
        BaseTableSpec spec = new BaseTableSpec();
        spec.pokerType = PokerGameType.TEXAS_HOLDEM;
        spec.limitType = PokerBettingLimitType.NO_LIMIT;
        // These blinds come back in the report as its lower and upper stake, 5 and 10.
        spec.smallBlind = 5;
        spec.bigBlind = 10;
        return new ArjelTableEventsMonitor(list, spec);
    }

    @Test
    public void aHandPlayedIsReportedAtItsEnd() {
        SentMessages backend = new SentMessages();
        ArjelTableEventsMonitor m = monitor(backend);
        // The second argument is true here and false in the other test, where no report follows.
        m.startHand(77, true);
        m.logPlayerAtHandStart(0, 1000, "alice");
        m.logPlayerAtHandStart(1, 1000, "Bot1");
        m.logBlindsRoundForSeat(0, 5, PokerBlindType.BLIND_TYPE_SMALL);
        m.logBlindsRoundForSeat(1, 10, PokerBlindType.BLIND_TYPE_BIG);
        m.logPlayerCardsForSeat(0, PGCardParser.fromStrings(new String[] {"Ah", "Kd"}));
        m.logBetRound(PokerBettingRound.PREFLOP, 0, ActionType.CALL, 5, false);
        m.logBetRound(PokerBettingRound.PREFLOP, 1, ActionType.CHECK, 0, false);
        m.logCommunityCards(PGCardParser.fromStrings(new String[] {"2c", "Th", "As"}), PokerBettingRound.FLOP);
        // The best five cards are logged for seat 0 only, and the report later lists them for
        // alice.
        m.logPlayerBestCards(PGCardParser.fromStrings(new String[] {"Ah", "As", "Kd", "Th", "2c"}), PokerBettingRound.SHOWDOWN, 0);
        m.logPotWinners(0, PokerBettingRound.SHOWDOWN, 20);
        m.endHand();

        // Exactly one message is expected, so logging each event must not send anything before
        // endHand.
        assertEquals(1, backend.sent.size());
        ArjelEndOfTheGameEventReq report = (ArjelEndOfTheGameEventReq) backend.sent.get(0);
        assertEquals(77, report.getHandNumber());
        assertEquals(2, report.getGameType()); // hold'em no limit
        assertEquals(5, report.getLowerStake());
        assertEquals(10, report.getUpperStake());
        assertEquals(2, ((ArjelBlindsRoundData) report.getRoundsInfo().get(1)).getBlindRoundPlayerData().size());
        assertEquals("2Tr,10Co,1Pi", ((ArjelGameCards) report.getRoundsInfo().get(3)).getCardsDealt());
        // Blinds 15 plus the preflop call of 5.
        assertEquals(20, ((ArjelGameLongValue) report.getRoundsInfo().get(10)).getValue());
        ArjelGameSummaryPlayerInfo alice = (ArjelGameSummaryPlayerInfo) ((ArjelGameSummary) report.getRoundsInfo().get(14)).getSummary().get(1);
        assertTrue(alice.getWon());
        // Net amount worked out: the pot is 20 and alice put in 10 (the 5 small blind plus the 5
        // call), so 20 - 10 = 10.
        assertEquals(10, alice.getNetAmount());
        assertEquals("1Co,1Pi,RCa,10Co,2Tr", alice.getHandStrengthCards());
    }

    @Test
    public void aHandWatchedOrIncompleteIsNotReported() {
        SentMessages backend = new SentMessages();
        ArjelTableEventsMonitor m = monitor(backend);
        // This hand is started with false and only Bot1 is seated, so endHand must send nothing.
        m.startHand(1, false);
        m.logPlayerAtHandStart(1, 1000, "Bot1");
        m.endHand();
        m.startHand(2, true);
        m.logPlayerAtHandStart(0, 1000, "alice");
        // Flagging the data as incomplete makes endHand skip the report even though this hand was
        // started with true.
        m.logDataIsNotComplete();
        m.endHand();
        assertTrue(backend.sent.isEmpty());
    }
}
