/*
 * Startup screen that loads remote configuration, resolves the player's location and then opens
 * the maintenance or welcome screen. If the start-up config names an alternative config URL, that
 * config is downloaded and an environment picker decides which app config to fetch. Otherwise the
 * start-up Dynacon config is applied and the app config is fetched through the antiblocking path.
 * A downloaded config is installed on the main thread; if it has a PosApi URL a geolocation
 * request runs before moving on. Every failure shows a retry dialog that restarts the whole
 * sequence. Each pending downloader or request is held in a field, and its callbacks ignore any
 * instance that no longer matches it.
 */
package com.zenrino.ui.state;

import com.zenrino.config.AlternativeConfig;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.config.antiblocking.AntiBlockingComponent;
import com.zenrino.config.utils.AppConfigDownloader;
import com.zenrino.config.utils.BaseConfigDownloader;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.posapi.client.PosApiClient;
import com.zenrino.posapi.dynacon.PosApiDynaconConfig;
import com.zenrino.posapi.geolocation.PosApiGeoLocationRequest;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.dialog.shelf.EnvironmentSelectorPopupPresenter;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.ObjectUtils;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.ThreadUtils;

import java.util.ArrayList;

@ActivityIdTag("SplashActivityId")
public class SplashActivityState extends PokerActivityState implements PosApiGeoLocationRequest.Listener {
	
	/**
	 * The pending app config download, or null when none is pending; both download paths share it.
	 */
	AppConfigDownloader appConfigDownloader;
	BaseConfigDownloader<AlternativeConfig> altConfigDownloader;
	/**
	 * The pending geolocation request, matched the same way as the downloaders.
	 */
	PosApiGeoLocationRequest request;
	protected LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
	/**
	 * Kept so the helper's name list and option indices survive until the picker returns its
	 * result.
	 */
	private SelectorDialogHelper selectorDialog;
	@Override
	protected void onCreated(){
		// The download starts at creation, before onAttached sets the labels.
		downloadRemoteConfig();
	}
	
	@Override
	public void onAttached(){
		// Prefixes the app version with "v", so 3.2 shows as "v3.2".
		container().setVersionLabelText("v"+appContext().factoryClub().nativeUtilityFactory().getAppVersion());
		container().setCopyrightLabelText(ResourcesManager.getString(RR_basepokerapp.string.brand_copyright_info));
	}
	
	void downloadRemoteConfig()
	{
		String altConfigUrl = appContext().startUpConfig().getAlternativeConfig();

		// A null or empty alternative URL selects the normal path with no environment picker.
		if (!StringUtils.isNullOrEmpty(altConfigUrl)) {
			downloadAlternativeConfig(altConfigUrl);
		}
		else {
			// This is the same config step the picker's AB LIVE option takes.
			appContext().replacePosApiDynaconConfig(appContext().startUpConfig().getDynaconConfig());
			
			downloadApplicationConfig();
		}
	}
	
	void downloadAlternativeConfig(String url)
	{
		altConfigDownloader = BaseConfigDownloader.Download(url, AlternativeConfig.class, new BaseConfigDownloader.Listener<AlternativeConfig>() {

			@Override
			public void onConfigDownloaded(BaseConfigDownloader downloader, AlternativeConfig result) {
				// ignore obsolete request
				if (!downloader.equals(altConfigDownloader))
					return;
				// Clearing the field means any later callback from this downloader is treated as
				// obsolete.
				altConfigDownloader = null;
				
				// Runs on the thread that delivers the callback; unlike the app config path, there
				// is no main-thread hop here.
				showSelectorDialog(result);
			}

			@Override
			public void onConfigDownloadError(BaseConfigDownloader downloader, int errorCode) {
				// ignore obsolete request
				if (downloader != altConfigDownloader)
					return;
				altConfigDownloader = null;
				onRemoteConfigFailed(errorCode);
			}
		});
	}
	
	void downloadApplicationConfig() {
		// The antiblocking component is created only on this path; the dev path below skips it.
		AntiBlockingComponent.create(appContext());
		factoryClub().configFactory().remoteConfigType();
		appConfigDownloader = AppConfigDownloader.Download(appContext(),
			new AppConfigDownloader.Listener() {

			@Override
			public void onConfigDownloaded(AppConfigDownloader downloader, final PokerAppConfig config) {
				// ignore obsolete request
				if (appConfigDownloader != downloader)
					return;
				appConfigDownloader = null;

				ThreadUtils.performOnMainThread(new Runnable() {

					@Override
					public void run() {
						// The application holds the new config before the location and welcome
						// steps run.
						appContext().app().replaceAppConfig(config);

						onRemoteConfigSuccess(config);
					}
				});
			}

			@Override
			public void onConfigDownloadError(AppConfigDownloader downloader, int errorCode) {
				// ignore obsolete request
				if (appConfigDownloader != downloader)
					return;
				appConfigDownloader = null;
				// No thread hop here, because onRemoteConfigFailed posts its own work to the main
				// thread.
				onRemoteConfigFailed(errorCode);
			}
		});
	}
	
