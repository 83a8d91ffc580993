/*
 * Turns each details update into overview page calls. It caches the latest entry, replays it on
 * resume, and pushes the name, game type, buttons, registration line, status text and players bar
 * to the attached container. Registration is read from the session's tournaments manager, not from
 * the entry. Button presses come back from the container and go straight to the Listener, while
 * the two setters let the owner disable the buttons; both are re-enabled whenever the registered
 * flag changes. Subclasses override showPlayers to change the players bar.
 */
package com.zenrino.lobby.mtct_details.state;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.container.ILobbyDetailsSngOverviewContainer;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyEntry;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

/**
 * Overview page of a Sit &amp; Go's details: name, game, status and the players registered out of the
 * seats. The register button shows while registration is open and the player is not registered;
 * the unregister button while the player is registered and unregistration is still open. During
 * a running tournament's late registration the page says so, in the late-registration colour.
 */
public class LobbyDetailsSngOverviewState implements ILobbyDetailsSngOverviewState {

    /** The overview's buttons. */
    public interface Listener {
        void onDetailsButtonPressed();
        void onRegistrationButtonPressed();
        void onUnRegistrationButtonPressed();
    }

    protected final AppContext appContext;
    protected final NumberFormatter numberFormatter;
    private final Listener listener;
    protected ILobbyDetailsSngOverviewContainer container;
    protected PGMtctDetailsLobbyEntry detailsLobbyEntry;
    /**
     * Holds the registered flag seen by the last update that reached the container. It is null
     * before that, so the first such update enables both buttons.
     */
    private Boolean lastRegistered;

    public LobbyDetailsSngOverviewState(AppContext appContext, NumberFormatter numberFormatter, Listener listener) {
        this.appContext = appContext;
        this.numberFormatter = numberFormatter;
        this.listener = listener;
    }

