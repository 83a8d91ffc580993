/*
 * Screen for the player's tournaments that keeps the ring lobby container's behaviour and only
 * supplies its own container layout.
 */
package com.zenrino.lobby.mtct.ui;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.ring.ui.LobbyRingActivityContainer;
import com.zenrino.poker.droid.lib.R;

/**
 * The player's tournaments screen.
 */
@ActivityIdTag("LobbyMyRegistrationsActivityId")
public class LobbyMyRegistrationsActivityContainer extends LobbyRingActivityContainer {

    @Override
    protected int lobbyContainerLayout() {
        return R.layout.lobby_my_registrations_container;
    }
}
