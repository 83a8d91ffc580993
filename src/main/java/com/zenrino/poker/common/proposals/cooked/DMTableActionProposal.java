/*
 * A deal-making proposal whose type is chosen by the caller. It holds a replaceable
 * DealMakingDetailsVo and hands out three kinds of response: a submit flag, a details response
 * that can also ask to cancel post-deal info, and an accept/reject/exit choice. The
 * TableActionProposalCenter given to the constructor serves twice, as the response listener and as
 * the center returned by getTableActionProposalCenter. Every response keeps a reference to this
 * proposal so the listener can match it back.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

public class DMTableActionProposal implements ITableActionProposal{

    final String proposalId;
    final TableActionProposalType type;
    final ITableActionResponse.Listener listener;
    private TableActionProposalCenter tableActionProposalCenter;
    private DealMakingDetailsVo dealMakingDetailsVo;

    /**
     * The same center object fills both listener and tableActionProposalCenter. This compiles only
     * because TableActionProposalCenter is an ITableActionResponse.Listener.
     */
    public DMTableActionProposal(String proposalId, TableActionProposalType type, TableActionProposalCenter listener, DealMakingDetailsVo dealMakingDetailsVo) {
        this.proposalId = proposalId;
        this.type = type;
        this.listener = listener;
        this.tableActionProposalCenter = listener;
        this.dealMakingDetailsVo = dealMakingDetailsVo;
    }

    /**
     * The flag is stored in Response's isShowSelected field and read back through
     * isSubmitSelected.
     */
    public ITableActionResponse makeResponse(boolean isSubmitSelected){
        return new Response(this, isSubmitSelected);
    }

    public TableActionProposalCenter getTableActionProposalCenter(){
        return tableActionProposalCenter;
    }

    /**
     * This two-argument form leaves cancelPostDealInfo false; use the three-argument overload to
     * set it.
     */
    public ITableActionResponse makeResponseWithDealMaking(final DealMakingDetailsVo dealMakingDetailsVo) {
        return new DealMakingResponse(this, dealMakingDetailsVo);
    }

    /**
     * isCalcelPostDealInfo becomes the value returned by
     * DealMakingResponse.isCancelPostDealInfo().
     */
    public ITableActionResponse makeResponseWithDealMaking(final DealMakingDetailsVo dealMakingDetailsVo, boolean isCalcelPostDealInfo) {
        return new DealMakingResponse(this, dealMakingDetailsVo, isCalcelPostDealInfo);
    }

    public ITableActionResponse makeAccpetRejectExitResponse(final DealMakingAcceptRejectExitResponse.USER_RESPONSE userResponse) {
        return new DealMakingAcceptRejectExitResponse(this, userResponse);
    }

    @Override
    public String getProposalId(){
        return proposalId;
    }

    @Override
    public TableActionProposalType getType(){
        return type;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener(){
        return listener;
    }

    public DealMakingDetailsVo getDealMakingDetailsVo() {
        return dealMakingDetailsVo;
    }

    /**
     * Replaces only what getDealMakingDetailsVo returns. Responses take their details from their
     * own argument, not from this field.
     */
    public void setDealMakingDetailsVo(DealMakingDetailsVo dealMakingDetailsVo) {
        this.dealMakingDetailsVo = dealMakingDetailsVo;
    }

    /*--------------------------------------------------------------------------------------------------------*/

    public static class DealMakingAcceptRejectExitResponse implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final USER_RESPONSE user_response;

        /**
         * The three answers a user can give. The enum is nested, so callers refer to it as
         * DealMakingAcceptRejectExitResponse.USER_RESPONSE.
         */
        public static enum USER_RESPONSE{ACCEPT, REJECT, EXIT}

        public DealMakingAcceptRejectExitResponse(ITableActionProposal ositableActionProposal, final USER_RESPONSE user_response) {
            this.originalProposal = ositableActionProposal;
            this.user_response = user_response;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public USER_RESPONSE getUserResponse() {
            return user_response;
        }

    }

    public static class DealMakingResponse implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final DealMakingDetailsVo dealMakingDetailsVo;
        /**
         * Not final, but set only by the two constructors.
         */
        private boolean cancelPostDealInfo;

        public DealMakingResponse(ITableActionProposal originalProposal, final DealMakingDetailsVo dealMakingDetailsVo) {
            this.originalProposal = originalProposal;
            this.dealMakingDetailsVo = dealMakingDetailsVo;
            this.cancelPostDealInfo = false;
        }

        public DealMakingResponse(ITableActionProposal originalProposal, final DealMakingDetailsVo dealMakingDetailsVo, boolean cancelPostDealInfo) {
            this.originalProposal = originalProposal;
            this.dealMakingDetailsVo = dealMakingDetailsVo;
            this.cancelPostDealInfo = cancelPostDealInfo;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public DealMakingDetailsVo getDealMakingDetails() {
            return dealMakingDetailsVo;
        }

        public boolean isCancelPostDealInfo(){
            return cancelPostDealInfo;
        }

    }

    /**
     * The single boolean is stored as isShowSelected but exposed as isSubmitSelected.
     */
    public static class Response implements ITableActionResponse {
        private final ITableActionProposal originalProposal;
        private final boolean isShowSelected;

        public Response(ITableActionProposal originalProposal, boolean isShowSelected) {
            this.originalProposal = originalProposal;
            this.isShowSelected = isShowSelected;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }

        public boolean isSubmitSelected(){
            return isShowSelected;
        }
    }


}
