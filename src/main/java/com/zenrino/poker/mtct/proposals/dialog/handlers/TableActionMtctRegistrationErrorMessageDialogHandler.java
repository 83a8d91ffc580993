/*
 * Shows a tournament registration error through the proposal's own message builder. When that
 * dialog is dismissed while it is still active, the handler sends the proposal's response.
 */
package com.zenrino.poker.mtct.proposals.dialog.handlers;

import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRegistrationErrorMessageProposal;
import com.zenrino.poker.table.ui.impl.dialogtablecontainer.handlers.BaseTableDialogHandler;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.dialog.impl.DialogPresenter;

public class TableActionMtctRegistrationErrorMessageDialogHandler extends BaseTableDialogHandler<TableActionMtctRegistrationErrorMessageProposal> implements DialogPresenter.Listener {

	public TableActionMtctRegistrationErrorMessageDialogHandler(IDialogQueue dialogQueue, TableActionProposalType proposalType) {
		super(dialogQueue, proposalType);
	}

	
	protected IDialogPresenter allocateDialogPresenter(TableActionMtctRegistrationErrorMessageProposal actionProposal) {
		DialogPresenter p = actionProposal.getMessageBuilder().makePresenterForMessage(
				ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourny_reg_register_title), 
				actionProposal.getMessageBundle());
		// Registering the handler routes the dismissal to onDialogDismissed. Without it the
		// proposal would never be answered.
		p.setListener(this);
		return p;
	}

	public void onDialogDismissed(DialogPresenter p) {
		// The presenter is not dismissed here because this callback already reports a dismissal.
		// Stale presenters are ignored.
		if(p == activePresenter && activeProposal != null) {
			ITableActionResponse const_response = activeProposal.makeResponse();
			activeProposal.getResponseListener().handleTableActionResponse(const_response);
		}
	}

}
