/*
 * Runs the main menu screen: it builds the game-mode buttons, wires the top panel, drawer menu,
 * optional radiator view and player/table counter into the container, and turns button presses
 * into lobby activity states through switchLobby. The real/play money choice is kept in user
 * settings and read back whenever buttons, top panel or switcher are refreshed. Network-driven
 * pieces (player/table counts, my-tournaments count, last-login label) are subscribed in onResume
 * and torn down in onPause, so the two must stay paired. The last-login label and the player/table
 * counter share the same area, and showing one hides the other. A rate-us dialog can be raised
 * from onResume or from a session callback.
 */
package com.zenrino.ui.state;

import com.zenrino.app.AppConsts;
import com.zenrino.components.IComponent;
import com.zenrino.components.PGCommonSessionMessagesHandlerComponent;
import com.zenrino.components.PGCommonUserMessagesHandlerComponent;
import com.zenrino.components.PlayerGameSessionDataMessagesHandler;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.state.BackendDataState;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.drawermenu.state.DrawerMenuState;
import com.zenrino.lobby.ff.ui.state.LobbyPoolActivityState;
import com.zenrino.lobby.mtct.model.MyTournamentsMtctLobbyImpl;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctLiveActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMyRegistrationsActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbySngActivityState;
import com.zenrino.lobby.ring.ui.state.LobbyRingActivityState;
import com.zenrino.lobby.sngjp.ui.state.LobbySngJpActivityState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.table.ui.radiator.RadiatorViewState;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.regulations.IRegulationIconsViewDelegate;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.scheme.UrlSchemeHandler;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.trackers.impl.TrackingEventSource;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.ui.dialog.shelf.RateUSPopupPresenter;
import com.zenrino.ui.state.consts.MainMenuButtonTag;
import com.zenrino.ui.state.data.MainMenuButtonData;
import com.zenrino.ui.state.view.TopPanelBalanceState;
import com.zenrino.ui.view.ILastLoginTimeView;
import com.zenrino.ui.view.IPlayerAndTableCountsContainer;
import com.zenrino.ui.view.IPlayerAndTableCountsEventListener;
import com.zenrino.ui.view.ITopPanelBalanceState;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;
import com.google.common.base.Strings;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract main menu state; subclasses must supply onDepositButtonPressed and openCashier, and may
 * override the protected hooks. The listener interfaces it implements let the components and views
 * call straight back into this state.
 */
