package com.zenrino.lobby.mtct_details.state;

import com.zenrino.lobby.mtct_details.container.ILobbyDetailsSngOverviewContainer;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyEntry;

/**
 * State of the overview page of the tournament details: shows the tournament and the player's
 * registration, and passes the page's button presses on.
 */
public interface ILobbyDetailsSngOverviewState {
    void onAttachToContainer(ILobbyDetailsSngOverviewContainer container);
    void onDetachFromContainer();
    void onResume();
    void onPause();
    void onDataUpdate(PGMtctDetailsLobbyEntry detailsLobbyEntry);
    void setRegistrationButtonEnabled(boolean enabled);
    void setUnRegistrationButtonEnabled(boolean enabled);
    void onDetailsButtonPressed();
    void onRegistrationButtonPressed();
    void onUnRegistrationButtonPressed();
}
