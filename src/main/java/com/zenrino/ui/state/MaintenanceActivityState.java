/*
 * Decides whether the maintenance screen is needed and shows one of three cases: app disabled,
 * maintenance active, or an update that is mandatory or optional. shouldShowMaintenance is a
 * static check used before the screen opens. After attaching, the screen renders from the current
 * config with updateWithConfig. While maintenance is active, a 15 second timer re-downloads the
 * config and renders again. The screen closes through closeMaintenance when nothing applies any
 * more or when an optional update is skipped, and it may open the welcome screen if the opening
 * data asked for it.
 */
package com.zenrino.ui.state;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.config.utils.AppConfigDownloader;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.VersionAndDeviceVo;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.TimerUtils;
import com.zenrino.utils.VersionComparator;

@ActivityIdTag("MaintenanceActivityId")
public class MaintenanceActivityState extends PokerActivityState implements IMaintenanceActivityState, TimerUtils.Callback {

	// ************************************************************************ //
	// Activity state
	// ************************************************************************ //

	@Override
	public String symbolicId() {
		return "maintenance_page";
	}

	// ************************************************************************ //
	// Maintenance
	// ************************************************************************ //

	public static boolean shouldShowMaintenance(AppContext appContext) {
		PokerAppConfig appConfig = appContext.appConfig();
		System.out.println("update_url = " + appConfig.getUpdateUrl());
		// Disabled app, active maintenance and a mandatory update each force the screen; an
		// optional update is only checked when none of them applies.
		boolean showMaintenance = appConfig.isAppDisabled();
		showMaintenance |= appConfig.isMaintenaceActive();
		showMaintenance |= isMandatoryUpdate(appConfig);
		if (!showMaintenance) {

			if (isOptionalUpdate(appConfig)) {

				String latestVersion = getLatestVersion(appConfig);
				VersionAndDeviceVo deviceVo = appContext.appSettings().deviceSettings();
				String suggestedVersionStored = deviceVo.getLastProposedVersionToUpdate();
				// An optional update is suggested again only if it is a different version from the
				// last one skipped, or if more than a day has passed since the skip.
				if (!StringUtils.isNullOrEmpty(suggestedVersionStored) && suggestedVersionStored.equals(latestVersion)) {
					long elepsed = TimerUtils.timeStamp() - deviceVo.getLastProposedVersionToUpdateTs();
					showMaintenance = elepsed > TimerUtils.daysToMs(1);
				} else {
					showMaintenance = true;
				}
			} else {
				return false;
			}
		} else {
			// In testing, a forced screen is suppressed for one minute after a skip, unless no
			// version has been recorded as skipped.
			if (appContext.inTesting()) {
				VersionAndDeviceVo deviceVo = appContext.appSettings().deviceSettings();
				if (!StringUtils.isNullOrEmpty(deviceVo.getLastProposedVersionToUpdate())) {
					long elepsed = TimerUtils.timeStamp() - deviceVo.getLastProposedVersionToUpdateTs();
					showMaintenance = elepsed > TimerUtils.MINUTE;
				} else {
					showMaintenance = true;
				}
			}
		}
		return showMaintenance;
	}

	private static boolean isMandatoryUpdate(PokerAppConfig appConfig) {
		String versionName = NativeUtilityFactory.instance().getAppVersion();
		String lastRequerdVersion = getLastSupportedVersion(appConfig);
		boolean mandatoryUpdate = lastRequerdVersion != null
				&& VersionComparator.isOlder(versionName, lastRequerdVersion);
		return mandatoryUpdate;
	}

	private static boolean isOptionalUpdate(PokerAppConfig appConfig) {
		String versionName = NativeUtilityFactory.instance().getAppVersion();
		String latestVersion = getLatestVersion(appConfig);
		// An optional update applies when the installed version is older than the latest one for
		// this build channel.
		boolean optionalUpdate = latestVersion != null && VersionComparator.isOlder(versionName, latestVersion);
		return optionalUpdate;
	}

	@Override
	protected void onAttached() {
		super.onAttached();
		if (this.getOpeningData() != null) {
			// Any opening data is taken as a Boolean flag for opening the welcome screen after
			// closing.
			shouldOpenWelcomeScreen = (Boolean) getOpeningData();
		}
		container = (IMaintenanceActivityContainer) getContainer();
		container.attachToState(this);
		container.updateCopyrightText(ResourcesManager.getString(RR_basepokerapp.string.brand_copyright_info));
		// The screen first renders from the config already loaded, before any fresh download.
		updateWithConfig(appConfig());
	}

