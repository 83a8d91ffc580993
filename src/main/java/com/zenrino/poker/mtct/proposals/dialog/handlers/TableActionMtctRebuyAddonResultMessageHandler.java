/*
 * Shows the outcome of a rebuy or add-on as a one-button message with the proposal's description.
 * It sends the proposal's response once the popup is answered, and only if both that popup and its
 * proposal are still the active ones.
 */
package com.zenrino.poker.mtct.proposals.dialog.handlers;

import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctRebuyAddonResultMessageProposal;
import com.zenrino.poker.table.ui.impl.dialogtablecontainer.handlers.BaseTableDialogHandler;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;

public class TableActionMtctRebuyAddonResultMessageHandler extends BaseTableDialogHandler<TableActionMtctRebuyAddonResultMessageProposal>{
	
	public TableActionMtctRebuyAddonResultMessageHandler(IDialogQueue dialogQueue, TableActionProposalType proposalType) {
		super(dialogQueue, proposalType);
	}
	
	protected IDialogPresenter allocateDialogPresenter(final TableActionMtctRebuyAddonResultMessageProposal proposal) {
		proposal.isSuccess();
		
		// The anonymous listener captures the proposal, so the dismissal check can compare it with
		// the active one. Which button was pressed is ignored.
		BasicMessagePopupPresenter.Listener listener = new BasicMessagePopupPresenter.Listener() {
			
			public void onBasicMessagePopupResult(BasicMessagePopupPresenter presenter,
					boolean didPressOkOrYesButton) {
				onDialogDismissed(presenter, proposal);
			}
		};
		
		// The title is the rebuy/add-on error title whatever the success flag holds.
		return BasicMessagePopupPresenter.okDialog(ResourcesManager.getString(RR_basepokerapp.string.rebuyaddon_error_title), proposal.getDescription(), listener);
	}
	
	protected void onDialogDismissed(IDialogPresenter presenter, TableActionMtctRebuyAddonResultMessageProposal actionProposal) {
		if(presenter == activePresenter && actionProposal == activeProposal) {
			// Clearing the active presenter before responding means a repeated callback for this
			// popup fails the identity check and sends nothing.
			activePresenter = null;
			ITableActionResponse const_response = actionProposal.makeResponse();
			activeProposal.getResponseListener().handleTableActionResponse(const_response);
		}
	}
}
