/*
 * Shows a tournament registration buy-in dialog over a table and forwards the player's result,
 * cancel or cashier request to the proposal's response listener. The callbacks reply only while
 * the given presenter and proposal are the inherited active ones.
 */
package com.zenrino.poker.mtct.proposals.dialog.handlers;

import com.zenrino.lobby.mtct.ui.dialog.RegisterToMtctDialogPresenter;
import com.zenrino.lobby.mtct.ui.dialog.RegisterToMtctOnTableDialogPresenter;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRegistrationOnTableProposal;
import com.zenrino.poker.table.ui.impl.dialogtablecontainer.handlers.BaseTableDialogHandler;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;

public class TableActionMtctRegistrationOnTableDialogHandler extends BaseTableDialogHandler<TableActionMtctRegistrationOnTableProposal> implements RegisterToMtctDialogPresenter.Listener{
	
	public TableActionMtctRegistrationOnTableDialogHandler(IDialogQueue dialogQueue, TableActionProposalType proposalType) {
		super(dialogQueue, proposalType);
	}
	
	protected IDialogPresenter allocateDialogPresenter(TableActionMtctRegistrationOnTableProposal actionProposal) {
		// The presenter gets the registration value object and this handler as its listener, so
		// its buttons call back into the methods below.
		RegisterToMtctOnTableDialogPresenter p = new RegisterToMtctOnTableDialogPresenter(actionProposal.getProposalId(), actionProposal.getRegistrationProposalVo(), this);
		return p;
	}

	/**
	 * The response carries the buy-in type, the register value and the screen name. This path does
	 * not call dismiss, unlike the cancel and cashier paths.
	 */
	public void onBuyInResult(RegisterToMtctDialogPresenter presenter, MtctBuyInType buyInType,
			long register, String screenName, MtctRegType regType) {
		if(activePresenter == presenter && activeProposal != null) {
			TableActionMtctRegistrationOnTableProposal.Response const_response = activeProposal.makeResponse(buyInType, register, screenName);
			activeProposal.getResponseListener().handleTableActionResponse(const_response);
		}
	}

	public void onBuyInCanceled(RegisterToMtctDialogPresenter presenter) {
		if(activePresenter == presenter && activeProposal != null) {
			TableActionMtctRegistrationOnTableProposal.Response const_response = activeProposal.makeCancelResponse();
			activeProposal.getResponseListener().handleTableActionResponse(const_response);
		}
		presenter.dismiss();
	}
	
	/**
	 * Opening the cashier answers the proposal the same way a cancel does, by going through
	 * onBuyInCanceled. Dismiss is then called again on the presenter.
	 */
	public void onBuyInOpenCashier(RegisterToMtctDialogPresenter presenter){
		if(activePresenter == presenter && activeProposal != null) {
			TableActionMtctRegistrationOnTableDialogHandler.this.onBuyInCanceled(presenter);
		}
		presenter.dismiss();
	}
}
