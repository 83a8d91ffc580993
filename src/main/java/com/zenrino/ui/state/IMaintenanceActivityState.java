package com.zenrino.ui.state;

/**
 * State side of the maintenance / update screen.
 */
public interface IMaintenanceActivityState {
    void onYesButtonPressed(IMaintenanceActivityContainer container);

    void onNoButtonPressed(IMaintenanceActivityContainer container);
}
