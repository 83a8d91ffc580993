/*
 * Manages the landscape main-menu lobbies by keeping one lobby view state per game mode for each
 * money type, cached in two maps and created on first use. Only one lobby is active at a time, and
 * switchLobby is the single path that changes it. A switch pauses and detaches the old lobby, then
 * attaches, resumes and shows the new one, and saves the chosen game mode to user settings. Menu
 * buttons, the money switcher and onResume all funnel into switchLobby. Opening data with reason
 * OPEN_LOBBY is held back from the superclass, so restoreSavedSettings can read it on the next
 * resume.
 */
package com.zenrino.ui.state;

import com.zenrino.app.AppConsts;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.lobby.ff.ui.state.LobbyPoolViewState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctViewState;
import com.zenrino.lobby.mtct.ui.state.LobbyMyRegistrationsViewState;
import com.zenrino.lobby.mtct.ui.state.LobbySngViewState;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ring.ui.state.LobbyRingViewState;
import com.zenrino.lobby.sngjp.ui.state.LobbySngJpViewState;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.ui.view.ILastLoginTimeView;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.utils.LoggerD;

import java.util.HashMap;

public abstract class MainMenuActivityLState extends MainMenuActivityState {

	/**
	 * Money type of the active lobby; it is kept when a menu button changes only the game mode.
	 */
	protected PokerGameMoneyType activeMoneyType;
	private BaseLobbyViewState activeLobbyViewState;
	private AppConsts.GameMode activeGameMode;

	/**
	 * Lobby states for real money, keyed by game mode; a lobby state stays cached here for the
	 * life of this state.
	 */
	private HashMap<AppConsts.GameMode, BaseLobbyViewState> realGameModeToLobbyMap = new HashMap<AppConsts.GameMode, BaseLobbyViewState>();
	private HashMap<AppConsts.GameMode, BaseLobbyViewState> playGameModeToLobbyMap = new HashMap<AppConsts.GameMode, BaseLobbyViewState>();

	@Override
	public void processOpeningData(OpeningData openingData) {
		// Lobby requests are not handed to the superclass; they stay as opening data until
		// restoreSavedSettings consumes them in onResume.
		if (openingData.reason == OpenReason.OPEN_LOBBY) {
			return;
		}
		super.processOpeningData(openingData);
	}

	@Override
	protected void onResume() {
		if (activeLobbyViewState != null) {
			activeLobbyViewState.onResume();
		}
		// This runs after the current lobby resumes, so that lobby gets onResume and is then
		// paused and detached by switchLobby, even when the same cached lobby is picked again.
		restoreSavedSettings();
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (activeLobbyViewState != null) {
			activeLobbyViewState.onPause();
		}
	}

	@Override
	protected void onDetached() {
		super.onDetached();
		if (activeLobbyViewState != null) {
			activeLobbyViewState.detachFromView();
		}
	}

	@Override
	protected void showLastLogin(ILastLoginTimeView.LastLoginTimeLabelData lastLoginData) {
		if (lastLoginData != null) {
			container().showLastLogin(lastLoginData);
		} else {
			hideLastLogin();
		}

	};

	@Override
	protected void hideLastLogin() {
		container().hideLastLogin();
	};

	protected void restoreSavedSettings() {
		// The cast assumes any opening data left at this point is OpeningLobbyData, because other
		// reasons were handled in processOpeningData.
		OpeningLobbyData openingData = (OpeningLobbyData) getOpeningData();
		Object sample = null;
		// Clearing the opening data means later resumes fall back to the saved settings instead of
		// replaying the same request.
		setOpeningData(null);
		BaseUserSettings userSettings = appContext().sessionState().userSettings();
		// Defaults are the saved money mode and CASH_GAME; explicit opening data overrides all
		// three values, including a null sample.
		PokerGameMoneyType moneyType = userSettings.isMainMenuInRealMoneyMode() ? PokerGameMoneyType.REAL : PokerGameMoneyType.PLAY;
		AppConsts.GameMode gameMode = AppConsts.GameMode.CASH_GAME;
		if (openingData != null) {
			moneyType = openingData.moneyType;
			sample = openingData.lobbySampleEntry;
			gameMode = openingData.gameMode;
		} else {
			try {
				String lastLobbyName = userSettings.getMainMenuLastOpenedLobby();
				if (lastLobbyName != null) {
					// A saved name such as "FF" maps to GameMode.FF, while an unknown name throws,
					// is swallowed, and leaves CASH_GAME.
					gameMode = AppConsts.GameMode.valueOf(lastLobbyName);
				}
			} catch (IllegalArgumentException e) {
			}
		}

		switchLobby(gameMode, moneyType, sample);
	}

	// ************************************************************************
	// Game mode buttons
	// ************************************************************************

	@Override
	public void onMenuButtonPressed(int buttonId) {
		// Button ids that map to no game mode are ignored.
		AppConsts.GameMode gameMode = modeFromButtonId(buttonId);
		if (gameMode == null) {
			return;
		}

		switchLobby(gameMode, activeMoneyType, null);
	}

	@Override
	public void onDepositButtonPressed() {
	}

	// ************************************************************************
	// Game mode switching
	// ************************************************************************

