/*
 * Activity state for the user's own tournament registrations page. It reports a fixed symbolic id,
 * takes its title from its view state, and builds a LobbyMyRegistrationsViewState.
 */
package com.zenrino.lobby.mtct.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.poker.vo.PokerGameMoneyType;

@ActivityIdTag(value = "LobbyMyRegistrationsActivityId")
public class LobbyMyRegistrationsActivityState extends LobbyBaseActivityState<TournamentRegistrationVo> {
    @Override
     public String symbolicId() {
        return "my_tournaments_page";
    }

    @Override
    public String activityTitle() {
        return lobbyViewState.activityTitle();
    }

    @Override
    protected BaseLobbyViewState<TournamentRegistrationVo> createLobbyViewState(PokerGameMoneyType moneyType, TournamentRegistrationVo entry) {
        // Ignores the money type and the entry, because the view state needs only this activity
        // state.
        return new LobbyMyRegistrationsViewState(this);
    }
}
