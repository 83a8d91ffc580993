/*
 * Activity state for the ring-game lobby, tagged LobbyRingActivityId, which takes its title from
 * its lobby view state and reports cg_lobby as its symbolic id.
 */
package com.zenrino.lobby.ring.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;

@ActivityIdTag("LobbyRingActivityId")
public class LobbyRingActivityState extends LobbyBaseActivityState<PGRingLobbyTableEntry> {

    @Override
    public String activityTitle() {
        return lobbyViewState.activityTitle();
    }

    @Override
    public String symbolicId() {
        return "cg_lobby";
    }

    @Override
    protected BaseLobbyViewState<PGRingLobbyTableEntry> createLobbyViewState(PokerGameMoneyType moneyType, PGRingLobbyTableEntry entry) {
        // The base class supplies the money type and entry, and the view state created here reads
        // the real- or play-money ring filter settings to match.
        return LobbyRingViewState.createViewState(this, moneyType, entry);
    }

}
