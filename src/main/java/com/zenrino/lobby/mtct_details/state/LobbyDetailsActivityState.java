/*
 * Drives a screen for one tournament's lobby details, either multi-table or sit-and-go, and picks
 * its overview and detail sub-states by category. onAttached reads the opening data and builds the
 * sub-states and the top panel. onResume subscribes to lobby updates and game-manager
 * notifications, and onPause tears them down through shutdown. Each lobby update replaces the
 * shared detailsLobbyEntry and is pushed to both sub-states, and registration helpers read that
 * entry too. When the game list gains a game whose unique id matches this tournament, the screen
 * opens its table and finishes.
 */
package com.zenrino.lobby.mtct_details.state;

import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.state.SessionState;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.container.ILobbyDetailsActivityContainer;
import com.zenrino.lobby.mtct_details.model.PGLobbyDetailsMessageComponent;
import com.zenrino.lobby.mtct_details.model.PGMtctDetailsLobbyImpl;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyEntry;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.manager.GameManagerNotification;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.session.TournamentRegistrationHelper;
import com.zenrino.poker.pg.session.TournamentUnRegistrationHelper;
import com.zenrino.poker.pg.session.vo.MtctRegistrationVo;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.table.ui.radiator.RadiatorViewState;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.ui.state.view.TopPanelBalanceState;
import com.zenrino.ui.view.ITopPanelBalanceState;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;

