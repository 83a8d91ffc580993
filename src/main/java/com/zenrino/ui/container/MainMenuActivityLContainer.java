/*
 * Landscape variant of the main menu that keeps all the inherited setup and also shows lobby views
 * inside an inner container next to the menu buttons. Lobby views are created on first request for
 * a game mode. They are cached in two maps, one for PLAY money and one for every other money type,
 * so each supported mode and money pair is inflated once. The menu buttons act as a radio group,
 * and setSelectedStateForButton marks the button whose data carries a given game mode.
 */
package com.zenrino.ui.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrino.app.AppConsts.GameMode;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.core.ui.state.ActivityOrientationTag.O;
import com.zenrino.lobby.common.LobbyBaseViewContainer;
import com.zenrino.lobby.ui.container.IBaseLobbyViewContainer;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.ui.state.IMainMenuActivityLContainer;
import com.zenrino.ui.state.data.MainMenuButtonData;

import java.util.HashMap;

@ActivityIdTag(value = "MainMenuActivityId")
@ActivityOrientationTag(O.ForcedLandscape)
public class MainMenuActivityLContainer extends MainMenuActivityContainer implements IMainMenuActivityLContainer {

    protected ViewGroup lobbyViewItemsContainer;
    /**
     * Cache for non-PLAY money types, keyed by game mode; playGameModeToLobbyMap holds the PLAY
     * views.
     */
    private HashMap<GameMode, LobbyBaseViewContainer> realGameModeToLobbyMap = new HashMap<>();
    private HashMap<GameMode, LobbyBaseViewContainer> playGameModeToLobbyMap = new HashMap<>();

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        lobbyViewItemsContainer = (ViewGroup) findViewById(R.id.inner_activity_container);
        // Called after super, because the superclass looks up buttonsGroup.
        buttonsGroup.setRadioGroupMode(true);
    }

    @Override
    public IBaseLobbyViewContainer getLobbyView(GameMode gameMode, PokerGameMoneyType type) {
        HashMap<GameMode, LobbyBaseViewContainer> moneyTypeGameModeToLobbyMap;
        // Any type other than PLAY, including null, uses the real-money cache.
        if (type == PokerGameMoneyType.PLAY) {
            moneyTypeGameModeToLobbyMap = playGameModeToLobbyMap;
        } else {
            moneyTypeGameModeToLobbyMap = realGameModeToLobbyMap;
        }
        LobbyBaseViewContainer lobbyViewContainer = moneyTypeGameModeToLobbyMap.get(gameMode);
        // The first request for a mode inflates and attaches the view, and later requests return
        // the cached one. For an unsupported mode, createLobbyViewContainer gives null and that
        // null is returned.
        if (lobbyViewContainer == null) {
            lobbyViewContainer = createLobbyViewContainer(gameMode);
            moneyTypeGameModeToLobbyMap.put(gameMode, lobbyViewContainer);
        }
        return lobbyViewContainer;
    }

    /**
     * Inflates the layout for the mode and adds it to lobbyViewItemsContainer. Unlisted modes
     * return null without adding anything. Both caches use this method, so PLAY and real money of
     * the same mode get separate view instances.
     */
    protected LobbyBaseViewContainer createLobbyViewContainer(GameMode gameMode) {
        LobbyBaseViewContainer lobbyView = null;
        if (gameMode == GameMode.CASH_GAME) {
            lobbyView = (LobbyBaseViewContainer) LayoutInflater.from(this).inflate(R.layout.lobby_ring_container, null);
        } else if (gameMode == GameMode.FF) {
            lobbyView = (LobbyBaseViewContainer) LayoutInflater.from(this).inflate(R.layout.lobby_pool_container, null);
        } else if (gameMode == GameMode.SIT_AND_GO) {
            lobbyView = (LobbyBaseViewContainer) LayoutInflater.from(this).inflate(R.layout.lobby_sng_container, null);
        } else if (gameMode == GameMode.SNG_JP) {
            lobbyView = (LobbyBaseViewContainer) LayoutInflater.from(this).inflate(R.layout.lobby_sng_jp_container, null);
        } else if (gameMode == GameMode.TOURNAMENTS) {
            lobbyView = (LobbyBaseViewContainer) LayoutInflater.from(this).inflate(R.layout.lobby_mtct_container, null);
        } else if (gameMode == GameMode.MY_TOURNAMENTS) {
            lobbyView = (LobbyBaseViewContainer) LayoutInflater.from(this).inflate(R.layout.lobby_my_registrations_container, null);
        } else
            return null;
        lobbyViewItemsContainer.addView(lobbyView);
        return lobbyView;
    }

    @Override
    public void setVisibleLobbyView(GameMode gameMode, PokerGameMoneyType type, boolean visible) {
        HashMap<GameMode, LobbyBaseViewContainer> moneyTypeGameModeToLobbyMap;
        if (type == PokerGameMoneyType.PLAY) {
            moneyTypeGameModeToLobbyMap = playGameModeToLobbyMap;
        } else {
            moneyTypeGameModeToLobbyMap = realGameModeToLobbyMap;
        }
        LobbyBaseViewContainer container = moneyTypeGameModeToLobbyMap.get(gameMode);
        // Only views already created through getLobbyView can be shown or hidden; other modes are
        // skipped. Hiding uses GONE.
        if (container != null) {
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSelectedStateForButton(GameMode toGameMode) {
        // get selected button
        int selectedButtonId = -1;
        // Requires buttonDataList to be set through attachToState or updateButtons. The first
        // matching entry wins.
        for (MainMenuButtonData mainMenuButtonData : buttonDataList) {
            if (mainMenuButtonData.getGameMode() == toGameMode) {
                selectedButtonId = mainMenuButtonData.getTag();
                break;
            }
        }
        buttonsGroup.setSelectedButton(selectedButtonId);
    }

    @Override
    public void updateMyTournamentsClicked() {
        // Delegates to the buttons group, which holds the My Tournaments button.
        buttonsGroup.updateMyTournamentsClicked();
    }

}
