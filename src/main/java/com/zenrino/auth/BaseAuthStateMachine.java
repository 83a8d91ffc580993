/*
 * Runs a login flow as a chain of states: each state's enter starts some work, often asynchronous,
 * and its callback picks the next state through a protected getStateTo factory method that
 * subclasses can override. By default the flow downloads config if it is stale, then either shows
 * maintenance or checks the user's country against the configured list, then hands over to the
 * subclass's getStateToAuthUser. Every error dialog ends in FAILED. StateDeliverResult reports the
 * outcome once, on the main thread, and intermediateResult carries the result between states.
 */
package com.zenrino.auth;

import com.zenrino.app.utils.AppUtils;
import com.zenrino.auth.pg.PGBackendAuthHelper;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.config.utils.AppConfigDownloader;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.ServerUserProfile;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.PGConnectionOpener;
import com.zenrino.pgbackend.impl.PGPokerBackend;
import com.zenrino.posapi.client.PosApiClient;
import com.zenrino.posapi.geolocation.PosApiGeoLocationRequest;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.ui.state.MaintenanceActivityState;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.utils.BasicStateMachine;
import com.zenrino.utils.ThreadUtils;

import java.util.ArrayList;

public abstract class BaseAuthStateMachine extends BasicStateMachine.Machine<BasicStateMachine.State> 
{
	public enum AuthResult
	{
		LOGIN,
		REGISTRATION,
		FAILED,
		CANCELED,
		;
		/**
		 * Only LOGIN and REGISTRATION count as success; FAILED and CANCELED do not.
		 */
		public boolean isSuccessful() {
			return (this == LOGIN) || (this == REGISTRATION);
		}
	}
	
	public interface Listener
	{
		void onAuthFinished(BaseAuthStateMachine source, AuthResult error);
	}
	
	protected final AppContext appContext;
	protected final PokerActivityState activity;
	protected Listener listerner;
	/**
	 * Written by the maintenance and error states before they deliver, and read back by
	 * getStateToHandleBackendSuccessLogin.
	 */
	protected AuthResult intermediateResult;
	
	protected PosApiClient posApiClient;
	
	public BaseAuthStateMachine(PokerActivityState activity, Listener listerner)
	{
		this.appContext = activity.appContext();
		this.activity 	= activity;
		this.listerner 	= listerner;
	}
	
