/*
 * Bridges the discuss-to-deal view and the current DMDiscussToDealProposal. At construction it
 * registers itself as the view's listener. It refreshes the view whenever a new proposal arrives
 * and turns the view's callbacks into responses for that proposal's listener. Clicks that come
 * before any proposal has arrived are dropped.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.poker.table.ui.bigtable.IBigTableDiscussToDealView;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;

public class DMDiscussToDealProposalState implements IBigTableDiscussToDealView.Listener {

	private DMDiscussToDealProposal activeProposal;
	IBigTableDiscussToDealView discussToDealView;


	public DMDiscussToDealProposalState(IBigTableDiscussToDealView discussToDealView) {
		this.discussToDealView = discussToDealView;
		this.discussToDealView.setDiscussListener(this);
	}

	@Override
	public void onDiscussToDealSelected(IBigTableDiscussToDealView view,
			IBigTableDiscussToDealView.Discuss discussToOrReset, boolean isDealMakingYesPressed) {
		if (activeProposal != null) {
			ITableActionResponse response = activeProposal.makeResponse(discussToOrReset, isDealMakingYesPressed);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}
	}

	public void handleProposal(DMDiscussToDealProposal activeProposal) {
		// The same instance means nothing changed, so the view is not redrawn; null is ignored, so
		// an earlier proposal stays active.
		if(activeProposal==this.activeProposal) return;
		if(activeProposal==null) return;
		this.activeProposal = activeProposal;
		discussToDealView.updateView(this.activeProposal.getAcceptedPlayerCount(),this.activeProposal.getUserOpted());
	}
	
	
		
	
}
