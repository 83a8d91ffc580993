/*
 * Describes the deal-making player-selector offer, holding its id and type, the response listener,
 * the proposal center and the current deal-making details. User actions become one of two
 * responses: Response carries edited details, and ResetResponse carries none. Both point back to
 * this proposal so the listener can match them. The center is exposed so view-side state can post
 * follow-up dialogs to it.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;

public class DMPlayerSelectorProposal implements ITableActionProposal {

	private final String proposalId;
    private final TableActionProposalType type;
    private final ITableActionResponse.Listener listener;
    /**
     * Read by DMPlayerSelectorProposalState to post the reset confirmation dialog; this class
     * itself only stores and returns it.
     */
    private final TableActionProposalCenter center;
	private DealMakingDetailsVo dealMakingDetailsVo;

	
	public TableActionProposalCenter getCenter() {
		return center;
	}

	public DMPlayerSelectorProposal(String proposalId,
			TableActionProposalType type,TableActionProposalCenter center, ITableActionResponse.Listener listener,DealMakingDetailsVo dealMakingDetailsVo) {
		this.proposalId = proposalId;
        this.type = type;
        this.listener = listener;
        this.center = center;
        this.dealMakingDetailsVo=dealMakingDetailsVo;
	}

	@Override
	public String getProposalId() {
		return proposalId;
	}

	@Override
	public TableActionProposalType getType() {
		return type;
	}

	 /**
	  * The response takes the details passed in, not the ones held by this proposal; the two can
	  * differ once the user edits the selection.
	  */
	 public ITableActionResponse makeResponse(DealMakingDetailsVo dealMakingDetailsVo) {
	        return new Response(this, dealMakingDetailsVo);
	    }
	 
	 /**
	  * DMPlayerSelectorResponseProposalState answers a ResetResponse by sending the table
	  * controller's current details as chip-count payouts.
	  */
	 public ITableActionResponse makeResetResponse() {
	        return new ResetResponse(this);
	    }


	@Override
	public ITableActionResponse.Listener getResponseListener() {
		return listener;
	}

	public static class Response implements ITableActionResponse {

	        private final ITableActionProposal originalProposal;
	        private DealMakingDetailsVo dealMakingDetailsVo;
	        
	        
	        public Response(ITableActionProposal originalProposal, DealMakingDetailsVo dealMakingDetailsVo) {
	            this.originalProposal = originalProposal;
	            this.dealMakingDetailsVo = dealMakingDetailsVo;
	        }


			public DealMakingDetailsVo getDealMakingDetailsVo() {
				return dealMakingDetailsVo;
			}


			@Override
			public ITableActionProposal originalProposal() {
				return originalProposal;
			}

	}
	
	/**
	 * Has no payload; its type alone signals the reset.
	 */
	public static class ResetResponse implements ITableActionResponse {

        private final ITableActionProposal originalProposal;
        
        public ResetResponse(ITableActionProposal originalProposal) {
            this.originalProposal = originalProposal;
        }

		@Override
		public ITableActionProposal originalProposal() {
			return originalProposal;
		}

}

	public DealMakingDetailsVo getDealMakingDetailsVo() {
		return dealMakingDetailsVo;
	}

}