@ActivityIdTag("MainMenuActivityId")
public abstract class MainMenuActivityState extends PokerActivityState implements IMainMenuActivityState,
        ITopPanelEventListener,
        MyTournamentsMtctLobbyImpl.Listener, PGCommonUserMessagesHandlerComponent.LastLoginListener,
		PGCommonSessionMessagesHandlerComponent.PlayerTableCountsListener, IPlayerAndTableCountsEventListener,
		IRegulationIconsView.Listener, PlayerGameSessionDataMessagesHandler.IRateUSInterface
{
    /**
     * Created by createTopPanel in the constructor; attached to the container in setupTopPanel and
     * detached in onDetached.
     */
    protected ITopPanelBalanceState topPanelState;
    /**
     * Stays null when the container has no radiator view, so every use is null-checked.
     */
    protected RadiatorViewState radiatorViewState;
    private DrawerMenuState drawerMenuState;

    private static final long LAST_LOGIN_TIME_DONT_SHOW = -1;
    private static final long LAST_LOGIN_TIME_SHOW_FOREVER = 0;
    private static final long LAST_LOGIN_TIME_DEFAULT_SHOWING_TIME = 5 * TimerUtils.SECOND;

    /**
     * A new updater is made on each resume and stopped and nulled on pause, so at most one runs
     * while the screen is visible.
     */
    private MyTournamentsMtctLobbyImpl lobbyMyRegistrationUpdater;
	/**
	 * Holds the last rate-us dialog so resetRateUpValues can dismiss it after either answer.
	 */
	private DialogPresenter presenter = null;
    /**
     * processOpeningData acts on OPEN_DEPOSIT and OPEN_LOBBY only; any other reason leaves the
     * opening data set.
     */
    public enum OpenReason{
        OPEN_DEPOSIT,
        BACK_FROM_TABLE,
        OPEN_LOBBY
    }
	
	public static class OpeningData{
        public final OpenReason reason;
        
        public OpeningData( OpenReason reason ){
            this.reason = reason;
        }
    }
	/**
	 * Must be used whenever the reason is OPEN_LOBBY, because processOpeningData casts to this
	 * type; gameMode must be non-null, since switching on a null enum throws NullPointerException.
	 */
	public static class OpeningLobbyData extends OpeningData{
		public final AppConsts.GameMode gameMode;
		public final PokerGameMoneyType moneyType;
		public final Object lobbySampleEntry;
		
		public OpeningLobbyData( OpenReason reason,
								 AppConsts.GameMode gameMode,
								 PokerGameMoneyType moneyType,
								 Object lobbySampleEntry )
		{
			super( reason );
			this.gameMode = gameMode;
			this.moneyType = moneyType;
			this.lobbySampleEntry = lobbySampleEntry;
		}
	}

	
	/**
	 * createTopPanel is overridable and runs here, before any subclass field initializers, so an
	 * override must not depend on subclass fields.
	 */
	public MainMenuActivityState() {
		super();
		
        createTopPanel();

		drawerMenuState = (DrawerMenuState) appContext().factoryClub().primitiveFactory().crateDrawerMenuState(appContext());
        
        // Cached session data shared by the last-login and player/table-count code below; it keeps
        // counts and the first-shown time across pause and resume.
        backendDataState = appContext().sessionState().backendDataState();
    }
	
	protected void createTopPanel(){
		topPanelState = new TopPanelBalanceState( this, this );
	}
	
	/**
	 * Order matters: the button list also attaches the drawer menu, so it needs the container; the
	 * top panel is set up before opening data is processed because refreshUIState writes to it;
	 * stored URL schemes are handled only after the scheme manager is told the user is logged in.
	 */
	@Override
	protected void onAttached() {
		super.onAttached();

		IMainMenuActivityContainer container = container();
		ArrayList<MainMenuButtonData> buttons = getMainMenuButtonsList();
		boolean isReal = appContext().sessionState().userSettings().isMainMenuInRealMoneyMode();
		container.attachToState( this, buttons, isReal );
		container().setRegulationIconClickListener(this);
		// Kept in a field because onResume, onDetached and the count callbacks use it; it is set
		// only here.
		playersAndTablesContainer = container().getPlayerAndTableCountsContainer();
		playersAndTablesContainer.setEventListener( this );
		
		setupTopPanel( isReal );
		
		if ( container.getRadiatorView() != null ) {
			radiatorViewState = new RadiatorViewState( this, container.getRadiatorView() );
		}

		OpeningData data = (OpeningData)getOpeningData();
		if ( data != null ){
			processOpeningData( data );
		}

		setupAdditionsView();

		appContext().factoryClub().primitiveFactory().getUrlSchemeManager().onUserLoggedIn( this );
		UrlSchemeHandler.processStoredUrlSchemeIfAny( this );
	}

	@Override
	protected void onCreated() {
		super.onCreated();
		// Registration happens once at creation, not per resume, so notifyYes can arrive while the
		// screen is paused.
		registerRateMyApp();
	}

	/**
	 * Clearing the opening data after use keeps a later re-attach from opening the deposit or
	 * lobby a second time.
	 */
	public void processOpeningData( OpeningData data ){
		if ( data.reason == OpenReason.OPEN_DEPOSIT ){
			openDeposit();
			setOpeningData( null );
		} else if ( data.reason == OpenReason.OPEN_LOBBY ){
			OpeningLobbyData lobbyData = (OpeningLobbyData)data;
			// Syncs top panel and switcher to the requested money type before the lobby opens; the
			// stored user setting is left unchanged.
			refreshUIState(lobbyData.moneyType);
			switchLobby( lobbyData.gameMode, lobbyData.moneyType, lobbyData.lobbySampleEntry );
			setOpeningData( null );
		}
	}

	/**
	 * The container may be absent when this runs, so only the switcher update is guarded; the top
	 * panel is always updated.
	 */
	protected void refreshUIState( PokerGameMoneyType gameMoneyType ) {
		topPanelState.setGameMoneyType(gameMoneyType);

		boolean isReal = gameMoneyType == PokerGameMoneyType.REAL;
		if(container() != null){
			container().setupSwitcher(isReal);
		}
	}

    // builds the main menu buttons' list and attaches the drawer menu to its container
    protected ArrayList<MainMenuButtonData> getMainMenuButtonsList(){
		ArrayList<MainMenuButtonData> result = new ArrayList<MainMenuButtonData>();

		String title = ResourcesManager.getString(RR_basepokerapp.string.main_menu_cashgame_btn);
		MainMenuButtonData buttonData = new MainMenuButtonData( MainMenuButtonTag.CASH_GAME.getValue(), AppConsts.GameMode.CASH_GAME, title, null );
		result.add( buttonData );
		title = ResourcesManager.getString(RR_basepokerapp.string.main_menu_fastforward_btn);
		buttonData = new MainMenuButtonData( MainMenuButtonTag.FF.getValue(), AppConsts.GameMode.FF, title, null );
		result.add( buttonData );
		title = ResourcesManager.getString(RR_basepokerapp.string.main_menu_tournaments_btn);
		buttonData = new MainMenuButtonData( MainMenuButtonTag.TOURNAMENTS.getValue(), AppConsts.GameMode.TOURNAMENTS, title, null );
		result.add( buttonData );
		title = ResourcesManager.getString(RR_basepokerapp.string.main_menu_sng_btn);
		buttonData = new MainMenuButtonData( MainMenuButtonTag.SIT_AND_GO.getValue(), AppConsts.GameMode.SIT_AND_GO, title, null );
		result.add( buttonData );

		boolean isReal = appContext().sessionState().userSettings().isMainMenuInRealMoneyMode();

		PokerGameMoneyType gameMoneyType = isReal ? PokerGameMoneyType.REAL : PokerGameMoneyType.PLAY;

		if(gameMoneyType == PokerGameMoneyType.REAL){
			BaseBrandCustomizationConfig brandCustomizationConfig = appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig();
			PokerAppConfig appConfig = appContext().appConfig();
			if(brandCustomizationConfig.sngJackpotsSupported() && appConfig.isSngJpEnabled()){
				title = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_jackpot);
				buttonData = new MainMenuButtonData( MainMenuButtonTag.SNG_JP.getValue(), AppConsts.GameMode.SNG_JP, title, null );
				result.add( buttonData );
			}
		}

        if ( appContext().appConfig().isSportsEnabled() ){
            title = ResourcesManager.getString(RR_basepokerapp.string.main_menu_sports_btn);
            // Sports gets no game mode; onMenuButtonPressed recognises it by tag and opens the
            // external sports page instead of a lobby.
            buttonData = new MainMenuButtonData( MainMenuButtonTag.SPORTS.getValue(), null, title, null );
            result.add( buttonData );
        }

		// Runs on every call, so rebuilding the list from onSwitcherChanged also re-attaches the
		// drawer to the container.
		drawerMenuState.attachToContainer(container().getDrawerContainer());
		drawerMenuState.setMainMenuActivityState(this);

		return result;
    }
	
	@Override
	public abstract void onDepositButtonPressed();
    public abstract void openCashier();
    /**
     * Default does nothing; OPEN_DEPOSIT opening data has an effect only when a subclass overrides
     * this.
     */
    public void openDeposit(){};

    public void openSports( TrackingEventSource eventSource ){
        Tracker.trackAccessCasinoPage( eventSource );
		// The URL comes from the config key "sports:lobby-url" and opens outside the app.
		String url = ToolBox.resolveUrl( appContext(), "sports:lobby-url" );
        openExternalUrl( url );
    }
	
	/**
	 * Empty hook called at the end of onAttached for subclasses to add extra views.
	 */
	protected void setupAdditionsView(){
		
	}

	protected void setupTopPanel( boolean isReal ){
		topPanelState.attachToContainer( container().getTopPanelContainer() );

		topPanelState.showMenuButton( true );
		// The initial money type comes from the caller's setting, so the panel matches the
		// switcher from the start.
		topPanelState.setGameMoneyType( isReal?PokerGameMoneyType.REAL:PokerGameMoneyType.PLAY );
	}

	@Override
	protected void onDetached() {
		// The counter's listener is cleared before the base detach so no count click reaches this
		// state once it is off screen.
		playersAndTablesContainer.setEventListener( null );
		topPanelState.detachFromContainer();

		super.onDetached();
	}

	@Override
	protected void onResume() {
		// Subscribe first, then draw the cached counts, so the counter shows the last known values
		// until the next server update arrives.
		subscribeForPlayersTablesCount();

		showPlayersAndTablesCount();

		Tracker.trackAccessMainMenu();
		topPanelState.onResume();
		if ( radiatorViewState != null ) {
			radiatorViewState.onResume();
		}
		// A fresh updater each time, paired with the stop in onPause; its callback updates the
		// my-tournaments badge.
		lobbyMyRegistrationUpdater = new MyTournamentsMtctLobbyImpl( appContext() );
		lobbyMyRegistrationUpdater.startUpdate(this);
		
		showLastLoginTime();

		boolean realMoneyMode = appContext().sessionState().userSettings().isMainMenuInRealMoneyMode();
		// Re-reads the stored mode because another screen may have changed it while this one was
		// paused.
		refreshUIState(realMoneyMode ? PokerGameMoneyType.REAL : PokerGameMoneyType.PLAY );
		
		super.onResume();

		// The flag limits the popup to one showing per instance of this state; nothing in this
		// class resets it.
		if ( !isRateUsPOpUpShown ) {
			rateUsPopUp();
		}
	}

	@Override
	protected void onPause() {
		// Mirrors onResume: every subscription, timer and updater started there is released here
		// so no callback touches a paused screen.
		unsubscribeForPlayersTablesCount();

		topPanelState.onPause();
		if ( radiatorViewState != null ) {
			radiatorViewState.onPause();
		}
		if ( lobbyMyRegistrationUpdater != null ) {
			lobbyMyRegistrationUpdater.stopUpdate();
			lobbyMyRegistrationUpdater = null;
		}

		unsubscribeForLastLoginTime();
		stopLastLoginTimeHideTimer();
		
		super.onPause();
	}

	/**
	 * Maps each game mode to its lobby state class and tracks the access; modes with no case, such
	 * as sports, leave lobbyClass null and nothing is started. gameMode must be non-null or the
	 * switch throws.
	 */
	public void switchLobby( AppConsts.GameMode gameMode, PokerGameMoneyType moneyType, Object lobbySampleEntry ){
		boolean isRealMoney = (moneyType == PokerGameMoneyType.REAL);
		Class lobbyClass = null;
		switch (gameMode) {
			case CASH_GAME: {
				Tracker.trackAccessCGLobby(isRealMoney);
				lobbyClass = LobbyRingActivityState.class;
			}break;

			case FF: {
				Tracker.trackAccessFFLobby( isRealMoney );
				lobbyClass = LobbyPoolActivityState.class;
			}break;

			case MY_TOURNAMENTS: {
				Tracker.trackAccessMyTournaments();
				lobbyClass = LobbyMyRegistrationsActivityState.class;
			}break;

			case TOURNAMENTS: {
				Tracker.trackAccessTournamentLobby(isRealMoney);
				lobbyClass = LobbyMtctActivityState.class;
			}break;
			
			case TOURNAMENTS_LIVE: {
				Tracker.trackAccessTournamentLiveLobby( isRealMoney );
				lobbyClass = LobbyMtctLiveActivityState.class;
			}break;

			case SIT_AND_GO: {
				Tracker.trackAccessSNGLobby(isRealMoney);
				lobbyClass = LobbySngActivityState.class;
			}break;

			case SNG_JP:{
				Tracker.trackAccessSNGJPLobby( isRealMoney );
				lobbyClass = LobbySngJpActivityState.class;
			}break;

			default:
				//SPORTS is handled elsewhere
				break;
		}

		if ( lobbyClass != null ) {
			// The lobby gets the money type and optional sample entry through its own opening
			// data, so the lobby decides how to use the entry.
			startActivityState( ActivityStateFactory.stateForBaseClass(lobbyClass),
					new LobbyBaseActivityState.OpeningData( moneyType, lobbySampleEntry));
		}
	}

	private IPlayerAndTableCountsContainer playersAndTablesContainer;
	protected final double SMALL_SCREEN_RATIO = 1.6;
	private BackendDataState backendDataState;

    /**
     * The money type is read from stored settings, not from the top panel; the sports tag is
     * checked first because it maps to no game mode.
     */
    @Override
    public void onMenuButtonPressed( int buttonTag ) {
    	boolean isRealMoney = appContext().sessionState().userSettings().isMainMenuInRealMoneyMode();
    	PokerGameMoneyType moneyType = isRealMoney ? PokerGameMoneyType.REAL : PokerGameMoneyType.PLAY;
    	AppConsts.GameMode mode = modeFromButtonId( buttonTag );
        if ( buttonTag == MainMenuButtonTag.SPORTS.getValue() ) {
            openSports( TrackingEventSource.MAIN_MENU );
        } else if ( mode != null ) {
        	switchLobby(  modeFromButtonId( buttonTag ), moneyType, null );
        }
    }

	/**
	 * Reverse of the tag-to-mode pairs used when building buttons; any tag without a pair,
	 * including sports, logs an error and returns null.
	 */
	protected AppConsts.GameMode modeFromButtonId( int buttonTag ){
		AppConsts.GameMode gameMode = null;
		if ( buttonTag == MainMenuButtonTag.CASH_GAME.getValue() ) {
			gameMode = AppConsts.GameMode.CASH_GAME;
		} else if ( buttonTag == MainMenuButtonTag.FF.getValue() ) {
			gameMode = AppConsts.GameMode.FF;
		}  else if ( buttonTag == MainMenuButtonTag.SIT_AND_GO.getValue() ) {
			gameMode = AppConsts.GameMode.SIT_AND_GO;
		}  else if ( buttonTag == MainMenuButtonTag.SNG_JP.getValue() ){
			gameMode = AppConsts.GameMode.SNG_JP;
		} else if ( buttonTag == MainMenuButtonTag.TOURNAMENTS.getValue() ){
			gameMode = AppConsts.GameMode.TOURNAMENTS;
		} else if ( buttonTag == MainMenuButtonTag.MY_TOURNAMENTS.getValue() ) {
			gameMode = AppConsts.GameMode.MY_TOURNAMENTS;
		} else {
			if ( LoggerD.isLoggableE() ) {
				LoggerD.e( "Can't find lobby view for button tag:" + buttonTag );
			}
		}
		return gameMode;
	}

    /**
     * The switcher is on for play money, so isOn is inverted. The choice is saved at once and the
     * buttons are rebuilt, because the jackpot button exists only in real mode; turning the switch
     * on drops it.
     */
    @Override
    public void onSwitcherChanged( boolean isOn ) {
        boolean isRealMoney = !isOn;
        PokerGameMoneyType gameMoneyType = isRealMoney ? PokerGameMoneyType.REAL : PokerGameMoneyType.PLAY;

		Tracker.trackLobbyMoneyTypeChanged( gameMoneyType );

        appContext().sessionState().userSettings().setMainMenuInRealMoneyMode( isRealMoney );
        appContext().sessionState().userSettings().save();

		topPanelState.setGameMoneyType(gameMoneyType);
		container().updateButtons(getMainMenuButtonsList());
    }

    protected IMainMenuActivityContainer container() {
        return (IMainMenuActivityContainer) getContainer();
    }

	/**
	 * Returns true for every button id; only the menu button does anything, opening the drawer.
	 */
	@Override
	public boolean onTopPanelButtonPressed( TopPanelButtonId buttonId ) {
		if ( buttonId == TopPanelButtonId.MENU_BUTTON) {
			drawerMenuState.showDrawerMenu(true);
		}
		return true;
	}

    public void openExternalUrl( String url ){
        NativeUtilityFactory.instance().openExternalUrl(url);
    }

	public void openInternalUrl(String url, String urlTitle, String fallbackUrl) {
		// A null or empty URL is ignored rather than opening an empty web page.
		if (Strings.isNullOrEmpty(url)) return;

		GeneralWebActivityState.DataBundle data = new GeneralWebActivityState.DataBundle(url, urlTitle, fallbackUrl);
		startActivityState(ActivityStateFactory.stateForBaseClass(GeneralRadiatorWebActivityState.class), data);
	}

	//---------------------------- Lobby updater --------------------------------------------------------------------------
	@Override
	public void mtctLobbyWasUpdated( List<TournamentRegistrationVo> list ) {
		if(container() != null) {
			String counter = "";
			if ( list.size() > 0 ){
				counter = String.valueOf( list.size() );
			}
			container().updateMyTournamentsCount( counter );
		}
	}

	//---------------------------- Last login time --------------------------------------------------------------------
	private IComponent lastLoginMessageHandler;
	private IComponent playerTableCountMessageHandler;
	/**
	 * Current hide timer; its callback checks identity against this field, so a replaced or
	 * cancelled timer does nothing.
	 */
	private TimerUtils.Cancelable lastLoginTimeHideTimer;

	/**
	 * A backend time of 0 means none has been received: the label is hidden and a subscription
	 * waits for it. Otherwise the configured seconds are converted to TimerUtils.SECOND units
	 * (null gives 5 seconds, -1 hides, 0 shows with no timer), and the time already shown since
	 * the first display is subtracted. Example: 10 seconds configured, resumed 4 seconds after the
	 * first showing, leaves a 6-second timer; after 12 seconds it is negative and the label is
	 * hidden.
	 */
	private void showLastLoginTime(){
		long lastLoginTime_s = backendDataState.getLastLoginTime();
		if ( lastLoginTime_s == LAST_LOGIN_TIME_SHOW_FOREVER ) {
			hideLastLogin();
			subscribeForLastLoginTime();
		} else {
			long lastLoginTime = 0;
			Long lastLoginShowingTime_s = appConfig().getLastLoginShowingTime();
			if ( lastLoginShowingTime_s == null ){
				lastLoginTime = LAST_LOGIN_TIME_DEFAULT_SHOWING_TIME;
			} else if ( lastLoginShowingTime_s == LAST_LOGIN_TIME_DONT_SHOW ) {
				// do not show
				hideLastLogin();
				return;
			} else {
				lastLoginTime = lastLoginShowingTime_s * TimerUtils.SECOND;
			}

			String stringResource = ResourcesManager.getString(RR_basepokerapp.string.main_menu_last_login) + ":";
			String timeText = appContext().factoryClub().primitiveFactory().getLastLoginTimeValueProvider().format(lastLoginTime_s);

			ILastLoginTimeView.LastLoginTimeLabelData data = new ILastLoginTimeView.LastLoginTimeLabelData( stringResource, timeText );

			boolean shouldScheduleHideTimerNow = true;
			if ( lastLoginTime == LAST_LOGIN_TIME_SHOW_FOREVER) {
				shouldScheduleHideTimerNow = false;
			} else {
				long lastLoginTimeShowedAt_s = backendDataState.getLastLoginTimeShowedAt();
				if ( lastLoginTimeShowedAt_s > 0 ){
					long timeShowed = TimerUtils.timeStamp() - lastLoginTimeShowedAt_s;
					lastLoginTime -= timeShowed;
				}
				if ( lastLoginTime < 0 ) {
					hideLastLogin();
					return;
				}
				// The first-shown stamp is written only once, so later resumes keep counting down
				// from the same start instead of restarting the full time.
				if ( lastLoginTimeShowedAt_s == 0 ) { // not yet shown
					backendDataState.setLastLoginTimeShowedAt( TimerUtils.timeStamp() );
				}
			}

			showLastLogin( data );

			if ( shouldScheduleHideTimerNow ) {
				startLastLoginTimeHideTimer( lastLoginTime );
			}
		}
	}

	/**
	 * Hides the player/table counter while the label is visible because both use the same area;
	 * null data falls back to hiding the label.
	 */
	protected void showLastLogin( ILastLoginTimeView.LastLoginTimeLabelData data ) { // can be overrided in clients
		if ( data != null ) {
			container().showLastLogin( data );
			container().showPlayerAndTableCounts( false );
		} else {
			hideLastLogin();
		}
	}

	/**
	 * Reverses showLastLogin, restoring the player/table counter.
	 */
	protected void hideLastLogin() { // can be overrided in clients
		container().hideLastLogin();
		container().showPlayerAndTableCounts( true );
	}

	/**
	 * The handler component may be missing from the session, in which case no subscription is made
	 * and the label stays hidden.
	 */
	private void subscribeForLastLoginTime(){
		PGCommonUserMessagesHandlerComponent lobbyMessagesHandler = (PGCommonUserMessagesHandlerComponent) appContext().sessionState().componentManager().getComponent( "PGCommonUserMessagesHandlerComponent" );
		if ( lobbyMessagesHandler != null ) {
			lastLoginMessageHandler = lobbyMessagesHandler.subscribeForLastLoginTime( this );
		}
	}

	/**
	 * The local handle is cleared even when the component has gone, so a later subscribe starts
	 * fresh.
	 */
	private void unsubscribeForLastLoginTime(){
		if ( lastLoginMessageHandler != null ) {
			PGCommonUserMessagesHandlerComponent lobbyMessagesHandler = (PGCommonUserMessagesHandlerComponent) appContext().sessionState().componentManager().getComponent( "PGCommonUserMessagesHandlerComponent" );
			if ( lobbyMessagesHandler != null ) {
				lobbyMessagesHandler.unsubscribeForLastLoginTime();
			}
			lastLoginMessageHandler = null;
		}
	}

	/**
	 * Any running timer is stopped first, so only one hide timer exists at a time.
	 */
	private void startLastLoginTimeHideTimer( long timout_interval ) {
		stopLastLoginTimeHideTimer();
		lastLoginTimeHideTimer = TimerUtils.delayMS( timout_interval, new TimerUtils.Callback() {
			@Override
			public void onTimer( TimerUtils.Cancelable cancelable) {
				// A timer that was replaced or cancelled after firing is ignored, so it cannot
				// hide a label that a newer timer now controls.
				if (lastLoginTimeHideTimer != cancelable) {
					return;
				}
				hideLastLogin();
				lastLoginTimeHideTimer = null;
			}
		} );
	}

	private void stopLastLoginTimeHideTimer() {
		if ( lastLoginTimeHideTimer != null ) {
			lastLoginTimeHideTimer.cancel();
			lastLoginTimeHideTimer = null;
		}
	}

	/**
	 * Unsubscribes before re-running showLastLoginTime; if the backend time is still 0, that call
	 * subscribes again.
	 */
	@Override
	public void onLastLoginTime( PGCommonUserMessagesHandlerComponent playerMessagesHandlerComponent ) {
		if ( lastLoginMessageHandler != playerMessagesHandlerComponent ) {
			return;
		}
		unsubscribeForLastLoginTime();
		showLastLoginTime();
	}

    //------------------------------ PGCommonSessionMessagesHandlerComponent.PlayerTableCountsListener --------------------
	@Override
	public void onPlayersTablesCount( PGCommonSessionMessagesHandlerComponent sessionComponent, int playersCount, int tablesCount ) {
		// Counts are stored in the shared backend state before redrawing, so they are still there
		// for the next resume.
		backendDataState.setPlayerCountOnServer( playersCount );
		backendDataState.setTableCountOnServer( tablesCount );
		showPlayersAndTablesCount();
	}

	// helpers to attach or detach the player and table counter
	private void subscribeForPlayersTablesCount(){
		PGCommonSessionMessagesHandlerComponent lobbyMessagesHandler = (PGCommonSessionMessagesHandlerComponent) appContext().sessionState().componentManager().getComponent( "PGCommonSessionMessagesHandlerComponent" );
		if ( lobbyMessagesHandler != null ) {
			playerTableCountMessageHandler = lobbyMessagesHandler.subscribeForPlayerTableCounts(this);
		}
	}

	private void unsubscribeForPlayersTablesCount(){
		if ( playerTableCountMessageHandler != null ) {
			PGCommonSessionMessagesHandlerComponent lobbyMessagesHandler = (PGCommonSessionMessagesHandlerComponent) appContext().sessionState().componentManager().getComponent( "PGCommonSessionMessagesHandlerComponent" );
			if ( lobbyMessagesHandler != null ) {
				lobbyMessagesHandler.unsubscribeForPlayerTableCounts();
			}
			playerTableCountMessageHandler = null;
		}
	}

	/**
	 * Reads only the cached values; it does not request fresh counts.
	 */
	private void showPlayersAndTablesCount(){
		int playersCount = backendDataState.getPlayerCountOnServer();
		int tablesCount = backendDataState.getTableCountOnServer();
		playersAndTablesContainer.updateValues( playersCount, tablesCount );
	}

	@Override
	public void onPLayerAndTableCountClicked() {
		int playerCount = backendDataState.getPlayerCountOnServer();
		int tableCount = backendDataState.getTableCountOnServer();
		// Counts are passed as strings, so MessageFormat inserts them as given instead of applying
		// locale number grouping (1234 would otherwise become "1,234").
		String formattedMessage = MessageFormat.format(ResourcesManager.getString(RR_basepokerapp.string.main_menu_topbar_players_online_fmt),
				String.valueOf(playerCount),
				String.valueOf(tableCount));
		playersAndTablesContainer.showPlayerCountToaster( formattedMessage );
	}

	//------------------------------ UI things ---------------------------------------------------------------------

	@Override
	public void onRegulationIconClick( IRegulationIconsView view, Object clicksource ){
		// The delegate is optional; without one, icon clicks are ignored.
		IRegulationIconsViewDelegate delegate = appContext().factoryClub().primitiveFactory().getRegulationViewDelegate();
		if ( delegate != null ) {
			delegate.handleTableRegViewIconClick( this, clicksource );
		}
	}

	/**
	 * A null country list allows casino games everywhere. With a whitelist the device location
	 * country must be in the list; with a blacklist it must not be. Example: list with one code,
	 * whitelist mode, matching location gives true.
	 */
	protected boolean isAllowedCasinoGames() {
		PokerAppConfig appConfig = appContext().appConfig();
		ArrayList<String> countriesCasino = appConfig.getAllowedCountriesCasino();
		if (countriesCasino == null)
			return true;
		boolean result = appConfig.isAllowedCountriesCasinoWhiteList() ?
				countriesCasino.contains(appContext().appState().getLocationCountryCode()) :
				!countriesCasino.contains(appContext().appState().getLocationCountryCode());
		return result;
	}

	@Override
	public String symbolicId() {
		return "main_menu_page";
	}


	/////////// Rate-Us ///////////
	private boolean isRateUsPOpUpShown = false;

	/**
	 * Shows only when the rate-my-app config is on and both native profit and status flags are
	 * set; the flag is set before showing, so notifyYes cannot open a second dialog.
	 */
	private void rateUsPopUp() {
		if (appContext().appConfig().isRmaEnabled()) {
			if (NativeUtilityFactory.instance().isPlayerProfit() && NativeUtilityFactory.instance().isPlayerStatus()) {
				isRateUsPOpUpShown = true;
				presenter = RateUSPopupPresenter.yesNoDialog(ResourcesManager.getString(RR_basepokerapp.string.enjoying_our_app) + " " + ResourcesManager.getString(RR_basepokerapp.string._app_name) + "?",
						ResourcesManager.getString(RR_basepokerapp.string.rate_us_popup_body_msg),
						ResourcesManager.getString(RR_basepokerapp.string.rate_us),
						ResourcesManager.getString(RR_basepokerapp.string.not_now),
						new RateUSPopupPresenter.Listener() {
							@Override
							public void onRateUsPopupPopupResult(RateUSPopupPresenter presenter, boolean acceptButtonPressed) {
								if (!acceptButtonPressed) {
									// Status 1 records a decline, status 2 an accept, which also
									// opens the store page; both paths then clear the native
									// flags.
									NativeUtilityFactory.instance().rateMyAppPopupStatus(1);
									resetRateUpValues();
								} else {
									NativeUtilityFactory.instance().rateMyAppPopupStatus(2);
									NativeUtilityFactory.instance().openPlayStoreForRateApp();
									resetRateUpValues();
								}
							}
						});
				showDialog(presenter);
			}
		}
	}
	/**
	 * Turns the popup off and clears the profit and status flags so the native side does not
	 * request it again, then closes the dialog.
	 */
	private void resetRateUpValues() {
		NativeUtilityFactory.instance().enableRateMyAppPopUp(false);
		NativeUtilityFactory.instance().setPlayerProfit(false);
        NativeUtilityFactory.instance().setPlayerStatus(-1, false);
		if (presenter != null) {
			presenter.dismiss();
		}
	}


	@Override
	public void notifyYes() {
		if (!isRateUsPOpUpShown) {
			NativeUtilityFactory.instance().performOnMainThread(new Runnable() {
				@Override
				public void run() {
					rateUsPopUp();
				}
			});
		}
	}

	/**
	 * The handler component must already exist in the session's component manager; a missing one
	 * makes this cast-and-call throw NullPointerException during onCreated.
	 */
	private void registerRateMyApp() {
		((PlayerGameSessionDataMessagesHandler) appContext().sessionState()
				.componentManager()
				.getComponent( "PlayerGameSessionDataMessagesHandler" ))
				.register( this );
	}
}
