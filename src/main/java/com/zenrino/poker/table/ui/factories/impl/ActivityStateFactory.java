/*
 * Registers the table activity state class and eight lobby activity state classes with the base
 * state factory when setup runs. The constructor passes a fallback factory to the base class,
 * which decides how lookups use it.
 */
package com.zenrino.poker.table.ui.factories.impl;

import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.lobby.ff.ui.state.LobbyPoolActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctLiveActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMyRegistrationsActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbySngActivityState;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.ring.ui.state.LobbyRingActivityState;
import com.zenrino.lobby.sngjp.ui.state.LobbySngJpActivityState;
import com.zenrino.poker.table.ui.state.TableActivityState;

public class ActivityStateFactory extends BaseActivityStateFactory {

    public ActivityStateFactory(BaseActivityStateFactory fallbackFactory) {
        super(fallbackFactory);
    }

    @Override
    public void setup() {
        // Each registerClass call hands a class object, not an instance, to the base factory, and
        // the table state is registered before the lobby states.
        registerClass(TableActivityState.class);

        // Lobby
        registerClass(LobbyRingActivityState.class);
        registerClass(LobbyPoolActivityState.class);
        registerClass(LobbySngActivityState.class);
        registerClass(LobbySngJpActivityState.class);
        registerClass(LobbyMtctActivityState.class);
        registerClass(LobbyMtctLiveActivityState.class);
        registerClass(LobbyMyRegistrationsActivityState.class);
        registerClass(LobbyDetailsActivityState.class);

    }
}
