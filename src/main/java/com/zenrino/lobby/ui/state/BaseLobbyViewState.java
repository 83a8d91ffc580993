/*
 * Keeps a lobby's entry list and turns it into what a lobby view container shows. Each data update
 * is narrowed first by a subclass discard predicate, then by the filter state's predicate and
 * comparator, or by the filter-less defaults when there is no filter state. The result is pushed
 * to the view together with spinner, empty-text and result-count updates. Spinner and empty-text
 * visibility are cached in fields so that attachToView can replay them onto a view that arrives
 * later; until then, updates only change those fields. Back and top-panel presses go to the
 * optional filter state first, and currency formatting updates are subscribed on attach and
 * dropped on detach.
 */
package com.zenrino.lobby.ui.state;

import com.zenrino.components.IComponent;
import com.zenrino.components.PGCommonSessionMessagesHandlerComponent;
import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.lobby.common.pg.PGBaseLobbyImpl;
import com.zenrino.lobby.ui.container.IBaseLobbyViewContainer;
import com.zenrino.lobby.ui.state.filter.AbstractLobbyFilterState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.ui.view.IBackButtonPressedListener;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.ThreadUtils;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseLobbyViewState<T> implements
        IBaseLobbyViewContainer.Listener<T>,
        AbstractLobbyFilterState.Listener<T>,
        PGBaseLobbyImpl.BaseLobbyListener,
        ITopPanelEventListener,
        IBackButtonPressedListener,
        PGCommonSessionMessagesHandlerComponent.CurrencyDetailsUpdateListener {

    public interface LobbyTitleUpdateListener {
        void onLobbyTitleUpdate(String title);
    }
    public interface LobbyItemClickListener<T> {
        void onLobbyItemClick(T item);
    }

    protected final PokerActivityState activityState;

    protected IBaseLobbyViewContainer<T> lobbyView;
    /**
     * Result of the last updateEntryList pass; this is the list handed to the view and the one
     * re-rendered after a currency update.
     */
    protected List<T> filteredLobbyEntries = new ArrayList<T>();
    /**
     * Last list given to handleLobbyDataUpdate, stored without copying, so the in-place sorts
     * during filtering reorder the caller's list as well.
     */
    protected List<T> unfilteredLobbyEntries = new ArrayList<T>();

    protected PokerGameMoneyType moneyType;
    /**
     * Cached flags, set even when no view is attached, and read back by attachToView.
     */
    private boolean viewSpinnerViewVisible;
    private boolean viewNoEntryTextVisible;
    private String noTableFoundTextId;

    private LobbyItemClickListener<T> lobbyItemClickListener;
    private LobbyTitleUpdateListener lobbyTitleUpdateListener;
    /**
     * Set by lobbyDisconnected and cleared by lobbyReconnected; decides whether an empty result
     * shows the no-connection text or the no-table text.
     */
    private boolean isLobbyDisconnected;

    protected NumberFormatterMap numberFormatterMap;

    /**
     * Non-null only while a currency subscription is active; unsubscribe checks it, so a detach
     * without a prior successful subscribe does nothing.
     */
    private IComponent lobbyUpdateMessageHandler;

    /**
     * May be null, in which case every filter-related call is skipped and handleLobbyDataUpdate
     * uses the filter-less predicate and comparator.
     */
    protected final AbstractLobbyFilterState<T> filterState;

    public abstract String activityTitle();

    public BaseLobbyViewState(PokerActivityState activityState,
                              PokerGameMoneyType moneyType,
                              AbstractLobbyFilterState<T> filterState,
                              String noTableFoundTextId) {
        this.activityState = activityState;
        this.moneyType = moneyType;
        this.noTableFoundTextId = noTableFoundTextId;
        this.numberFormatterMap = this.activityState
                .appContext()
                .sessionState()
                .backendDataState()
                .numberFormatterMap();
        this.filterState = filterState;
        if (this.filterState != null) {
            this.filterState.setListener(this);
        }

        // No view is attached yet, so these calls only set the cached flags: a view attached later
        // starts with the spinner shown and the empty text hidden.
        viewSetSpinnerVisible(true);
        hideNoEntryText();
    }

    public abstract void onResume();

    public abstract void onPause();

    /**
     * Returns true only when the filter state consumed the press; false tells the caller to handle
     * it itself.
     */
    @Override
    public boolean onTopPanelButtonPressed(TopPanelButtonId id) {
        if (filterState != null) {
            return filterState.onTopPanelButtonPressed(id);
        }
        return false;
    }

    /**
     * Same contract as the top-panel handler: true means the filter state consumed the back press,
     * false leaves it to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (filterState != null) {
            return filterState.onBackPressed();
        }
        return false;
    }

    /**
     * Binds a view and replays the cached state onto it: the listener, the formatter map, the
     * spinner and empty-text flags, and the current filtered list, so data that arrived before
     * attach is shown at once. On phones the view's own result-count container is hidden, because
     * updateEntryList sends counts to the filter state there instead.
     */
    public void attachToView(IBaseLobbyViewContainer<T> lobbyView) {
        this.lobbyView = lobbyView;
        this.lobbyView.setListener(this);
        this.lobbyView.setNumberFormatterMap(numberFormatterMap);
        this.lobbyView.setNoEntryTextVisible(viewNoEntryTextVisible);
        this.lobbyView.setSpinnerVisible(viewSpinnerViewVisible);
        this.lobbyView.setMaxItemsInRow(getMaxItemsInRow(filteredLobbyEntries));
        this.lobbyView.updateTableList(filteredLobbyEntries);

        if (filterState != null) {
            filterState.attachToContainer(this.lobbyView);
            if (NativeUtilityFactory.instance().isTablet() == false) {
                this.lobbyView.hideFiltersResultCountContainer();
            }
        }
        // The empty text is chosen here as well as in updateEntryList, because the view may attach
        // after a disconnect that already emptied the list.
        if (isLobbyDisconnected) {
            this.lobbyView.setNoEntryText(ResourcesManager.getString(RR_basepokerapp.string.lobby_common_no_connection));
        } else {
            this.lobbyView.setNoEntryText(ResourcesManager.getString(noTableFoundTextId));
        }
        // Subscribing here and unsubscribing in detachFromView limits currency updates to the
        // attached period.
        subscribeForCurrencyDetailsUpdate();
    }

    /**
     * Unsubscribes before dropping the view; clearing the listener stops the old view from calling
     * back into this state.
     */
    public void detachFromView() {
        unsubscribeForCurrencyDetailsUpdate();
        if (lobbyView != null) {
            lobbyView.setListener(null);
            lobbyView = null;
        }
        if (filterState != null) {
            filterState.detachFromContainer();
        }
    }

    public void removeOverlayView() {
    }

    public void setLobbyItemClickListener(LobbyItemClickListener<T> lobbyItemClickListener) {
        this.lobbyItemClickListener = lobbyItemClickListener;
    }

    public void setLobbyTitleUpdateListener(LobbyTitleUpdateListener lobbyTitleUpdateListener) {
        this.lobbyTitleUpdateListener = lobbyTitleUpdateListener;
    }

    /**
     * Stores the flag, then applies it only if a view is attached; the show and hide methods for
     * the empty text follow the same pattern.
     */
    protected void viewSetSpinnerVisible(boolean visible) {
        this.viewSpinnerViewVisible = visible;
        if (lobbyView != null) {
            lobbyView.setSpinnerVisible(visible);
        }
    }

    protected void showNoTableFoundText() {
        this.viewNoEntryTextVisible = true;
        if (lobbyView != null) {
            lobbyView.setNoEntryText(ResourcesManager.getString(noTableFoundTextId));
            lobbyView.setNoEntryTextVisible(true);
        }
    }

    protected void showLobbyDisconnectedText() {
        this.viewNoEntryTextVisible = true;
        if (lobbyView != null) {
            lobbyView.setNoEntryText(ResourcesManager.getString(RR_basepokerapp.string.lobby_common_no_connection));
            lobbyView.setNoEntryTextVisible(true);
        }
    }

    protected void hideNoEntryText() {
        this.viewNoEntryTextVisible = false;
        if (lobbyView != null) {
            lobbyView.setNoEntryTextVisible(false);
        }
    }

    /**
     * Replaces the stored entries and re-filters them with the filter state's current settings, or
     * with the filter-less defaults, which return null unless overridden.
     */
    public void handleLobbyDataUpdate(List<T> data) {
        this.unfilteredLobbyEntries = data;
        if (filterState != null) {
            updateEntryList(filterState.getFilterPredicate(), filterState.getSortingComparator());
        } else {
            updateEntryList(getFilterLessPredicate(), getFilterLessSortingComparator());
        }
    }

    public void configureFilterWithSample(T object) {
        if (filterState != null) {
            filterState.configureWithSample(object);
        }
    }

    /**
     * Sorts the given list in place before filtering, so the caller's list is reordered. A null
     * comparator skips sorting, and a null predicate clears the list and returns it empty rather
     * than keeping everything. With a predicate, the result is a new ArrayList, not the argument.
     */
    protected List<T> filterDataList(List<T> list, Predicate<T> predicate, Comparator<T> sortingComparator) {
        if (sortingComparator != null) {
            Collections.sort(list, sortingComparator);
        }
        if (predicate != null) {
            list = new ArrayList<T>(Collections2.filter(list, predicate));
        } else {
            list.clear();
        }
        return list;
    }

    /**
     * Unlike filterDataList, a null discard predicate returns the same list instance untouched;
     * the sort runs only when a predicate is set.
     */
    private List<T> filterWithDiscardPredicate(List<T> list, Predicate<T> discardPredicate) {
        if (discardPredicate != null) {
            Comparator<T> comparator = getDiscardSortingComparator();
            if (comparator != null) {
                Collections.sort(list, comparator);
            }
            list = new ArrayList<T>(Collections2.filter(list, discardPredicate));
        }
        return list;
    }

    /**
     * Runs two stages: the discard predicate first, whose count becomes the full-list total, then
     * the user filter. For example, 20 entries of which the discard stage keeps 15 and the filter
     * keeps 6 report 6 out of 15. When getDiscardPredicate returns null, the first stage yields
     * unfilteredLobbyEntries itself, so the sort and, with a null filter predicate, the clear in
     * filterDataList act on the stored unfiltered list.
     */
    protected void updateEntryList(Predicate<T> filterPredicate, Comparator<T> sortingComparator) {
        filteredLobbyEntries = filterWithDiscardPredicate(unfilteredLobbyEntries, getDiscardPredicate());
        int fullListCount = filteredLobbyEntries.size();
        filteredLobbyEntries = filterDataList(filteredLobbyEntries, filterPredicate, sortingComparator);
        // The spinner is hidden on every pass, including an empty result, which then gets the
        // empty text chosen by isLobbyDisconnected.
        viewSetSpinnerVisible(false);
        if (filteredLobbyEntries.size() == 0) {
            if (isLobbyDisconnected) {
                showLobbyDisconnectedText();
            } else {
                showNoTableFoundText();
            }
        } else {
            hideNoEntryText();
        }

        if (lobbyView != null) {
            lobbyView.setMaxItemsInRow(getMaxItemsInRow(filteredLobbyEntries));
            lobbyView.updateTableList(filteredLobbyEntries);
            // The count string comes from the subclass, and a null or empty string skips
            // reporting. Tablets show it in the view and phones pass it to the filter state, so a
            // phone without a filter state reports nothing.
            String resultCountString = filterResultCountString();
            if (!StringUtils.isNullOrEmpty(resultCountString)) {
                if (NativeUtilityFactory.instance().isTablet()) {
                    lobbyView.updateFilterResultCount(resultCountString, filteredLobbyEntries.size(), fullListCount);
                } else if (filterState != null) {
                    filterState.updateFilterResultCount(resultCountString, filteredLobbyEntries.size(), fullListCount);
                }
            }
        }
    }

    protected abstract Predicate<T> getDiscardPredicate();

    protected abstract Comparator<T> getDiscardSortingComparator();

    protected abstract String filterResultCountString();

    /**
     * Called by the filter state with its new settings; the list is re-filtered before
     * saveFilterSettings, a hook that does nothing here.
     */
    public void onLobbyFilterChanged(Predicate<T> filterPredicate, Comparator<T> sortingComparator) {
        updateEntryList(filterPredicate, sortingComparator);
        saveFilterSettings();
    }

    public void onLobbyFilterTitleChanged(String title) {
        if (lobbyTitleUpdateListener != null) {
            lobbyTitleUpdateListener.onLobbyTitleUpdate(title);
        }
    }

    protected void saveFilterSettings() {
    }

    /**
     * A registered item-click listener takes the click instead of the subclass handler, so only
     * one of the two runs, and the listener gets the item without its position.
     */
    public void onLobbyItemClick(int position, T item) {
        if (lobbyItemClickListener != null) {
            lobbyItemClickListener.onLobbyItemClick(item);
        } else {
            internalHandleLobbyItemClick(position, item);
        }
    }

    protected abstract void internalHandleLobbyItemClick(int position, T item);

    protected Predicate<T> getFilterLessPredicate() {
        return null;
    }

    protected Comparator<T> getFilterLessSortingComparator() {
        return null;
    }

    /**
     * The flag is set at once, while the empty-list update is posted to the main thread; because
     * the flag is already set, that update hides the spinner and shows the no-connection text.
     */
    public void lobbyDisconnected() {
        isLobbyDisconnected = true;
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                handleLobbyDataUpdate(new ArrayList<T>());
            }
        });
    }

    /**
     * Only clears the flag; the no-connection text stays until the next handleLobbyDataUpdate
     * refreshes the list.
     */
    public void lobbyReconnected() {
        isLobbyDisconnected = false;
    }

    /**
     * By default every item goes in one row, so 7 entries give 7; subclasses can override this.
     */
    protected int getMaxItemsInRow(List<?> items) {
        return items.size();
    }

    /**
     * The component is looked up by its string name; if it is not registered, nothing is
     * subscribed and lobbyUpdateMessageHandler stays null.
     */
    private void subscribeForCurrencyDetailsUpdate() {
        PGCommonSessionMessagesHandlerComponent component =
                (PGCommonSessionMessagesHandlerComponent) (activityState
                        .appContext()
                        .sessionState()
                        .componentManager()
                        .getComponent("PGCommonSessionMessagesHandlerComponent"));
        if (component != null) {
            lobbyUpdateMessageHandler = component.subscribeForCurrencyDetailsUpdate(this);
        }
    }

    private void unsubscribeForCurrencyDetailsUpdate() {
        if (lobbyUpdateMessageHandler != null) {
            PGCommonSessionMessagesHandlerComponent component =
                    (PGCommonSessionMessagesHandlerComponent) (activityState
                            .appContext()
                            .sessionState()
                            .componentManager()
                            .getComponent("PGCommonSessionMessagesHandlerComponent"));
            if (component != null) {
                component.unsubscribeForCurrencyDetailsUpdate();
            }
            lobbyUpdateMessageHandler = null;
        }
    }

    /**
     * Replaces the formatter map and re-renders the current filtered list so shown amounts use the
     * new currency details. Without a view only the field changes, and attachToView passes it on
     * later.
     */
    @Override
    public void onCurrencyDetailsUpdate(PGCommonSessionMessagesHandlerComponent component, NumberFormatterMap numberFormatterMap) {
        this.numberFormatterMap = numberFormatterMap;
        if (lobbyView != null) {
            lobbyView.setNumberFormatterMap(this.numberFormatterMap);
            lobbyView.updateTableList(filteredLobbyEntries);
        }
    }
}
