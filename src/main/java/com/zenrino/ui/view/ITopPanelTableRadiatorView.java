package com.zenrino.ui.view;

import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder;

/**
 * A screen container that shows the radiator of open tables.
 */
public interface ITopPanelTableRadiatorView {
    RadiatorTableContainerHolder.IRadiatorView getRadiatorView();
}
