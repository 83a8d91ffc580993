/*
 * Registers the player for an SNG jackpot tournament from the table. First it requests a
 * registration proposal and checks that the balance covers the buy-in. Then it shows a buy-in
 * dialog and sends the registration, passing the new entry id to the table entry. Each
 * asynchronous callback runs under grandLock and is accepted only if its request reference or
 * dialog state matches the stored field. Any failure shows an error dialog, and dismissing that
 * dialog closes the table entry. exit clears all stored references, so callbacks that arrive late
 * are ignored.
 */
package com.zenrino.poker.sngjp.manager;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctRegistrationErrorMessageProposalState;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctRegistrationOnTableProposalState;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder.MessageBundle;
import com.zenrino.poker.pg.session.PGSngJpRegistrationHelper;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class SngJpGameRegisterSameEntryState
		extends SngJpGameTableEntry.State 
		implements TableActionMtctRegistrationErrorMessageProposalState.Listener ,
			TableActionMtctRegistrationOnTableProposalState.Listener ,
			 PGSngJpRegistrationHelper.SngJpProposalListener,
	
PGSngJpRegistrationHelper.SngJpRegistrationListener
{
	/**
	 * Pending request references; null means no request of that kind is outstanding, so a matching
	 * callback has nothing to compare against.
	 */
	private Object regProposalReq;
	private Object mtctRegisterRef;	
	/**
	 * Kept from the proposal callback until the player picks a buy-in, then sent with the
	 * registration.
	 */
	private MtctRegisterProposalVo mtctRegisterProposalVo;
	
	
	private TableActionMtctRegistrationOnTableProposalState registerOnTableDialogState;
	private TableActionMtctRegistrationErrorMessageProposalState mtctRegistrationErrorState;
	
	public SngJpGameRegisterSameEntryState(SngJpGameTableEntry gameEntry)
	{
		super(gameEntry);
	}
	
	public void enter()
	{
		regProposalReq = gameEntry.tournamentsManager.getSngJpRegistrationProposal(gameEntry.lobbyEntry, this);
		// A null reference means the proposal request was not started, so the error dialog is
		// shown at once with no server message.
		if (regProposalReq != null)
		{
			gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.REGISTERING);
		}
		else
		{
			handleMtctRegisterFailed(null);
		}
	}
	
	public void exit()
	{
		synchronized (grandLock)
		{
			shutdown();
		}
	}
	
	public void onRegistrationProposal(Object requestRef, int resultCode, MtctRegisterProposalVo proposalVo, MessageBundle mtctMessageBundle)
	{
		synchronized (grandLock)
		{
			if (regProposalReq != requestRef)
				return;
			
			// Cleared first so a duplicate callback for the same request fails the identity check
			// above.
			regProposalReq = null;

			if (proposalVo == null)
			{
				gameEntry.onTableStatusMessageProposal.removeMessage();
				handleMtctRegisterFailed(mtctMessageBundle);
			}
			else if (proposalVo.balance < gameEntry.lobbyEntry.getBuyIn())
			{
				// For example, a balance of 5 against a buy-in of 10 shows the insufficient-funds
				// error instead of the buy-in dialog.
				handleNotEnoughMoneyRegisterError();
			}
			else
			{
				mtctRegisterProposalVo = proposalVo;
				// The player's choice in this dialog comes back through onMtctBuyInResult.
				registerOnTableDialogState = new TableActionMtctRegistrationOnTableProposalState(gameEntry.appContext, grandLock, gameEntry.center, mtctRegisterProposalVo, this);
				gameEntry.center.addProposalState(registerOnTableDialogState);
			}
		}
	}
	
	public void onMtctBuyInResult(TableActionMtctRegistrationOnTableProposalState proposalState, MtctBuyInType buyInType, long amount, String bonusCode)
	{
		synchronized (grandLock)
		{
			if (registerOnTableDialogState != proposalState)
				return;
			
			// The dialog is removed whatever the choice, before registering or closing.
			gameEntry.center.removeProposalState(registerOnTableDialogState);
			registerOnTableDialogState = null;
			
			// A null buy-in type means the player declined, so the table entry closes without
			// registering.
			if (buyInType != null)
			{
				// The result arrives in onSngJpRegistered and is matched against this reference; a
				// null reference means nothing was sent.
				mtctRegisterRef = gameEntry.tournamentsManager.registerForSngJpTournament(gameEntry.lobbyEntry, mtctRegisterProposalVo, buyInType, amount, true, this);
				if (mtctRegisterRef == null)
				{
					handleMtctRegisterFailed(null);
				}
			}
			else
			{
				gameEntry.closeTableEntry();
			}
		}
	}

	public void onSngJpRegistered(Object requestRef, int resultCode, int entryId, int registered, int needed, MessageBundle queuePosMessageBundle)
	{
		synchronized (grandLock)
		{
			if (requestRef != mtctRegisterRef)
				return;

			mtctRegisterRef = null;
			gameEntry.onTableStatusMessageProposal.removeMessage();

			// A negative entry id marks a failed registration, and the bundle carries the message
			// to show.
			if (entryId < 0)
			{
				handleMtctRegisterFailed(queuePosMessageBundle);
			}
			else
			{
				gameEntry.onEntryHasRegistration(entryId, registered);
			}
		}
	}
	
	private void handleMtctRegisterFailed(MessageBundle mtctMessageBundle)
	{
		// The bundle is null when the failure happened before any server response; both error
		// paths end in onRegistrationMessageDismissed.
		PGMtctResponseErrorMessageBuilder mtctResponseErrorMessageBuilder = gameEntry.tournamentsManager.getErrorMessageBuilder();
		
		mtctRegistrationErrorState = new TableActionMtctRegistrationErrorMessageProposalState(gameEntry.appContext, grandLock, gameEntry.center, mtctResponseErrorMessageBuilder, mtctMessageBundle, this);
		gameEntry.center.addProposalState(mtctRegistrationErrorState);
	}
	
	private void handleNotEnoughMoneyRegisterError()
	{
		String errStr = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_insufficient_funds_tourney_error);
		// The local insufficient-funds text fills the bundle's first slot, and the other two slots
		// stay null.
		MessageBundle messageBundle =  new MessageBundle(errStr, null, null);
		
		PGMtctResponseErrorMessageBuilder mtctResponseErrorMessageBuilder = gameEntry.tournamentsManager.getErrorMessageBuilder();
		
		mtctRegistrationErrorState = new TableActionMtctRegistrationErrorMessageProposalState(gameEntry.appContext, grandLock, gameEntry.center, mtctResponseErrorMessageBuilder, messageBundle, this);
		gameEntry.center.addProposalState(mtctRegistrationErrorState);
	}
	
	public void onRegistrationMessageDismissed(TableActionMtctRegistrationErrorMessageProposalState proposalState)
	{
		synchronized (grandLock)
		{
			if (proposalState != mtctRegistrationErrorState)
				return;
			
			gameEntry.center.removeProposalState(mtctRegistrationErrorState);
			mtctRegistrationErrorState = null;
			// Dismissing any registration error always ends with the table entry closing.
			gameEntry.closeTableEntry();
		}
	}
	
	private void shutdown()
	{
		// Removes whichever dialog is still shown and drops the request references, so late
		// callbacks fail their identity checks.
		if (mtctRegistrationErrorState != null)
		{
			gameEntry.center.removeProposalState(mtctRegistrationErrorState);
			mtctRegistrationErrorState = null;
		}
		
		if (registerOnTableDialogState != null)
		{
			gameEntry.center.removeProposalState(registerOnTableDialogState);
			registerOnTableDialogState = null;
		}
		
		regProposalReq = null;
		mtctRegisterRef = null;		
	}
}
