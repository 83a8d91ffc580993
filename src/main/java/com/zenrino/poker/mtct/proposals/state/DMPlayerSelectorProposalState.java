/*
 * Listens to both the player-selector view and the discuss-to-deal view on behalf of the active
 * DMPlayerSelectorProposal. A selection change becomes a Response sent straight to the proposal's
 * listener. A discuss-to-deal click instead posts a yes/no reset confirmation dialog to the
 * proposal's center, and its answer comes back later as a generic message response. Left-to-play
 * requests are forwarded to the post-deal view. Until handleProposal supplies a proposal,
 * selection changes and discuss clicks are dropped.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.bigtable.IBigTableDiscussToDealView;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class DMPlayerSelectorProposalState implements IDMPlayerSelectorView.Listener, IBigTableDiscussToDealView.Listener {

	private DMPlayerSelectorProposal activeProposal;
	private IDMPlayerSelectorView idmPlayerSelectorView;
	IDMPostDealLeftToPlayView idmPostDealLeftToPlayView;
	private ITableContainerHolder.Listener listener;

	public DMPlayerSelectorProposalState(IDMPlayerSelectorView idmPlayerSelectorView,
			IDMPostDealLeftToPlayView idmPostDealLeftToPlayView) {
		this.idmPlayerSelectorView = idmPlayerSelectorView;
		this.idmPostDealLeftToPlayView = idmPostDealLeftToPlayView;
	}

	@Override
	public void onPlayerSelectionChanged(IDMPlayerSelectorView view,
			DealMakingDetailsVo dealMakingDetailsVo) {
		if (activeProposal != null) {
			ITableActionResponse response = activeProposal.makeResponse(dealMakingDetailsVo);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}
	}

	@Override
	public void displayLeftToPlayView(DealMakingDetailsVo dealMakingDetailsVo,
			    ITableContainerHolder.Listener listener) {
			   
		 // The post-deal view gets the caller's listener directly; this path works even with no
		 // active proposal.
		 idmPostDealLeftToPlayView.displayView(dealMakingDetailsVo,listener);
		 this.listener = listener;
	
	}
	
	/**
	 * Unlike the discuss-to-deal state, null is accepted here; it clears the active proposal and
	 * turns later callbacks into no-ops.
	 */
	public void handleProposal(DMPlayerSelectorProposal activeProposal) {
        if (activeProposal == this.activeProposal) return;
        this.activeProposal = activeProposal;
    }

	@Override
	public void onDiscussToDealSelected(IBigTableDiscussToDealView view,
			 IBigTableDiscussToDealView.Discuss discussToOrReset, boolean isDealMakingYes) {
		// Both the discuss choice and the yes flag are ignored; any click with an active proposal
		// only opens the reset dialog.
		if (activeProposal != null) {
			showPopUp();
		}
	}

	private void showPopUp() {
		
		TableActionProposalCenter center = activeProposal.getCenter();
		// Reuses the active proposal's id and tags the dialog as showCustomResetPopUp, which is
		// the case DMPlayerSelectorResponseProposalState checks before sending the reset payout.
		TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.yesNoMessage(
				activeProposal.getProposalId(),TableActionProposalType.DM_DIALOG_STATE,
				ResourcesManager.getString(RR_basepokerapp.string.dm_reset_deal),
				ResourcesManager.getString(RR_basepokerapp.string.dm_reset_deal_msg),center,
				TableActionGenericMessageProposal.DialogTypes.showCustomResetPopUp);
  		// Posted under DM_DIALOG_STATE, the dialog's own type; the response state later clears
  		// that same slot by putting null under it.
  		center.putCookedProposal(proposal.getType(), proposal);
  		
	}
}
