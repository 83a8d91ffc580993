package com.zenrino.poker.table.ui.proposal;

/**
 * A view's answer to an ITableActionProposal; each proposal makes its own response class.
 */
public interface ITableActionResponse {

    /** The proposal this answers. */
    ITableActionProposal originalProposal();

    /** Receives the answers (the proposal center hands them to its states). */
    interface Listener {
        void handleTableActionResponse(ITableActionResponse response);
    }
}
