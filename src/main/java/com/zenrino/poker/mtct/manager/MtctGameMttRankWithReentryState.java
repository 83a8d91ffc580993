/*
 * Offers a re-entry into the tournament after a finish, then runs the registration that follows if
 * the player accepts. The constructor builds a rank proposal, and enter shows it together with a
 * timer set to the proposal's expiry. Accepting asks for a registration proposal, shows it as an
 * on-table dialog, then registers for the tournament. Success moves the table to the
 * waiting-seating state, while any failure shows an error dialog whose dismissal closes the entry.
 * Every callback takes grandLock and compares its reference with the field it expects, so a
 * response to a finished or abandoned step is ignored.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.mtct.pg.vo.MtctReentryProposalVo;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctCommonRankProposalState;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctRegistrationErrorMessageProposalState;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctRegistrationOnTableProposalState;
import com.zenrino.poker.pg.session.PGMtctRegistrationHelper;
import com.zenrino.poker.pg.session.PGMtctResponseErrorMessageBuilder;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.TimerUtils;

public class MtctGameMttRankWithReentryState extends MtctBaseGameTableEntry.State
    implements TableActionMtctCommonRankProposalState.Listener,
    PGMtctRegistrationHelper.RegistrationListener,
    TableActionMtctRegistrationErrorMessageProposalState.Listener,
    TimerUtils.Callback,
    PGMtctRegistrationHelper.ProposalListener,
    TableActionMtctRegistrationOnTableProposalState.Listener {

    /**
     * Supplies generatedAt and expiredAt for the proposal; expiredAt also serves as the absolute
     * deadline for the expiry timer.
     */
    private MtctReentryProposalVo proposalVo;
    /**
     * Non-null only while the rank proposal is on the table; onRankProposalResponse and onTimer
     * both null it, so whichever runs second sees null and does nothing.
     */
    private TableActionMtctCommonRankProposalState rankProposalState;
    /**
     * Expiry timer for the rank proposal; cleared once it fires, once the player answers, or on
     * shutdown.
     */
    private TimerUtils.Cancelable timerRef;


    /**
     * Builds the proposal but does not show it; it is only added to the center in enter, so a
     * state created and never entered shows nothing.
     */
    public MtctGameMttRankWithReentryState(MtctBaseGameTableEntry gameEntry,
                                           String rankMessage,MtctReentryProposalVo proposalVo,byte ticketType)
    {
        super(gameEntry);
        this.proposalVo = proposalVo;


        String debugName = getClass().getSimpleName();
        TableActionMtctCommonRankProposal proposalDTO = TableActionMtctCommonRankProposal.forMttReentry(debugName,rankMessage,ticketType,
                proposalVo.generatedAt,proposalVo.expiredAt,gameEntry.center);
        rankProposalState = new TableActionMtctCommonRankProposalState(
                gameEntry.appContext,
                debugName,
                grandLock,
                gameEntry.center,
                proposalDTO,
                this);

    }

    @Override
    public void enter() {
        gameEntry.center.addProposalState(rankProposalState);

        // Schedules at the absolute time expiredAt rather than after a delay, so time already
        // spent before enter is counted against the proposal.
        timerRef = TimerUtils.scheduleAtMS(proposalVo.expiredAt,false,this);


    }

    @Override
    public void exit() {
        // Cleanup runs under grandLock so it cannot interleave with a callback that is adding or
        // removing proposal states.
        synchronized (grandLock) {
            shutdown();
        }
    }





    @Override
    public void onRankProposalResponse(TableActionMtctCommonRankProposalState proposalState, MtctBuyInType buyInType, long mtctRequestId) {
        synchronized (grandLock) {
            // Ignores responses from a proposal that was already replaced or removed.
            if (rankProposalState != proposalState) return;

            // The timer is cancelled first so that a late expiry cannot close the entry after the
            // player has chosen.
            if(timerRef != null){
                timerRef.cancel();
                timerRef = null;
            }
            gameEntry.center.removeProposalState(rankProposalState);
            rankProposalState = null;
            // A null buy-in type means the player declined; the decline is tracked and the entry
            // closes without registering.
            if (buyInType == null) {
                Tracker.trackReentryDecline();
                gameEntry.closeTableEntry();
                return;
            }


            // The returned object is both the request handle and the key that
            // onRegistrationProposal matches against; null means no request was started.
            regProposalReq = gameEntry.tournamentsManager.getRegistrationProposal(gameEntry.lobbyEntry,this);
            if(regProposalReq == null)
            {
               // With no request started there is no error bundle, so the error dialog is built
               // from a null bundle.
               handleMtctRegisterResponse(false,null);
                return;
            }
             Tracker.trackReentryConfirm(gameEntry.lobbyEntry.getMtctId());
            // The REGISTERING message stays up across the registration proposal and the tournament
            // registration, and is removed in onRegistrationProposal on failure or in
            // onMtctResponse.
            gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.REGISTERING);

        }
    }


    @Override
    public void onTimer(TimerUtils.Cancelable ref) {
        synchronized (grandLock) {
            // Only the most recently scheduled timer counts, and its reference is cleared as soon
            // as it fires.
            if (timerRef != ref) return;
            timerRef = null;

            // If the player already answered, the proposal is gone and expiry must not close the
            // entry.
            if (rankProposalState == null) return;

            gameEntry.center.removeProposalState(rankProposalState);
            rankProposalState = null;

          // Letting the proposal expire is treated like declining: the entry closes.
          gameEntry.closeTableEntry();
        }

    }


    /**
     * Pending registration-proposal request, matched by identity in onRegistrationProposal.
     */
    private Object regProposalReq;
    /**
     * Kept from onRegistrationProposal because onMtctBuyInResult needs it when calling
     * registerForTournament.
     */
    private MtctRegisterProposalVo mtctRegisterProposalVo;
    @Override
    public void onRegistrationProposal(Object reqRef, int mtctId, MtctRegisterProposalVo registrationVo, PGMtctResponseErrorMessageBuilder.MessageBundle errorMessageBundle) {
        synchronized (grandLock) {
             // Ignores replies to requests that were superseded or dropped by shutdown.
             if(regProposalReq != reqRef ) return;
             regProposalReq = null;
            // A null proposal is a failure; the status message is removed before the error dialog
            // is shown.
            if(registrationVo == null)
            {
                gameEntry.onTableStatusMessageProposal.removeMessage();
                handleMtctRegisterResponse(false,errorMessageBundle);
                return;
            }
            mtctRegisterProposalVo = registrationVo;
            // Shows the on-table registration dialog; the player's choice comes back through
            // onMtctBuyInResult.
            registerOnTableDialogState = new TableActionMtctRegistrationOnTableProposalState(gameEntry.appContext,grandLock,gameEntry.center,mtctRegisterProposalVo,this);
            gameEntry.center.addProposalState(registerOnTableDialogState);


        }
    }

    @Override
    public void onMtctBuyInResult(TableActionMtctRegistrationOnTableProposalState proposalState, MtctBuyInType buyInType, long mtctRequestId, String xtuserticketId) {
        synchronized (grandLock) {
            if(registerOnTableDialogState != proposalState ) return;

            gameEntry.center.removeProposalState(registerOnTableDialogState);
            registerOnTableDialogState = null;
            // A null buy-in type means the player cancelled the dialog, so the entry closes
            // directly without an error dialog.
            if(buyInType == null)
            {
                gameEntry.closeTableEntry();
                return;
            }

            mtctRegisterRef = gameEntry.tournamentsManager.registerForTournament(gameEntry.lobbyEntry,
                    mtctRegisterProposalVo,
                    buyInType,
                    mtctRequestId,
                    xtuserticketId,
                    this);
            // A null handle means registration could not be sent, and the error path runs at once
            // with no bundle.
            if(mtctRegisterRef == null){
                handleMtctRegisterResponse(false,null);
            }
        }
    }

    /**
     * Pending tournament-registration request, matched by identity in onMtctResponse.
     */
    private Object mtctRegisterRef;
    /**
     * Error dialog currently shown; its dismissal closes the entry.
     */
    private TableActionMtctRegistrationErrorMessageProposalState mtctRegistrationErrorState;



    @Override
    public void onMtctResponse(Object requestRef, int mtctId, boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle errorMessageBundle) {
        synchronized (grandLock) {
            if(requestRef != mtctRegisterRef) return;
            mtctRegisterRef = null;
            // Clears the REGISTERING message before either the success or the error path runs.
            gameEntry.onTableStatusMessageProposal.removeMessage();
            handleMtctRegisterResponse(success, errorMessageBundle);
        }
    }

    /**
     * Every caller holds grandLock here. Success needs both the flag and an absent bundle, so
     * success=true with a bundle still shows the error dialog.
     */
    private void handleMtctRegisterResponse(boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle errorMessageBundle)
    {
        if(success && errorMessageBundle == null)
        {
            // The table is cleared before the switch to the state that waits for seating in the
            // tournament.
            gameEntry.slideToEmptyTable();
            switchToState(new MtctGameWaitingSeatingState(gameEntry));

        }else{
            PGMtctResponseErrorMessageBuilder messageBuilder = gameEntry.tournamentsManager.getErrorMessageBuilder();
            mtctRegistrationErrorState = new
                    TableActionMtctRegistrationErrorMessageProposalState(gameEntry.appContext, grandLock, gameEntry.center,
                    messageBuilder, errorMessageBundle, this);
            gameEntry.center.addProposalState(mtctRegistrationErrorState);
        }
    }

    @Override
    public void onRegistrationMessageDismissed(TableActionMtctRegistrationErrorMessageProposalState proposalState) {
        synchronized (grandLock) {
            // Only the error dialog this state created can close the entry.
            if (proposalState != mtctRegistrationErrorState) return;

            gameEntry.center.removeProposalState(mtctRegistrationErrorState);
            mtctRegistrationErrorState = null;
            gameEntry.closeTableEntry();

        }
    }





    /**
     * Removes whatever proposal is still shown and cancels the timer. Nulling both request
     * references makes any late reply fail its identity check.
     */
    private void shutdown() {
        if (rankProposalState != null) {
            gameEntry.center.removeProposalState(rankProposalState);
            rankProposalState = null;
        }
        if(mtctRegistrationErrorState != null){
            gameEntry.center.removeProposalState(mtctRegistrationErrorState);
            mtctRegistrationErrorState = null;
        }
        if(registerOnTableDialogState != null){
            gameEntry.center.removeProposalState(registerOnTableDialogState);
            registerOnTableDialogState=null;
        }
        if(timerRef != null){
            timerRef.cancel();
            timerRef =null;
        }
        regProposalReq = null;
        mtctRegisterRef = null;
    }

    /**
     * On-table registration dialog; non-null between onRegistrationProposal and onMtctBuyInResult.
     */
    private TableActionMtctRegistrationOnTableProposalState  registerOnTableDialogState;
 }