    @Override
    public void onAttachToContainer(ILobbyDetailsSngOverviewContainer container) {
        this.container = container;
        // Binds both ways, then shows only the loading indicator until onDataUpdate brings data.
        container.attachToState(this);
        container.showContent(false);
        container.showIndicator(true);
        container.setDetailsButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tournament_details));
        container.setUnRegistrationButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_unregister_text));
    }

    @Override
    public void onDetachFromContainer() {
        // Unbinds the view before dropping it, so the view no longer holds this state.
        if (container != null) container.attachToState(null);
        container = null;
    }

    @Override
    public void onResume() {
        // Replays the cached entry, which may have arrived while no container was attached.
        if (detailsLobbyEntry != null) onDataUpdate(detailsLobbyEntry);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDataUpdate(PGMtctDetailsLobbyEntry detailsLobbyEntry) {
        // The entry is cached before the checks, so an update received while detached is shown
        // after a later attach and resume.
        this.detailsLobbyEntry = detailsLobbyEntry;
        if (container == null || detailsLobbyEntry == null || detailsLobbyEntry.getLobbyEntry() == null) return;
        PGMtctLobbyEntry entry = detailsLobbyEntry.getLobbyEntry();
        container.showIndicator(false);
        container.showContent(true);
        container.setTourneyName(entry.getEntryName());
        container.setTourneyType(gameTypeText(entry));

        MtctStatus status = entry.getMtctStatus();
        boolean registered = isRegistered(entry);
        // Registration counts as open while REGISTERING or during late registration. For example,
        // a late-registration entry with another status still shows the register button to an
        // unregistered player.
        boolean registrationOpen = status == MtctStatus.REGISTERING || entry.isLateRegistration();
        // The null check must come first, because comparing the boxed flag with a boolean unboxes
        // it.
        if (lastRegistered == null || lastRegistered != registered) {
            // The registration changed, so the button now shown is usable again.
            container.setRegistrationButtonEnabled(true);
            container.setUnRegistrationButtonEnabled(true);
            lastRegistered = registered;
        }
        container.setRegistrationButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_buy_in_for)
                + " " + entry.makeBuyInText(numberFormatter, false));
        container.showRegistrationButton(registrationOpen && !registered);
        // Unregistering needs REGISTERING status and the unregistration-closed flag off, so a
        // registered player in late registration with another status sees neither button.
        container.showUnRegistrationButton(registered && status == MtctStatus.REGISTERING && !entry.getDynamicInfo().unregistrationClosed);

        // When a player is both registered and in late registration, the registered branch comes
        // first, so they get the plain registered text rather than the late-registration one.
        container.showRegistrationStatus(registered || entry.isLateRegistration());
        if (registered) {
            container.showRegistrationStatusText(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourney_status_registered));
        } else if (entry.isLateRegistration()) {
            container.showRegistrationStatusTextWithLateRegColor(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_late_registration_player_status_text));
        }
        container.showTourneyStatus(true);
        container.setStatusText(statusText(entry));
        showPlayers(entry);
    }

    /** Registered players out of the seats. */
    protected void showPlayers(PGMtctLobbyEntry entry) {
        int max = entry.getMaxParticipantCount();
        // The fraction of seats filled is guarded against a non-positive seat count. For example,
        // 6 of 9 gives about 0.667 and "6/9", while a max of 0 gives 0 and "6/0".
        float progress = max > 0 ? (float) entry.getNoOfParticipants() / max : 0f;
        container.showProgress(progress, entry.getNoOfParticipants() + "/" + max);
    }

    protected String statusText(PGMtctLobbyEntry entry) {
        MtctStatus status = entry.getMtctStatus();
        // Checks run in order and the first match wins: REGISTERING, then the running cases,
        // canceled, finished, and the waiting text for anything else, including a null status.
        if (status == MtctStatus.REGISTERING) {
            return ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourney_status);
        } else if (status != null && status.isRunning() && isRegistered(entry)
                && appContext.sessionState().gameManager().getMtctTournamentGameEntry(entry.getMtctId()) == null) {
            // Registered, his table not yet open (it opens over this page when he is seated).
            return ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tournament_running_message);
        } else if (status != null && status.isRunning() && entry.isLateRegistration()) {
            // Reached only when the player is unregistered or already has a game entry. A
            // registered player still waiting for their table gets the running message above
            // instead.
            return ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_late_registration_tourney_status_text);
        } else if (status != null && status.isRunning()) {
            return ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourney_status_running);
        } else if (status != null && status.isCanceled()) {
            return ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tournament_canceled_message);
        } else if (status != null && status.isFinished()) {
            return ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_tournament_completed_message);
        }
        // Also covers a null status, since every branch above checks for null first.
        return ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_tourney_status_waiting);
    }

    protected boolean isRegistered(PGMtctLobbyEntry entry) {
        // Any registration info for the tournament id counts as registered, and the entry's own
        // fields are not consulted.
        return appContext.sessionState().tournamentsManager().getRegistrationInfoForMtctTournament(entry.getMtctId()) != null;
    }

    private static String gameTypeText(PGMtctLobbyEntry entry) {
        // Any limit type other than no-limit and pot-limit, null included, is labelled FL. For
        // example, NO_LIMIT gives "NL" plus a space and the game type's text.
        String limit = entry.getLimitType() == PokerBettingLimitType.NO_LIMIT ? "NL"
                : entry.getLimitType() == PokerBettingLimitType.POT_LIMIT ? "PL" : "FL";
        return limit + " " + PGPokerData.valueToString(entry.getGameType());
    }

    @Override
    public void setRegistrationButtonEnabled(boolean enabled) {
        // Ignored while detached. The flag is not remembered for a later attach.
        if (container != null) container.setRegistrationButtonEnabled(enabled);
    }

    @Override
    public void setUnRegistrationButtonEnabled(boolean enabled) {
        if (container != null) container.setUnRegistrationButtonEnabled(enabled);
    }

    @Override
    public void onDetailsButtonPressed() {
        // Presses are forwarded as they come, and the state does not disable the pressed button
        // itself.
        listener.onDetailsButtonPressed();
    }

    @Override
    public void onRegistrationButtonPressed() {
        listener.onRegistrationButtonPressed();
    }

    @Override
    public void onUnRegistrationButtonPressed() {
        listener.onUnRegistrationButtonPressed();
    }
}
