/*
 * Activity state for the pool lobby. It reports the fixed symbolic id "ff_lobby", builds its lobby
 * view through LobbyPoolViewState.createViewState for the given money type and metadata, and takes
 * its title from that view.
 */
package com.zenrino.lobby.ff.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;

@ActivityIdTag("LobbyPoolActivityId")
public class LobbyPoolActivityState extends LobbyBaseActivityState<PGPoolLobbyEntry> {

    @Override
    public String symbolicId() {
        return "ff_lobby";
    }

    @Override
    public String activityTitle() {
        return lobbyViewState.activityTitle();
    }

    @Override
    protected BaseLobbyViewState<PGPoolLobbyEntry> createLobbyViewState(PokerGameMoneyType moneyType, PGPoolLobbyEntry lobbyMetaData) {
        return LobbyPoolViewState.createViewState(this, moneyType, lobbyMetaData);
    }
}