	/**
	 * Used by the picker's LIVE and environment options. It differs from downloadApplicationConfig
	 * only in skipping the antiblocking setup and using DownloadWithoutAntiBlock.
	 */
	void downloadDevApplicationConfig() {
		factoryClub().configFactory().remoteConfigType();
		appConfigDownloader = AppConfigDownloader.DownloadWithoutAntiBlock(appContext(),
				new AppConfigDownloader.Listener() {

			@Override
			public void onConfigDownloaded(AppConfigDownloader downloader, final PokerAppConfig config) {
				// ignore obsolete request
				if (appConfigDownloader != downloader)
					return;
				appConfigDownloader = null;

				ThreadUtils.performOnMainThread(new Runnable() {

					@Override
					public void run() {
						appContext().app().replaceAppConfig(config);

						onRemoteConfigSuccess(config);
					}
				});
			}

			@Override
			public void onConfigDownloadError(AppConfigDownloader downloader, int errorCode) {
				// ignore obsolete request
				if (appConfigDownloader != downloader)
					return;
				appConfigDownloader = null;
				onRemoteConfigFailed(errorCode);
			}
		});
	}
	
	public void onRemoteConfigSuccess(PokerAppConfig config)
	{
		// With no valid PosApi URL, geolocation is skipped and the stored country code is left
		// untouched.
		if (config.getValidPosApiUrl() != null) {
			checkLocation(config);
		} else {
			proceedToWelcomeScreen();
		}
	}
	
