/*
 * Tournament lobby screen that keeps the ring lobby container's behaviour and only supplies the
 * tournament container layout.
 */
package com.zenrino.lobby.mtct.ui;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.ring.ui.LobbyRingActivityContainer;
import com.zenrino.poker.droid.lib.R;

/**
 * Tournament lobby screen.
 */
@ActivityIdTag("LobbyMtctActivityId")
public class LobbyMtctActivityContainer extends LobbyRingActivityContainer {

    @Override
    protected int lobbyContainerLayout() {
        return R.layout.lobby_mtct_container;
    }
}
