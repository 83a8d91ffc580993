/*
 * Live-tournament variant of LobbyMtctActivityState that changes only the symbolic id and the view
 * state it builds. LobbyMtctLiveViewState.createViewState throws for any money type other than
 * REAL.
 */
package com.zenrino.lobby.mtct.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.poker.vo.PokerGameMoneyType;

@ActivityIdTag(value = "LobbyMtctLiveActivityId")
public class LobbyMtctLiveActivityState extends LobbyMtctActivityState {

    @Override
    public String symbolicId() {
        return "mtt_live_lobby";
    }

    @Override
    public String activityTitle() {
        return lobbyViewState.activityTitle();
    }

    @Override
    protected BaseLobbyViewState<PGMtctLobbyEntry> createLobbyViewState(PokerGameMoneyType moneyType, PGMtctLobbyEntry entry) {
        // Throws a RuntimeException before any view state is built when moneyType is not REAL.
        return LobbyMtctLiveViewState.createViewState(this, moneyType, entry);
    }
}
