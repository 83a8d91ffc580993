/*
 * Checks rank dialogs through a TableActionProposalCenter with no real table around it. Each test
 * attaches a rank proposal state to the center, reads the center's rank slot to see whether the
 * dialog is shown, and then answers it or detaches it. The state's callback counts each answer it
 * gets and records the buy-in type and amount. A replay answer sent twice must reach the callback
 * once and empty the slot. A decline gives a null type and an amount of -1. Detaching a state
 * whose dialog was never answered also empties the slot.
 */
package com.zenrino.poker.mtct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctCommonRankProposalState;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rank dialog: the proposal is shown while its state is attached and the player's answer
 * (replay for a buy-in, or decline) reaches the game state once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TournamentTableProposalsTest {

    private final Object lock = new Object();
    /**
     * The view container is a proxy whose every call returns null, so the center needs no views;
     * it shares the lock that the states below are given.
     */
    private final TableActionProposalCenter center = new TableActionProposalCenter(lock, null,
            (ITableViewContainer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ITableViewContainer.class},
                    (proxy, method, args) -> null));

    /**
     * Written only by the state's answer callback; comparing answers with 1 is what shows a
     * repeated response was dropped.
     */
    private MtctBuyInType answeredType;
    private long answeredAmount;
    private int answers;

    private TableActionMtctCommonRankProposalState rankState(TableActionMtctCommonRankProposal proposal) {
        return new TableActionMtctCommonRankProposalState(null, "rank", lock, center, proposal, (state, type, amount) -> {
            answers++;
            answeredType = type;
            answeredAmount = amount;
        });
    }

    /**
     * The center's cooked slot for the rank type; null means no rank dialog is shown now.
     */
    private TableActionMtctCommonRankProposal shown() {
        return (TableActionMtctCommonRankProposal) center.getAllCookedProposal()[TableActionProposalType.MTCT_GENERIC_RANK.ordinal()];
    }

    @Test
    public void replayAnswerReachesTheStateOnceAndHidesTheDialog() {
        TableActionMtctCommonRankProposal proposal = TableActionMtctCommonRankProposal.forSngReplay("rank", "2nd", (byte) 0,
                MtctBuyInType.values()[0], 1000, 100, null, false, center);
        center.addProposalState(rankState(proposal));
        assertSame(proposal, shown());

        // The same replay answer is sent twice; only the first may reach the callback.
        center.handleTableActionResponse(proposal.makeResponse(MtctBuyInType.values()[0], 1100));
        center.handleTableActionResponse(proposal.makeResponse(MtctBuyInType.values()[0], 1100));
        assertEquals(1, answers);
        assertEquals(MtctBuyInType.values()[0], answeredType);
        assertEquals(1100, answeredAmount);
        assertNull(shown());
    }

    @Test
    public void declineIsANullBuyInAndDetachingHidesAnUnansweredDialog() {
        TableActionMtctCommonRankProposal proposal = TableActionMtctCommonRankProposal.forGenericRank("rank", "5th", (byte) 0, center);
        TableActionMtctCommonRankProposalState state = rankState(proposal);
        center.addProposalState(state);
        // Declining reaches the callback as a null buy-in type with amount -1.
        center.handleTableActionResponse(proposal.makeCancelResponse());
        assertEquals(1, answers);
        assertNull(answeredType);
        assertEquals(-1, answeredAmount);

        TableActionMtctCommonRankProposal second = TableActionMtctCommonRankProposal.forGenericRank("rank2", "5th", (byte) 0, center);
        TableActionMtctCommonRankProposalState other = rankState(second);
        center.addProposalState(other);
        assertSame(second, shown());
        // Detaching the unanswered state clears the slot that addProposalState filled.
        center.removeProposalState(other);
        assertNull(shown());
    }
}
