/*
 * Offers a heads-up rematch after a sit-and-go ends, and registers for it once both players agree.
 * enter starts a rematch flow with the tournaments manager and shows the rank proposal. The
 * player's answer is forwarded to the flow, and the flow then reports either acceptance or
 * failure. On acceptance, info is fetched for the rematch tournament, registration follows, and
 * success moves to a closing state with a rematch-accepted message. Failures end either in a
 * generic rank state or in an error dialog that closes the entry, and all callbacks take grandLock
 * and check their request reference.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.mtct.pg.vo.SngHuRematchProposalVo;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctCommonRankProposalState;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctRegistrationErrorMessageProposalState;
import com.zenrino.poker.pg.session.PGMtctRegistrationHelper;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.pg.session.PGMtctSngHuRematchFlowHelper;
import com.zenrino.poker.pg.session.PGTournamentInfoGetter;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.TimerUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MtctGameSngRankWithHuRematchState extends MtctBaseGameTableEntry.State implements TableActionMtctCommonRankProposalState.Listener,
        PGMtctRegistrationHelper.RegistrationListener,TableActionMtctRegistrationErrorMessageProposalState.Listener,
        PGMtctSngHuRematchFlowHelper.Listener,PGTournamentInfoGetter.Listener {


    /**
     * Carries the proposal window, the buy-in, the fee, the ticket flag and both screen names
     * shown in the proposal.
     */
    private final SngHuRematchProposalVo proposalVo;
    /**
     * Non-null only while the rank proposal is shown; removed by the player's response, by
     * onSngHuAccepted or by shutdown.
     */
    private TableActionMtctCommonRankProposalState rankProposalState;
    /**
     * Kept for the fallback generic rank states, which show it alone or after a failure reason.
     */
    private final String rankMessage;


    /**
     * Builds the rematch proposal from the lobby entry and proposalVo; the converter made for the
     * game's money type and currency is passed so the proposal can present amounts.
     */
    public MtctGameSngRankWithHuRematchState(MtctBaseGameTableEntry gameEntry, String rankMessage, SngHuRematchProposalVo proposalVo){
        super(gameEntry);
        this.rankMessage = rankMessage;
        this.proposalVo = proposalVo;
        CurrencyConverter converter = ToolBox.converterForGame(gameEntry.appContext,gameEntry.lobbyEntry.getMoneyType(),
                gameEntry.lobbyEntry.getGameCurrencyCode());

        String debugName = getClass().getSimpleName();
        TableActionMtctCommonRankProposal proposalDTO = TableActionMtctCommonRankProposal.forSngRematch(
                debugName,
                rankMessage,
                gameEntry.lobbyEntry.getTickettype(),
                this.proposalVo.buyinType,
                this.proposalVo.buyIn,
                this.proposalVo.fee,
                converter,
                this.proposalVo.hasTicket,
                this.proposalVo.myScreenName,
                this.proposalVo.opponentScreenName,
                this.proposalVo.generatedAt,
                this.proposalVo.expiredAt,
                gameEntry.center,
                gameEntry.lobbyEntry.getMaxSeats(),
                gameEntry.lobbyEntry.getTournamentCatogory());

        rankProposalState = new TableActionMtctCommonRankProposalState(gameEntry.appContext,
                debugName,
                grandLock, gameEntry.center,
                proposalDTO,this);
    }

    /**
     * Handle of the running rematch flow; non-null from a successful start until the flow ends, is
     * rejected, or is accepted.
     */
    private PGMtctSngHuRematchFlowHelper.SngHuRequestRef sngHuFlowRef;

    @Override
    public void enter() {
        // The flow's wait is the proposal window in whole seconds: with SECOND being one second in
        // milliseconds, a 30500 ms window gives 30, because integer division drops the remainder.
        int waitS = (int)((proposalVo.expiredAt - proposalVo.generatedAt)/TimerUtils.SECOND);
        sngHuFlowRef = gameEntry.tournamentsManager.startFlowSngHuFlow(gameEntry.lobbyEntry.getMtctId(),
                gameEntry.lobbyEntry.getMoneyType(), waitS,this);
        // If the flow cannot start, the plain rank state is shown with the lobby's ticket type and
        // the rematch proposal is never displayed.
        if(sngHuFlowRef == null)
        {
            switchToState(new MtctGameGenericRankState(gameEntry,rankMessage,gameEntry.lobbyEntry.getTickettype()));
            return;
        }

        gameEntry.center.addProposalState(rankProposalState);
    }

    @Override
    public void exit() {
        synchronized (grandLock) {

            shutdown();

        }
    }




    /**
     * Removes the proposal whatever the answer. If the flow has already ended, the answer has
     * nowhere to go and is dropped.
     */
    @Override
    public void onRankProposalResponse(TableActionMtctCommonRankProposalState proposalState,
                                       MtctBuyInType buyInType, long buyIn) {
       synchronized (grandLock) {
           if (rankProposalState != proposalState) return;

           gameEntry.center.removeProposalState(rankProposalState);
           rankProposalState = null;
           if (sngHuFlowRef == null) return;

           // Declining rejects the flow, tracks the decline and closes the entry.
           if (buyInType == null) {
               sngHuFlowRef.reject();
               sngHuFlowRef = null;
               Tracker.trackRematchDecline();
               gameEntry.closeTableEntry();
           }
           else {
               // Accepting only passes the player's side to the flow; registration waits for
               // onSngHuAccepted, and the waiting message is shown until then.
               sngHuFlowRef.accept(buyInType);
               Tracker.trackRematchConfirm(gameEntry.lobbyEntry.getMtctId(),buyIn,gameEntry.lobbyEntry.getMoneyType(),gameEntry.lobbyEntry.getGameCurrencyCode());
               gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.WAITING_REMATCH_ACCEPT);
           }
        }
    }

    /**
     * Flow failure turns into a generic rank state whose message is the failure reason, a blank
     * line, then the rank message, passing ticket type 0 rather than the lobby's value.
     */
    @Override
    public void onSngHuFlowFailed(PGMtctSngHuRematchFlowHelper.SngHuRequestRef requestRef, String failureReason) {
        synchronized (grandLock) {
            if (sngHuFlowRef != requestRef) return;

            sngHuFlowRef = null;
            Tracker.trackRematchDecline();

            String message = failureReason + "\n" + "\n" + rankMessage;
            switchToState(new MtctGameGenericRankState(gameEntry, message, (byte) 0));
        }
    }

    /**
     * Can arrive while the rank proposal is still shown; the proposal is then removed and the
     * confirmation tracked here. When the player already accepted, onRankProposalResponse did the
     * tracking, so it is not repeated.
     */
    @Override
    public void onSngHuAccepted(PGMtctSngHuRematchFlowHelper.SngHuRequestRef requestRef, int rematchMtctId, MtctRegisterProposalVo rematchRegistrationProposalVo, MtctBuyInType rematchBuyInType, long rematchBuyIn) {
        synchronized (grandLock) {
            if(sngHuFlowRef != requestRef) return;

            sngHuFlowRef = null;
            if (rankProposalState != null) {
                gameEntry.center.removeProposalState(rankProposalState);
                rankProposalState = null;
                Tracker.trackRematchConfirm(rematchMtctId,rematchBuyIn,gameEntry.lobbyEntry.getMoneyType(),gameEntry.lobbyEntry.getGameCurrencyCode());
            }

            // Saved because registration happens later, in onTournamentInfoFetched.
            this.rematchMtctId = rematchMtctId;
            this.rematchRegistrationProposalVo = rematchRegistrationProposalVo;
            this.rematchBuyInType = rematchBuyInType;
            this.rematchBuyIn = rematchBuyIn;


            // The rematch id goes in the first id set for REAL money games and in the second set
            // otherwise.
            Set<Integer> set = new HashSet<Integer>();
            set.add(this.rematchMtctId);
            PGTournamentInfoGetter tournamentInfoGetter = gameEntry.tournamentsManager.getTournamentInfoGetter();
             if(gameEntry.lobbyEntry.getMoneyType() == PokerGameMoneyType.REAL )
             {
                 mtctGetInfoReqRef = tournamentInfoGetter.requestInfoTarget(set, null, null, this);
             }
             else {
                 mtctGetInfoReqRef = tournamentInfoGetter.requestInfoTarget(null,  set, null, this);
             }
            gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.REGISTERING);
        }
    }

    /**
     * Rematch details from onSngHuAccepted, read in onTournamentInfoFetched.
     */
    private int rematchMtctId;
    private MtctRegisterProposalVo rematchRegistrationProposalVo;
    private MtctBuyInType rematchBuyInType;
    private long rematchBuyIn;

    /**
     * Pending tournament-info request, matched by identity in onTournamentInfoFetched.
     */
    private Object mtctGetInfoReqRef;

    @Override
    public void onTournamentInfoFetched(Object req, Map<Integer, PGMtctLobbyEntry> pgMtctLobbyEntryMap, Map<Integer, PGSngJpLobbyEntry> pgSngJpLobbyEntryMap) {
        synchronized (grandLock) {
            if (mtctGetInfoReqRef != req) return;

            mtctGetInfoReqRef = null;

            // A null map or a missing id falls back to an entry built from the current lobby entry
            // with the rematch id, so registration still goes ahead.
            PGMtctLobbyEntry mtctLobbyEntry = null;
            if (pgMtctLobbyEntryMap !=null){
               mtctLobbyEntry = pgMtctLobbyEntryMap.get(rematchMtctId);
            }
            if(mtctLobbyEntry == null)
            {
                mtctLobbyEntry = new PGMtctLobbyEntry(gameEntry.lobbyEntry,rematchMtctId);
            }
            // Registers with the saved rematch proposal and buy-in, and with no user ticket id.
            mtctRegisterRef = gameEntry.tournamentsManager.registerForTournament(mtctLobbyEntry,
                    rematchRegistrationProposalVo,rematchBuyInType,rematchBuyIn,null,
                         this);
            // A null handle means the request could not be sent, and the error dialog is shown at
            // once with no bundle.
            if(mtctRegisterRef == null){
                 handleRegisterResponse(false,null);
            }
        }

    }




    private Object mtctRegisterRef;
    private TableActionMtctRegistrationErrorMessageProposalState mtctRegistrationErrorState;



    @Override
    public void onMtctResponse(Object requestRef, int mtctId, boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle errorMessageBundle) {
        synchronized (grandLock) {
            if(requestRef != mtctRegisterRef) return;
            mtctRegisterRef = null;
            // Removes the REGISTERING message shown in onSngHuAccepted before the outcome is
            // handled.
            gameEntry.onTableStatusMessageProposal.removeMessage();

            handleRegisterResponse(success, errorMessageBundle);

        }
    }

    /**
     * Callers hold grandLock. Success (the flag set and no bundle) closes the table with the
     * rematch-accepted title and message; any other outcome shows an error dialog instead.
     */
    private void handleRegisterResponse(boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle errorMessageBundle)
    {
        if(success && errorMessageBundle == null)
        {
              String title = ResourcesManager.getString(RR_basepokerapp.string.mtt_rematch_dialog_title);
              String message = ResourcesManager.getString(RR_basepokerapp.string.mtt_rematch_dialog_accepted_message);
              switchToState(new MtctGameClosingState(gameEntry,title,message));

        }else{
            PGMtctResponseErrorMessageBuilder messageBuilder = gameEntry.tournamentsManager.getErrorMessageBuilder();
            mtctRegistrationErrorState = new TableActionMtctRegistrationErrorMessageProposalState(gameEntry.appContext, grandLock, gameEntry.center,
                    messageBuilder, errorMessageBundle, this);
            gameEntry.center.addProposalState(mtctRegistrationErrorState);
        }
    }

    @Override
    public void onRegistrationMessageDismissed(TableActionMtctRegistrationErrorMessageProposalState proposalState) {
        synchronized (grandLock) {
            // Only this state's own error dialog closes the entry.
            if (proposalState != mtctRegistrationErrorState) return;

            gameEntry.center.removeProposalState(mtctRegistrationErrorState);
            mtctRegistrationErrorState = null;
            gameEntry.closeTableEntry();

        }
    }


    /**
     * A flow still running is rejected, just as a player decline would be, and any proposal or
     * error dialog still shown is removed. Nulling the request references makes late registration
     * or info replies fail their identity checks.
     */
    private void shutdown() {
        if (sngHuFlowRef != null) {
            sngHuFlowRef.reject();
            sngHuFlowRef = null;
        }
        if (rankProposalState != null) {
            gameEntry.center.removeProposalState(rankProposalState);
            rankProposalState = null;
        }
        if(mtctRegistrationErrorState != null){
            gameEntry.center.removeProposalState(mtctRegistrationErrorState);
            mtctRegistrationErrorState = null;
        }
        mtctRegisterRef = null;
        mtctGetInfoReqRef = null;
    }




}
