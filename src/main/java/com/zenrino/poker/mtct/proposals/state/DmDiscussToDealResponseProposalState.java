/*
 * Sends the user's discuss-to-deal decision to the server as either a RequestDealMakingYes or a
 * RequestDealMakingNo message. Before each send it records the same flag on the table controller.
 * Constructing the state already sends one "no" request, before any user answer. Only
 * DMDiscussToDealProposal responses whose choice is Discuss.discuss produce a message; any other
 * response is ignored.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.ui.bigtable.IBigTableDiscussToDealView;
import com.zenrino.poker.table.ui.proposal.ITableActionProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.utils.LoggerD;

import messages.RequestDealMakingNo;
import messages.RequestDealMakingYes;

public class DmDiscussToDealResponseProposalState extends BaseTableActionProposalState 
					implements	ITableActionProposalState {
	public static final String STATE_ID = "DmDiscussToDealResponseProposalState";
	private BaseMessageHandlerList handlerList;
	private BaseTableController baseTableController;

	public DmDiscussToDealResponseProposalState(Object owner,  BaseMessageHandlerList handlerList,
			 BaseTableController baseTableController) {
		super(STATE_ID, owner);
		this.baseTableController = baseTableController;
		this.handlerList = handlerList;
		// Called from the constructor, so both fields must be assigned first, as they are above;
		// calling it earlier would hit null fields.
		sendDealMakingRequest(false);
	}

	@Override
	public void handleProposalResponse(ITableActionResponse response) {
		if (response instanceof DMDiscussToDealProposal.Response) {
			sendUpdateToServer(((DMDiscussToDealProposal.Response) response));
		}
	}

	private void sendUpdateToServer(DMDiscussToDealProposal.Response response) {

		// Reference comparison against the enum constant; any other Discuss value sends nothing.
		if(response.getDicussTODealOrReset()==IBigTableDiscussToDealView.Discuss.discuss) {
			sendDealMakingRequest(response.getIsDealMakingYesPressed());
		}
		
	}

	/**
	 * The controller flag is set before each send, so it already holds the new choice when the
	 * message leaves; for example, pressing yes sets the flag to true and then sends
	 * RequestDealMakingYes.
	 */
	public void sendDealMakingRequest(boolean isDealMakingYes) {
		LoggerD.dm("sendDealMakingRequest : "+isDealMakingYes);
		if(isDealMakingYes){
			RequestDealMakingYes requestDealMaking = new RequestDealMakingYes();
			LoggerD.dm("sendDealMakingRequest : RequestDealMakingYes");
			baseTableController.setDiscussToDeal(true);
			handlerList.send(requestDealMaking);
		} else {
			RequestDealMakingNo requestDealMaking = new RequestDealMakingNo();
			LoggerD.dm("sendDealMakingRequest : RequestDealMakingNo");
			baseTableController.setDiscussToDeal(false);
			handlerList.send(requestDealMaking);
		}
	}
	

	@Override
	public void onAttached(TableActionProposalCenter center) {
		
	}

	
	
	@Override
	public void onDetached() {
		
	}

	@Override
	public void handleEvent(TableProposalEventType type, Object eventData) {
		
	}
}
