/*
 * Sit & Go lobby screen that keeps the ring lobby container's behaviour and only supplies the Sit
 * & Go container layout.
 */
package com.zenrino.lobby.mtct.ui;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.ring.ui.LobbyRingActivityContainer;
import com.zenrino.poker.droid.lib.R;

/**
 * Sit &amp; Go lobby screen.
 */
@ActivityIdTag("LobbySngActivityId")
public class LobbySngActivityContainer extends LobbyRingActivityContainer {

    @Override
    protected int lobbyContainerLayout() {
        return R.layout.lobby_sng_container;
    }
}
