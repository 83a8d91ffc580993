/*
 * Runs the client side of tournament registration: it sends proposal, register, unregister,
 * flighted buy-in, flighted cash-back and sit-and-go quick-register requests to the backend and
 * matches each reply to its pending request. Every send goes through setupRequest, which stores a
 * RequestHolder in requestInAction under the tournament id (or a negative id for quick register)
 * and arms a 10-second timer. Whichever comes first, the reply or the timeout, removes that entry,
 * and the later one then finds no entry. All map access happens under the shared lock passed in.
 * Listener callbacks are posted to the main thread after the lock is released.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder.MessageBundle;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.pg.session.vo.MtctRegistrationVo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.CurrencyRate;
import com.zenrino.utils.ThreadUtils;
import com.zenrino.utils.TimerUtils;
import com.zenrino.utils.TimerUtils.Callback;
import com.zenrino.utils.TimerUtils.Cancelable;

import common.messages.FXRateDetails;

import java.util.HashMap;
import java.util.Map;

import messages.CanPlayerRegister;
import messages.CanPlayerRegisterResponse;
import messages.MTCTRegister;
import messages.MTCTResponse;
import messages.MTCTUnRegister;
import messages.RequestSNGQuickRegister;
import messages.ResponseSNGQuickRegister;

public class PGMtctRegistrationHelper extends BaseMessagesHandler{

	/**
	 * Counter for real-money quick-register ids; generateSngQuickRegisterId negates it and
	 * post-increments it, so the ids run -2000, -2001 and so on.
	 */
	private int sngQuickRegisterCntRM = 2000;

	/**
	 * Play-money counterpart, giving -1000, -1001 and so on, so quick-register keys are negative
	 * and distinct from any non-negative tournament id in requestInAction.
	 */
	private int sngQuickRegisterCntPM = 1000;

	private final AppContext appContext;

	private final TournamentsManager tournamentsManager;

	/**
	 * Shared monitor that guards requestInAction and both counters; the caller supplies it, so
	 * other code synchronizing on the same object is serialized with these handlers.
	 */
	private final Object lock;

	/**
	 * Turns backend replies and timeouts into the MessageBundle values handed to listeners.
	 */
	private PGMtctResponseErrorMessageBuilder messageBuilder;

	// RequestId is mtctId in case of register, unregister etc, and a negative number in case of quick registration
	private Map<Integer, RequestHolder> requestInAction;

	/**
	 * Seconds a request may stay pending before its timeout handler fires; setupRequest multiplies
	 * it by TimerUtils.SECOND.
	 */
	private static final int TIMEOUT_SEC = 10;

	/**
	 * Pending-request record: opp is one of the constants below and ref is the timer armed for it.
	 * listener is cast back to ProposalListener for GET_PROPOSAL and to RegistrationListener
	 * otherwise. lobbyData is null for QUICK_REGISTER, and moneyType is null for every other
	 * operation.
	 */
	private class RequestHolder {
		final int opp;
		final Cancelable ref;
		final PGMtctLobbyEntry lobbyData;
		final PokerGameMoneyType moneyType;
		final Object listener;

		public RequestHolder(int opp_, Cancelable ref_, PGMtctLobbyEntry lobbyData_, PokerGameMoneyType moneyType_, Object listener_) {
			opp = opp_;
			ref = ref_;
			lobbyData = lobbyData_;
			moneyType = moneyType_;
			listener = listener_;
		}

		private static final int GET_PROPOSAL = 1;
		private static final int REGISTER = 2;
		private static final int UNREGISTER = 3;
		private static final int QUICK_REGISTER = 4;
		private static final int FLIGHTED_CASH_BACK = 5;
		private static final int FLIGHTED_DIRECT_BUY_IN = 6;
	}

	public PGMtctRegistrationHelper(AppContext appContext_, TournamentsManager tournamentsManager_, Object lock_) {
		super(IPGPokerBackend.Domain.Real, 0);
		appContext = appContext_;
		tournamentsManager = tournamentsManager_;
		lock = lock_;

		messageBuilder = appContext.factoryClub().primitiveFactory().createMtctErrorMessageBuilder(appContext);
		requestInAction = new HashMap<Integer, RequestHolder>();
		appContext.sessionState().backend().registerMessageHandler(this);
	}

	public void shutdown() {
		appContext.sessionState().backend().unregisterMessageHandler(this);
	}

	public interface ProposalListener {
		void onRegistrationProposal(Object holder, int mtctId, MtctRegisterProposalVo proposalVo, MessageBundle messageBundle);
	}

	/**
	 * Asks the backend whether the player may register and returns the RequestHolder as an opaque
	 * token. The same object is later passed to the listener, so the caller can match the callback
	 * to this call; the reply arrives in onCanPlayerRegisterResponse, keyed by the tournament id.
	 */
	Object sendCanPlayerRegister(final PGMtctLobbyEntry mtctLobbyEntry, final ProposalListener listener) {
		synchronized (lock) {
			final RequestHolder holder = setupRequest(mtctLobbyEntry.getMtctId(), RequestHolder.GET_PROPOSAL, mtctLobbyEntry, null, listener);

			CanPlayerRegister canPlayerRegister = new CanPlayerRegister();
			canPlayerRegister.setMtctId(mtctLobbyEntry.getMtctId());

			//Set ReqServerPeerId for SNG SS joining.
			if (mtctLobbyEntry.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ||
					mtctLobbyEntry.getMtctCategory() == MtctCategory.SNG_MULTI_TABLE) {
				// Sit-and-go categories also address the request to the tournament id as server
				// peer and target; register and unregister do the same, while the flighted
				// variants skip it.
				canPlayerRegister.setReqServerPeerId(mtctLobbyEntry.getMtctId());
				canPlayerRegister.setTargetSNGId(mtctLobbyEntry.getMtctId());
			}

			send(canPlayerRegister, ToolBox.toDomain(mtctLobbyEntry.getMoneyType()));
			return holder;
		}
	}

	/**
	 * Completes a proposal request by removing the holder and cancelling its timer under the lock,
	 * so a late timeout finds no entry. An error reply yields only a message bundle and a null
	 * proposal. Otherwise the proposal combines lobby data stored on the holder with balances and
	 * flags from the reply. A reply with no pending holder is dropped.
	 */
	@MessageHandlerTag
	protected void onCanPlayerRegisterResponse(final CanPlayerRegisterResponse canPlayerRegisterResponse) {
		final int mtctId = canPlayerRegisterResponse.getMtctId();

		MtctRegisterProposalVo result = null;
		final MessageBundle messageBundle;
		final RequestHolder holder;
		final ProposalListener listener;
		synchronized (lock) {
			holder = requestInAction.remove(mtctId);
			if (holder == null) return;
			holder.ref.cancel();
			listener = (ProposalListener) holder.listener;

			if (canPlayerRegisterResponse.getErrorMessage() != null) {
				messageBundle = messageBuilder.messageForRegistrationProposal(canPlayerRegisterResponse);
			}
			else {
				CurrencyConverter buyInConverter;
				PokerGameMoneyType moneyType;

				// Real money with FX details converts from the quoted currency using the
				// server-supplied forward and reverse factors. Real money without them uses the
				// user's own currency formatter, and play money gets CurrencyConverter.EMPTY.
				if (canPlayerRegisterResponse.getIsRealMoney()) {
					moneyType = PokerGameMoneyType.REAL;

					final FXRateDetails fxRateDetails = canPlayerRegisterResponse.getFxRateDetails();
					if (fxRateDetails != null) {
						final CurrencyRate fxRate =
								new CurrencyRate(fxRateDetails.getConversionFactor4Client(), fxRateDetails.getReverseConversionFactor4Client());
						buyInConverter = ToolBox.converterForGame(appContext, PokerGameMoneyType.REAL, fxRateDetails.getFromCurrencyCode(), fxRate);
					}
					else {
						buyInConverter = new CurrencyConverter(ToolBox.userCurrencyNumberFormatter(appContext));
					}
				}
				else {
					moneyType = PokerGameMoneyType.PLAY;
					buyInConverter = CurrencyConverter.EMPTY;
				}

				// The auto-post-blind warning text comes from regulation config and is attached
				// only to real-money proposals.
				final String bwinBuyinWarning = (moneyType == PokerGameMoneyType.REAL)
						? appContext.factoryClub().primitiveFactory().getRegulationConfig().getBuyinAutoPostBlindWarning()
						: null;


				MtctRegistrationVo mtctRegistrationVo = appContext.sessionState().tournamentsManager()
						.getRegistrationInfoForMtctTournament(canPlayerRegisterResponse.getMtctId());
				// Registration info is null when the tournaments manager holds none for this id,
				// and the proposal then carries a null registration type.
				MtctRegType mtctRegType = mtctRegistrationVo == null ? null : mtctRegistrationVo.getRegType();

				final MtctBuyInType buyInType = PGPokerData.fromServer(canPlayerRegisterResponse.getBuyInType(), MtctBuyInType.class);

				// SEK currency conversion
				CurrencyConverter otherConverter = null;
				// A second converter to SEK is built only for this brand; for all other brands
				// otherConverter stays null. Both branches assign moneyType the same value it
				// already has.
				if(appContext.appConfig().isBrand("PARTYSE")) {
					if (canPlayerRegisterResponse.getIsRealMoney()) {
						moneyType = PokerGameMoneyType.REAL;
						final FXRateDetails fxRateDetails = canPlayerRegisterResponse.getFxRateDetails();
						otherConverter = (fxRateDetails != null) ? ToolBox.converterToSek(appContext, PokerGameMoneyType.REAL, fxRateDetails.getFromCurrencyCode()) : ToolBox.converterToSek(appContext, PokerGameMoneyType.REAL);
					} else {
						moneyType = PokerGameMoneyType.PLAY;
						otherConverter = CurrencyConverter.EMPTY;
					}
				}

				// Buy-in, entry fee, bounty, entry name, seat count and category come from the
				// lobby entry captured when the request was sent, not from the reply.
				result = new MtctRegisterProposalVo(buyInType, moneyType, buyInConverter, otherConverter,
						holder.lobbyData.getBuyIn(),
						holder.lobbyData.getBuyInEntryFee(),
						holder.lobbyData.getBountyAmount(),
						canPlayerRegisterResponse.getBalance(),
						canPlayerRegisterResponse.getFreeRollBalance(),
						canPlayerRegisterResponse.getFppBalance(),
						canPlayerRegisterResponse.getFppBuyIn(),
						canPlayerRegisterResponse.getIsFreerollOnlyTourny(),
						canPlayerRegisterResponse.getIsPasswordTrny(),
						canPlayerRegisterResponse.getNoOfEntriesUsed() ,
						canPlayerRegisterResponse.getFxSnapshotId(),
						holder.lobbyData.getEntryName(),
						bwinBuyinWarning,
						mtctRegType,
						canPlayerRegisterResponse.getPrizeType(),
						holder.lobbyData.getMaxSeats(),
						holder.lobbyData.getTournamentCatogory(),
						appContext.sessionState().backendDataState().gettDollarBalance(),
						canPlayerRegisterResponse.getAllowLateRegistrationTillLevel(),
						canPlayerRegisterResponse.getConsiderLRCloseConfig()
								);

				messageBundle = null;
			}
		}
		appContext.sessionState().backendDataState().gettDollarBalance();
		final MtctRegisterProposalVo finalResult = result;
		final MessageBundle finalMessageBundle = messageBundle;
		// The listener runs on the main thread after the synchronized block has exited, so the
		// callback never runs while this thread holds the lock.
		ThreadUtils.performOnMainThread(new Runnable() {
			@Override
			public void run() {
				listener.onRegistrationProposal(holder, mtctId, finalResult, finalMessageBundle);
			}
		});
	}

	/**
	 * Timer path for proposals. It acts only if the entry still holds this very timer, because a
	 * newer request for the same id replaces the holder without cancelling the old timer. It then
	 * removes the entry and calls the listener with both proposal and bundle null, which is how a
	 * timeout differs from an error reply.
	 */
	private void onCanPlayerRegisterResponseTimeout(final int mtctId, final Cancelable ref) {

		final RequestHolder holder;
		final ProposalListener listener;
		synchronized (lock) {
			holder = requestInAction.get(mtctId);
			if (holder == null || holder.ref != ref) return;
			requestInAction.remove(mtctId);
			listener = (ProposalListener) holder.listener;
		}

		ThreadUtils.performOnMainThread(new Runnable() {
			@Override
            public void run() {
	            listener.onRegistrationProposal(holder, mtctId, null, null);
            }
		});
	}

	public interface RegistrationListener {
		void onMtctResponse(Object holder, int mtctId, boolean success,	MessageBundle messageBundle);
	}

	/**
	 * Sends the actual registration. TICKET sets the free-roll flag and POINTS sets the FPP flag;
	 * any other buy-in type leaves both false. The FX snapshot id from the earlier proposal is
	 * copied onto the request.
	 */
	Object sendRegister(PGMtctLobbyEntry mtctLobbyEntry, MtctRegisterProposalVo proposalVo, final MtctBuyInType mtctbuyInType,
			                                                                                final long buyIn, final String regPass,
			                                                                                final RegistrationListener listener) {
		synchronized (lock) {
			final RequestHolder holder = setupRequest(mtctLobbyEntry.getMtctId(), RequestHolder.REGISTER, mtctLobbyEntry, null, listener);

			MTCTRegister mtctRegister = new MTCTRegister();
			mtctRegister.setPassword(regPass);
			mtctRegister.setBuyIn((int) buyIn);
			mtctRegister.setUseFreeRolls(mtctbuyInType == MtctBuyInType.TICKET);
			mtctRegister.setUseFPP(mtctbuyInType == MtctBuyInType.POINTS);
			mtctRegister.setMtctId(mtctLobbyEntry.getMtctId());
			if (mtctLobbyEntry.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ||
					mtctLobbyEntry.getMtctCategory() == MtctCategory.SNG_MULTI_TABLE) {
				mtctRegister.setReqServerPeerId(mtctLobbyEntry.getMtctId());
				mtctRegister.setTargetSNGId(mtctLobbyEntry.getMtctId());
			}

			mtctRegister.setFxSnapshotId(proposalVo.fxSnapshotId);

			send(mtctRegister, ToolBox.toDomain(mtctLobbyEntry.getMoneyType()));
			return holder;
		}
	}

	/**
	 * Its reply also arrives as an MTCTResponse, where success is judged by the unregistration
	 * codes.
	 */
	Object sendUnregister(PGMtctLobbyEntry mtctLobbyEntry, final RegistrationListener listener) {
		synchronized (lock) {
			final RequestHolder holder = setupRequest(mtctLobbyEntry.getMtctId(), RequestHolder.UNREGISTER, mtctLobbyEntry, null, listener);

			MTCTUnRegister unRegInfo = new MTCTUnRegister();
			unRegInfo.setMtctId(mtctLobbyEntry.getMtctId());
			//Set ReqServerPeerId for SNG SS unregistration.
			if (mtctLobbyEntry.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ||
					mtctLobbyEntry.getMtctCategory() == MtctCategory.SNG_MULTI_TABLE) {
				unRegInfo.setReqServerPeerId(mtctLobbyEntry.getMtctId());
				unRegInfo.setTargetSNGId(mtctLobbyEntry.getMtctId());
			}

			send(unRegInfo, ToolBox.toDomain(mtctLobbyEntry.getMoneyType()));
			return holder;
		}
	}


	/**
	 * Sends the same message as sendRegister, but records it as FLIGHTED_DIRECT_BUY_IN and omits
	 * the sit-and-go peer fields. On success, onMTCTResponse only changes the stored registration
	 * type to QUALIFIED_WITH_BUYIN.
	 */
	Object sendFlightedDirectBuyIn(PGMtctLobbyEntry mtctLobbyEntry, MtctRegisterProposalVo proposalVo, final MtctBuyInType mtctbuyInType,
			final long buyIn, final String regPass, final RegistrationListener listener) {
		synchronized (lock) {
			final RequestHolder holder = setupRequest(mtctLobbyEntry.getMtctId(), RequestHolder.FLIGHTED_DIRECT_BUY_IN, mtctLobbyEntry, null, listener);

			MTCTRegister mtctRegister = new MTCTRegister();
			mtctRegister.setPassword(regPass);
			mtctRegister.setBuyIn((int) buyIn);
			mtctRegister.setUseFreeRolls(mtctbuyInType == MtctBuyInType.TICKET);
			mtctRegister.setUseFPP(mtctbuyInType == MtctBuyInType.POINTS);
			mtctRegister.setMtctId(mtctLobbyEntry.getMtctId());
			mtctRegister.setFxSnapshotId(proposalVo.fxSnapshotId);
			send(mtctRegister, ToolBox.toDomain(mtctLobbyEntry.getMoneyType()));
			return holder;
		}
	}

	/**
	 * Sends a plain MTCTUnRegister tagged FLIGHTED_CASH_BACK. A successful reply sets the
	 * registration type to QUALIFIED instead of removing the registration.
	 */
	Object sendFlightedCashBack(PGMtctLobbyEntry mtctLobbyEntry, final RegistrationListener listener) {
		synchronized (lock) {
			final RequestHolder holder = setupRequest(mtctLobbyEntry.getMtctId(), RequestHolder.FLIGHTED_CASH_BACK, mtctLobbyEntry, null, listener);

			MTCTUnRegister unRegInfo = new MTCTUnRegister();
			unRegInfo.setMtctId(mtctLobbyEntry.getMtctId());
			send(unRegInfo, ToolBox.toDomain(mtctLobbyEntry.getMoneyType()));
			return holder;
		}
	}

	/**
	 * Timeout for every operation except GET_PROPOSAL, guarded by the same timer-identity check.
	 * Unregister and cash-back get the unregister timeout message and all others get the register
	 * one; the listener always receives success false.
	 */
	private void onMTCTResponseTimeout(final int mtctId, final Cancelable ref) {
		final RequestHolder holder;
		final RegistrationListener listener;
		final MessageBundle messageBundle;
		synchronized (lock) {
			holder = requestInAction.get(mtctId);
			if (holder == null || holder.ref != ref) return;

			requestInAction.remove(mtctId);
			listener = (RegistrationListener) holder.listener;
			messageBundle = (holder.opp == RequestHolder.UNREGISTER || holder.opp == RequestHolder.FLIGHTED_CASH_BACK ) ?
					messageBuilder.messageForMtctUnregisterTimeout() : messageBuilder.messageForMtctRegisterTimeout();
		}

		ThreadUtils.performOnMainThread(new Runnable() {
			@Override
			public void run() {
				listener.onMtctResponse(holder, mtctId, false, messageBundle);
			}
		});
	}


	/**
	 * Matches a register or unregister reply by tournament id. The message bundle is built first,
	 * so a reply with no pending request can still be forwarded to the tournaments manager as an
	 * unsolicited notification.
	 */
	@MessageHandlerTag
	protected void onMTCTResponse(MTCTResponse mtctResponse) {
		final int mtctId = mtctResponse.getMtctID();

		final MessageBundle finalMessageBundle;

		final RequestHolder holder;
		final boolean success;
		final RegistrationListener listener;
		synchronized (lock) {
			finalMessageBundle = messageBuilder.messageForMtctResponse(mtctResponse);

			holder = requestInAction.remove(mtctId);
			if (holder == null) {
				tournamentsManager.tournamentNotificationReceived(mtctResponse.getMtctID(), finalMessageBundle);
				return;
			}

			holder.ref.cancel();

			final int responseId = mtctResponse.getResponseId();
			// Success needs both a matching code group and a matching operation. For example, a
			// registration code arriving for an UNREGISTER request gives false, and so does any
			// code outside the four listed.
			switch (responseId) {
				// registration outcomes
				case 267:
				case 271:
					success = holder.opp == RequestHolder.REGISTER || holder.opp == RequestHolder.FLIGHTED_DIRECT_BUY_IN;
					break;
				// unregistration outcomes
				case 269:
				case 272:
					success = holder.opp == RequestHolder.UNREGISTER || holder.opp == RequestHolder.FLIGHTED_CASH_BACK;
					break;

				default:
					success = false;
					break;
			}
			listener = (RegistrationListener) holder.listener;
			// Plain register and unregister update tracking and the tournaments manager. The
			// flighted operations only adjust the registration type, and only when info exists. A
			// QUICK_REGISTER holder matched here always yields false.
			if (success) {
				if (holder.opp == RequestHolder.REGISTER) {
					Tracker.trackTournamentRegistered(holder.lobbyData);
					tournamentsManager
							.tournamentRegisteredMtct(mtctId, mtctResponse.getParticipantNo(), holder.lobbyData, null);
				}
				else if (holder.opp == RequestHolder.UNREGISTER) {
					Tracker.trackTournamentUnRegistered(mtctId, holder.lobbyData.getMtctCategory());
					tournamentsManager.tournamentUnregistered(mtctId);
				}
				else if (holder.opp == RequestHolder.FLIGHTED_CASH_BACK) {
					MtctRegistrationVo info = tournamentsManager.getRegistrationInfoForMtctTournament(mtctId);
					if (info != null) {
						info.setRegType(MtctRegType.QUALIFIED);
					}
				}
				else if (holder.opp == RequestHolder.FLIGHTED_DIRECT_BUY_IN) {
					MtctRegistrationVo info = tournamentsManager.getRegistrationInfoForMtctTournament(mtctId);
					if (info != null) {
						info.setRegType(MtctRegType.QUALIFIED_WITH_BUYIN);
					}
				}
			}
		}

		final boolean finalSuccess = success;
		ThreadUtils.performOnMainThread(new Runnable() {
			@Override
			public void run() {
				listener.onMtctResponse(holder, mtctId, finalSuccess, finalMessageBundle);
			}
		});
	}

	//negative request ids for generating unique number in lobby to hold in request in action list
	private int generateSngQuickRegisterId(PokerGameMoneyType moneyType) {
		synchronized (lock) {
			if (moneyType == PokerGameMoneyType.REAL) {
				// Negates the pre-increment value: the first real-money call returns -2000 and
				// leaves the counter at 2001.
				return -sngQuickRegisterCntRM++;
			}
			return -sngQuickRegisterCntPM++;
		}
	}
    /*
     * SNG Quick Registration request
     */
	Object sendSngQuickRegister(PokerGameMoneyType moneyType, int sngTemplateId, MtctBuyInType buyInType,
			final long buyIn, final RegistrationListener listener) {
		synchronized (lock) {
			// Java monitors are reentrant, so taking the lock again inside
			// generateSngQuickRegisterId does not block.
			final int requestId = generateSngQuickRegisterId(moneyType);
			// Keyed by the negative request id because no tournament id exists yet. lobbyData is
			// null, and moneyType is kept so the success path can record the new tournament with
			// it.
			final RequestHolder holder = setupRequest(requestId, RequestHolder.QUICK_REGISTER, null, moneyType, listener);

            //send request to backend for quick register.
			RequestSNGQuickRegister register = new RequestSNGQuickRegister();
			// The buy-in type is mapped to its server code and narrowed to a byte for the message.
			int selectedBuyInType = PGPokerData.toServer(buyInType);
			register.setSelectedBuyInType((byte) selectedBuyInType);
			register.setBuyInValue((int)buyIn);
			register.setSngTemplateId(sngTemplateId);
			register.setRequestId(requestId);

			send(register, ToolBox.toDomain(moneyType));
			return holder;
		}
	}
    /*
     * SNG Quick Registration request response message from backend.
     * In case of success, this messages contains SNG mtctId of the tournament.
     */
	@MessageHandlerTag
	protected void onResponseSNGQuickRegister(ResponseSNGQuickRegister responseSNGQuickRegister) {
		// The holder is looked up by the echoed request id, not by this mtctId.
		final int mtctId = responseSNGQuickRegister.getMtctId();

		final RequestHolder holder;
		final RegistrationListener listener;
		final MessageBundle messageBundle;
		final boolean success;

		synchronized (lock) {
			holder = requestInAction.remove(responseSNGQuickRegister.getRequestId());
			if (holder == null) return;

			holder.ref.cancel();
			listener = (RegistrationListener) holder.listener;

			// Success requires response id 0 and a positive tournament id. The tournament is then
			// recorded with null lobby data and the money type saved on the holder.
			if (responseSNGQuickRegister.getResponseId() == 0 && mtctId > 0) {
				tournamentsManager.tournamentRegisteredMtct(mtctId, responseSNGQuickRegister.getParticipantNo(), null, holder.moneyType);
				success = true;
				messageBundle = null;
			}else {
				success = false;
				messageBundle = messageBuilder.messageForSngQuickRegisterResponse(responseSNGQuickRegister);
			}
		}

		final boolean finalSuccess = success;
		final MessageBundle finalMessageBundle = messageBundle;
		ThreadUtils.performOnMainThread(new Runnable() {
			@Override
			public void run() {
				listener.onMtctResponse(holder, mtctId, finalSuccess, finalMessageBundle);
			}
		});
	}


	/**
	 * Must be called with the lock held, as every caller does, because it writes requestInAction.
	 * The timer routes to the proposal or MTCT timeout handler by operation type. put replaces any
	 * holder already stored under the same key, and the earlier timer is then ignored by the ref
	 * check in the timeout handlers.
	 */
	private RequestHolder setupRequest(final int mtctId, final int optType, PGMtctLobbyEntry tournamentInfo, PokerGameMoneyType moneyType, Object listener) {
		Cancelable cancelable = TimerUtils.delayMS(TIMEOUT_SEC * TimerUtils.SECOND, false, new Callback() {
			@Override
			public void onTimer(Cancelable ref) {
				if (optType == RequestHolder.GET_PROPOSAL) {
					onCanPlayerRegisterResponseTimeout(mtctId, ref);
				} else {
					onMTCTResponseTimeout(mtctId, ref);
				}
			}
		});

		RequestHolder result = new RequestHolder(optType, cancelable, tournamentInfo, moneyType, listener);
		RequestHolder old = requestInAction.put(mtctId, result);
		return result;
	}
}
