/*
 * Activity state for the tournament lobby over PGMtctLobbyEntry items. It reports a fixed symbolic
 * id, takes its title from its view state, and builds that view state through
 * LobbyMtctViewState.createViewState using the chosen money type and entry.
 */
package com.zenrino.lobby.mtct.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;

@ActivityIdTag(value = "LobbyMtctActivityId")
public class LobbyMtctActivityState extends LobbyBaseActivityState<PGMtctLobbyEntry> {
    @Override
     public String symbolicId() {
        return "mtt_lobby";
    }

    @Override
    public String activityTitle() {
        // Delegates to the view state, so the title follows whichever view state
        // createLobbyViewState built.
        return lobbyViewState.activityTitle();
    }

    @Override
    protected BaseLobbyViewState<PGMtctLobbyEntry> createLobbyViewState(PokerGameMoneyType moneyType, PGMtctLobbyEntry entry) {
        return LobbyMtctViewState.createViewState(this, moneyType, entry);
    }
}
