/*
 * Reuses the I-am-back single-button panel to offer a random-seating join-now action and answers
 * the take-seat proposal when it is pressed. The proposal type is fixed to random-seating join.
 * Proposals are stored on arrival, and the panel is created only while a view provider is
 * attached. A null proposal or detach dismisses it, and a proposal kept across detach is shown
 * again by attached.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.random_seating;

import com.zenrino.poker.cashgame.proposals.cooked.TableActionTakeSeatSitHereProposal;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.iamback.IPokerActionIamBackPanelView;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class PokerActionRandomSeatingTakeSeatHandler implements PokerActionTableContainer.IHandler, IPokerActionIamBackPanelView.Listener
{

	IPokerActionTableViewProvider provider;
	IPokerActionIamBackPanelView container;
	TableActionTakeSeatSitHereProposal activeProposal;

	@Override
	public void onIamBackClick(IPokerActionIamBackPanelView sender)
	{
		// Clicks from a panel this handler no longer holds are dropped.
		if (container != sender)
			return;

		if (activeProposal != null)
		{
			// The response is built with the argument 0. The button is disabled before the
			// listener is called so one press yields one response.
			ITableActionResponse response = activeProposal.makeResponse(0);
			container.setButtonEnabled(false);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}
	}

	@Override
	public TableActionProposalType type()
	{
		return TableActionProposalType.RANDOM_SEATING_JOIN_TABLE;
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
		// Re-delivery of the same proposal object changes nothing, so a disabled button stays
		// disabled.
		if(activeProposal == proposal){
			return;
		}
		
		// Throws ClassCastException if given any other proposal class, and null takes the dismiss
		// path below.
		activeProposal = (TableActionTakeSeatSitHereProposal) proposal;

		if (activeProposal == null)
		{
			dismiss();
			return;
		}

		// Without a provider the panel is deferred until attached.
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
		container = provider.getIamBackPanelView();
		container.setListener(this);
		container.makeVisible();
	}

	private void updateWithProposal()
	{
		// The title and hint text are set on each refresh because the panel view is shared with
		// other handlers.
		container.setButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.table_action_random_sitting_join_now));
		container.setReasonText(ResourcesManager.getString(RR_basepokerapp.string.table_action_random_sitting_join_now_hint));

		container.setButtonEnabled(true);
	}
}
