/*
 * Contract between a lobby filter state and its filter and sorting panel. The state feeds the
 * panel its sorting and filtering trees, titles and result counts and controls showing and
 * transitions. The panel reports clicks and checked items back through the Listener registered
 * with setListener. NullableFilterContainer implements it with no view at all.
 */
package com.zenrino.lobby.view;

import com.zenrino.lobby.ui.state.filter.vo.filter.FilterData;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterTreeNode;
import com.zenrino.lobby.ui.state.filter.vo.filter.SortingData;

/**
 * The lobby's filter and sorting panel.
 */
public interface ILobbyFilterView {

    /** What the panel reports back. */
    interface Listener {
        void onDoneButtonClick();
        void onShowResultsButtonClick();
        void onBackButtonClick();
        void onResetButtonClick();
        void onSelectAllButtonClick(boolean activeSelectAllCell);
        void onFilterGroupButtonClick(FilterTreeNode group);
        /**
         * FilterData is used here as a raw type, so the type of the predicate it carries is
         * unchecked at this boundary.
         */
        void onFilterItemChecked(FilterData filterData);
        void onSortingItemChecked(SortingData sortingData);
    }

    void setListener(Listener listener);
    void setupSortingList(FilterTreeNode rootDataForTableView);
    void setupFilteringList(FilterTreeNode rootDataForTableView);
    void updateUI();
    void updateFilterResultCount(String resultFormat, long currentValue, long total);
    void setupButtonTitles(String leftButtonTitle, String centerTitle, String rightButtonTitle, String selectAllTitle);
    void setupResultButton(String resultButtonTitle);
    void setupResetFiltersButton(String resetFiltersButtonTitle);
    boolean isVisible();
    void show(boolean show, boolean animate, boolean touchOutsideDismissFilterView);
    boolean isAnimated();
    void animatedFilterTransitions(boolean goingBack);
    void onLobbyHeaderTitleChanged(String title);
    void showSelectAllCell(boolean show, boolean isActive);
    void showSortingBkg();
    void showFiltersBkg();
}
