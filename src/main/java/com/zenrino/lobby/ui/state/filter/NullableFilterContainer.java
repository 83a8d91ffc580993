/*
 * Null-object filter panel: a filter state with no panel view can call every ILobbyFilterView
 * method without null checks. Setup and show calls do nothing, and both status queries return
 * false.
 */
package com.zenrino.lobby.ui.state.filter;

import com.zenrino.lobby.ui.state.filter.vo.filter.FilterTreeNode;
import com.zenrino.lobby.view.ILobbyFilterView;

/**
 * The filter panel of a filter state with no view attached: it ignores every call and is never
 * visible or animating.
 */
public class NullableFilterContainer implements ILobbyFilterView {
    /**
     * The listener is not kept, so no Listener callback ever comes from this panel.
     */
    @Override public void setListener(Listener listener) {}
    @Override public void setupSortingList(FilterTreeNode rootDataForTableView) {}
    @Override public void setupFilteringList(FilterTreeNode rootDataForTableView) {}
    @Override public void updateUI() {}
    /**
     * The counts are dropped, so nothing shows how many entries pass the filters.
     */
    @Override public void updateFilterResultCount(String resultFormat, long currentValue, long total) {}
    @Override public void setupButtonTitles(String leftButtonTitle, String centerTitle, String rightButtonTitle, String selectAllTitle) {}
    @Override public void setupResultButton(String resultButtonTitle) {}
    @Override public void setupResetFiltersButton(String resetFiltersButtonTitle) {}
    /**
     * Stays false even after show(true, ...), since show keeps no state.
     */
    @Override public boolean isVisible() { return false; }
    @Override public void show(boolean show, boolean animate, boolean touchOutsideDismissFilterView) {}
    @Override public boolean isAnimated() { return false; }
    @Override public void animatedFilterTransitions(boolean goingBack) {}
    @Override public void onLobbyHeaderTitleChanged(String title) {}
    @Override public void showSelectAllCell(boolean show, boolean isActive) {}
    @Override public void showSortingBkg() {}
    @Override public void showFiltersBkg() {}
}
