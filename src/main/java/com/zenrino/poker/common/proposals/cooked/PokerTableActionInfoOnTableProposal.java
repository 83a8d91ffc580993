/*
 * Wraps one info entry and the table clock for display. The type is always INFO_ON_TABLE and there
 * is no listener, so nothing answers this proposal.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.customization.delegates.TableClockDelegate;
import com.zenrino.poker.common.proposals.state.vo.InfoOnTableEntryVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * The on-table info lines (hand number, players, level, Jackpot SNG values) with the regulation
 * clock; shown only, no answer.
 */
public class PokerTableActionInfoOnTableProposal implements ITableActionProposal {

    private final String proposalId;
    private final InfoOnTableEntryVo entry;
    private final TableClockDelegate clock;

    public PokerTableActionInfoOnTableProposal(String proposalId, InfoOnTableEntryVo entry, TableClockDelegate clock) {
        this.proposalId = proposalId;
        this.entry = entry;
        this.clock = clock;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.INFO_ON_TABLE;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        // Null because no response is expected for this proposal.
        return null;
    }

    /**
     * Returned exactly as passed to the constructor; nothing here rejects a null entry or clock.
     */
    public InfoOnTableEntryVo getEntry() {
        return entry;
    }

    public TableClockDelegate getClock() {
        return clock;
    }
}
