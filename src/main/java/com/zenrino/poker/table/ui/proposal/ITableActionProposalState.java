package com.zenrino.poker.table.ui.proposal;

/**
 * A state attached to the TableActionProposalCenter: it publishes proposals, handles the answers
 * and receives the table events its mask selects.
 */
public interface ITableActionProposalState {

    String getStateId();

    void onAttached(TableActionProposalCenter center);

    void onDetached();

    void handleProposalResponse(ITableActionResponse response);

    /** Mask of TableProposalEventType values (TableProposalEventType.mask) this state handles. */
    long eventMask();

    void handleEvent(TableProposalEventType type, Object data);
}
