/*
 * Runs the end-of-game step of a sit-and-go table that offers a replay. It shows a rank proposal
 * with the replay buy-in. Depending on the answer, it then closes the table, starts a quick
 * registration, or shows a registration error that closes the table once dismissed. Every callback
 * and exit run under grandLock. Each callback first checks that its source matches the field it
 * expects, so calls from a removed proposal, for another registration, or after exit are dropped.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.mtct.pg.vo.SngReplayProposalVo;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctCommonRankProposalState;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctRegistrationErrorMessageProposalState;
import com.zenrino.poker.pg.session.PGMtctRegistrationHelper;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.CurrencyConverter;

public class MtctGameSngRankWithReplayState extends MtctBaseGameTableEntry.State implements TableActionMtctCommonRankProposalState.Listener, PGMtctRegistrationHelper.RegistrationListener, TableActionMtctRegistrationErrorMessageProposalState.Listener {

	private TableActionMtctCommonRankProposalState rankProposalState;
	/**
	 * Handle returned by sngQuickRegister and compared by identity in onMtctResponse; it is null
	 * whenever no registration is pending.
	 */
	private Object sngQuickRegisterRef;

	private TableActionMtctRegistrationErrorMessageProposalState mtctRegistrationErrorState;

	private final SngReplayProposalVo proposalVo;

	public MtctGameSngRankWithReplayState(MtctBaseGameTableEntry gameTableEntry, String rankMessage, SngReplayProposalVo proposalVo) {
		super(gameTableEntry);
		this.proposalVo = proposalVo;

		// Converter for the lobby's money type and currency, handed to the rank proposal together
		// with the raw buy-in and fee from proposalVo.
		CurrencyConverter converter = ToolBox.converterForGame(gameEntry.appContext, gameEntry.lobbyEntry.getMoneyType(), gameEntry.lobbyEntry.getGameCurrencyCode());


		String logPrefix = getClass().getSimpleName();
		TableActionMtctCommonRankProposal rankProposal = TableActionMtctCommonRankProposal.forSngReplay(logPrefix,
				rankMessage,
		        gameEntry.lobbyEntry.getTickettype(),
				this.proposalVo.buyInType,
				this.proposalVo.buyIn,
				this.proposalVo.fee,
				converter,
				this.proposalVo.hasTicket,
				gameEntry.center
				);

		// The state gets grandLock and this as its listener, so the player's answer arrives in
		// onRankProposalResponse under the same lock.
		rankProposalState = new TableActionMtctCommonRankProposalState(
				gameEntry.appContext,
								logPrefix,
								grandLock,
								gameEntry.center, 
								rankProposal,
								this);
	}

	@Override
	public void enter() {
		gameEntry.center.addProposalState(rankProposalState);
	}

	@Override
	public void exit() {
		synchronized(grandLock) {
			shutdown();
		}
	}

	@Override
	public void onRankProposalResponse(TableActionMtctCommonRankProposalState source, MtctBuyInType mtctBuyInType, long ticketServerSecurityUid) {
		synchronized(grandLock) {
			// Ignores answers from any proposal other than the one currently held, including after
			// it was cleared here or in shutdown.
			if (rankProposalState != source)
				return;

			// Removes the proposal before branching, so it disappears both on decline and on
			// registration.
			gameEntry.center.removeProposalState(rankProposalState);
			rankProposalState = null;

			// A null buy-in type is how the rank proposal reports that the player declined the
			// replay.
			if (mtctBuyInType == null) {
				Tracker.trackReplayDecline();
				gameEntry.closeTableEntry();
			}
			else {
				sngQuickRegisterRef = gameEntry.tournamentsManager.sngQuickRegister(
						gameEntry.lobbyEntry.getMoneyType(),
						proposalVo.pgSngReplayTemplateId,
						mtctBuyInType,
						ticketServerSecurityUid,
				this);

				// A null handle is treated as an immediate failure with no error bundle;
				// REGISTERING has not been shown yet, so there is no status message to remove.
				if (sngQuickRegisterRef == null) {
					handleSngRegisterResponse(false, null);
				}
				else {
					Tracker.trackReplayConfirm(mtctBuyInType, ticketServerSecurityUid, gameEntry.lobbyEntry.getMtctId(), gameEntry.lobbyEntry.getMoneyType());
					gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.REGISTERING);
				}
			}
		}
	}

	@Override 
	public void onMtctResponse(Object ref, int httpResponseCode, boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle error) {
		synchronized(grandLock) {
			if (ref != sngQuickRegisterRef)
				return;

			sngQuickRegisterRef = null;
			// Clears the REGISTERING status that was shown when the request started.
			gameEntry.onTableStatusMessageProposal.removeMessage();

			handleSngRegisterResponse(success, error);
		}
	}

	/**
	 * Both callers already hold grandLock. The call succeeds only when the flag is true and there
	 * is no error bundle; any other result shows an error proposal, whose dismissal closes the
	 * table.
	 */
	private void handleSngRegisterResponse(boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle error) {
		if (success && error == null) {
			gameEntry.closeTableEntry();
		}
		else {
			PGMtctResponseErrorMessageBuilder errBuilder = gameEntry.tournamentsManager.getErrorMessageBuilder();
			mtctRegistrationErrorState = new TableActionMtctRegistrationErrorMessageProposalState(
					gameEntry.appContext, 
					grandLock,
					gameEntry.center,
					errBuilder,
					error,
					this);
			gameEntry.center.addProposalState(mtctRegistrationErrorState);
		}
	}

	@Override
	public void onRegistrationMessageDismissed(TableActionMtctRegistrationErrorMessageProposalState source) {
		synchronized(grandLock) {
			if (source != mtctRegistrationErrorState)
				return;
			
			gameEntry.center.removeProposalState(mtctRegistrationErrorState);
			mtctRegistrationErrorState = null;
			gameEntry.closeTableEntry();
		}
	}

	/**
	 * Caller holds grandLock and calling it again does nothing more. Nulling sngQuickRegisterRef
	 * makes a late onMtctResponse for the pending request return early.
	 */
	private void shutdown() {
		if (rankProposalState != null) {
			gameEntry.center.removeProposalState(rankProposalState);
			rankProposalState = null;
		}
		
		if (mtctRegistrationErrorState != null) {
			gameEntry.center.removeProposalState(mtctRegistrationErrorState);
			mtctRegistrationErrorState = null;
		}

		sngQuickRegisterRef = null;
	}
}
