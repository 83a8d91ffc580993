/*
 * Reuses the whole cash lobby screen setup and only swaps the list layout that is inflated when
 * the screen's layout has no lobby list view.
 */
package com.zenrino.lobby.pool.ui;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.ring.ui.LobbyRingActivityContainer;
import com.zenrino.poker.droid.lib.R;

/**
 * Fast-forward lobby screen.
 */
@ActivityIdTag("LobbyPoolActivityId")
public class LobbyPoolActivityContainer extends LobbyRingActivityContainer {

    @Override
    protected int lobbyContainerLayout() {
        return R.layout.lobby_pool_container;
    }
}
