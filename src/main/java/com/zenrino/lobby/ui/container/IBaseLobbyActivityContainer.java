package com.zenrino.lobby.ui.container;

import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder;
import com.zenrino.ui.view.ITopPanelContainer;

/**
 * A lobby screen: its list of entries with the filter panel, the top panel and, if the layout has
 * one, the open-tables radiator.
 */
public interface IBaseLobbyActivityContainer<T> {
    IBaseLobbyViewContainer<T> getLobbyViewContainer();
    RadiatorTableContainerHolder.IRadiatorView getRadiatorView();
    ITopPanelContainer getTopPanelContainer();
}
