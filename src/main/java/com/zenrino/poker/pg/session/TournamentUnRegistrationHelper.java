/*
 * Drives one unregistration. start shows a yes/no popup, a yes sends the matching request through
 * the tournaments manager, and the reply ends the flow. Replies are matched by the token stored in
 * request, and the listener is cleared on the first finish, so it hears only one outcome.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.state.PokerActivityState;

/**
 * Runs one unregistration from the tournament details: asks the player to confirm, unregisters
 * (a player who qualified and also bought in only gets the buy-in back), and shows any error or
 * the server's note. The listener is told the outcome once.
 */
public class TournamentUnRegistrationHelper implements PGMtctRegistrationHelper.RegistrationListener, BasicMessagePopupPresenter.Listener {

    public enum Result {
        SUCCESS,
        CANCELED,
        FAILED,
    }

    public interface Listener {
        void onUnRegistrationHelperFinished(TournamentUnRegistrationHelper helper, Result result);
    }

    private final AppContext appContext;
    private final PokerActivityState activityState;
    private final PGMtctLobbyEntry lobbyEntry;
    /**
     * Decides which request a confirmed unregistration sends.
     */
    private final MtctRegType regType;
    private Listener listener;
    private Object request;

    public TournamentUnRegistrationHelper(AppContext appContext, PokerActivityState activityState, PGMtctLobbyEntry lobbyEntry,
                                          MtctRegType regType, Listener listener) {
        this.appContext = appContext;
        this.activityState = activityState;
        this.lobbyEntry = lobbyEntry;
        this.regType = regType;
        this.listener = listener;
    }

    public void start() {
        activityState.showDialog(BasicMessagePopupPresenter.builderYesNoDialog()
                .setTitle(lobbyEntry.getEntryName())
                .setBody(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_unregister_text))
                .setListener(this)
                .build());
    }

    @Override
    public void onBasicMessagePopupResult(BasicMessagePopupPresenter dialog, boolean ok) {
        // Answering no ends the flow as CANCELED without any server call.
        if (!ok) {
            finish(Result.CANCELED);
            return;
        }
        TournamentsManager manager = appContext.sessionState().tournamentsManager();
        activityState.showProgressDialog(null);
        // A QUALIFIED_WITH_BUYIN registration gets the cash-back request; every other registration
        // type is unregistered.
        request = regType == MtctRegType.QUALIFIED_WITH_BUYIN ? manager.cashBackFlighted(lobbyEntry, this)
                : manager.unregisterFromTournament(lobbyEntry, this);
    }

    @Override
    public void onMtctResponse(Object holder, int mtctId, boolean success, PGMtctResponseErrorMessageBuilder.MessageBundle messageBundle) {
        // Replies to other requests, and repeats after this one was handled, are dropped.
        if (holder != request) return;
        request = null;
        activityState.hideProgressDialog();
        // An error, or the server's note on an unregistration.
        if (!success || TournamentsManager.isNote(messageBundle)) {
            activityState.showDialog(appContext.sessionState().tournamentsManager().makeMessagePresenter(messageBundle));
        }
        // A success that carries a note still ends as SUCCESS.
        finish(success ? Result.SUCCESS : Result.FAILED);
    }

    private void finish(Result result) {
        Listener l = listener;
        // The listener is cleared first, so a second finish does nothing.
        listener = null;
        if (l != null) l.onUnRegistrationHelperFinished(this, result);
    }
}
