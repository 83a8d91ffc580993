/*
 * Reuses the I-am-back single-button panel to let the player unregister from a sit-and-go jackpot
 * and forwards the unregister proposal's response when the button is pressed. handleProposal keeps
 * the proposal and shows the panel through the provider if one is attached; attached shows it for
 * a proposal that arrived earlier. Passing null or detaching dismisses the panel, and the proposal
 * survives detaching.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.sng_jp;

import com.zenrino.poker.sngjp.proposals.cooked.TableActionSngJpUnregisterProposal;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.iamback.IPokerActionIamBackPanelView;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;

public class PokerActionSngJpUnregisterHandler implements PokerActionTableContainer.IHandler, IPokerActionIamBackPanelView.Listener
{
	LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

	IPokerActionTableViewProvider provider;
	IPokerActionIamBackPanelView container;
	TableActionSngJpUnregisterProposal activeProposal;

	@Override
	public void onIamBackClick(IPokerActionIamBackPanelView sender)
	{
		// A click is honoured only from the panel currently held, so callbacks from a dismissed
		// panel do nothing.
		if (container != sender)
			return;

		if (activeProposal != null)
		{
			// makeResponse takes no choice here. Disabling the button before dispatch stops a
			// second press from sending another response until a new proposal re-enables it.
			ITableActionResponse response = activeProposal.makeResponse();
			container.setButtonEnabled(false);
			activeProposal.getResponseListener().handleTableActionResponse(response);
		}
	}

	@Override
	public TableActionProposalType type()
	{
		return TableActionProposalType.SNG_JP_UNREGISTER;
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
		// The same proposal instance is skipped entirely, so the disabled button is not
		// re-enabled.
		if(activeProposal == proposal){
			return;
		}
		
		// This cast fails for any other proposal class, while null is allowed and removes the
		// panel.
		activeProposal = (TableActionSngJpUnregisterProposal) proposal;

		if (activeProposal == null)
		{
			dismiss();
			return;
		}

		// Without a provider the proposal waits in activeProposal until attached.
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
		// The button title and hint are set on every refresh because the same panel type also
		// serves other actions.
		container.setButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.table_action_sngjp_unregister_text));
		container.setReasonText(ResourcesManager.getString(RR_basepokerapp.string.table_action_sngjp_unregister_hint));

		container.setButtonEnabled(true);
	}
}
