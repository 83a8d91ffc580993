/*
 * Offers a show or don't-show choice for an active show-don't-show proposal and sends the chosen
 * answer through that proposal's response listener. A proposal from handleProposal is kept in
 * activeProposal. The panel view is fetched from the provider, wired to this listener and made
 * visible only when a provider is attached, either immediately or later in attached. Detaching or
 * receiving null dismisses the panel and drops the reference to it. Detaching keeps the proposal,
 * so reattaching restores the panel.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow;

import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayShowDontShowOptionsProposal;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;

public class PokerActionShowDontShowHandler implements PokerActionTableContainer.IHandler, IPokerActionShowDontShowButtonPanelView.Listener
{
	LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
	/**
	 * Injected through the constructor and returned unchanged by type().
	 */
	private final TableActionProposalType showDontShow;

	IPokerActionTableViewProvider provider;
	IPokerActionShowDontShowButtonPanelView container;
	TableActionGamePlayShowDontShowOptionsProposal activeProposal;

	public PokerActionShowDontShowHandler(TableActionProposalType showDontshow)
	{
		super();
		this.showDontShow = showDontshow;
	}


	@Override
	public void onDontShowbuttonClick(IPokerActionShowDontShowButtonPanelView sender)
	{
		// Stale panels whose callbacks still reach this listener after dismissal fail this
		// identity check and are ignored.
		if (container != sender)
			return;

		if (activeProposal != null)
		{
			// false means don't show. The pressed button is disabled before dispatch to block a
			// repeat response, and the show button is left enabled.
			ITableActionResponse response = activeProposal.makeResponse(false);
			container.setDontShowButtonEnabled(false);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}
	}

	@Override
	public void onShowbuttonClick(IPokerActionShowDontShowButtonPanelView sender)
	{
		if (container != sender)
			return;

		if (activeProposal != null)
		{
			ITableActionResponse response = activeProposal.makeResponse(true);
			container.setShowButtonEnabled(false);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}
	}

	@Override
	public TableActionProposalType type()
	{
		return showDontShow;
	}

	@Override
	public void attached(IPokerActionTableViewProvider provider)
	{
		this.provider = provider;

		if (activeProposal != null)
		{
			allocateContainer();
			updateWithProposal();
		}
	}

	@Override
	public void detached()
	{
		dismiss();
		provider = null;
	}

	@Override
	public void handleProposal(ITableActionProposal proposal)
	{
		// Identity, not equality: a new proposal object always refreshes the panel, while the same
		// one leaves button states alone.
		if(activeProposal == proposal){
			return;
		}
		
		// Any proposal class other than the show-don't-show one makes this cast throw.
		activeProposal = (TableActionGamePlayShowDontShowOptionsProposal) proposal;

		if (activeProposal == null)
		{
			dismiss();
			return;
		}

		if (container == null && provider != null)
			allocateContainer();

		if (container != null)
		    updateWithProposal();
	}

	private void dismiss()
	{
		if (container != null)
		{
			container.dismiss();
			container = null;
		}
	}


	private void allocateContainer()
	{
		container = provider.getShowDontShowPanelView();
		container.setListener(this);
		container.makeVisible();
	}

	private void updateWithProposal()
	{
		container.setDontShowButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.table_action_dont_show));
        container.setShowButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.table_action_show));
		// Both buttons are re-enabled for every refreshed proposal, undoing earlier disabling.
		container.setDontShowButtonEnabled(true);
		container.setShowButtonEnabled(true);
	}

}
