/*
 * Shows a muck/show button panel while a muck-or-show proposal is active and turns a button press
 * into that proposal's response. handleProposal stores the proposal and, once a view provider is
 * attached, takes the panel from the provider, registers as its listener and resets titles and
 * enabled state. attached does the same for a proposal that arrived before the provider. A null
 * proposal or detached removes the panel, but detaching keeps the stored proposal, so a later
 * attach shows it again.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow;

import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayMuckShowOptionsProposal;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;

public class PokerActionMuckShowhandler implements PokerActionTableContainer.IHandler, IPokerActionMuckShowButtonPanelView.Listener
{
	LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
	/**
	 * Supplied by the constructor, so type() reports whatever proposal type the creator registered
	 * this handler under.
	 */
	private final TableActionProposalType muckShow;

	IPokerActionTableViewProvider provider;
	IPokerActionMuckShowButtonPanelView container;
	TableActionGamePlayMuckShowOptionsProposal activeProposal;

	public PokerActionMuckShowhandler(TableActionProposalType muckshow)
	{
		super();
		this.muckShow = muckshow;
	}

	@Override
	public void onMuckbuttonClick(IPokerActionMuckShowButtonPanelView sender)
	{
		// Ignores clicks from any panel other than the current one, such as a panel already
		// dismissed and nulled out.
		if (container != sender)
			return;

		if (activeProposal != null)
		{
			// false selects muck. Only this button is disabled, before the listener runs, so it
			// cannot send a second response until updateWithProposal enables it again.
			ITableActionResponse response = activeProposal.makeResponse(false);
			container.setMuckButtonEnabled(false);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}
	}

	@Override
	public void onShowbuttonClick(IPokerActionMuckShowButtonPanelView sender)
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
		return muckShow;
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
		// Receiving the same instance again is a no-op, so it does not re-enable buttons the user
		// already pressed.
		if(activeProposal == proposal){
			return;
		}
		
		// The cast throws ClassCastException for any other proposal class, and null passes the
		// cast and leads to dismissal.
		activeProposal = (TableActionGamePlayMuckShowOptionsProposal) proposal;

		if (activeProposal == null)
		{
			dismiss();
			return;
		}

		// Without a provider the proposal is only stored, and attached builds the panel later.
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
		container = provider.getMuckShowPanelView();
		container.setListener(this);
		container.makeVisible();
	}

	private void updateWithProposal()
	{
		container.setMuckButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.table_action_muck));
		container.setShowButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.table_action_show));
		
		container.setMuckButtonEnabled(true);
		container.setShowButtonEnabled(true);
	}

}