	/**
	 * Holds the download in flight; callbacks from any other downloader are ignored, and
	 * closeMaintenance clears it so late results are dropped.
	 */
	AppConfigDownloader appConfigDownloader;

	IMaintenanceActivityContainer container;
	boolean shouldOpenWelcomeScreen = false;

	void downloadConfig() {
		// Each call starts a new download and replaces the tracked downloader, so only the latest
		// request can update the screen.
		appConfigDownloader = AppConfigDownloader.Download(appContext(), new AppConfigDownloader.Listener() {
			@Override
			public void onConfigDownloadError(AppConfigDownloader downloader, int errorCode) {
				if (appConfigDownloader != downloader) {
					return;
				}
				appConfigDownloader = null;

				onRemoteConfigFailed(errorCode);
			}

			@Override
			public void onConfigDownloaded(AppConfigDownloader downloader, PokerAppConfig pokerAppConfig) {
				if (appConfigDownloader != downloader) {
					return;
				}
				appConfigDownloader = null;
				updateWithConfig(pokerAppConfig);
			}
		});
	}

	private void onRemoteConfigFailed(int resultCode) {
		String title = ResourcesManager.getString(RR_basepokerapp.string.common_error);
		String description = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_some_problem);

		// -102: connection failed
		if (resultCode == -102) {
			description = ResourcesManager.getString(RR_basepokerapp.string.maintenance_error_connection_failed);
		}
		// The Retry dialog starts a new download whatever result the popup reports.
		showDialog(BasicMessagePopupPresenter.okDialog(title, description, "Retry",
				new BasicMessagePopupPresenter.Listener() {
					@Override
					public void onBasicMessagePopupResult(BasicMessagePopupPresenter context, boolean positiveResult) {
						downloadConfig();
					}
				}));
	}

	private void updateWithConfig(PokerAppConfig pokerAppConfig) {
		if (pokerAppConfig == null) {
			return;
		}

		// Any pending re-check is cancelled first, and only the maintenance case starts it again,
		// so the timer runs only while maintenance is shown.
		stopCheckMaintenanceTimer();
		if (pokerAppConfig.isAppDisabled()) {
			showDisabledApp();
		} else if (pokerAppConfig.isMaintenaceActive()) {
			startCheckMaintenanceTimer();
			// The more-info button appears only when the config gives a maintenance info URL.
			showMaintenanceActive(!StringUtils.isNullOrEmpty(pokerAppConfig.getMaintenaceInfoUrl()));
		} else if (isMandatoryUpdate(pokerAppConfig)) {
			final boolean newForce = true;
			showNewVersionAvailable(newForce, getLatestVersion(pokerAppConfig));
		} else if (isOptionalUpdate(pokerAppConfig)) {
			final boolean newForce = false;
			showNewVersionAvailable(newForce, getLatestVersion(pokerAppConfig));
		} else {
			closeMaintenance();
		}
	}

	public void showDisabledApp() {
		showNoButton(false);
		container.showYesButton(true);
		container.updateYesButtonTitle(ResourcesManager.getString(RR_basepokerapp.string.maintenance_more_info_text));
		container.updateMaintenanceMessageText(ResourcesManager
				.getString(RR_basepokerapp.string.maintenance_application_disabled));
	}

	public void showMaintenanceActive(boolean showYesButton) {
		showNoButton(false);
		container.showYesButton(showYesButton);
		container.updateMaintenanceMessageText(ResourcesManager.getString(RR_basepokerapp.string.maintenance_message));
		if (showYesButton) {
			container.updateYesButtonTitle(ResourcesManager
					.getString(RR_basepokerapp.string.maintenance_more_info_text));
		}
	}

	public void showNewVersionAvailable(boolean force, String latestVersion) {
		String title = ResourcesManager.getString(RR_basepokerapp.string.maintenance_update_confirmed_text);
		// The localized title is used as a format string with the latest version filled in.
		String updateTitle = String.format(title, latestVersion);
		container.showYesButton(true);
		container.updateYesButtonTitle(updateTitle);

		// The not-now button appears only for optional updates.
		showNoButton(!force);
		if (force) {
			container.updateMaintenanceMessageText(ResourcesManager
					.getString(RR_basepokerapp.string.maintenance_mandatory_update_message_text));
		} else {
			container.updateMaintenanceMessageText(ResourcesManager
					.getString(RR_basepokerapp.string.maintenance_available_update_message_text));
			container.updateNoButtonTitle(ResourcesManager
					.getString(RR_basepokerapp.string.maintenance_available_update_not_now_text));
		}
	}

	private void showNoButton(boolean show) {
		// In testing builds the no button is always shown, so testers can skip any screen,
		// including forced ones.
		if (appContext().inTesting()) {
			container.showNoButton(true);
			container.updateNoButtonTitle("~~~ IGNORE ~~~");
		} else {
			container.showNoButton(show);
		}
	}

	// ************************************************************************
	// Re-check timer
	// ************************************************************************

	private static final int REFRESH_TIME = 15 * 1000;

	private void startCheckMaintenanceTimer() {
		stopCheckMaintenanceTimer();
		timer = TimerUtils.delayMS(REFRESH_TIME, false, this);
	}

	private void stopCheckMaintenanceTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private transient TimerUtils.Cancelable timer;

	@Override
	public void onTimer(TimerUtils.Cancelable timer) {
		// Startup config runs again before the download, and updateWithConfig then re-renders from
		// the result.
		appContext().startUpConfig();
		downloadConfig();
	}

	// ************************************************************************
	// Buttons
	// ************************************************************************

	protected void closeMaintenance() {
		stopCheckMaintenanceTimer();
		appConfigDownloader = null;

		if (shouldOpenWelcomeScreen) {
			startActivityState(BaseActivityStateFactory.stateForBaseClass(WelcomeActivityState.class));
		}
		// The screen finishes whether or not the welcome screen was opened.
		finish();
	}

	private void openExternalUrl(String externalUrl) {
		NativeUtilityFactory.instance().openExternalUrl(externalUrl);
	}

	@Override
	public void onYesButtonPressed(IMaintenanceActivityContainer maintenanceActivityContainer) {
		PokerAppConfig pokerAppConfig = appConfig();
		// The checks follow the same order as updateWithConfig, so the button opens the link that
		// matches the message shown.
		if (pokerAppConfig.isAppDisabled()) {
			openExternalUrl(pokerAppConfig.getAppDisableUrl());
		} else if (pokerAppConfig.isMaintenaceActive()) {
			openExternalUrl(pokerAppConfig.getMaintenaceInfoUrl());
		} else {
			if (isMandatoryUpdate(pokerAppConfig)) {
				Tracker.trackAccessForcedUpdatePage();
			} else {
				Tracker.trackAccessUpdateURLPage();
			}
			openExternalUrl(pokerAppConfig.getUpdateUrl());
		}
	}

	@Override
	public void onNoButtonPressed(IMaintenanceActivityContainer maintenanceActivityContainer) {
		Tracker.trackOptionalUpdateSkipped();
		VersionAndDeviceVo deviceVo = appContext().appSettings().deviceSettings();
		// Storing the skipped version makes shouldShowMaintenance hold back the optional prompt
		// for a day.
		deviceVo.setLastProposedVersionToUpdate(getLatestVersion(appConfig()));
		appContext().appSettings().replaceDeviceSettingsVo(deviceVo);
		closeMaintenance();

	}

	public static String getLatestVersion(PokerAppConfig pokerAppConfig) {
		// Returns an empty string when there is no config.
		String latestVersion = "";
		if (pokerAppConfig != null) {
			if (NativeUtilityFactory.instance().isPlayStoreBuild()) {
				latestVersion = pokerAppConfig.getVersionLatestPlaystore();
			} else {
				latestVersion = pokerAppConfig.getVersionLatestDirectDownload();
			}
		}
		return latestVersion;
	}

	/**
	 * Returns an empty string when there is no config.
	 */
	public static String getLastSupportedVersion(PokerAppConfig pokerAppConfig) {
		String lastSupportedVersion = "";
		if (pokerAppConfig != null) {
			if (NativeUtilityFactory.instance().isPlayStoreBuild()) {
				lastSupportedVersion = pokerAppConfig.getVersionLastSupportedPlaystore();
			} else {
				lastSupportedVersion = pokerAppConfig.getVersionLastSupportedDirectDownload();
			}
		}
		return lastSupportedVersion;
	}

}
