/*
 * Proposal asking a seated player to register for a tournament, wrapping a MtctRegisterProposalVo
 * together with an id and a response listener. Its type is always MTCT_REGISTRATION_DIALOG. A
 * reply is built with makeResponse, carrying the chosen buy-in type, amount and a password, or
 * with makeCancelResponse; both link the Response back to this proposal.
 */
package com.zenrino.poker.mtct.proposals.cooked;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

public class TableActionMtctRegistrationOnTableProposal implements ITableActionProposal {
    private final String proposalId;
    private final MtctRegisterProposalVo registrationProposalVo;
    private final ITableActionResponse.Listener responseListener;

    /**
     * Stores the id, value object and listener as given, without null checks.
     */
    public TableActionMtctRegistrationOnTableProposal(String proposalId, MtctRegisterProposalVo registrationProposalVo, ITableActionResponse.Listener responseListener) {
        this.proposalId = proposalId;
        this.registrationProposalVo = registrationProposalVo;
        this.responseListener = responseListener;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        return TableActionProposalType.MTCT_REGISTRATION_DIALOG;
    }

    public MtctRegisterProposalVo getRegistrationProposalVo() {
        return registrationProposalVo;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return responseListener;
    }

    /**
     * Reply to a registration proposal; beyond the buy-in type and amount it also carries a
     * password string.
     */
    public static class Response implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final MtctBuyInType buyInType;
        private final long amount;
        private final String password;

        public Response(ITableActionProposal originalProposal, MtctBuyInType buyInType, long amount, String password) {
            this.originalProposal = originalProposal;
            this.buyInType = buyInType;
            this.amount = amount;
            this.password = password;
        }

        public MtctBuyInType getBuyInType() {
            return buyInType;
        }

        public long getAmount() {
            return amount;
        }

        public String getPassword() {
            return password;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }

    /**
     * Passes the values straight into the Response; the amount is not checked against the
     * registration value object.
     */
    public Response makeResponse(MtctBuyInType buyInType, long amount, String password) {
        return new Response(this, buyInType, amount, password);
    }

    /**
     * A cancel is marked by a null buy-in type, an amount of -1 and a null password, as no
     * separate cancel flag exists.
     */
    public Response makeCancelResponse() {
        return new Response(this, null, -1, null);
    }
}
