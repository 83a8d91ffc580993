package com.zenrino.lobby.mtct.ui;

import com.zenrino.core.ui.state.ActivityIdTag;

/**
 * Live-event tournament lobby screen; it uses the tournament lobby's layouts.
 */
@ActivityIdTag("LobbyMtctLiveActivityId")
public class LobbyMtctLiveActivityContainer extends LobbyMtctActivityContainer {
}
