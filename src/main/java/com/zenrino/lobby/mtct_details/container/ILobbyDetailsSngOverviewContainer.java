/*
 * Declares the view calls through which the overview state drives the details overview page,
 * covering labels, button visibility and enabled flags, the loading indicator and the players bar,
 * after the state binds itself with attachToState.
 */
package com.zenrino.lobby.mtct_details.container;

import com.zenrino.lobby.mtct_details.state.ILobbyDetailsSngOverviewState;

/**
 * The overview page of the tournament details: name, type, status, registration progress and the
 * register / unregister / details buttons.
 */
public interface ILobbyDetailsSngOverviewContainer {
    /**
     * The overview state passes itself here when it attaches and passes null when it detaches.
     */
    void attachToState(ILobbyDetailsSngOverviewState state);
    void setRegistrationButtonTitle(String text);
    void showContent(boolean show);
    void setTourneyName(String text);
    void setTourneyType(String text);
    void setStatusText(String text);
    void showRegistrationStatusTextWithLateRegColor(String text);
    void showRegistrationStatusText(String text);
    void setDetailsButtonTitle(String title);
    void setUnRegistrationButtonTitle(String text);
    void showIndicator(boolean show);
    void showRegistrationButton(boolean show);
    void showUnRegistrationButton(boolean show);
    void showRegistrationStatus(boolean show);
    void showTourneyStatus(boolean show);
    void showDetailsButton(boolean visible);
    void setRegistrationButtonEnabled(boolean enabled);
    void setUnRegistrationButtonEnabled(boolean enabled);
    /**
     * progress is the fraction of seats filled, 0 when the seat count is not positive, and text is
     * the matching "registered/max" label, as the states build it.
     */
    void showProgress(float progress, String text);
    void showLateRegProgress(float progress, String text);
    void showPausedRegProgress(float progress, String text);
}