	public void onRemoteConfigFailed(int errorCode)
	{
		ThreadUtils.performOnMainThread(new Runnable() {
			@Override
			public void run() {
				String errorTitle = ResourcesManager.getString(RR_basepokerapp.string.common_error);
				String commonErrorText = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_some_problem);

				String errorText;
				
				// Error code -102 gets the connection-failed text; every other code gets the
				// generic problem text.
				if (errorCode == -102) {
					errorText = ResourcesManager.getString(RR_basepokerapp.string.maintenance_error_connection_failed);
				}
				else {
					errorText = commonErrorText;
				}
				
				String buttonText = "Retry";
				BasicMessagePopupPresenter dialog = BasicMessagePopupPresenter.okDialog(errorTitle, errorText, buttonText,
						new BasicMessagePopupPresenter.Listener() {

					@Override
					public void onBasicMessagePopupResult(BasicMessagePopupPresenter presenter,
							boolean result) {
						// Either button result restarts from downloadRemoteConfig, so the
						// environment picker can appear again.
						downloadRemoteConfig();
					}
				});
				showDialog(dialog);
			}
		});
	}
	
	public void showSelectorDialog(AlternativeConfig config) {
		// A fresh helper replaces any earlier one, so its lists always start empty.
		selectorDialog = new SelectorDialogHelper(config);
		selectorDialog.show();
	}
	
	public ISplashActivityContainer container() {
		return (ISplashActivityContainer)this.getContainer();
	}
	
	private void checkLocation(PokerAppConfig appConfig) {
		// Built from the config's PosApi URL, access id and antiblocking flag; the response comes
		// back to the two posApiGeoLocation callbacks.
		PosApiClient posApi = new PosApiClient(appConfig.getValidPosApiUrl(), appConfig.getPosApiAccessId(), appConfig.isAbEnabled());
		request = new PosApiGeoLocationRequest(this);
		posApi.execute(request);
	}
	
	@Override
	public void posApiGeoLocationFailed(PosApiGeoLocationRequest request, int errorCode) {
		// A callback for any request other than the pending one is dropped.
		if (request != this.request)
			return;
		this.request = null;
		
		if (log.isLoggableE())
			log.e("posApiGeoLocationFailed :"+errorCode);
		
		// On failure the country code is cleared to null and startup still continues, so location
		// never blocks the welcome screen.
		appContext().appState().setLocationCountryCode(null);
		ThreadUtils.performOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				proceedToWelcomeScreen();
				
			}
		});
	}
	
	@Override
	public void posApiGeoLocationSuccess(PosApiGeoLocationRequest request, PosApiGeoLocationRequest.Response result) {
		// Drops results from replaced requests, as in the failure callback.
		if (request != this.request)
			return;
		this.request = null;
		
		if (log.isLoggableD())
			log.d("posApiGeoLocationSuccess, countryCode: "+result.countryCode);
		
		appContext().appState().setLocationCountryCode(result.countryCode);
		ThreadUtils.performOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				proceedToWelcomeScreen();
				
			}
		});
	}
	
	private void proceedToWelcomeScreen() {
        Class<? extends BaseActivityState> clazz;
        Object openingData = null;
        // Maintenance takes precedence and is opened with Boolean true. Otherwise the welcome
        // screen gets START with no message, which runs its start branch.
        if (MaintenanceActivityState.shouldShowMaintenance(appContext())) {
            Tracker.trackAccessMaintenance();
            clazz = BaseActivityStateFactory.stateForBaseClass(MaintenanceActivityState.class);
            openingData = Boolean.valueOf(true);
        } else {
        	clazz = BaseActivityStateFactory.stateForBaseClass(WelcomeActivityState.class);
        	openingData =new WelcomeActivityState.OpeningData(WelcomeActivityState.OpenReason.START, null);
        }
        startActivityState(clazz, openingData);
        // The splash state is finished right after the next state is started.
        finish();
    }
	
	/**
	 * Builds the picker list from the alternative config's non-null environments, then appends
	 * optional AB LIVE and LIVE entries, and maps the chosen index back to a config.
	 */
	private class SelectorDialogHelper implements EnvironmentSelectorPopupPresenter.Listener {

		private final AlternativeConfig altConfig;
		/**
		 * Runs parallel to envEntries: name i belongs to entry i while i is below the environment
		 * count. The extra options come after that.
		 */
		private final ArrayList<String> envNames;
		private final ArrayList<AlternativeConfig.EnvEntry> envEntries;
		private int liveConfigOptionIdx;
		private int abLiveConfigOptionIdx;

		public SelectorDialogHelper(AlternativeConfig altConfig) {
			this.altConfig = altConfig;
			envNames = new ArrayList<String>();
			envEntries = new ArrayList<AlternativeConfig.EnvEntry>();
		}
		
		private void show() {
			for (AlternativeConfig.EnvEntry entry : altConfig.getEnvironments()) {
				if (entry != null) {
					envNames.add(entry.getName());
					envEntries.add(entry);
				}
			}
			
			if (AppConfigDownloader.ableToDownloadAntiblocked(appContext())) {
				// Each extra option takes the current list size as its index. With 3 environments,
				// AB LIVE is 3 and LIVE is 4; without AB, LIVE is 3.
				abLiveConfigOptionIdx = envNames.size();
				envNames.add("~~~ AB LIVE ~~~");
			} else {
				// -1 never matches, because negative indices return early in the result handler.
				abLiveConfigOptionIdx = -1;
			}
			
			if (AppConfigDownloader.ableToDownloadDirect(appContext())) {
				liveConfigOptionIdx = envNames.size();
				envNames.add("~~~ LIVE ~~~");
			} else {
				liveConfigOptionIdx = -1;
			}
			
			EnvironmentSelectorPopupPresenter dialog = EnvironmentSelectorPopupPresenter.Popup(envNames, this);
			showDialog(dialog);
		}

		@Override
		public void onEnvironmentSelectorPopupResult(EnvironmentSelectorPopupPresenter presenter, Integer index) {			
			// A negative index means nothing was chosen, so no download starts.
			if (index < 0)
				return;
			
			PosApiDynaconConfig dynaconConfig;
			
			// AB LIVE repeats the default path: start-up Dynacon config, then the antiblocking
			// download.
			if (index == abLiveConfigOptionIdx) {
				appContext().replacePosApiDynaconConfig(appContext().startUpConfig().getDynaconConfig());
				downloadApplicationConfig();
				return;
			}
			
			// LIVE uses the start-up Dynacon config but downloads without antiblocking.
			if (index == liveConfigOptionIdx) {
				dynaconConfig = appContext().startUpConfig().getDynaconConfig();
			} else {
				//use config environment
				PosApiDynaconConfig envDynaconConfig = envEntries.get(index).getConfig();
				dynaconConfig = altConfig.getCommon();
				// Combines the chosen environment's config with the common config object from the
				// alternative config, and that object is what gets installed.
				ObjectUtils.copyFields(envDynaconConfig, dynaconConfig);
			}

			appContext().replacePosApiDynaconConfig(dynaconConfig);
			
			downloadDevApplicationConfig();
		}
	}
}