@ActivityIdTag("LobbyDetailsActivityId")
public class LobbyDetailsActivityState extends PokerActivityState implements 
		PGMtctDetailsLobbyImpl.Listener, LobbyDetailsSngOverviewState.Listener,
		ITopPanelEventListener,
		TournamentRegistrationHelper.Listener,
		TournamentUnRegistrationHelper.Listener,
		GamesManager.Listener,
		LobbyDetailsMttDetailState.LinkedTournamentsSelectListener
{
	/**
	 * Payload this state must be started with: onAttached casts getOpeningData() to this type, so
	 * any other payload fails with ClassCastException. The outer class reads both fields directly.
	 */
	public static class LobbyDetailsOpeningData {
		private final PGMtctLobbyEntry lobbyEntry;
		private final PokerGameMoneyType moneyType;

		public LobbyDetailsOpeningData(PGMtctLobbyEntry lobbyEntry, PokerGameMoneyType moneyType) {
			this.lobbyEntry = lobbyEntry;
			this.moneyType = moneyType;
		}
	}

	/**
	 * Selects the MTT or SNG sub-states, the tracking call, the server category and symbolicId.
	 * Set once in onAttached from the opening entry.
	 */
	private MtctCategory category;
	private ILobbyDetailsSngDetailState detailState;
	/**
	 * Replaced wholesale on every lobby update, so the helpers and sub-states always receive the
	 * latest entry.
	 */
	private PGMtctDetailsLobbyEntry detailsLobbyEntry;
	/**
	 * Identity of the last GAME_LIST_CHANGED cookie handled, so the same notification object is
	 * not processed twice. shutdown clears it.
	 */
	private GamesManager.UpdateNotification lastSeenGamesNotification;
	private PokerGameMoneyType moneyType;
	private NumberFormatter numberFormatter;
	private ILobbyDetailsSngOverviewState overviewState;
	/**
	 * Stays null when the container has no radiator view; every use is null-checked.
	 */
	protected RadiatorViewState radiatorViewState;
	/**
	 * Non-null only while a registration is running; blocks a second start and identifies which
	 * helper's result is current.
	 */
	private TournamentRegistrationHelper registrationHelper;
	protected ITopPanelBalanceState topPanelState;
	private TournamentUnRegistrationHelper unRegistrationHelper;

	/**
	 * The top panel exists before attachment, so setupTopPanel and the pause/resume calls can rely
	 * on it.
	 */
	public LobbyDetailsActivityState() {
		this.createTopPanel();
	}

	@Override
	protected void onAttached() 
	{
		super.onAttached();
		if (container().getRadiatorView() != null) {
			this.radiatorViewState = new RadiatorViewState(this,
					container().getRadiatorView());
		}
		LobbyDetailsOpeningData dt = (LobbyDetailsOpeningData) this.getOpeningData();
		this.detailsLobbyEntry = new PGMtctDetailsLobbyEntry();
		this.detailsLobbyEntry.setLobbyEntry(dt.lobbyEntry);
		this.moneyType = dt.moneyType;
		this.category = dt.lobbyEntry.getMtctCategory();
		// Built from the money type and the entry's currency code. It must exist before the
		// sub-states are created, because both receive it.
		this.numberFormatter = ToolBox.gameCurrencyNumberFormatter(this.appContext(), this.moneyType, this.detailsLobbyEntry.getLobbyEntry().getGameCurrencyCode());
		this.overviewState = this.createOverviewState();
		this.overviewState.onAttachToContainer(this.container().getSngOverviewContainer());
		this.detailState = this.createDetailState();
		// Each category supplies its own detail container.
		this.detailState.onAttachToContainer(this.container().getSngDetailContainer(this.category));
		this.setupTopPanel(this.moneyType);
		int mtctId = dt.lobbyEntry.getMtctId();
		if (this.category == MtctCategory.MTCT)
		{
			Tracker.trackAccessTournamentDetailsPage(mtctId);
		}
		else
		{
			Tracker.trackAccessSNGDetailsPage(mtctId);
		}
	}

	/**
	 * Relies on category and numberFormatter already being set by onAttached.
	 */
	private ILobbyDetailsSngOverviewState createOverviewState() {
		if (this.category == MtctCategory.MTCT) {
			return new LobbyDetailsMttOverviewState(this.appContext(), this.numberFormatter, this);
		}
		return new LobbyDetailsSngOverviewState(this.appContext(), this.numberFormatter, this);
	}

	/**
	 * Only the MTT detail state gets this activity as a listener, which is how linked-tournament
	 * selections reach selectedItem.
	 */
	private ILobbyDetailsSngDetailState createDetailState() {
		if (this.category == MtctCategory.MTCT) {
			return new LobbyDetailsMttDetailState(this.appContext(), this.numberFormatter, this);
		}
		return new LobbyDetailsSngDetailState(this.appContext(), this.numberFormatter);
	}

	@Override
	public String activityTitle() {
		return ResourcesManager.getString(RR_basepokerapp.string.lobby_details_title);
	}

	protected ILobbyDetailsActivityContainer container() {
		return (ILobbyDetailsActivityContainer) this.getContainer();
	}

	protected void createTopPanel() {
		this.topPanelState = new TopPanelBalanceState(this, this);
	}

	/**
	 * From the detail page, back returns to the overview. Only when the overview is already
	 * showing does it close the screen.
	 */
	@Override
	protected void onBackPressed() {
		if (!this.container().isOverviewPageShowing()) {
			this.container().showOverviewPage();
		} else {
			this.finish();
		}
	}

	@Override
	protected void onDetached() {
		this.topPanelState.detachFromContainer();
		this.overviewState.onDetachFromContainer();
		this.detailState.onDetachFromContainer();
		super.onDetached();
	}

	/**
	 * shutdown drops the helpers here, so a helper that finishes after the pause fails the
	 * identity check in its callback and is ignored.
	 */
	@Override
	protected void onPause() {
		super.onPause();
    	this.topPanelState.onPause();
		this.overviewState.onPause();
		if (this.radiatorViewState != null) {
			this.radiatorViewState.onPause();
		}
		this.shutdown();
	}

	/**
	 * Reverses shutdown: the lobby subscription and the game-manager listener are registered again
	 * on every resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.topPanelState.onResume();
		this.subscribeForLobbyUpdate();
		this.overviewState.onResume();
		this.detailState.onResume();
		if (this.radiatorViewState != null) {
			this.radiatorViewState.onResume();
		}
		this.appContext().sessionState().gameManager().addNotificationListener(this);
	}


	/**
	 * Also called from onNotification just before finish, so the subscription and listener are
	 * released before the table screen takes over.
	 */
	private void shutdown() {
		this.unSubscribeFromLobbyUpdate();
		if (this.registrationHelper != null) {
			this.registrationHelper = null;
		}
		if (this.unRegistrationHelper != null) {
			this.unRegistrationHelper = null;
		}
		this.appContext().sessionState().gameManager().removeNotificationListener(this);
		this.lastSeenGamesNotification = null;
	}

	/**
	 * Unsubscribes first so repeated resumes leave a single subscription. REAL maps to the Real
	 * domain; any other money type, null included, maps to Play.
	 */
	private void subscribeForLobbyUpdate() {
		IPGPokerBackend.Domain domain;
		this.unSubscribeFromLobbyUpdate();
		if(this.moneyType == PokerGameMoneyType.REAL) {
			domain = IPGPokerBackend.Domain.Real;
		} else {
			domain = IPGPokerBackend.Domain.Play;
		}
		// The component is looked up by name and cast; updates come back through
		// mtctLobbyWasUpdated and lobbyDisconnected.
		PGLobbyDetailsMessageComponent comp = (PGLobbyDetailsMessageComponent) this.appContext().sessionState().componentManager().getComponent("PGLobbyDetailsMessageComponent");
		comp.startUpdate(domain, this.detailsLobbyEntry.getLobbyEntry().getMtctId(), PGPokerData.toServer(this.category), this, this.numberFormatter);
	}

	private void unSubscribeFromLobbyUpdate() {
		PGLobbyDetailsMessageComponent comp = (PGLobbyDetailsMessageComponent) this.appContext().sessionState().componentManager().getComponent("PGLobbyDetailsMessageComponent");
		// Stops by tournament id and this listener, matching the arguments given to startUpdate.
		comp.stopUpdate(this.detailsLobbyEntry.getLobbyEntry().getMtctId(), this);
	}

	@Override
	public void lobbyDisconnected() {
		this.finish();
	}

	@Override
	public void mtctLobbyWasUpdated(PGMtctDetailsLobbyEntry entry) {
		this.detailsLobbyEntry = entry;
		this.detailsLobbyEntry.getLobbyEntry().getTemplate().entryName = StringUtils.getUpdatedEntryName(entry.getLobbyEntry().getEntryName());
		this.overviewState.onDataUpdate(this.detailsLobbyEntry);
		this.detailState.onDataUpdate(this.detailsLobbyEntry);
	}

	@Override
	public void onDetailsButtonPressed() {
		this.container().showDetailPage();
	}

	@Override
	public void onRegistrationButtonPressed() {
		// The second argument is true for every non-MTT category.
		Tracker.trackMtctBuyInClicked(detailsLobbyEntry.getLobbyEntry(), this.category != MtctCategory.MTCT);
		final BaseUserSettings settings = this.appContext().sessionState().userSettings();
		// The capacity check runs only while the user setting asks for the warning. For example,
		// if canAddMtctTournament returns false for the current count of active tournaments, a
		// yes/no dialog appears instead of registering.
		if (settings.shouldWarnUserTooMuchGamesForMtct()) {
			SessionState sessionState = appContext().sessionState();
			boolean canAfford = sessionState.gameManager().canAddMtctTournament(sessionState.tournamentsManager().getNumberOfActiveTournaments());
			if (!canAfford) {
				BasicMessagePopupPresenter presenter = BasicMessagePopupPresenter.builderYesNoDialog().setTitle(
						ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourny_reg_register_title)).setBody(
						ResourcesManager.getString(RR_basepokerapp.string.lobby_max_table_number_reached_for_tournaments)).setListener(
						new BasicMessagePopupPresenter.Listener() {
							@Override
							public void onBasicMessagePopupResult(BasicMessagePopupPresenter dis, boolean ok) {
								if (ok) {
									LobbyDetailsActivityState.this.startRegistration();
								}
								// Ticking the checkbox turns the warning off and saves the
								// setting, whether the answer was yes or no.
								if (dis.isChecked()) {
									settings.setShouldWarnUserTooMuchGamesForMtct(false);
									settings.save();
								}
							}
						}).setCheckBoxTitle(
						ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_multiple_tournaments_registrations_checkbox_title)).build();
				showDialog(presenter);
				// Registration now waits for the dialog's answer.
				return;
			}
		}
		startRegistration();
	}

	/**
	 * Does nothing while a registration helper is already running.
	 */
	protected void startRegistration() {
		if (this.registrationHelper != null) {
			return;
		}
		this.registrationHelper = TournamentRegistrationHelper.forMtct(this.appContext(), this, this.detailsLobbyEntry.getLobbyEntry(), this);
		this.registrationHelper.start();
	}

	/**
	 * Ignored while an unregistration is already running.
	 */
	@Override
	public void onUnRegistrationButtonPressed() {
		if (this.unRegistrationHelper != null) {
			return;
		}
		int tournamentId = this.detailsLobbyEntry.getLobbyEntry().getMtctId();
		MtctRegistrationVo registrationInfoForMtctTournament = this.appContext().sessionState()
				.tournamentsManager().getRegistrationInfoForMtctTournament(tournamentId);
		// The registration type is null when the tournaments manager holds no registration info
		// for this tournament id.
		MtctRegType registrationType = (registrationInfoForMtctTournament == null) ? null
				: registrationInfoForMtctTournament.getRegType();
		this.unRegistrationHelper = new TournamentUnRegistrationHelper(this.appContext(), this, this.detailsLobbyEntry.getLobbyEntry(), registrationType, this);
		this.unRegistrationHelper.start();
	}

	@Override
	public boolean onTopPanelButtonPressed(ITopPanelEventListener.TopPanelButtonId btnId) {
		if (btnId == ITopPanelEventListener.TopPanelButtonId.BACK_BUTTON) {
			this.onBackPressed();
		}
		return true;
	}

	@Override
	public void onRegistrationHelperFinished(TournamentRegistrationHelper helper, TournamentRegistrationHelper.Result result, int leftResource,
			int rightResource) {
		// Results from a helper that is no longer current, for example one dropped by shutdown,
		// are discarded.
		if (this.registrationHelper != helper) {
			return;
		}
		this.registrationHelper = null;
		// On success, disables the button and re-renders with the current entry.
		// CANCELED_SHOW_CASHIER opens the cashier, and any other result only clears the helper.
		if (result == TournamentRegistrationHelper.Result.SUCCESS) {
			this.overviewState.setRegistrationButtonEnabled(false);
			this.overviewState.onDataUpdate(this.detailsLobbyEntry);
		} else if (result == TournamentRegistrationHelper.Result.CANCELED_SHOW_CASHIER) {
			appContext().factoryClub().primitiveFactory().getTopPanelActionDelegate().openCashier(this);
		}
	}

	@Override
	public void onUnRegistrationHelperFinished(TournamentUnRegistrationHelper helper, TournamentUnRegistrationHelper.Result result) {
		if (this.unRegistrationHelper != helper) {
			return;
		}
		this.unRegistrationHelper = null;
		if (result == TournamentUnRegistrationHelper.Result.SUCCESS) {
			this.overviewState.setUnRegistrationButtonEnabled(false);
			this.overviewState.onDataUpdate(this.detailsLobbyEntry);
		}
	}

	@Override
	public void onNotification(GameManagerNotification notification, Object cookie) {
		if (notification == GameManagerNotification.GAME_LIST_CHANGED) {
			// Compares by reference: the same cookie object delivered again is skipped.
			if (cookie == this.lastSeenGamesNotification) {
				return;
			}
			GamesManager.UpdateNotification updateNotification = (GamesManager.UpdateNotification) cookie;
			this.lastSeenGamesNotification = updateNotification;
			// The cookie is recorded before this check, so a notification without added entries is
			// still marked as seen.
			if (updateNotification.addedEntries == null) {
				return;
			}
			// The tournament's unique game id is built from the mtct id. An added game with an
			// equal id opens its table screen with that id, and this screen shuts down and
			// finishes.
			String uniqueId = GamesManager.buildUniqueMtctGameId(this.detailsLobbyEntry.getLobbyEntry().getMtctId());
			for (IGameTableEntry game : updateNotification.addedEntries) {
				if (game.getUniqueId().equals(uniqueId)) {
					startActivityState(BaseActivityStateFactory.stateForBaseClass(TableActivityState.class),
							new TableActivityState.OpeningData(uniqueId));
					shutdown();
					finish();
					return;
				}
			}
		}
	}

	/**
	 * Called with a linked tournament chosen in the MTT detail state. Opens a fresh details screen
	 * for it with the same money type and closes this one; a null entry is ignored.
	 */
	@Override
	public void selectedItem(PGMtctLobbyEntry entry) {
		if (entry == null) {
			return;
		}
		startActivityState(ActivityStateFactory.stateForBaseClass(LobbyDetailsActivityState.class),
				new LobbyDetailsOpeningData(entry, this.moneyType));
		finish();
	}

	/**
	 * Attaches the top panel to its container before configuring it, and shows both the back and
	 * deposit buttons.
	 */
	protected void setupTopPanel(PokerGameMoneyType moneyType) {
		this.topPanelState.attachToContainer(container().getTopPanelContainer());
		this.topPanelState.showBackButton(true);
		this.topPanelState.showDepositButton(true);
		this.topPanelState.setGameMoneyType(moneyType);
	}

	@Override
	public String symbolicId() {
    	return (category == MtctCategory.MTCT) ? "tournament_details_mtt"
                : "tournament_details_sng";
	}

	/**
	 * Intentionally empty: only a disconnection closes this screen.
	 */
	@Override
	public void lobbyReconnected() {
	}
}
