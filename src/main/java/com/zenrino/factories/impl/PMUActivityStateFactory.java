/*
 * Registers the brand's screen states on top of those ActivityStateFactory already registers:
 * splash and maintenance, the lobby variants and lobby details, help, welcome, main menu, the two
 * web screens, login, account and document upload. The parent factory passed to the constructor
 * goes to the base class unchanged, and any fallback to it is decided there.
 */
package com.zenrino.factories.impl;

import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.lobby.ff.ui.state.LobbyPoolActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMtctActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbyMyRegistrationsActivityState;
import com.zenrino.lobby.mtct.ui.state.LobbySngActivityState;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.ring.ui.state.LobbyRingActivityState;
import com.zenrino.lobby.sngjp.ui.state.LobbySngJpActivityState;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.ui.state.GeneralRadiatorWebActivityState;
import com.zenrino.ui.state.HelpActivityState;
import com.zenrino.ui.state.MaintenanceActivityState;
import com.zenrino.ui.state.PMUAccountActivityState;
import com.zenrino.ui.state.PMUGeneralWebActivityState;
import com.zenrino.ui.state.PMULoginActivityState;
import com.zenrino.ui.state.PMUMainMenuActivityState;
import com.zenrino.ui.state.PMUWelcomeActivityState;
import com.zenrino.ui.state.SplashActivityState;
import com.zenrino.upload.document.ui.state.UploadDocumentActivityState;

public class PMUActivityStateFactory extends ActivityStateFactory {
    public PMUActivityStateFactory(BaseActivityStateFactory parent) {
        super(parent);
    }

    @Override
    public void setup() {
        // Calling super.setup first keeps every state that ActivityStateFactory registers. Without
        // it, only the classes listed below would be known to this factory.
        super.setup();
        registerClass(SplashActivityState.class);
        registerClass(MaintenanceActivityState.class);
        registerClass(LobbyRingActivityState.class);
        registerClass(LobbyPoolActivityState.class);
        registerClass(LobbySngActivityState.class);
        registerClass(LobbySngJpActivityState.class);
        registerClass(LobbyMtctActivityState.class);
        registerClass(LobbyMyRegistrationsActivityState.class);
        registerClass(LobbyDetailsActivityState.class);
        registerClass(HelpActivityState.class);
        registerClass(PMUWelcomeActivityState.class);
        registerClass(PMUMainMenuActivityState.class);
        registerClass(PMUGeneralWebActivityState.class);
        registerClass(GeneralRadiatorWebActivityState.class);
        registerClass(PMULoginActivityState.class);
        registerClass(PMUAccountActivityState.class);
        registerClass(UploadDocumentActivityState.class);
    }
}
