/*
 * Handles the client side of SNGJP play-now proposals, registration and unregistration. Each send
 * method records a pending request keyed by jackpot id, starts a timeout and sends the backend
 * message. The tagged handlers take the reply, remove the pending entry under the shared lock,
 * cancel its timer and build a result or an error bundle. The timeout callbacks instead remove the
 * entry and report a timeout bundle, so whichever happens first wins and the other finds no
 * matching entry and returns. Every listener callback runs on the main thread, outside the lock,
 * and gets back the holder the send method returned as its token.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.CurrencyRate;
import com.zenrino.utils.ThreadUtils;
import com.zenrino.utils.TimerUtils;

import common.messages.FXRateDetails;

import java.util.HashMap;
import java.util.Map;

import messages.SNGJPPlayNowRequest;
import messages.SNGJPPlayNowResponse;
import messages.SNGJPRegistrationInfo;
import messages.SNGJPRegistrationRequest;
import messages.SNGJPRegistrationResponse;
import messages.SNGJPUnRegistrationRequest;
import messages.SNGJPUnRegistrationResponse;

public class PGSngJpRegistrationHelper extends BaseMessagesHandler {

    private final AppContext appContext;
    private final TournamentsManager tournamentsManager;
    /**
     * Supplied by the caller and shared with it; every read or write of requestInAction happens
     * while holding it.
     */
    private final Object lock;

    private PGMtctResponseErrorMessageBuilder messageBuilder;

    /**
     * Pending requests keyed by jackpot id, so each id has at most one pending request of any
     * kind; a new request for the same id replaces the previous entry.
     */
    private Map<Integer, RequestHolder> requestInAction;

    public PGSngJpRegistrationHelper(AppContext appContext, TournamentsManager tournamentsManager, Object lock) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        this.tournamentsManager = tournamentsManager;
        this.lock = lock;
        messageBuilder = this.appContext.factoryClub().primitiveFactory().createMtctErrorMessageBuilder(appContext);
        requestInAction = new HashMap<>();

        // Registration makes the tagged handler methods receive backend responses; shutdown must
        // be called to detach this instance again.
        appContext.sessionState().backend().registerMessageHandler(this);
    }

    public void shutdown() {
        appContext.sessionState().backend().unregisterMessageHandler(this);
    }

    /**
     * Asks the backend for a play-now proposal for one entry and returns the pending holder as an
     * opaque token that the proposal listener later receives back.
     */
    Object sendCanPlayerRegister(PGSngJpLobbyEntry lobbyData, SngJpProposalListener listener) {
        synchronized (lock) {
            RequestHolder requestHolder = setupRequest(lobbyData, RequestHolder.GET_PROPOSAL, listener);

            SNGJPPlayNowRequest request = new SNGJPPlayNowRequest();
            request.setSngJackpotID(lobbyData.getSngJpId());
            request.setEntries(1);
            request.setReqServerPeerId(lobbyData.getSngJpId());
            // The backend domain is derived from the lobby entry's money type, so real and play
            // tables go to their own domain.
            send(request, ToolBox.toDomain(lobbyData.getMoneyType()));
            return requestHolder;
        }
    }

    @MessageHandlerTag
    protected void onSNGJPPlayNowResponse(SNGJPPlayNowResponse sngjpPlayNowResponse) {
        final int sngJpId = sngjpPlayNowResponse.getSngJackpotID();
        final RequestHolder requestHolder;
        final PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle;
        final MtctRegisterProposalVo mtctRegisterProposalVo;
        final SngJpProposalListener listener;

        synchronized (lock) {
            // Removing before anything else means a timer that fires later finds no entry and
            // reports nothing, so the listener is told once.
            requestHolder = requestInAction.remove(sngJpId);
            if (requestHolder == null) {
                return;
            }

            requestHolder.ref.cancel();
            listener = (SngJpProposalListener) requestHolder.listener;

            // Code 0 builds a proposal with alreadyRegistered false; any code other than 0 or 1
            // yields only an error bundle and a null proposal.
            if (sngjpPlayNowResponse.getResponseCode() == 0) {
                messageBundle = null;
                mtctRegisterProposalVo = getMtctRegisterProposalVo(sngjpPlayNowResponse, requestHolder, false);
            } else if (sngjpPlayNowResponse.getResponseCode() != 1) {
                messageBundle = messageBuilder.messageForSngJpRegistrationProposal(sngjpPlayNowResponse);
                mtctRegisterProposalVo = null;
            } else {
                // response code 1: proposal is built with the "already registered" flag set
                messageBundle = null;
                mtctRegisterProposalVo = getMtctRegisterProposalVo(sngjpPlayNowResponse, requestHolder, true);
            }
        }

        // The lock is released before the listener runs, and the call is moved to the main thread
        // because responses may arrive on another thread.
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onRegistrationProposal(requestHolder, sngJpId, mtctRegisterProposalVo, messageBundle);
            }
        });
    }

    /**
     * Builds the proposal from the lobby entry's buy-in data and the response's balance, tickets
     * and FX snapshot; the many literal zeros, nulls and -1 are fixed values for the SNGJP case.
     */
    private MtctRegisterProposalVo getMtctRegisterProposalVo(SNGJPPlayNowResponse sngjpPlayNowResponse, RequestHolder requestHolder, boolean alreadyRegistered) {
        PokerGameMoneyType gameMoneyType;
        CurrencyConverter converter;
        // Only REAL stays real; any other lobby money type is treated as PLAY with the EMPTY
        // converter.
        if (requestHolder.lobbyData.getMoneyType() == PokerGameMoneyType.REAL) {
            gameMoneyType = PokerGameMoneyType.REAL;
            FXRateDetails fxDetails = sngjpPlayNowResponse.getFxDetails();
            // With FX details, the rate comes from the client forward and reverse factors and
            // converts from the response's currency code; without them, amounts are only formatted
            // in the user's currency.
            if (fxDetails != null) {
                CurrencyRate rate = new CurrencyRate(fxDetails.getConversionFactor4Client(),
                        fxDetails.getReverseConversionFactor4Client());
                converter = ToolBox.converterForGame(appContext, PokerGameMoneyType.REAL, fxDetails.getFromCurrencyCode(), rate);
            } else {
                converter = new CurrencyConverter(ToolBox.userCurrencyNumberFormatter(appContext));
            }
        } else {
            gameMoneyType = PokerGameMoneyType.PLAY;
            converter = CurrencyConverter.EMPTY;
        }
        // The auto-post blind warning is read from regulation config for real-money proposals
        // only; play money passes null.
        String autopostWarning = gameMoneyType == PokerGameMoneyType.REAL
                ? appContext.factoryClub().primitiveFactory().getRegulationConfig().getBuyinAutoPostBlindWarning()
                : null;

        return new MtctRegisterProposalVo(
                requestHolder.lobbyData.getBuyInType(),
                gameMoneyType,
                converter,
                requestHolder.lobbyData.getBuyIn(),
                requestHolder.lobbyData.getTourneyFee(),
                0L,
                sngjpPlayNowResponse.getAccountBalance(),
                sngjpPlayNowResponse.getAvailableTickets(),
                0L, 0L,
                alreadyRegistered, false,
                0,
                sngjpPlayNowResponse.getFxSnapshotID(),
                requestHolder.lobbyData.getName(),
                autopostWarning,
                null,
                -1,
                0,
                0,
                appContext.sessionState().backendDataState().gettDollarBalance(),
                0,
                false);
    }

    /**
     * Timer callback for a proposal request; reports a timeout bundle with a null proposal.
     */
    private void onCanPlayerRegisterResponseTimeout(final int sngJpId, TimerUtils.Cancelable cancelable) {
        final RequestHolder requestHolder;
        final SngJpProposalListener listener;
        synchronized (lock) {
            requestHolder = requestInAction.get(sngJpId);
            // Comparing the timer reference ensures a timer belonging to a replaced request for
            // the same id does nothing to the newer request.
            if (requestHolder == null ||
                    requestHolder.ref != cancelable) {
                return;
            }
            requestInAction.remove(sngJpId);
            listener = (SngJpProposalListener) requestHolder.listener;
        }
        // The bundle is built after the lock is released because it does not touch the shared map.
        final PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle = messageBuilder.messageForSngJpRegisterTimeout();
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onRegistrationProposal(requestHolder, sngJpId, null, messageBundle);
            }
        });
    }

    /**
     * Sends a registration for one entry; playerCents and the proposal are accepted but not put on
     * the request here.
     */
    Object sendRegister(
            PGSngJpLobbyEntry lobbyData,
            MtctRegisterProposalVo proposalVo,
            MtctBuyInType buyInSource,
            long playerCents, boolean primarySource, boolean fromTable,
            SngJpRegistrationListener listener
    ) {
        synchronized (lock) {
            RequestHolder requestHolder = setupRequest(lobbyData, RequestHolder.REGISTER, fromTable, listener);

            SNGJPRegistrationRequest request = new SNGJPRegistrationRequest();
            request.setSngJackpotID(lobbyData.getSngJpId());
            request.setEntries(1);
            // A ticket buy-in asks to use one ticket; other sources leave the ticket count unset.
            if (buyInSource == MtctBuyInType.TICKET) {
                request.setTicketsToUse(1);
            }
            // The flag maps inversely: primarySource true sends 0, false sends 1.
            request.setSourceType((byte) (!primarySource ? 1 : 0));

            request.setReqServerPeerId(lobbyData.getSngJpId());

            send(request, ToolBox.toDomain(lobbyData.getMoneyType()));
            return requestHolder;
        }
    }

    @MessageHandlerTag
    protected void onSNGJPRegistrationResponse(SNGJPRegistrationResponse sngjpRegistrationResponse) {
        final int sngJpId = sngjpRegistrationResponse.getSngJackpotID();
        final RequestHolder requestHolder;
        final PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle;
        final SngJpRegistrationListener listener;
        int sngJPInstanceID = -1;
        int tableId = -1;
        int participantNo = -1;

        synchronized (lock) {
            requestHolder = requestInAction.remove(sngJpId);
            if (requestHolder == null) {
                return;
            }
            requestHolder.ref.cancel();
            listener = (SngJpRegistrationListener) requestHolder.listener;

            // Status 0 means registered; only the first registration info is read, matching the
            // single entry requested.
            if (sngjpRegistrationResponse.getStatus() == 0) {
                SNGJPRegistrationInfo sngPair = (SNGJPRegistrationInfo) sngjpRegistrationResponse.getSngJPRegistrationInfos().get(0);
                sngJPInstanceID = sngPair.getSngJPInstanceID();
                tableId = sngPair.getTableId();
                participantNo = sngPair.getParticipantNo();
                messageBundle = null;
                // A request from a table passes register false to the tournaments manager; a lobby
                // request passes true.
                boolean register = !requestHolder.fromTable;
                tournamentsManager.tournamentRegisteredSngJp(sngJpId, sngJPInstanceID, tableId, requestHolder.lobbyData,
                        participantNo, register);
            } else {
                messageBundle = messageBuilder.messageForSngJpRegisterResponse(sngjpRegistrationResponse);
            }
        }

        // Copies into finals so the anonymous Runnable can capture them; on failure they stay -1.
        final int finalSngJpInstanceId = sngJPInstanceID;
        final int finalSngJpTable = tableId;
        final int finalSngJpParticipantNo = participantNo;

        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onSngJpRegistered(requestHolder, sngJpId, finalSngJpInstanceId,
                        finalSngJpTable, finalSngJpParticipantNo, messageBundle);
            }
        });
    }

    /**
     * Timer callback for a registration; the listener gets -1 for instance, table and participant,
     * the same values a failed response leaves.
     */
    private void onRegisterTimeout(final int sngJpId, TimerUtils.Cancelable cancelable) {
        final RequestHolder requestHolder;
        final SngJpRegistrationListener listener;
        synchronized (lock) {
            requestHolder = requestInAction.get(sngJpId);
            if (requestHolder == null ||
                    requestHolder.ref != cancelable) {
                return;
            }
            listener = (SngJpRegistrationListener) requestHolder.listener;
            requestInAction.remove(sngJpId);
        }
        final PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle = messageBuilder.messageForSngJpRegisterTimeout();
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onSngJpRegistered(requestHolder, sngJpId, -1, -1, -1, messageBundle);
            }
        });
    }

    /**
     * Sends an unregistration for a specific instance, table and participant number, which come
     * from an earlier successful registration.
     */
    Object sendUnregister(
            PGSngJpLobbyEntry lobbyData,
            int sngJPInstanceId,
            int tableId,
            int participantNo,
            SngJpUnregistrationListener listener
    ) {
        synchronized (lock) {
            RequestHolder requestHolder = setupRequest(lobbyData, RequestHolder.UNREGISTER, listener);

            SNGJPUnRegistrationRequest request = new SNGJPUnRegistrationRequest();
            request.setSngJackpotID(lobbyData.getSngJpId());
            request.setTableId(tableId);
            request.setSngJPInstanceID(sngJPInstanceId);
            request.setParticipantNo(participantNo);
            request.setReqServerPeerId(lobbyData.getSngJpId());

            send(request, ToolBox.toDomain(lobbyData.getMoneyType()));
            return requestHolder;
        }
    }

    @MessageHandlerTag
    protected void onSNGJPUnRegistrationResponse(SNGJPUnRegistrationResponse sngjpUnRegistrationResponse) {
        final int sngJpId = sngjpUnRegistrationResponse.getSngJackpotID();
        final RequestHolder requestHolder;
        final SngJpUnregistrationListener listener;
        final PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle;
        final boolean isSuccess;
        synchronized (lock) {
            requestHolder = requestInAction.remove(sngJpId);
            // Also returns when the holder has no timer reference, since the next step cancels it.
            if (requestHolder == null || requestHolder.ref == null) {
                return;
            }
            requestHolder.ref.cancel();
            listener = (SngJpUnregistrationListener) requestHolder.listener;
            // A message bundle is built for every response code, so the listener receives one on
            // success as well as on failure.
            messageBundle = messageBuilder.messageForSngJpUnregisterResponse(sngjpUnRegistrationResponse);

            // response codes 269 and 16 both count as a successful unregistration
            if (sngjpUnRegistrationResponse.getResponseCode() == 269 ||
                    sngjpUnRegistrationResponse.getResponseCode() == 16) {
                // Unregistration is recorded against the instance id from the response, not
                // against the jackpot id used as the map key.
                tournamentsManager.tournamentUnregisteredSngJp(sngjpUnRegistrationResponse.getSngJPInstanceID());
                isSuccess = true;
            } else {
                isSuccess = false;
            }
        }

        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onSngJpUnregistered(requestHolder, sngJpId, isSuccess, messageBundle);

            }
        });
    }

    /**
     * Timer callback for an unregistration; reports failure with an unregister-timeout bundle.
     */
    private void onUnregisterTimeout(final int sngJpId, TimerUtils.Cancelable cancelable) {
        final RequestHolder requestHolder;
        final SngJpUnregistrationListener listener;
        synchronized (lock) {
            requestHolder = requestInAction.get(sngJpId);
            if (requestHolder == null ||
                    requestHolder.ref != cancelable) {
                return;
            }
            requestInAction.remove(sngJpId);
            listener = (SngJpUnregistrationListener) requestHolder.listener;
        }
        final PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle = messageBuilder.messageForSngJpUnregisterTimeout();
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onSngJpUnregistered(requestHolder, sngJpId, false, messageBundle);
            }
        });
    }

    /**
     * Per-request record: the timeout handle, the lobby entry, the listener (cast to its interface
     * by the handler for that operation) and whether registration came from a table.
     */
    private class RequestHolder {
        final TimerUtils.Cancelable ref;
        final PGSngJpLobbyEntry lobbyData;
        final Object listener;
        final boolean fromTable;

        /**
         * Used for proposal and unregistration requests, where the table origin does not apply, so
         * fromTable is false.
         */
        public RequestHolder(TimerUtils.Cancelable ref, PGSngJpLobbyEntry lobbyData, Object listener) {
            this.ref = ref;
            this.lobbyData = lobbyData;
            this.listener = listener;
            this.fromTable = false;
        }

        public RequestHolder(TimerUtils.Cancelable ref, PGSngJpLobbyEntry lobbyData, boolean fromTable, Object listener) {
            this.ref = ref;
            this.lobbyData = lobbyData;
            this.listener = listener;
            this.fromTable = fromTable;
        }

        /**
         * Operation types choose which timeout callback the timer calls; they are not stored in
         * the holder.
         */
        private static final int GET_PROPOSAL = 1;
        private static final int REGISTER = 2;
        private static final int UNREGISTER = 3;

    }

    /**
     * Starts a timeout of TimerUtils.SECOND times 10 and records the holder; callers must already
     * hold the lock because this writes requestInAction.
     */
    private RequestHolder setupRequest(final PGSngJpLobbyEntry data, final int optType, boolean fromTable, Object listener) {
        final int jpSngId = data.getSngJpId();
        TimerUtils.Cancelable ref = TimerUtils.delayMS(TimerUtils.SECOND * 10L, false, new TimerUtils.Callback() {
            @Override
            public void onTimer(TimerUtils.Cancelable cancelable) {
                // Any value other than GET_PROPOSAL or REGISTER falls through to the
                // unregistration timeout.
                if (optType == RequestHolder.GET_PROPOSAL) {
                    onCanPlayerRegisterResponseTimeout(jpSngId, cancelable);
                } else if (optType == RequestHolder.REGISTER) {
                    onRegisterTimeout(jpSngId, cancelable);
                } else {
                    onUnregisterTimeout(jpSngId, cancelable);
                }
            }
        });
        RequestHolder requestHolder = new RequestHolder(ref, data, fromTable, listener);
        // If an entry already exists for this id it is overwritten; the old holder's timer then
        // fails the reference check in its timeout callback and returns.
        RequestHolder oldHolder = requestInAction.put(data.getSngJpId(), requestHolder);
        return requestHolder;
    }

    /**
     * Convenience overload for requests that are never from a table.
     */
    private RequestHolder setupRequest(final PGSngJpLobbyEntry data, final int optType, Object listener) {
        return setupRequest(data, optType, false, listener);
    }

    /**
     * Called once per proposal request, with either a proposal and null bundle, or null proposal
     * and an error or timeout bundle.
     */
    public interface SngJpProposalListener {
        void onRegistrationProposal(Object requestHolder, int sngJpId, MtctRegisterProposalVo proposal, PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle);
    }

    /**
     * Called once per registration request; instance, table and participant are -1 unless the
     * backend reported success.
     */
    public interface SngJpRegistrationListener {
        void onSngJpRegistered(Object requestToken, int sngJpId, int sngJPInstanceId, int tableId, int participantNo, PGMtctResponseErrorMessageBuilder.MessageBundle registerResponseErrorMessage);
    }

    /**
     * Called once per unregistration request; success is true only for the response codes the
     * handler accepts.
     */
    public interface SngJpUnregistrationListener {
        void onSngJpUnregistered(Object requestToken, int sngJpId, boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle unregisterResponseErrorMessage);
    }
}
