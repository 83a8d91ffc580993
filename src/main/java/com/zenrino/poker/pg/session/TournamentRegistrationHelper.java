/*
 * Drives one tournament or Jackpot registration through the tournaments manager and the screen's
 * dialogs. start asks for a proposal. For a tournament, the proposal opens the buy-in dialog,
 * whose choice either ends the flow or sends the registration; for a Jackpot entry, the proposal
 * leads straight to registerSngJp. Each server call stores its token in request, and a callback is
 * acted on only when its token matches, after which the token is cleared. The progress dialog is
 * shown before each server call and hidden on its reply, and finish reports to the listener at
 * most once.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.ui.dialog.RegisterToMtctDialogPresenter;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.state.PokerActivityState;

/**
 * Runs one registration from a lobby screen. Tournament / Sit &amp; Go: asks the server whether the
 * player can register, lets the player choose the buy-in in the buy-in dialog (or go to the
 * cashier), registers and shows any error or the server's note. Jackpot Sit &amp; Go: asks for the
 * play-now proposal and registers at once with a ticket if the player has one, else with cash,
 * sending the player to the cashier when the balance is short. The listener is told the outcome
 * once.
 */
public class TournamentRegistrationHelper implements PGMtctRegistrationHelper.ProposalListener,
        PGMtctRegistrationHelper.RegistrationListener, RegisterToMtctDialogPresenter.Listener,
        PGSngJpRegistrationHelper.SngJpProposalListener, PGSngJpRegistrationHelper.SngJpRegistrationListener {

    /**
     * CANCELED_SHOW_CASHIER ends the flow when the player chose the cashier in the buy-in dialog,
     * or when a cash Jackpot registration lacked the balance.
     */
    public enum Result {
        SUCCESS,
        CANCELED,
        CANCELED_SHOW_CASHIER,
        FAILED,
    }

    public interface Listener {
        /** For Jackpot Sit &amp; Go, gameId is the new instance id and buyInAmount what was paid; 0 otherwise. */
        void onRegistrationHelperFinished(TournamentRegistrationHelper helper, Result result, int gameId, int buyInAmount);
    }

    private final AppContext appContext;
    private final PokerActivityState activityState;
    private final PGMtctLobbyEntry mtctEntry;
    private final PGSngJpLobbyEntry sngJpEntry;
    private Listener listener;
    /**
     * Holds the token of the server call now awaited, or null when none is awaited.
     */
    private Object request;
    /**
     * Keeps the proposal from the first reply so the registration that follows can reuse it.
     */
    private MtctRegisterProposalVo proposal;

    /**
     * The factories set exactly one of the two entries; the one left null decides which flow runs.
     */
    private TournamentRegistrationHelper(AppContext appContext, PokerActivityState activityState, PGMtctLobbyEntry mtctEntry,
                                         PGSngJpLobbyEntry sngJpEntry, Listener listener) {
        this.appContext = appContext;
        this.activityState = activityState;
        this.mtctEntry = mtctEntry;
        this.sngJpEntry = sngJpEntry;
        this.listener = listener;
    }

    public static TournamentRegistrationHelper forMtct(AppContext appContext, PokerActivityState activityState,
                                                       PGMtctLobbyEntry entry, Listener listener) {
        return new TournamentRegistrationHelper(appContext, activityState, entry, null, listener);
    }

    public static TournamentRegistrationHelper forSngJp(AppContext appContext, PokerActivityState activityState,
                                                        PGSngJpLobbyEntry entry, Listener listener) {
        return new TournamentRegistrationHelper(appContext, activityState, null, entry, listener);
    }

    public void start() {
        activityState.showProgressDialog(null);
        TournamentsManager manager = manager();
        request = mtctEntry != null ? manager.getRegistrationProposal(mtctEntry, this)
                : manager.getSngJpRegistrationProposal(sngJpEntry, this);
    }

    private TournamentsManager manager() {
        return appContext.sessionState().tournamentsManager();
    }

    // ------------------------------------------------------------------ tournament / Sit & Go

    @Override
    public void onRegistrationProposal(Object holder, int mtctId, MtctRegisterProposalVo proposalVo,
                                       PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle) {
        // A reply for an older or foreign request is ignored, and clearing the token makes a
        // repeat of this reply ignored as well.
        if (holder != request) return;
        request = null;
        activityState.hideProgressDialog();
        // A null proposal means the player cannot register; the bundle carries the server's
        // reason.
        if (proposalVo == null) {
            fail(messageBundle);
            return;
        }
        proposal = proposalVo;
        // A Jackpot entry skips the buy-in dialog.
        if (sngJpEntry != null) {
            registerSngJp();
            return;
        }
        activityState.showDialog(new RegisterToMtctDialogPresenter(
                "RegisterToMtct" + mtctId, proposalVo, this));
    }

    @Override
    public void onBuyInResult(RegisterToMtctDialogPresenter presenter, MtctBuyInType buyInType, long buyIn, String password, MtctRegType regType) {
        // The progress dialog shows again while the registration is sent with the buy-in type,
        // amount and password the player chose.
        activityState.showProgressDialog(null);
        request = manager().registerForTournament(mtctEntry, proposal, buyInType, buyIn, password, this);
    }

    @Override
    public void onBuyInOpenCashier(RegisterToMtctDialogPresenter presenter) {
        finish(Result.CANCELED_SHOW_CASHIER, 0, 0);
    }

    @Override
    public void onBuyInCanceled(RegisterToMtctDialogPresenter presenter) {
        finish(Result.CANCELED, 0, 0);
    }

    @Override
    public void onMtctResponse(Object holder, int mtctId, boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle) {
        if (holder != request) return;
        request = null;
        activityState.hideProgressDialog();
        if (success) {
            // The server's note on a registration is shown as a failure is.
            if (TournamentsManager.isNote(messageBundle)) activityState.showDialog(manager().makeMessagePresenter(messageBundle));
            finish(Result.SUCCESS, 0, 0);
        } else {
            fail(messageBundle);
        }
    }

    // ------------------------------------------------------------------ Jackpot Sit & Go

    /** Ticket when the player has one; else cash, or the cashier when the balance is short. */
    private void registerSngJp() {
        // The cost is buy-in plus fee, so a buy-in of 100 with a fee of 10 costs 110.
        long cost = sngJpEntry.getBuyIn() + sngJpEntry.getTourneyFee();
        // Any freeroll balance above zero means a ticket is used, and no cash check is made.
        MtctBuyInType buyInType = proposal.freeRollBalance > 0 ? MtctBuyInType.TICKET : MtctBuyInType.CASH;
        // With cash, a balance of 100 against a cost of 110 shows the insufficient-funds popup and
        // ends as CANCELED_SHOW_CASHIER without contacting the server. A balance of 110 goes on to
        // register.
        if (buyInType == MtctBuyInType.CASH && cost > proposal.balance) {
            activityState.showDialog(BasicMessagePopupPresenter.okDialog(
                    ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourny_reg_cashier_title),
                    ResourcesManager.getString(RR_basepokerapp.string.join_mtt_insufficient_funds_err)));
            finish(Result.CANCELED_SHOW_CASHIER, 0, 0);
            return;
        }
        activityState.showProgressDialog(null);
        // The cost is passed as the registration amount whether a ticket or cash is used.
        request = manager().registerForSngJpFromLobby(sngJpEntry, proposal, buyInType, cost, this);
    }

    @Override
    public void onSngJpRegistered(Object requestToken, int sngJpId, int sngJPInstanceId, int tableId, int participantNo,
                                  PGMtctResponseErrorMessageBuilder.MessageBundle errorMessage) {
        if (requestToken != request) return;
        request = null;
        activityState.hideProgressDialog();
        // Success needs both no error and a positive instance id; anything else is reported as a
        // failure with whatever bundle came back.
        if (errorMessage == null && sngJPInstanceId > 0) {
            // The reported amount is buy-in plus fee cast to int, so the example above reports
            // 110.
            finish(Result.SUCCESS, sngJPInstanceId, (int) (sngJpEntry.getBuyIn() + sngJpEntry.getTourneyFee()));
        } else {
            fail(errorMessage);
        }
    }

    // ------------------------------------------------------------------

    private void fail(PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle) {
        // Every failure shows the server's text under the error title before the listener hears
        // FAILED.
        activityState.showDialog(manager().getErrorMessageBuilder().makePresenterForMessage(
                ResourcesManager.getString(RR_basepokerapp.string.common_error), messageBundle));
        finish(Result.FAILED, 0, 0);
    }

    private void finish(Result result, int gameId, int buyInAmount) {
        // Clearing the listener before the call makes any later finish, from a late dialog or
        // reply, do nothing.
        Listener l = listener;
        listener = null;
        if (l != null) l.onRegistrationHelperFinished(this, result, gameId, buyInAmount);
    }
}
