package com.zenrino.poker.mtct.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.common.proposals.cooked.BaseTableInfoProposal;
import com.zenrino.poker.common.proposals.cooked.DMTableActionProposal;
import com.zenrino.poker.common.proposals.cooked.PokerTableActionInfoOnTableProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoTournamentProposal;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.TableFromStart;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRebuyAddonDialogProposal;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRebuyAddonResultMessageProposal;
import com.zenrino.poker.mtct.proposals.state.DMDiscussToDealProposal;
import com.zenrino.poker.table.ui.bigtable.IBigTableDiscussToDealView;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuTablesTabCellVo;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: the player registers to a tournament from its
 * details, the table opens when the stand-in seats him (its menu offers the rebuy; its tournament
 * tab shows each figure of the play under its title and lists the table, chips counted by the
 * thousand; its History tab the dealer's results), he buys two rebuys at the table (result shown, paid
 * from his balance), is offered the add-on at its level, makes a deal at this final table (vote; a
 * split that shortchanges the other seats is rejected; the chip-count payout submitted and
 * accepted) and gets his share and the rank dialog at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTableFromStartTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    private static ITableActionProposal info(TableActionProposalCenter center) {
        return TableFromStart.proposal(center, TableActionProposalType.POKER_TABLE_INFO);
    }

    private static boolean menuOffers(TableActionProposalCenter center, String title) {
        ITableActionProposal info = info(center);
        return info != null && ((BaseTableInfoProposal) info).getButtonStates().stream().anyMatch(b -> title.equals(b.getButtonTitle()));
    }

    /**
     * From the main menu: the tournament's details, registered there with cash; once the stand-in
     * seats the player, the tournament's table entry, its table screen in front.
     */
    static MtctBaseGameTableEntry registerAndSit(MainMenuActivityState menu, int mtctId) throws Exception {
        final PGMtctLobbyEntry[] tournament = {null};
        TableFromStart.app().sessionState().tournamentsManager().getTournamentInfoGetter().requestInfoTarget(
                Collections.singleton(mtctId), null, null, (key, mtcts, jps) -> tournament[0] = mtcts.get(mtctId));
        AppHarness.runUntil(() -> tournament[0] != null, 30000);
        final MtctBaseGameTableEntry[] table = {null};
        TableFromStart.onEntries(e -> table[0] = table[0] == null && e instanceof MtctBaseGameTableEntry
                && ((MtctBaseGameTableEntry) e).lobbyEntry.getMtctId() == mtctId ? (MtctBaseGameTableEntry) e : table[0]);

        menu.startActivityState(BaseActivityStateFactory.stateForBaseClass(LobbyDetailsActivityState.class),
                new LobbyDetailsActivityState.LobbyDetailsOpeningData(tournament[0], PokerGameMoneyType.REAL));
        LobbyDetailsActivityState details = AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        AppHarness.runUntil(() -> AppHarness.topActivity().findViewById(R.id.lobby_details_sng_overview_action_button_register).isShown(), 30000);
        details.onRegistrationButtonPressed();
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null
                && AppHarness.shownDialog().getDialog().findViewById(R.id.lobby_mtt_buyin_register_button) != null, 30000);
        AppHarness.shownDialog().getDialog().findViewById(R.id.lobby_mtt_buyin_register_button).performClick();

        // Seated by the stand-in: the tournament's table entry joins its table.
        AppHarness.runUntil(() -> table[0] != null && table[0].compositeHandler != null, 30000);
        if (!(ActivityStateStack.getTopState() instanceof TableActivityState)) {
            AppHarness.runUntilTop(LobbyDetailsActivityState.class, 5000).startActivityState(
                    BaseActivityStateFactory.stateForBaseClass(TableActivityState.class), new TableActivityState.OpeningData(table[0].getUniqueId()));
        }
        AppHarness.runUntilTop(TableActivityState.class, 30000);
        return table[0];
    }

    @Test
    public void registerRebuyDealAndGetTheRank() throws Exception {
        MainMenuActivityState menu = TableFromStart.loggedIn();
        final MtctBaseGameTableEntry[] table = {registerAndSit(menu, 4001)};
        TableFromStart.onEntries(e -> table[0] = e instanceof MtctBaseGameTableEntry ? (MtctBaseGameTableEntry) e : table[0]);
        long balance = 150000 - 1100;
        assertEquals(balance, AppHarness.gameServer.user("alice").real);
        TableActionProposalCenter center = table[0].center;

        // Level 1 offers rebuys; the menu's info shows the tournament's tab (its name) and its
        // tables page lists this table of three, its stacks by the thousand (1,500 chips each at the start).
        AppHarness.runUntil(() -> menuOffers(center, "Rebuy"), 30000);
        AppHarness.runUntil(() -> AppHarness.tap(R.id.table_info_menu_open_button), 30000);
        AppHarness.runUntil(() -> AppHarness.click(R.id.info_button), 30000);
        AppHarness.runUntil(() -> AppHarness.visibleTexts(AppHarness.topActivity().getWindow().getDecorView()).contains("Sunday Major"), 30000);
        // Its tournament tab: each title with its value from the stand-in's play (level 1, the
        // player's position of three players left, 121 registered, the stacks of about 1,500, the
        // prize pool, the rebuy and add-on terms); the info line on the table reads "position/players".
        AppHarness.runUntil(() -> TableFromStart.shown(R.id.sng_tab_container) != null && AppHarness.visibleTexts(TableFromStart.shown(R.id.sng_tab_container))
                .containsAll(List.of("Running time", "level 1", "Position", "Players", "3", "/121", "Prize Pool", "€1,210.00", "Avg. Stack",
                        "Highest", "Lowest", "Rebuys", "0", "Rebuys for", "€1.10", "Chips", "1,000", "Add-ons", "Add-on for"))
                && TableFromStart.text(R.id.tournament_tab_position).matches("[1-3]") && TableFromStart.text(R.id.tournament_tab_avg_stack_value).matches("1,\\d{3}")
                && TableFromStart.text(R.id.tournament_tab_highest_value).matches("1,\\d{3}") && TableFromStart.text(R.id.tournament_tab_lowest_value).matches("1,\\d{3}"), 30000);
        AppHarness.runUntil(() -> TableFromStart.text(R.id.info_on_table_players).matches("[1-3]/3"), 30000);
        // Its History tab: the dealer's results of the hands played (then the menu closed).
        TableFromStart.shown(R.id.history_tab_button).findViewById(R.id.tournament_menu_button).performClick();
        AppHarness.runUntil(() -> {
            TableFromStart.play(center, false);
            return TableFromStart.text(R.id.ingamemenu_history).startsWith("Hand no:");
        }, 60000);
        AppHarness.click(R.id.table_info_menu_close_all_event_handler);
        // The server's notice of the auto-muck set for him leaves him playing: the menu offers to sit out.
        assertTrue(menuOffers(center, ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sit_out)));
        AppHarness.runUntil(() -> info(center) instanceof TableActionInfoTournamentProposal
                && ((TableActionInfoTournamentProposal) info(center)).getTournamentDataVo() != null
                && ((TableActionInfoTournamentProposal) info(center)).getTournamentDataVo().tables != null
                && !((TableActionInfoTournamentProposal) info(center)).getTournamentDataVo().tables.isEmpty(), 30000);
        TableInfoMenuTablesTabCellVo row = ((TableActionInfoTournamentProposal) info(center)).getTournamentDataVo().tables.get(0);
        assertEquals("3", row.playersNumber);
        assertTrue(row.stack, row.stack.matches("1,\\d{3}/1,\\d{3}"));

        // Rebuy from the table's info menu; the dialog's second option buys two at once.
        table[0].center.handleEvent(this, TableProposalEventType.INFO_PLAYER_REBUY_ADDON_REQUEST_DIALOG, null);
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null
                && AppHarness.shownDialog().getDialog().findViewById(R.id.rebuy_addon_button_2) != null, 30000);
        Dialog rebuy = AppHarness.shownDialog().getDialog();
        rebuy.findViewById(R.id.rebuy_addon_button_2).performClick();
        rebuy.findViewById(R.id.rebuy_addon_buy_button).performClick();
        AppHarness.runUntil(() -> TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_REBUY_ADDON_RESULT_MESSAGE) != null, 30000);
        assertTrue(((TableActionMtctRebuyAddonResultMessageProposal) TableFromStart.proposal(table[0].center,
                TableActionProposalType.MTCT_REBUY_ADDON_RESULT_MESSAGE)).isSuccess());
        assertEquals(balance - 2 * 110, AppHarness.gameServer.user("alice").real);
        // Level 2 (three hands on) offers the add-on: its dialog and the menu's button.
        AppHarness.runUntil(() -> {
            TableFromStart.play(center, false);
            ITableActionProposal addon = TableFromStart.proposal(center, TableActionProposalType.MTCT_REBUY_ADDON_DIALOG);
            return addon != null && ((TableActionMtctRebuyAddonDialogProposal) addon).getRebuyAddonProposalVo().addonDialog
                    && menuOffers(center, "Add-on");
        }, 120000);

        // At the final table the player votes to discuss a deal, submits a split taking a
        // euro from each other seat (refused: "rejected" shown), then the chip-count payout and
        // accepts it (playing his hands meanwhile); the deal ends the tournament. First, the add-on
        // declined and the rebuy's result read, the final table's notice covers the seats until a
        // tap on its close.
        AppHarness.runUntil(() -> AppHarness.tap(R.id.rebuy_addon_close_btn), 30000);
        AppHarness.runUntil(() -> AppHarness.click(R.id.dialog_ok_button), 30000);
        AppHarness.runUntil(() -> {
            TableFromStart.play(center, false);
            return TableFromStart.shown(R.id.dmFinal_close_btn_Fl) != null;
        }, 60000);
        AppHarness.tap(TableFromStart.shown(R.id.dmFinal_close_btn_Fl));
        AppHarness.runUntil(() -> TableFromStart.shown(R.id.dmFinal_title) == null, 5000);
        assertNotNull(TableFromStart.shown(R.id.table_container_seats_layer));
        final boolean[] steps = new boolean[4];
        AppHarness.runUntil(() -> {
            ITableActionProposal vote = TableFromStart.proposal(table[0].center, TableActionProposalType.DM_DISCUSS_TO_DEAL);
            if (vote != null && !steps[0]) {
                steps[0] = true;
                TableFromStart.answer(vote, ((DMDiscussToDealProposal) vote).makeResponse(IBigTableDiscussToDealView.Discuss.discuss, true));
            }
            DMTableActionProposal deal = (DMTableActionProposal) TableFromStart.proposal(table[0].center, TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL);
            if (deal != null && !deal.getDealMakingDetailsVo().isDealMakingConfirmedData() && !steps[3]) {
                steps[3] = true;
                DealMakingDetailsVo vo = deal.getDealMakingDetailsVo();
                long own = Collections.max(vo.getChipCountPayouts(), Comparator.comparingLong(DealMakingPayoutVo::getPayoutInCents)).getSeatNo();
                List<DealMakingPayoutVo> split = new ArrayList<>();
                for (DealMakingPayoutVo p : vo.getChipCountPayouts()) {
                    long cents = p.getPayoutInCents() + (p.getSeatNo() == own ? 100L * (vo.getChipCountPayouts().size() - 1) : -100);
                    split.add(new DealMakingPayoutVo(p.getSeatNo(), p.getPayoutInPercentage(), cents));
                }
                vo.setCustomPayouts(split);
                vo.setPayoutType(1);
                TableFromStart.answer(deal, deal.makeResponse(true));
            } else if (deal != null && steps[3] && !steps[1] && AppHarness.visibleTexts(AppHarness.topActivity().getWindow().getDecorView())
                    .contains(ResourcesManager.getString(RR_basepokerapp.string.dm_One_or_more_players_have_rejected_the_deal))) {
                steps[1] = true;
                deal.getDealMakingDetailsVo().setPayoutType(2);
                TableFromStart.answer(deal, deal.makeResponse(true));
            } else if (deal != null && deal.getDealMakingDetailsVo().isDealMakingConfirmedData() && !steps[2]) {
                steps[2] = true;
                TableFromStart.answer(deal, deal.makeAccpetRejectExitResponse(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.ACCEPT));
            }
            TableFromStart.play(table[0].center, false);
            return TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_GENERIC_RANK) != null;
        }, 120000);
        assertTrue(steps[0] && steps[1]);
        assertTrue(AppHarness.gameServer.user("alice").real > balance - 2 * 110);
        TableActionMtctCommonRankProposal rank = (TableActionMtctCommonRankProposal)
                TableFromStart.proposal(table[0].center, TableActionProposalType.MTCT_GENERIC_RANK);
        assertTrue(rank.getRankMessage(), rank.getRankMessage().contains("Sunday Major"));

        // SNG replay: ranked out of a Sit & Go, the player accepts the replay offer; he is
        // registered again (paid) and seated at the next one.
        final PGMtctLobbyEntry[] sng = {null};
        TableFromStart.app().sessionState().tournamentsManager().getTournamentInfoGetter().requestInfoTarget(
                Collections.singleton(4003), null, null, (key, mtcts, jps) -> sng[0] = mtcts.get(4003));
        AppHarness.runUntil(() -> sng[0] != null, 30000);
        final MtctBaseGameTableEntry[] first = {null};
        TableFromStart.onEntries(e -> first[0] = first[0] == null && e instanceof MtctBaseGameTableEntry
                && ((MtctBaseGameTableEntry) e).lobbyEntry.getMtctId() == 4003 ? (MtctBaseGameTableEntry) e : first[0]);
        long beforeSng = AppHarness.gameServer.user("alice").real;
        TableFromStart.app().sessionState().tournamentsManager().registerForTournament(sng[0], new MtctRegisterProposalVo(0),
                MtctBuyInType.CASH, 220, null, (ref, id, ok, error) -> { });
        // Its info line's "position/players" follows the play: the busts leave fewer than three.
        Set<String> players = new LinkedHashSet<>();
        AppHarness.runUntil(() -> {
            TableFromStart.play(first[0] == null ? null : first[0].center, true);
            ITableActionProposal line = first[0] == null ? null : TableFromStart.proposal(first[0].center, TableActionProposalType.INFO_ON_TABLE);
            if (line != null) players.add(String.valueOf(((PokerTableActionInfoOnTableProposal) line).getEntry().getPlayers()));
            return first[0] != null && TableFromStart.proposal(first[0].center, TableActionProposalType.MTCT_GENERIC_RANK) != null;
        }, 120000);
        assertTrue(players.toString(), players.stream().anyMatch(p -> p.endsWith("/3")) && players.stream().anyMatch(p -> p.matches("\\d/[12]")));
        TableActionMtctCommonRankProposal replay = (TableActionMtctCommonRankProposal)
                TableFromStart.proposal(first[0].center, TableActionProposalType.MTCT_GENERIC_RANK);
        long afterSng = AppHarness.gameServer.user("alice").real;
        assertEquals(beforeSng - 220, afterSng);
        TableFromStart.answer(replay, replay.makeResponse(MtctBuyInType.CASH, 220));
        AppHarness.runUntil(() -> AppHarness.gameServer.user("alice").real == afterSng - 220 && table[0] != first[0]
                && table[0].lobbyEntry.getMtctId() == 4003 && table[0].compositeHandler != null, 30000);
    }
}
