/*
 * PMU welcome screen that wires the shared welcome flow to PMU login, registration and session
 * restore. On attach it fills the container's button titles from base and PMU strings and
 * registers itself, so each button press arrives in one of the on*ButtonPressed methods. Login,
 * registration and restore each start a PMUAuthStateMachine, with this object as both state and
 * listener, so the result comes back through onAuthFinished. A successful result opens the main
 * menu, with the deposit screen after a registration when the config asks for it, and may then
 * start a rate-my-app prompt.
 */
package com.zenrino.ui.state;

import com.zenrino.auth.BaseAuthStateMachine;
import com.zenrino.auth.PMUAuthStateMachine;
import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.RR_pmu;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.IPMUWelcomeActivityContainer;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;

import java.util.HashMap;

public class PMUWelcomeActivityState extends WelcomeActivityState implements BaseAuthStateMachine.Listener, IPMUWelcomeActivityContainer.Listener {
	
	/**
	 * Holds the machine from the latest restore, login or registration; each new start overwrites
	 * it.
	 */
	private PMUAuthStateMachine authComponent;

	@Override
	public void onAttached() {
		// The base attach handles the opening data first, so an auto-login started there begins
		// before the titles and listener below are set.
		super.onAttached();

		String loginTitle 		= ResourcesManager.getString(RR_basepokerapp.string.welcome_screen_login_title);
		String createAccount 	= ResourcesManager.getString(RR_basepokerapp.string.welcome_screen_create_account);
		String help 			= ResourcesManager.getString(RR_basepokerapp.string.welcome_screen_help);
		String info 			= ResourcesManager.getString(RR_pmu.string.welcome_screen_info);
		String chat 			= ResourcesManager.getString(RR_pmu.string.welcome_screen_chat);

		container().setTitles(loginTitle, createAccount, help, info, chat);
		// Without this the container has no listener and the button handlers below are never
		// called.
		container().setListener(this);
	}

	@Override
	protected boolean canRestoreSession(OpenReason reason) {
		// Returns false for every reason except CONNECTION_LOST. A START therefore goes to
		// tryLoginWithoutAutoLogin, and auto-login is reached only through the reconnect dialog.
		if (reason == OpenReason.CONNECTION_LOST) {
			return PMUAuthStateMachine.canRestoreSession(appContext());
		}
		return false;
	}

	@Override
	protected void tryAutoLogin() {
		// Checked again because the reconnect dialog calls this later. If restore is no longer
		// possible, nothing starts and authComponent keeps its old value.
		if (PMUAuthStateMachine.canRestoreSession(appContext())) {
			authComponent = PMUAuthStateMachine.restoreSession(this, this.appContext(), this);
		}
	}

	@Override
	public void onLoginButtonPressed(IPMUWelcomeActivityContainer container) {
		authComponent = PMUAuthStateMachine.loginUser(this, this);
	}

	@Override
	public void onRegisterButtonPressed(IPMUWelcomeActivityContainer container) {
		Tracker.trackRegistrationStart();
		// The registration start is tracked before the machine is created.
		authComponent = PMUAuthStateMachine.registration(this, this);
	}

	@Override
	public void onHelpButtonPressed(IPMUWelcomeActivityContainer container) {
		String url = PMUWebUrlProvider.buildHelpUrl(null);
		GeneralWebActivityState.DataBundle data = new GeneralWebActivityState.DataBundle(url);

		// Resolves the concrete state class registered for PMUGeneralWebActivityState and opens it
		// with the URL wrapped as opening data.
		Class<? extends BaseActivityState> clazz = ActivityStateFactory.stateForBaseClass(PMUGeneralWebActivityState.class);
		startActivityState(clazz, data);
	}

	@Override
	public void onInfoButtonPressed(IPMUWelcomeActivityContainer container) {
		HashMap<String, String> urls = appConfig().getExternalUrls();

		// Without a URL map, or without a non-empty "info-url" entry, the press does nothing and
		// no error is shown.
		if (urls == null)
			return;

		String url;
		url = urls.get("info-url");

		if (StringUtils.isNullOrEmpty(url))
			return;

		GeneralWebActivityState.DataBundle data = new GeneralWebActivityState.DataBundle(url);

		Class<? extends BaseActivityState> clazz = ActivityStateFactory.stateForBaseClass(PMUGeneralWebActivityState.class);
		startActivityState(clazz, data);
	}

	@Override
	public void onChatButtonPressed(IPMUWelcomeActivityContainer container) {
		Tracker.openChat();
	}

	@Override
	public void onAuthFinished(BaseAuthStateMachine authMachine, BaseAuthStateMachine.AuthResult authResult) {
		// A failed result is ignored here, so the welcome screen stays as it is.
		if (authResult.isSuccessful()) {
			// The deposit opens only for a REGISTRATION result with the config flag on. A LOGIN,
			// or a registration with the flag off, passes null.
			boolean openDepositAfterRegistration = (authResult == BaseAuthStateMachine.AuthResult.REGISTRATION) && appConfig().shouldShowDepositAfterRegistration();
			showMainMenu(openDepositAfterRegistration ? new MainMenuActivityState.OpeningData(MainMenuActivityState.OpenReason.OPEN_DEPOSIT) : null);

			// Rating is offered only after a successful result, when it is enabled and the build
			// is a Play Store build.
			if (appContext().appConfig().isRmaEnabled() && NativeUtilityFactory.instance().isPlayStoreBuild()) {
				rateMyApp();
			}
		}
	}

	protected IPMUWelcomeActivityContainer container() {
		// Throws ClassCastException if the attached container does not implement
		// IPMUWelcomeActivityContainer.
		return (IPMUWelcomeActivityContainer) this.getContainer();
	}

	private void rateMyApp() {		
		// Stays 0 when the configured interval is null or not a number; the parse exception is
		// only logged at debug level.
		long next_interval = 0;
		try {
			String temp = appContext().appConfig().getnextReviewInterval();
			next_interval = Long.parseLong(temp);
		}
		catch (Exception e) {
			if (LoggerD.isLoggableD())
				LoggerD.d("" + e);
		}
		
		// Integer division by 1440 (60 × 24): 2880 gives 2, and any value below 1440 gives 0.
		long next_interval_in_dys = next_interval / (60 * 24);
		
		NativeUtilityFactory.instance().rateMyApp(false, next_interval_in_dys);
	}
}
