/*
 * Holds one seat offer for the table view: two boolean arrays keyed by seat number, the proposal
 * type as the caller gives it, and the listener that receives the chosen seat. makeResponse wraps
 * the picked seat number in a Response that points back at this proposal.
 */
package com.zenrino.poker.cashgame.proposals.cooked;

import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

/**
 * The seat offer of a cash table: which seats are open and which are reserved (indexed by seat
 * number); the answer is the seat taken.
 */
public class TableActionTakeSeatSitHereProposal implements ITableActionProposal {

    private final String proposalId;
    private final TableActionProposalType type;
    /**
     * Stored as the caller's array without a copy, so later changes the caller makes show through
     * getSeatsOpen.
     */
    private final boolean[] seatsOpen;
    private final boolean[] seatsReserved;
    private final ITableActionResponse.Listener listener;

    public TableActionTakeSeatSitHereProposal(String proposalId, TableActionProposalType type, boolean[] seatsOpen, boolean[] seatsReserved,
                                              ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.type = type;
        this.seatsOpen = seatsOpen;
        this.seatsReserved = seatsReserved;
        this.listener = listener;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return type;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    public boolean[] getSeatsOpen() {
        return seatsOpen;
    }

    public boolean[] getSeatsReserved() {
        return seatsReserved;
    }

    /**
     * Passes this proposal as the original, so a receiver can match the answer to it by identity.
     * seatTaken is not checked against either array here.
     */
    public ITableActionResponse makeResponse(int seatTaken) {
        return new Response(this, seatTaken);
    }

    /**
     * Carries the seat index as given; for example, 3 refers to the fourth entry of seatsOpen and
     * seatsReserved.
     */
    public static class Response implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final int seatTaken;

        public Response(ITableActionProposal originalProposal, int seatTaken) {
            this.originalProposal = originalProposal;
            this.seatTaken = seatTaken;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public int getSeatTaken() {
            return seatTaken;
        }
    }
}
