package com.zenrino.poker.mtct.manager;

import static org.junit.Assert.assertTrue;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.testsupport.AppHarness;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: at the table of a multi-day tournament (the stand-in's "Two-Day
 * Main", whose first day ends with level 1 and pauses 10 s) the info line and the menu's
 * tournament tab announce the day's end; the three hands of level 1 are played, then none until
 * the pause is over, when the announcement is gone and play goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiDayTournamentFromStartTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    /** done, the player's blinds posted and his turns called or checked meanwhile. */
    private static BooleanSupplier playing(TableActionProposalCenter center, BooleanSupplier done) {
        return () -> {
            TableFromStart.play(center, false);
            return done.getAsBoolean();
        };
    }

    @Test
    public void theDayEndsWithItsLevelAndPlayGoesOnAfterThePause() throws Exception {
        MtctBaseGameTableEntry table = TournamentTableFromStartTest.registerAndSit(TableFromStart.loggedIn(), 4501);
        TableActionProposalCenter center = table.center;
        AppHarness.runUntil(playing(center, () -> TableFromStart.text(R.id.info_on_table_tournament_info).equals("Pauses: End of level 1")), 30000);
        AppHarness.runUntil(playing(center, () -> AppHarness.tap(R.id.table_info_menu_open_button)), 30000);
        AppHarness.runUntil(playing(center, () -> AppHarness.click(R.id.info_button)), 30000);
        AppHarness.runUntil(playing(center, () -> TableFromStart.shown(R.id.tournament_tab_multi_day_container) != null
                && AppHarness.visibleTexts(TableFromStart.shown(R.id.tournament_tab_multi_day_container))
                .containsAll(List.of("Tournament Pauses:", "End of level 1", "Day 2 Resumes"))), 30000);

        // The hands played (called or checked) until one starts with the day's end no longer
        // announced: each one's start, its level's next blinds on the info line, the announcement.
        List<Long> starts = new ArrayList<>();
        List<String> blinds = new ArrayList<>();
        List<Boolean> announced = new ArrayList<>();
        String[] hand = {""};
        AppHarness.runUntil(playing(center, () -> {
            if (!TableFromStart.text(R.id.info_on_table_hand_number).isEmpty() && !TableFromStart.text(R.id.info_on_table_hand_number).equals(hand[0])) {
                hand[0] = TableFromStart.text(R.id.info_on_table_hand_number);
                starts.add(System.currentTimeMillis());
                blinds.add(TableFromStart.text(R.id.info_on_table_blinds));
                announced.add(!TableFromStart.text(R.id.info_on_table_tournament_info).isEmpty());
            }
            return announced.contains(false);
        }), 180000);
        // Level 1 (next blinds 20/40) played to its end, then no hand for the 10 s pause; day 2
        // opens with level 2 (next blinds 30/60).
        int resumed = announced.indexOf(false);
        assertTrue(announced.toString(), resumed > 0);
        assertTrue(blinds.toString(), blinds.get(resumed - 1).startsWith("20/40") && blinds.get(resumed).startsWith("30/60"));
        assertTrue(starts.toString(), starts.get(resumed) - starts.get(resumed - 1) >= 10000);
    }
}
