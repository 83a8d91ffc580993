package com.zenrino.lobby.mtct_details.state;

import com.zenrino.lobby.mtct_details.container.ILobbyDetailsSngDetailContainer;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyEntry;

/**
 * State of the detail page of the tournament details: fills its container from the details entry
 * and pages the players list.
 */
public interface ILobbyDetailsSngDetailState {
    void onDataUpdate(PGMtctDetailsLobbyEntry detailsLobbyEntry);
    void onAttachToContainer(ILobbyDetailsSngDetailContainer container);
    void onDetachFromContainer();
    void onResume();
    void onFirstButtonPressed();
    void onPrevButtonPressed();
    void onNextButtonPressed();
    void onLastButtonPressed();
}
