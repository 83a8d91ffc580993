package com.zenrino.poker.table.ui.proposal;

/**
 * An offer that a table state publishes in the TableActionProposalCenter for the views to show
 * (a seat offer, a buy-in, the turn options, a message, ...). The view answers through the
 * proposal's response listener with an ITableActionResponse.
 */
public interface ITableActionProposal {

    /** Id of the proposal state that made the proposal. */
    String getProposalId();

    /** Kind of the proposal; the center keeps one proposal per kind. */
    TableActionProposalType getType();

    /** Where the view sends its answer (the proposal center). */
    ITableActionResponse.Listener getResponseListener();

    /** A proposal that expires: the views show its countdown. */
    interface ITimerData {

        /** Start of the countdown, server-synchronised ms. */
        long getGeneratedAt();

        /** End of the countdown, server-synchronised ms. */
        long getExpiredAt();
    }
}
