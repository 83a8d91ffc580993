package com.zenrino.poker.table.ui.view.plate;

/**
 * The Android player plate: its bet and dealer-button sub-views, the act timer and the avatar.
 */
public interface IDroidPlayerPlateView {

    void attachSubView(PlayerPlateBetViewContainer betValueTextView, PlayerPlateDealerButtonView dealerButtonImageView);

    void setTimeToAct(long animDuration, long animPeriod);

    void setAvatarSeatNo(int avatarSeatNo, boolean avatarHidden);
}
