/*
 * Lobby-view contract keyed by game mode and money type: it fetches a lobby view, toggles its
 * visibility and marks a mode's button as selected.
 */
package com.zenrino.ui.state;

import com.zenrino.app.AppConsts;
import com.zenrino.lobby.ui.container.IBaseLobbyViewContainer;
import com.zenrino.poker.vo.PokerGameMoneyType;

public interface IMainMenuActivityLContainer {

	public abstract IBaseLobbyViewContainer getLobbyView(AppConsts.GameMode gameMode, PokerGameMoneyType moneyType);

	public abstract void setVisibleLobbyView(AppConsts.GameMode gameMode, PokerGameMoneyType moneyType, boolean visible);

	public abstract void setSelectedStateForButton(AppConsts.GameMode gameMode);

	public abstract void updateMyTournamentsClicked();

}
