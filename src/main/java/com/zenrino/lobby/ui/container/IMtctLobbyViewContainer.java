/*
 * Narrows the base lobby view contract to PGMtctLobbyEntry items. It adds a two-button switch with
 * settable titles, selection and visibility, whose clicks reach the controller through
 * Listener.onMtctSwitchButtonClick.
 */
package com.zenrino.lobby.ui.container;

import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;

public interface IMtctLobbyViewContainer  extends IBaseLobbyViewContainer<PGMtctLobbyEntry>{
    public interface Listener extends IBaseLobbyViewContainer.Listener<PGMtctLobbyEntry> {

        public void onMtctSwitchButtonClick();

    }

    public void setMtctSwitchSelectedButton(int buttonNum);

    public void setMtctSwitchButtonVisible(boolean visible);

    public void setMtctSwitchButtonTitles(String leftTitle, String rightTitle);
}
