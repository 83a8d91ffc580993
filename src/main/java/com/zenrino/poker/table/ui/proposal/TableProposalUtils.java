package com.zenrino.poker.table.ui.proposal;

/**
 * Lookups over the list of cooked proposals: each PROPOSAL_* list names the proposal kinds a view
 * looks for, in order of precedence.
 */
public class TableProposalUtils {

    /** Proposals that carry a countdown (ITableActionProposal.ITimerData). */
    public static final TableActionProposalType[] PROPOSAL_WITH_TIMER = {
            TableActionProposalType.POKER_ACTION,
            TableActionProposalType.POKER_POST_BLIND,
            TableActionProposalType.TAKE_SEAT_BUY_IN,
            TableActionProposalType.BUY_MORE_CHIPS,
    };

    /** Proposals the mini table's swipe-to-fold button acts on. */
    public static final TableActionProposalType[] PROPOSAL_MINITABLE_SWIPE_TO_FOLD = {
            TableActionProposalType.POKER_ACTION,
            TableActionProposalType.POKER_AUTO_OPTIONS,
            TableActionProposalType.POKER_SOFTWARE_AUTO_FOLD,
    };

    /** The status message shown over the table. */
    public static final TableActionProposalType[] PROPOSAL_INFO_ON_TABLE = {
            TableActionProposalType.IDLE_STATUS_MESSAGE,
    };

    private TableProposalUtils() {
    }

    /**
     * The first proposal of the given kinds, taking the kinds in order; null when the list holds
     * none of them (or is null).
     */
    public static ITableActionProposal findProposalFromList(TableActionProposalType[] types, ITableActionProposal[] proposals) {
        if (proposals == null) {
            return null;
        }
        for (TableActionProposalType type : types) {
            for (ITableActionProposal proposal : proposals) {
                if (proposal != null && proposal.getType() == type) {
                    return proposal;
                }
            }
        }
        return null;
    }
}
