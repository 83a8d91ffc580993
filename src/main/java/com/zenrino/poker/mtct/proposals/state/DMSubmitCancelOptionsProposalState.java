/*
 * Handles answers to the deal-making submit/cancel proposal and its follow-up dialogs, turning
 * each into a DMPGHelper call that messages the server. Submit or cancel sends the user's choice
 * and then removes the submit/cancel proposal. Deal-details responses either send the edited
 * details or cancel the post-deal payouts, and accept, reject and exit choices pass straight
 * through. Generic yes/no dialogs are dispatched on their dialog type, and each generic response
 * then clears its dialog slot. Detaching also removes the submit/cancel proposal.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.cooked.DMTableActionProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.pg.DMPGHelper;
import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.utils.NumberFormatter;

public class DMSubmitCancelOptionsProposalState extends BaseTableActionProposalState {
	public static final String STATE_ID = "DMSubmitCancelOptionsProposalState";
	private BaseTableController mTableController;
	
	/**
	 * Built once in the constructor from the message list, controller and table id; every server
	 * message sent by this class goes through it.
	 */
	DMPGHelper dmpgHelper;
	int tableId;

	private NumberFormatter numberFormatter;

	public DMSubmitCancelOptionsProposalState(AppContext appContext,
			Object owner, TableActionProposalCenter center,
			BaseMessageHandlerList msgHandlerList,
			BaseTableController tableController,int tableId) {
		super(STATE_ID, appContext, owner, center, msgHandlerList);
		this.mTableController = tableController;
		this.dmpgHelper = new DMPGHelper(msgHandlerList, mTableController,
				tableId);
		this.numberFormatter = numberFormatter;
		this.tableId = tableId;
	}

	@Override
	public void onDetached() {
		// Clears the submit/cancel proposal from the center so it does not outlive this state.
		removeProposalIfAny();
	}

	@Override
	public void handleProposalResponse(ITableActionResponse response) {
		if (response instanceof DMTableActionProposal.Response) {
			// Any response that is not a submit is treated as a cancel.
			if (((DMTableActionProposal.Response) response).isSubmitSelected()) {
				updateUserSelection(true);
			} else {
				updateUserSelection(false);
			}
		} else if (response instanceof DMTableActionProposal.DealMakingResponse) {
			DealMakingDetailsVo dealMakingReponseVo = ((DMTableActionProposal.DealMakingResponse) response)
					.getDealMakingDetails();

			boolean isCancelPostDealInfo = ((DMTableActionProposal.DealMakingResponse) response)
					.isCancelPostDealInfo();
			// With the cancel flag set, the details carried by the response are ignored, and the
			// controller's own details are reset and sent instead.
			if (isCancelPostDealInfo) {
				cancelPostDeal();

			} else {
				sendDealMaknigDetailsDataToServer(dealMakingReponseVo);
			}

		} else if (response instanceof DMTableActionProposal.DealMakingAcceptRejectExitResponse) {
			sendDealMaknigAcceptREjectExitToserver(((DMTableActionProposal.DealMakingAcceptRejectExitResponse) response)
					.getUserResponse());
		}

		else if (response instanceof TableActionGenericMessageProposal.Response) {
			final TableActionGenericMessageProposal.Response genericResponse = (TableActionGenericMessageProposal.Response) response;
			// A dialog with no type skips the switch but still reaches the clearing step below,
			// unlike in DMPlayerSelectorResponseProposalState.
			if (genericResponse.getDialogTypes() != null) {
				if (genericResponse.isYesOrOkClicked()) {

					switch (genericResponse.getDialogTypes()) {
					// Changes only local state: post-deal payouts are rebuilt on the controller's
					// details, the payout type is set to 3 and observers are notified; nothing is
					// sent here.
					case showPostDealPopUp:
						// post deal payouts
						DealMakingConvertUtils.initPostDealPayoutListVo(mTableController.getDealMakingDetails());
						mTableController.getDealMakingDetails().setPayoutType(3);
						mTableController.getDealMakingDetails().notifyObservers();
						break;
					// Confirming counts as a submit, which also removes the submit/cancel
					// proposal.
					case submitDealPopup:
						updateUserSelection(true);
						break;
					// This case and exitDealPopUp send the same EXIT answer.
					case showExitDealPopUp:
							dmpgHelper.AcceptRejectExitData(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.EXIT);
						break;
					case showRejectDealPopUp:
							dmpgHelper.AcceptRejectExitData(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.REJECT);
						break;
					case exitDealPopUp:
						 dmpgHelper.AcceptRejectExitData(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE.EXIT);
						break;
					// Resets the post-deal payouts on the controller's details and then sends
					// those details in full.
					case showPostDealResetPopUp:
						//send current payouts to server
						DealMakingConvertUtils.resetPostDealPayoutVo(mTableController.getDealMakingDetails());
						sendDealMaknigDetailsDataToServer(mTableController.getDealMakingDetails());
						break;
					case cancelPostDealPayout:
						cancelPostDeal();
						break;
					default:
						break;
					}
				}
			}
			// Runs for both yes and no answers, clearing the slot under the dialog's own proposal
			// type.
			center.putCookedProposal(response.originalProposal().getType(),
					null);
		}
	}
	

	private void sendDealMaknigDetailsDataToServer(DealMakingDetailsVo vo) {
			this.dmpgHelper.sendPlayerSelectionData(vo);
	}

	private void sendDealMaknigAcceptREjectExitToserver(DMTableActionProposal.DealMakingAcceptRejectExitResponse.USER_RESPONSE response) {
			this.dmpgHelper.AcceptRejectExitData(response);
	}
	
	/**
	 * The helper call comes first and the removal second, so the proposal is removed for both
	 * submit and cancel.
	 */
	private void updateUserSelection(boolean isSubmit) {
		if (isSubmit) {
			dmpgHelper.userSubmitedDeal();
		} else {
			dmpgHelper.userCancelDeal();
		}
		removeProposalIfAny();
	}

	private void removeProposalIfAny() {
		center.putCookedProposal(
				TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL, null);
	}
	
	/**
	 * Two messages go out from the same details object: the first after the post-deal reset, with
	 * whatever payout type the object already holds, and the second after the type is set to 1.
	 */
	private void cancelPostDeal() {
		DealMakingDetailsVo dealMakingReponseVo = mTableController.getDealMakingDetails();
		DealMakingConvertUtils.resetPostDealPayoutVoOnCancel(dealMakingReponseVo);
		dmpgHelper.sendPlayerSelectionData(dealMakingReponseVo);
		dealMakingReponseVo.setPayoutType(1);
		dmpgHelper.sendPlayerSelectionData(dealMakingReponseVo);
	}

	@Override
	public void handleEvent(TableProposalEventType type, Object eventData) {

	}

	@Override
	public void onAttached(TableActionProposalCenter center) {

	}

}
