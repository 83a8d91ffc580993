package com.zenrino.lobby.view.filter;

/**
 * The lobby's combined "filters | sort by" button.
 */
public interface IFilterCompositeButtonView {

    /** Presses of the two halves. */
    interface Listener {
        void onFiltersButtonPressed();
        void onSortingButtonPressed();
    }

    void setListener(Listener listener);
    void setSortingMode(String sortingKey);
    void setFiltersCount(String filtersCountText);
    void disableFiltersButton();
    void disableSortingButton();
    void setSortByText(String sortByText);
    void setFiltersText(String filtersText);
}
