/*
 * Contract for a lobby list view, generic in its entry type T, that a controller drives by pushing
 * state. That state includes spinner and empty-text visibility, row width, number formatters, the
 * item list and the filter result counts. User selections flow back through Listener, which
 * receives each clicked entry together with the uid of its filter.
 */
package com.zenrino.lobby.ui.container;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.lobby.view.ILobbyFilterView;
import com.zenrino.lobby.view.filter.IFilterCompositeButtonView;

import java.util.List;

public interface IBaseLobbyViewContainer<T> {

    public interface Listener<T> {
        /**
         * filterUid identifies the filter context the click came from, so one listener can serve
         * several filtered lists.
         */
        public abstract void onLobbyItemClick(int filterUid, T lobbyEntry);
    }

    public void setListener(Listener<T> listener);

    public void setSpinnerVisible(boolean visible);

    public void setNoEntryTextVisible(boolean visible);

    public void setNoEntryText(String noEntryText);

    public void setMaxItemsInRow(int maxItemsInRow);

    public void setNumberFormatterMap(NumberFormatterMap numberFormatterMap);

    public void updateTableList(List<T> itemList);

    public void showToast(String toastText);

    public void updateFilterResultCount(String tablesInProgressText,long tourneysRegisteredCount,long maxtourneysRegisteredCount);

    public void hideFiltersResultCountContainer();

    public IFilterCompositeButtonView getFilterCompositeButtonView();

    public ILobbyFilterView getFilterView();

}
