/*
 * Activity state for the SNG JP lobby. It supplies the screen's symbolic id, builds a
 * LobbySngJpViewState for the chosen money type as its lobby view state (the entry argument is not
 * used), and takes its title from that view state.
 */
package com.zenrino.lobby.sngjp.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.ui.view.ITopPanelEventListener;

@ActivityIdTag("LobbySngJpActivityId")
public class LobbySngJpActivityState extends LobbyBaseActivityState<PGSngJpLobbyEntry> {

    @Override
    public String symbolicId() {
        return "sngjp_lobby";
    }

    @Override
    protected BaseLobbyViewState<PGSngJpLobbyEntry> createLobbyViewState(PokerGameMoneyType moneyType, PGSngJpLobbyEntry entry) {
        return new LobbySngJpViewState(this, moneyType);
    }

    /**
     * Every top panel press also closes the SNG JP overlay, and the press is always reported as
     * handled.
     */
    @Override
    public boolean onTopPanelButtonPressed(final ITopPanelEventListener.TopPanelButtonId buttonId) {
        super.onTopPanelButtonPressed(buttonId);
        lobbyViewState.removeOverlayView();

        return true;
    }

    @Override
    public String activityTitle() {
        return lobbyViewState.activityTitle();
    }

}
