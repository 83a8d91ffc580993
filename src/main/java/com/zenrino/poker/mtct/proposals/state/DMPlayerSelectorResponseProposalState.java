/*
 * Receives the answers from the player-selector flow and turns them into DealMakingSelectedPayout
 * messages sent through the message handler list. An edited selection is converted using the
 * payout type carried in its own details. A reset, whether sent directly or confirmed through the
 * custom reset dialog, sends the table controller's current details as chip-count payouts with
 * payout type 2. Answers of any other type are ignored, and the attach, detach and event hooks do
 * nothing.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.ui.proposal.ITableActionProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.utils.LoggerD;

import messages.DealMakingSelectedPayout;

public class DMPlayerSelectorResponseProposalState extends BaseTableActionProposalState implements
		ITableActionProposalState {
	public static final String STATE_ID = "DMPlayerSelectorProposalState";
	private BaseMessageHandlerList handlerList;
	private BaseTableController baseTableController;

	public DMPlayerSelectorResponseProposalState(Object owner, 	TableActionProposalCenter center, BaseMessageHandlerList handlerList,
			BaseTableController baseTableController) {
		super(STATE_ID, owner);
		this.baseTableController = baseTableController;
		this.handlerList = handlerList;
		// The super call passes only the id and owner, so the center is assigned here; the dialog
		// branch below needs it to clear the dialog.
		this.center = center;
		
	}

	@Override
	public void handleProposalResponse(ITableActionResponse response) {
		if (response instanceof DMPlayerSelectorProposal.Response) {
			userChangedPosition(((DMPlayerSelectorProposal.Response) response).getDealMakingDetailsVo());
			} else if(response instanceof DMPlayerSelectorProposal.ResetResponse){
				sendResetDealMakingData();
			}else if (response instanceof TableActionGenericMessageProposal.Response) {
		        final TableActionGenericMessageProposal.Response genericResponse = (TableActionGenericMessageProposal.Response) response;
		        // A dialog with no type is left in place; only typed dialogs reach the clearing
		        // step.
		        if(genericResponse.getDialogTypes() != null){
		    	    if (genericResponse.isYesOrOkClicked()) {   
		    	    	switch (genericResponse.getDialogTypes()) {
		    	    	
		    	    	case showCustomResetPopUp:
		    	    			sendResetDealMakingData();
		    	    			break;
		    	    	default:
		    	    			break;
		    	    	}
		    	    } 
		    	    // Runs for yes and no alike, removing the dialog by putting null under its
		    	    // proposal type.
		    	    center.putCookedProposal(response.originalProposal().getType(), null);
		        }
			}

	}

	

	@Override
	public void onAttached(TableActionProposalCenter center) {
		
	}

	
	/**
	 * Reads the details from the controller at call time, not from any response, so a reset always
	 * reflects the table's current state.
	 */
	public void sendResetDealMakingData() {
		DealMakingSelectedPayout selectedPayout = new DealMakingSelectedPayout();
		selectedPayout.setPayouts(DealMakingConvertUtils.createChipCountPayoutList(baseTableController.getDealMakingDetails()));
		// The payout type is fixed at 2 here, whereas userChangedPosition takes it from the
		// details object.
		selectedPayout.setPayoutType((byte) 2);
		handlerList.send(selectedPayout);
	}
	
	private void userChangedPosition(DealMakingDetailsVo dealMakingDetailsVo) {

		// A null details object is only logged, and nothing is sent.
		if (dealMakingDetailsVo != null) {
			DealMakingSelectedPayout selectedPayout = DealMakingConvertUtils.createSelectedPayout(
					dealMakingDetailsVo, dealMakingDetailsVo.getPayoutType());
			handlerList.send(selectedPayout);
		} else {
			LoggerD.dm("dealMakingDetailsVo object is null");
		}

	}

	@Override
	public void onDetached() {
		
	}

	@Override
	public void handleEvent(TableProposalEventType type, Object eventData) {
		
	}
}
