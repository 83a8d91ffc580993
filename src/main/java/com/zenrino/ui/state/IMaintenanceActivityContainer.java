package com.zenrino.ui.state;

/**
 * View side of the maintenance / update screen: a message, a copyright line and two buttons.
 */
public interface IMaintenanceActivityContainer {
    void attachToState(IMaintenanceActivityState state);

    void updateMaintenanceMessageText(String message);

    void updateYesButtonTitle(String yesButtonText);

    void updateNoButtonTitle(String noButtonText);

    void updateCopyrightText(String copyRightText);

    void showYesButton(boolean isShown);

    void showNoButton(boolean isShown);
}