	@Override
	public void switchLobby(AppConsts.GameMode newGameMode, PokerGameMoneyType newMoneyType, Object lobbySample) {
		// A null mode or money type leaves the current lobby untouched.
		if (newGameMode == null || newMoneyType == null) {
			return;
		}

		// The new state is looked up before the old one is torn down, so a cached lobby keeps its
		// state across switches.
		final BaseLobbyViewState newState = getLobbyViewForState(newGameMode, newMoneyType, lobbySample);
		if (activeLobbyViewState != null) {
			activeLobbyViewState.onPause();
			activeLobbyViewState.detachFromView();
			// The old lobby is hidden using the old mode and money type, before the fields below
			// are overwritten.
			landscapeContainer().setVisibleLobbyView(activeGameMode, activeMoneyType, false);
		}

		this.activeMoneyType = newMoneyType;
		this.activeGameMode = newGameMode;
		this.activeLobbyViewState = newState;

		activeLobbyViewState.attachToView(landscapeContainer().getLobbyView(newGameMode, newMoneyType));
		activeLobbyViewState.onResume();

		landscapeContainer().setVisibleLobbyView(activeGameMode, activeMoneyType, true);
		landscapeContainer().setSelectedStateForButton(activeGameMode);
		// show new title
		topPanelState.updateTitle(activeLobbyViewState.activityTitle());

		BaseUserSettings userSetting = appContext().sessionState().userSettings();
		// Only the game mode name is persisted; restoreSavedSettings reads it back with valueOf,
		// so it must stay an enum constant name.
		userSetting.setMainMenuLastOpenedLobby(newGameMode.name());
		userSetting.save();
	}

	@Override
	public void onSwitcherChanged(boolean isChecked) {
		super.onSwitcherChanged(isChecked);
		// A checked switcher means play money and an unchecked one means real money; the game mode
		// does not change.
		switchLobby(activeGameMode, isChecked ? PokerGameMoneyType.PLAY : PokerGameMoneyType.REAL, null);
	}

	@Override
	public boolean onTopPanelButtonPressed(ITopPanelEventListener.TopPanelButtonId id) {
		super.onTopPanelButtonPressed(id);
		// The method always returns true, whatever the superclass returned.
		activeLobbyViewState.removeOverlayView(); // remove overlay view of the active lobby
		return true;
	}

	@Override
	protected void onBackPressed() {
		// Back presses go only to the active lobby and never to the superclass, so this needs an
		// active lobby.
		activeLobbyViewState.onBackPressed();
	}

	// ************************************************************************
	// Lobby state creation
	// ************************************************************************

	protected BaseLobbyViewState getLobbyViewForState(AppConsts.GameMode gameMode,
			PokerGameMoneyType gameMoneyType, Object lobbySample) {
		if (gameMode == null || gameMoneyType == null) {
			return null;
		}

		// The money type picks the map, so the same mode keeps separate lobbies for real and play
		// money.
		HashMap<AppConsts.GameMode, BaseLobbyViewState> modeToLobbyMap = (gameMoneyType == PokerGameMoneyType.REAL ? realGameModeToLobbyMap
				: playGameModeToLobbyMap);

		BaseLobbyViewState lobbyView = modeToLobbyMap.get(gameMode);
		// A null result from createLobbyView is not cached, so the next request tries to create it
		// again.
		if (lobbyView == null) {
			lobbyView = createLobbyView(gameMode, gameMoneyType, lobbySample);
			if (lobbyView != null) {
				modeToLobbyMap.put(gameMode, lobbyView);
			}
		} else if (lobbySample != null) {
			setupLobbyFilter(lobbyView, gameMode, lobbySample);
		}
		return lobbyView;
	}

	protected void setupLobbyFilter(BaseLobbyViewState stateState, AppConsts.GameMode gameMode, Object lobbySample) {
		// Only Sit and Go and tournament lobbies accept a sample, and the sample must be a
		// PGMtctLobbyEntry or the cast fails.
		if (gameMode == AppConsts.GameMode.SIT_AND_GO) {
			((LobbySngViewState) stateState).configureFilterWithSample((PGMtctLobbyEntry) lobbySample);
		} else if (gameMode == AppConsts.GameMode.TOURNAMENTS) {
			((LobbyMtctViewState) stateState).configureFilterWithSample((PGMtctLobbyEntry) lobbySample);
		} else {
			if (LoggerD.isLoggableE()) {
				LoggerD.e("Can't configure lobby filter with sample for game mode:" + gameMode);
			}
		}
	}

	/**
	 * Cash game, FF and Sit and Go jackpot lobbies ignore the sample, and MY_TOURNAMENTS takes no
	 * money type.
	 */
	protected BaseLobbyViewState createLobbyView(AppConsts.GameMode mode, PokerGameMoneyType moneyType, Object lobbySample) {
		if (mode == AppConsts.GameMode.CASH_GAME) {
			return LobbyRingViewState.createViewState(this, moneyType, null);
		} else if (mode == AppConsts.GameMode.FF) {
			return LobbyPoolViewState.createViewState(this, moneyType, null);
		} else if (mode == AppConsts.GameMode.SIT_AND_GO) {
			return LobbySngViewState.createViewState(this, moneyType, (PGMtctLobbyEntry) lobbySample);
		} else if (mode == AppConsts.GameMode.SNG_JP) {
			return new LobbySngJpViewState(this, moneyType);
		} else if (mode == AppConsts.GameMode.TOURNAMENTS) {
			return LobbyMtctViewState.createViewState(this, moneyType, (PGMtctLobbyEntry) lobbySample);
		} else if (mode == AppConsts.GameMode.MY_TOURNAMENTS) {
			// My tournaments also marks its menu button as selected when it is created.
			landscapeContainer().setSelectedStateForButton(mode);
			return new LobbyMyRegistrationsViewState(this);
		} else {
			if (LoggerD.isLoggableE()) {
				LoggerD.e("Can't create lobby view for game mode:" + mode + ", created default one");
			}
		}
		// Unknown modes end up here and return null.
		return null;
	}

	protected IMainMenuActivityLContainer landscapeContainer() {
		return (IMainMenuActivityLContainer) super.getContainer();
	}

}
