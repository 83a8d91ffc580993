/*
 * Maps string activity IDs to the container classes for the table screen and the lobby screens,
 * filling the map inherited from the base factory when setup runs. A fallback factory given to the
 * constructor goes to the base class, which decides how it is used. Only class objects are stored,
 * and containers are built from them elsewhere.
 */
package com.zenrino.poker.table.ui.factory.impl;

import com.zenrino.core.ui.factory.BaseActivityContainerFactory;
import com.zenrino.lobby.mtct.ui.LobbyMtctActivityContainer;
import com.zenrino.lobby.mtct.ui.LobbyMtctLiveActivityContainer;
import com.zenrino.lobby.mtct.ui.LobbyMyRegistrationsActivityContainer;
import com.zenrino.lobby.mtct.ui.LobbySngActivityContainer;
import com.zenrino.lobby.mtct_details.container.LobbyDetailsActivityContainer;
import com.zenrino.lobby.pool.ui.LobbyPoolActivityContainer;
import com.zenrino.lobby.ring.ui.LobbyRingActivityContainer;
import com.zenrino.lobby.sngjp.ui.LobbySngJpActivityContainer;
import com.zenrino.poker.table.ui.container.TableActivityContainer;

public class ActivityContainerFactory extends BaseActivityContainerFactory {

    public ActivityContainerFactory(BaseActivityContainerFactory fallbackFactory) {
        super(fallbackFactory);
    }

    @Override
    public void setup() {
        // Gaming
        map.put("TableActivityId", TableActivityContainer.class);

        // Lobby
        map.put("LobbyRingActivityId", LobbyRingActivityContainer.class);
        // Keys are plain string literals, so a lookup finds a container only when it passes
        // exactly the same ID.
        map.put("LobbyPoolActivityId", LobbyPoolActivityContainer.class);
        map.put("LobbySngActivityId", LobbySngActivityContainer.class);
        map.put("LobbySngJpActivityId", LobbySngJpActivityContainer.class);
        map.put("LobbyMtctActivityId", LobbyMtctActivityContainer.class);
        map.put("LobbyMtctLiveActivityId", LobbyMtctLiveActivityContainer.class);
        map.put("LobbyMyRegistrationsActivityId", LobbyMyRegistrationsActivityContainer.class);
        map.put("LobbyRingActivityId", LobbyRingActivityContainer.class);
        map.put("LobbyDetailsActivityId", LobbyDetailsActivityContainer.class);
    }
}
