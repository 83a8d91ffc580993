package com.zenrino.lobby.mtct_details.container;

import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder;
import com.zenrino.ui.view.ITopPanelContainer;

/**
 * The tournament details screen: an overview page and a detail page (one for multi-table
 * tournaments, one for Sit &amp; Gos), one shown at a time, plus top panel and radiator.
 */
public interface ILobbyDetailsActivityContainer {
    RadiatorTableContainerHolder.IRadiatorView getRadiatorView();
    ITopPanelContainer getTopPanelContainer();
    ILobbyDetailsSngOverviewContainer getSngOverviewContainer();
    /** The detail page for the category: the multi-table one for MTCT, else the Sit &amp; Go one. */
    ILobbyDetailsSngDetailContainer getSngDetailContainer(MtctCategory category);
    boolean isOverviewPageShowing();
    void showOverviewPage();
    void showDetailPage();
}
