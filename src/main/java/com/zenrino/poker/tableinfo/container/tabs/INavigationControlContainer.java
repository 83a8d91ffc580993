/*
 * Declares a list view with first, previous, next and last buttons: it reports each press to one
 * event listener, and the caller enables or disables each button.
 */
package com.zenrino.poker.tableinfo.container.tabs;

/**
 * A paged list with first / previous / next / last buttons.
 */
public interface INavigationControlContainer {

    /**
     * TableInfoMenuTablesTabState implements this and requests the matching page on each press.
     */
    interface NavigationControlEventListener {
        void onFirstButtonPressed();

        void onPrevButtonPressed();

        void onNextButtonPressed();

        void onLastButtonPressed();
    }

    void setEventListener(NavigationControlEventListener listener);

    void setFirstButtonEnabled(boolean enabled);

    void setPrevButtonEnabled(boolean enabled);

    void setNextButtonEnabled(boolean enabled);

    void setLastButtonEnabled(boolean enabled);
}
