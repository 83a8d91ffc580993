/*
 * Activity state for the SNG lobby over PGMtctLobbyEntry items. It reports a fixed symbolic id,
 * takes its title from its view state, and builds that view state through
 * LobbySngViewState.createViewState using the chosen money type and entry.
 */
package com.zenrino.lobby.mtct.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;

@ActivityIdTag(value = "LobbySngActivityId")
public class LobbySngActivityState extends LobbyBaseActivityState<PGMtctLobbyEntry> {
    @Override
     public String symbolicId() {
        return "sng_lobby";
    }

    @Override
    public String activityTitle() {
        // Delegates to the view state, so the title follows whichever view state
        // createLobbyViewState built.
        return lobbyViewState.activityTitle();
    }

    @Override
    protected BaseLobbyViewState<PGMtctLobbyEntry> createLobbyViewState(PokerGameMoneyType moneyType, PGMtctLobbyEntry entry) {
        return LobbySngViewState.createViewState(this, moneyType, entry);
    }
}