	/**
	 * The cast is unchecked, so the caller chooses T; a T that doesn't match the real subclass
	 * fails with ClassCastException at the caller's assignment.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends BaseAuthStateMachine> T start()
	{
		// There is no previous state on the first switch, so null is passed as the source.
		switchToState(null, this.getStateToStart());
		return (T)this;
	}
	
	protected PosApiClient getPosApiClient() {
		// The client is built lazily from the current config on first use and reused after that,
		// so later config changes don't reach it.
		if (posApiClient == null) {
			PokerAppConfig config = appContext.appConfig();
			posApiClient = new PosApiClient(config.getValidPosApiUrl(), config.getPosApiAccessId(), config.isAbEnabled());
		}
		return posApiClient;
	}
	
	protected void showActivityIndicator()
	{
		activity.showProgressDialog("", "");
	}
	
	protected void hideActivityIndicator()
	{
		activity.hideProgressDialog();
	}
	
	//---------------------------------------------------------------------------------------------
	// States

	protected BasicStateMachine.State getStateToStart()
	{
		return getStateToDownloadConfig();
	}
	
	protected BasicStateMachine.State getStateToDownloadConfig()
	{
		return new StateDownloadConfig();
	}

	protected BasicStateMachine.State getStateToShowMaintenance()
	{
		return new StateShowMaintenance();
	}

	protected BasicStateMachine.State getStateToCheckGeoLocation()
	{
		return new StateCheckGeoLocation();
	}

	protected BasicStateMachine.State getStateToConnectBackend(String email, String password, String ucid)
	{
		return new StateConnectToBackend(email, password, ucid);
	}
	
	protected BasicStateMachine.State getStateToLoginToBackend(String email, String password)
	{
		return new StateLoginToBackend(email, password);
	}

	protected BasicStateMachine.State getStateToHandleBackendInterceptor(int code, String handshakeSessionKey)
	{
		return new StateHandleBackendInterceptor(code, handshakeSessionKey);
	}
	
	protected abstract BasicStateMachine.State getStateToAuthUser();
	
	protected BasicStateMachine.State getStateToHandleBackendSuccessLogin()
	{
		// Delivers whatever intermediateResult holds when login succeeds; this class itself only
		// ever stores CANCELED or FAILED there.
		return getStateToDeliverResult(intermediateResult);
	}

	protected BasicStateMachine.State getStateToShowErrorMessage(String header, String message)
	{
		return new StateShowErrorMessage(header, message);
	}
	
	protected BasicStateMachine.State getStateToShowContactUsErrorMessage(String header, String message, String url)
	{
		return new StateShowContactUsErrorMessage(header, message, url);
	}
	
	protected String contactUsURL() 
	{
		// Returning null makes a blocked country show the plain error dialog instead of the
		// contact-us one.
		return null;
	}
	
	protected BasicStateMachine.State getStateToShowQaIgnorableErrorMessage(String header, String message, BasicStateMachine.State normalState, BasicStateMachine.State ignoreState)
	{
		return new StateShowQaIgnorableErrorMessage(header, message, normalState, ignoreState);
	}
	
	protected BasicStateMachine.State getStateToDeliverResult(AuthResult error)
	{
		return new StateDeliverResult(error);
	}

	// --------------------------------------------------------------------------------------------
	// Config downloading

	protected class StateDownloadConfig extends BasicStateMachine.State
		implements AppConfigDownloader.Listener
	{
		AppConfigDownloader configDownloader;

		@Override
		public void enter()
		{
			ThreadUtils.performOnMainThread( new Runnable() {
				@Override
				public void run()
				{
					showActivityIndicator();
				}
			});
			
			// With fresh config the switch happens synchronously inside enter, possibly before the
			// posted indicator has appeared.
			if (!AppConfigDownloader.shouldRefreshConfig(appContext.appConfig())) {
				proceedWithConfig();
				return;
			}
			
			configDownloader = AppConfigDownloader.Download(appContext, this);
		}

		@Override
		public void onConfigDownloaded(AppConfigDownloader source, PokerAppConfig config)
		{
			// Drops callbacks from any downloader other than the current one; clearing the field
			// afterwards makes a repeated callback a no-op too.
			if (configDownloader != source) {
				return;
			}
			configDownloader = null;
			proceedWithConfig();
		}

		@Override
		public void onConfigDownloadError(AppConfigDownloader source, int error)
		{
			String errTitle = ResourcesManager.getString(RR_basepokerapp.string.common_error);
			// -102: connection failure
			String errMessage = (error == -102) ?
				ResourcesManager.getString(RR_basepokerapp.string.maintenance_error_connection_failed) :
				ResourcesManager.getString(RR_basepokerapp.string.join_mtt_some_problem);
			switchToState(this, getStateToShowErrorMessage(errTitle, errMessage));
		}

		private void proceedWithConfig()
		{
			if (MaintenanceActivityState.shouldShowMaintenance(appContext)) {
				switchToState(this, getStateToShowMaintenance());
			} else {
				switchToState(this, getStateToCheckGeoLocation());
			}
		}
	}

	//---------------------------------------------------------------------------------------------
	// State 1: show maintenance and fail
	protected class StateShowMaintenance extends BasicStateMachine.State {
		@Override
		public void enter() {
			// The maintenance screen is pushed on top of whatever activity state is topmost, not
			// necessarily the one this machine was built with.
			BaseActivityState activity = (BaseActivityState)ActivityStateStack.getTopState();
			if (activity == null) {
				throw new RuntimeException("There is no top activity in the stack, no way no show maintenance screen");
			}
			activity.startActivityState(BaseActivityStateFactory.stateForBaseClass(MaintenanceActivityState.class));
			// Maintenance ends the flow as CANCELED rather than FAILED.
			intermediateResult = AuthResult.CANCELED;
			switchToState(this, getStateToDeliverResult(intermediateResult));
		}
	}
	
	//---------------------------------------------------------------------------------------------
	// State 1.5: check GeoLocation - make sure that user country is allowed to login into our backend
	
	protected class StateCheckGeoLocation extends BasicStateMachine.State
		implements PosApiGeoLocationRequest.Listener
	{
		@Override
		public void enter() {
			ArrayList<String> globalList = appContext.appConfig().getAllowedCountries();
			
			// Check if there is no global list defined
			if(globalList == null || globalList.size() == 0) {
				allowed();
				return;
			}
			
			// Check if we already have Geo Location
			if (appContext.appState().isLocationValid()) {
				applyGeoLocation(appContext.appState().getLocationCountryCode());
				return;
			}
			
			// Ask server about Geo Location
			request = new PosApiGeoLocationRequest(this);
			getPosApiClient().execute(request);
		}
		
		PosApiGeoLocationRequest request;

		@Override
		public void posApiGeoLocationFailed(PosApiGeoLocationRequest source, int error) {
			if (source != request) {
				return;
			}
			request = null;
			// Clears any stored country so a later run asks the server again; a failed request
			// passes a null URL and so never offers contact-us.
			appContext.appState().setLocationCountryCode(null);
			if (log.isLoggableE()) {
				log.e("posApiGeoLocationFailed :" + error);
			}
			blockedOrError(ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed),
				ResourcesManager.getString(RR_basepokerapp.string.authbackend_location_request_failed), null);
		}

		@Override
		public void posApiGeoLocationSuccess(PosApiGeoLocationRequest source, PosApiGeoLocationRequest.Response response) {
			if (source != request) {
				return;
			}
			request = null;
			if (log.isLoggableD()) {
				log.d("posApiGeoLocationSuccess, countryCode: " + response.countryCode);
			}
			appContext.appState().setLocationCountryCode(response.countryCode);
			applyGeoLocation(response.countryCode);
		}

		
		private void applyGeoLocation(String countryCode) {
			
			PokerAppConfig config = appContext.appConfig();
			ArrayList<String> globalList = config.getAllowedCountries();
			
			// Passes when the whitelist flag equals list membership: as a whitelist, a listed
			// country passes; as a blacklist, an unlisted one passes. E.g. blacklist {"XX"} with
			// "XX" gives false == true, so the user is blocked.
			boolean globalPass = config.isAllowedCountriesWhiteList() == globalList.contains(countryCode);
			
			if (globalPass) {
				allowed();
				return;
			}

			blockedOrError(ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed),
				ResourcesManager.getString(RR_basepokerapp.string.authbackend_location_invalid),
				contactUsURL());
		}

		private void allowed() {
			switchToState(this, getStateToAuthUser());
		}
		
		private void blockedOrError(String header, String message, String targetURL) {
			BasicStateMachine.State state;
			if (targetURL != null) {
				state = getStateToShowContactUsErrorMessage(header, message, targetURL);
			} else {
				state = getStateToShowErrorMessage(header, message);
			}
			// In testing the real error state is wrapped in a QA dialog whose OK still goes to
			// that state, while its ignore button proceeds to getStateToAuthUser as if allowed.
			if(!appContext.inTesting()) {
				switchToState(this, state);
			} else {
				state  = getStateToShowQaIgnorableErrorMessage("Geolocation: " + header, message, state, getStateToAuthUser());
				switchToState(this, state);
			}
		}
		
	}

	//---------------------------------------------------------------------------------------------
	// State 2: connect to backend and (optionally) show progress

	protected class StateConnectToBackend extends BasicStateMachine.State
		implements PGConnectionOpener.Listener
	{
		final String userId;
		final String sso;
		final String ucid;

		PGConnectionOpener opener;

		public StateConnectToBackend(String userId, String sso, String ucid)
		{
			this.userId		= userId;
			this.sso		= sso;
			this.ucid		= ucid;
		}
		
		@Override
		public void enter()
		{
			PokerAppConfig appConfig = appContext.appConfig();
			// The connection is opened with the ucid alone; the other two values wait until the
			// handshake succeeds and are then passed to the login state.
			opener = PGConnectionOpener.connect(appContext, appConfig, ucid, AppUtils.getAppLanguageId(), this);
		}

		@Override
		public void handshakeCompleted(PGConnectionOpener source, PGPokerBackend backend)
		{
			if (opener != source) {
				return;
			}
			opener = null;
			// The app is told about the backend before the login state starts, because
			// StateLoginToBackend reads the backend from the session state.
			appContext.app().notifyBackendConnected(backend);
			switchToState(this, getStateToLoginToBackend(userId, sso));
		}

		@Override
		public void handshakeFailed(PGConnectionOpener source)
		{
			if (opener != source) {
				return;
			}
			opener = null;
			String errTitle = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);
			String errMessage = ResourcesManager.getString(RR_basepokerapp.string.authbackend_authentication_failed);
			switchToState(this, getStateToShowErrorMessage(errTitle, errMessage));
		}
	}

	//---------------------------------------------------------------------------------------------
	// State 3: log in to backend

	protected class StateLoginToBackend extends BasicStateMachine.State
		implements PGBackendAuthHelper.Listener
	{
		final String userId;
		final String sso;
		PGBackendAuthHelper helper;

		public StateLoginToBackend(String userId, String sso)
		{
			this.userId = userId;
			this.sso = sso;
		}

		@Override
		public void enter()
		{
			IPGPokerBackend backend = appContext.sessionState().backend();
			// Creating the helper starts the login; its callbacks below are not matched against
			// this helper instance.
			helper = new PGBackendAuthHelper(backend, userId, sso, this);
		}

		@Override
		public void backendLoginFailed(PGBackendAuthHelper helper)
		{
			Tracker.trackBackendLoginFailed("by LoginFailed message", "");
			String errTitle = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);
			String errMessage = ResourcesManager.getString(RR_basepokerapp.string.authbackend_authentication_failed);
			// The error state is switched to before the backend is shut down.
			switchToState(this, getStateToShowErrorMessage(errTitle, errMessage));
			appContext.sessionState().backend().shutdown();
		}

		@Override
		public void backendLoginSuccess(PGBackendAuthHelper helper, String screenname, ServerUserProfile userProfile)
		{
			appContext.app().notifyBackendLoggedIn(screenname, userProfile);
			Tracker.trackDanskespilLogin(userId, true);
			switchToState(this, getStateToHandleBackendSuccessLogin());
		}

		@Override
		public void backendLoginIncomplete(PGBackendAuthHelper helper, Integer code, String handshakeSessionKey)
		{
			// An incomplete login is treated as a failure: the interceptor state shuts the backend
			// down and shows the generic login error.
			switchToState(this, getStateToHandleBackendInterceptor(code, handshakeSessionKey));
		}
	}

	
	
	//---------------------------------------------------------------------------------------------
	// State 4 handle backendInterceptor (failed)
	protected class StateHandleBackendInterceptor extends BasicStateMachine.State{
		
		private final int code;
		private final String handshakeSessionKey;
		
		public StateHandleBackendInterceptor(int code, String handshakeSessionKey) 
		{
			this.code = code;
			this.handshakeSessionKey = handshakeSessionKey;
		}

		
		@Override
		public void enter()
		{
			// Shuts down the connection first, so the failed handshake session isn't left open
			// while the dialog is shown.
			appContext.sessionState().backend().shutdown();
			// The interceptor code is recorded only in tracking; the handshake session key is
			// stored but not used here.
			Tracker.trackBackendLoginFailed("by LoginIncompleteLaunchUrl", String.valueOf(code));
			String errTitle = ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed);
			String errMessage = ResourcesManager.getString(RR_basepokerapp.string.authbackend_authentication_failed);
			switchToState(this, getStateToShowErrorMessage(errTitle, errMessage));
		}
	}
	

	// --------------------------------------------------------------------------------------------
	// State 5: login failed or result was delivered
	protected class StateDeliverResult extends BasicStateMachine.State
	{
		private final AuthResult authResult;
		public StateDeliverResult(AuthResult authResult)
		{
			this.authResult = authResult;
		}

		@Override
		public void enter()
		{
			// The listener and indicator are handled on the main thread; the listener is cleared
			// after its call, so a second delivery won't report again.
			ThreadUtils.performOnMainThread(new Runnable() {
				@Override
				public void run() {
					hideActivityIndicator();
					if (listerner != null) {
						listerner.onAuthFinished(BaseAuthStateMachine.this, authResult);
						listerner = null;
					}
					// Leaves this state with a null successor once the listener has been told.
					switchToState(StateDeliverResult.this, null);
				}
			});
		}
	}

	//---------------------------------------------------------------------------------------------
	// State 6: show error message
	protected class StateShowErrorMessage extends BasicStateMachine.State
		implements BasicMessagePopupPresenter.Listener
	{
		private DialogPresenter presenter;

		StateShowErrorMessage(String header, String message) {
			// The dialog is built when the state object is created but shown only in enter, on the
			// main thread.
			presenter = BasicMessagePopupPresenter.okDialog(header, message, this);
		}

		@Override
		public void enter()
		{
			ThreadUtils.performOnMainThread(new Runnable() {
				@Override public void run() {
					hideActivityIndicator();
					activity.showDialog(presenter);
				}
			});
		}

		@Override
		public void onBasicMessagePopupResult(BasicMessagePopupPresenter source, boolean result) {
			// Either button counts as failure; the popup result is ignored here.
			intermediateResult = AuthResult.FAILED;
			switchToState(this, getStateToDeliverResult(intermediateResult));
		}

		@Override
		public void exit() {
			// Dismissing in exit closes the dialog on every way out of the state; clearing the
			// field makes a second exit a no-op.
			if (presenter != null) {
				presenter.dismiss();
				presenter = null;
			}
		}
	}

	
	
	
	//---------------------------------------------------------------------------------------------
	// State 7: show contactUs message
	protected class StateShowContactUsErrorMessage extends BasicStateMachine.State
		implements BasicMessagePopupPresenter.Listener
	{
		private DialogPresenter presenter;
		private final String contactUsUrl;

		StateShowContactUsErrorMessage(String header, String message, String url) {
			this.contactUsUrl = url;
			presenter = BasicMessagePopupPresenter.yesNoDialog(header, message, ResourcesManager.getString(RR_basepokerapp.string.common_ok), ResourcesManager.getString(RR_basepokerapp.string.welcome_screen_contact_us), this);
		}

		@Override
		public void enter()
		{
			ThreadUtils.performOnMainThread(new Runnable() {
				@Override public void run() {
					hideActivityIndicator();
					activity.showDialog(presenter);
				}
			});
		}

		@Override
		public void onBasicMessagePopupResult(BasicMessagePopupPresenter source, boolean result) {
			// false: user chose "contact us"
			if (!result) {
				NativeUtilityFactory.instance().openExternalUrl(contactUsUrl);
				Tracker.trackAccessContactUs();
			}
			intermediateResult = AuthResult.FAILED;
			switchToState(this, getStateToDeliverResult(intermediateResult));
		}

		@Override
		public void exit() {
			if (presenter != null) {
				presenter.dismiss();
				presenter = null;
			}
		}
	}


	//---------------------------------------------------------------------------------------------
	// State X (QA only): show QA-ignorable error message
	protected class StateShowQaIgnorableErrorMessage extends BasicStateMachine.State
		implements BasicMessagePopupPresenter.Listener
	{
		private DialogPresenter presenter;
		private final BasicStateMachine.State normalState;
		private final BasicStateMachine.State ignoreState;
		
		StateShowQaIgnorableErrorMessage(String header, String message, BasicStateMachine.State normalState,BasicStateMachine.State ignoreState) {
			presenter = BasicMessagePopupPresenter.yesNoDialog(header, message, ResourcesManager.getString(RR_basepokerapp.string.common_ok), "QA: ignore", this);
			this.normalState	= normalState;
			this.ignoreState	= ignoreState;
		}

		@Override
		public void enter()
		{
			ThreadUtils.performOnMainThread(new Runnable() {
				@Override public void run() {
					hideActivityIndicator();
					activity.showDialog(presenter);
				}
			});
		}

		@Override
		public void onBasicMessagePopupResult(BasicMessagePopupPresenter source, boolean result) {
			// Ignoring continues the auth flow, so the indicator hidden in enter is shown again;
			// OK goes to the real error state, which hides it anyway.
			if (!result){
				showActivityIndicator();
			}
			
			switchToState(this, result ? normalState : ignoreState);
		}

		@Override
		public void exit() {
			if (presenter != null) {
				presenter.dismiss();
				presenter = null;
			}
		}
	}

}
