/*
 * Maintains a lobby's filter and sorting state for items of type T. It builds a tree of filter
 * groups and leaf filters from the dynamic filters config, turns the active leaves into one Guava
 * predicate, and picks a comparator from subclass-registered ones by key and direction.
 * Construction runs setupFilter, which applies saved settings or keys matched from a sample item,
 * builds the sorting and filter trees, and computes the predicate and comparator. Clicks from the
 * filter view change node active flags and end in updateAll or onSortingItemChecked, which push
 * the new predicate and comparator to the Listener and refresh the composite button. Phone and
 * tablet presentation differ only through the IOrientationDependedFilterState chosen at
 * construction.
 */
package com.zenrino.lobby.ui.state.filter;

import com.zenrino.config.DynaLobbyFiltersConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.lobby.ui.container.IBaseLobbyViewContainer;
import com.zenrino.lobby.ui.state.filter.vo.filter.BaseFilterData;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterData;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterGroupData;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterTreeNode;
import com.zenrino.lobby.ui.state.filter.vo.filter.SortingData;
import com.zenrino.lobby.view.ILobbyFilterView;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.view.IBackButtonPressedListener;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the config section, the predicate factory and the comparators; T is the lobby
 * item type that both the predicate and the comparator act on.
 */
public abstract class AbstractLobbyFilterState<T> implements ILobbyFilterView.Listener, ITopPanelEventListener, IBackButtonPressedListener, FilterCompositeButtonState.Listener {

    protected final AppContext appContext;
    private final PokerGameMoneyType lobbyMoneyType;
    private final DynaLobbyFiltersConfig filtersDataConfig;
    protected final NumberFormatter numberFormatter;

    /**
     * Starts as a NullableFilterContainer and goes back to one on detach, so calls before
     * attachToContainer or after detachFromContainer reach that placeholder instead of a real
     * view.
     */
    protected ILobbyFilterView container = new NullableFilterContainer();
    protected FilterTreeNode sortingTree;
    /**
     * Comparators by sort key, filled by setupSortingComparators; applySettings accepts a saved
     * sort key only if it is present here, and prepareActiveComparator looks the key up here.
     */
    protected Map<String, FilterComparator<T>> sortingComparators;
    protected Listener<T> listener;
    protected boolean sortingAscending;
    /**
     * Null means no sorting; together with sortingAscending it selects and orients the comparator,
     * and buildFilterConfig saves it.
     */
    protected String sortingActiveKey;

    private IOrientationDependedFilterState orientDependedFilterState;
    private FilterCompositeButtonState filterCompositeButtonState;
    private FilterComparator<T> sortingActiveComparator;
    /**
     * True while the open panel shows filters, false for sorting. The composite button handlers
     * use it to choose between closing the panel and switching panels, and updateSelectAllCell
     * shows the select-all cell only in this mode.
     */
    private boolean isFilteringMode = false;
    /**
     * The level of the filter tree currently shown, not necessarily the root: entering a group
     * moves it down and back moves it up, so code that needs the whole tree calls getRoot().
     */
    private FilterTreeNode filtersTree;
    private String filterResultFormat;
    private long filterResultMaxCount;
    private long activeTournamentsCount;

    /**
     * Predicate over the whole tree, rebuilt after each filter change and handed to the listener.
     */
    private Predicate<T> activeCompositeFilterPredicate;
    /**
     * Keys of active leaf filters; its size is the count on the composite button, and it sets each
     * leaf's initial active flag when the tree is built.
     */
    private Set<String> activeFiltersKeys;

    /**
     * Turns a config filter's rules into the predicate for one leaf.
     */
    protected abstract Predicate<T> createPredicate(DynaLobbyFiltersConfig.Rule[] rules);
    /**
     * Supplies the defaults, filter map and group map that every tree build and key lookup reads.
     */
    protected abstract DynaLobbyFiltersConfig.LobbyFiltersData lobbyFiltersData();
    /**
     * Must fill sortingComparators; it runs before applySettings, which reads that map.
     */
    protected abstract void setupSortingComparators();


    /**
     * setupFilter runs here, so subclass overrides of the abstract methods execute during this
     * constructor, before the subclass's own field initializers and constructor body.
     */
    public AbstractLobbyFilterState(AppContext appContext, PokerGameMoneyType lobbyMoneyType, BaseLobbyFilterSettings filterSettings, T sample) {
        this.appContext = appContext;
        filtersDataConfig = this.appContext.appConfig().getDynaFiltersConfig();
        // Real-money lobbies format amounts with the configured currency symbol; other lobbies use
        // NumberFormatter.EMPTY.
        numberFormatter = lobbyMoneyType == PokerGameMoneyType.REAL ? new NumberFormatter(this.appContext.appConfig().getCurrencySymbol()) : NumberFormatter.EMPTY;

        this.lobbyMoneyType = lobbyMoneyType;
        // The tablet or phone choice is fixed for the lifetime of this object.
        if (NativeUtilityFactory.instance().isTablet()) {
            orientDependedFilterState = new TabletFilterState();
        } else {
            orientDependedFilterState = new PortraitFilterState();
        }

        filterCompositeButtonState = new FilterCompositeButtonState();
        setupFilter(filterSettings, sample);
    }

    private void setupFilter(BaseLobbyFilterSettings filterSettings, T sample) {
        // With a sample item, the filters that accept it become the active set, replacing any
        // saved keys but keeping the saved sort. Without saved settings, sorting is off and the
        // current config version is stamped so that applySettings accepts the keys.
        if (sample != null) {
            // getChildrenNodes reads activeFiltersKeys when it builds the tree on first use, so
            // the set must exist before getFiltersTree is called below.
            activeFiltersKeys = new HashSet<String>();
            List<String> keys = buildFilterKeysFromSample(sample, getFiltersTree().getRoot());
            if (filterSettings != null) {
                // The saved filters version is kept here, so applySettings takes these keys only
                // when that version still equals the config's.
                filterSettings = new BaseLobbyFilterSettings(keys.toArray(new String[keys.size()]),
                                                               filterSettings.getSortByKey(),
                                                               filterSettings.isSortingAscending(),
                                                               filterSettings.getFiltersVersion());
            } else {
                filterSettings = new BaseLobbyFilterSettings(keys.toArray(new String[keys.size()]),
                                                              null,
                                                              true,
                                                              filtersDataConfig.getFiltersVersion());
            }
        }

        // Order matters. Comparators must exist before applySettings checks the sort key.
        // sortingActiveKey must be settled before the sorting items are built and the comparator
        // is picked. The filter tree is rebuilt after applySettings so its nodes take their active
        // flags from the final key set.
        setupSortingComparators();
        applySettings(filterSettings);
        setupSortingItems();
        sortingActiveComparator = prepareActiveComparator();
        setupFilterItems();
        // Built from the root so it covers every group, whatever level is shown.
        activeCompositeFilterPredicate = buildCompositeFilterPredicate(getFiltersTree().getRoot());
    }

    protected DynaLobbyFiltersConfig.DynaLobbyFiltersConfigSet getFiltersDataSet() {
        // Picks the real-money or play-money section of the filters config by the lobby's money
        // type.
        return lobbyMoneyType.isReal() ? filtersDataConfig.getRealMoneyFilters() : filtersDataConfig.getPlayMoneyFilters();
    }

    private Set<String> defaultFilters() {
        return lobbyFiltersData().getDefaults();
    }

    private HashMap<String, DynaLobbyFiltersConfig.FilterItem> filtersMap() {
        return lobbyFiltersData().getFiltersMap();
    }

    private HashMap<String, DynaLobbyFiltersConfig.FilterGroup> groupsMap() {
        return lobbyFiltersData().getGroupsMap();
    }

    protected void applySettings(BaseLobbyFilterSettings filterSettings) {
        // Defaults come first, so null settings, a missing key list or a version mismatch all
        // leave the default filters active.
        activeFiltersKeys = defaultFilters();
        if (filterSettings == null) {
            return;
        }

        if (filterSettings.getActiveFilterKeys() != null && filterSettings.getFiltersVersion() != null
                && filterSettings.getFiltersVersion().equalsIgnoreCase(filtersDataConfig.getFiltersVersion())) {

            // Saved keys are copied and reduced to keys still present in the config's filter map,
            // so keys the current config no longer defines are dropped.
            activeFiltersKeys = new HashSet<String>(Arrays.asList(filterSettings.getActiveFilterKeys()));
            activeFiltersKeys.retainAll(filtersMap().keySet());
        }

        // A sort key with no registered comparator is ignored, and the current sort key and
        // direction stay as they were.
        if (filterSettings.getSortByKey() != null && sortingComparators.containsKey(filterSettings.getSortByKey())) {
            sortingActiveKey = filterSettings.getSortByKey();
            sortingAscending = filterSettings.isSortingAscending();
        }
    }

    protected void setupSortingItems() {
        List<FilterTreeNode> sortingItems = new ArrayList<FilterTreeNode>();
        // Two items per comparator key, one per direction; each SortingData also receives the
        // current key and direction.
        sortingItems.add(new FilterTreeNode(new SortingData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_no_of_players_ascending), "KEY_LOBBY_SORTING_FILTER_PLAYERS", true, sortingActiveKey, sortingAscending)));
        sortingItems.add(new FilterTreeNode(new SortingData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_no_of_players_descending), "KEY_LOBBY_SORTING_FILTER_PLAYERS", false, sortingActiveKey, sortingAscending)));
        sortingItems.add(new FilterTreeNode(new SortingData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_alphabetically_ascending), "KEY_LOBBY_SORTING_FILTER_NAME", true, sortingActiveKey, sortingAscending)));
        sortingItems.add(new FilterTreeNode(new SortingData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_alphabetically_descending), "KEY_LOBBY_SORTING_FILTER_NAME", false, sortingActiveKey, sortingAscending)));

        // The portrait state shows this root's name as the sorting panel title.
        sortingTree = new FilterTreeNode(new BaseFilterData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by), ""), sortingItems);
    }

    public void configureWithSample(T item) {
        // Keeps the current sort and reapplies the filter from the sample, then notifies the
        // listener and the composite button. setupFilter computes the keys again because the item
        // is passed along.
        List<String> keys = buildFilterKeysFromSample(item, getFiltersTree().getRoot());
        BaseLobbyFilterSettings newSettings = new BaseLobbyFilterSettings(keys.toArray(new String[keys.size()]),
                                                              sortingActiveKey,
                                                              sortingAscending,
                                                              filtersDataConfig.getFiltersVersion());

        setupFilter(newSettings, item);
        notifyLobbyAndUpdateCompositeButton();
    }

    private void notifyLobbyAndUpdateCompositeButton() {
        if (listener != null) {
            listener.onLobbyFilterChanged(activeCompositeFilterPredicate, sortingActiveComparator);
        }

        filterCompositeButtonState.setFiltersCount(activeFiltersKeys.size());
        filterCompositeButtonState.setSortingMode(sortingActiveKey, sortingAscending);
    }

    private List<String> buildFilterKeysFromSample(T item, FilterTreeNode filtersTree) {
        List<String> result = new ArrayList<String>();

        // A root without the config's group has null children and yields no key.
        if (filtersTree.getChildren() == null) {
            return result;
        }

        // Leaves add their key when their predicate accepts the item, groups are searched
        // recursively, and a leaf's own sub-nodes are not visited. Example: groups G1 {A, B} and
        // G2 {C}, with an item that A and C accept, gives [A, C].
        for (FilterTreeNode node : filtersTree.getChildren()) {
            if (node.isFilter()) {
                FilterData filter = (FilterData) node.data();
                if (filter.getPredicate().apply(item)) {
                    result.add(filter.key());
                }
            } else {
                result.addAll(buildFilterKeysFromSample(item, node));
            }
        }

        return result;
    }

    @Override
    public void onFiltersCompositeButtonPressed() {
        // Ignored while the view animates, so a tap cannot start another panel change
        // mid-transition.
        if (container.isAnimated()) {
            return;
        }

        // A second tap on the same button while its panel is open closes the panel.
        if (container.isVisible() && isFilteringMode) {
            orientDependedFilterState.hideFiltersContainer();
            return;
        }

        // Set before updateSelectAllCell, which reads it. Navigation restarts at the root, so the
        // title and list start at the top level.
        isFilteringMode = true;

        filtersTree = getFiltersTree().getRoot();

        orientDependedFilterState.updateFiltersTitle();
        updateSelectAllCell();
        container.setupFilteringList(filtersTree);
        container.setupButtonTitles(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_done),
                                    ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_filters),
                                    ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_reset_capital),
                                    ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_select_all));
        // The view reports clicks to this object only while the panel is shown;
        // hideFiltersContainer clears this listener.
        container.setListener(this);

        orientDependedFilterState.onFiltersCompositeButtonPressed();
    }

    @Override
    public void onSortingCompositeButtonPressed() {
        if (container.isAnimated()) {
            return;
        }
        // Closes only if the open panel is sorting; if filters are open, it goes on and switches
        // to sorting.
        if (container.isVisible() && !isFilteringMode) {
            orientDependedFilterState.hideFiltersContainer();
            return;
        }

        // With filtering mode off, updateSelectAllCell hides the select-all cell; the null titles
        // and the null reset label remove the filter-only buttons.
        isFilteringMode = false;

        updateSelectAllCell();
        orientDependedFilterState.updateFiltersTitle();
        container.setupSortingList(sortingTree);
        container.setupButtonTitles(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_done),
                                    ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by),
                                    null,
                                    null);
        container.setupResetFiltersButton(null);
        container.setListener(this);

        orientDependedFilterState.onSortingCompositeButtonPressed();
    }

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }


    public Predicate<T> getFilterPredicate() {
        return activeCompositeFilterPredicate;
    }

    public FilterComparator<T> getSortingComparator() {
        return sortingActiveComparator;
    }

    private FilterComparator<T> prepareActiveComparator() {
        // Returns null when no key is set or the key has no comparator. Example: key
        // KEY_LOBBY_SORTING_FILTER_NAME with sortingAscending false gives the comparator
        // registered under that key, reversed.
        FilterComparator<T> comparator = sortingActiveKey != null ? sortingComparators.get(sortingActiveKey) : null;
        return comparator != null && !sortingAscending ? comparator.reverse() : comparator;
    }

    public void attachToContainer(IBaseLobbyViewContainer lobbyViewContainer) {
        // The filter view starts hidden without animation; the composite button is then wired to
        // this object and shows the current sort mode and active filter count.
        container = lobbyViewContainer.getFilterView();
        hideFiltersContainer(false);

        filterCompositeButtonState.attachToView(lobbyViewContainer.getFilterCompositeButtonView());
        filterCompositeButtonState.setListener(this);
        filterCompositeButtonState.setSortingMode(sortingActiveKey, sortingAscending);
        filterCompositeButtonState.setFiltersCount(activeFiltersKeys.size());

        // getRoot() is needed because filtersTree may point at a sub-level. A root without
        // children disables its button, for filters and for sorting alike.
        if (filtersTree.getRoot().getChildren() == null) {
            filterCompositeButtonState.disableFiltersButton();
        }
        if (sortingTree.getRoot().getChildren() == null) {
            filterCompositeButtonState.disableSortingButton();
        }
    }

    private void hideFiltersContainer(boolean animated) {
        // Clears the lobby title and unhooks this object from the view so no clicks arrive while
        // hidden, then hides the view with or without animation.
        if (listener != null) {
            listener.onLobbyFilterTitleChanged(null);
        }
        container.setListener(null);
        container.show(false, animated, false);
    }

    public void detachFromContainer() {
        // The orientation state hides the panel (animated on phone, not on tablet) before the view
        // reference is dropped, and the field goes back to the placeholder it started with.
        if (filterCompositeButtonState != null) {
            filterCompositeButtonState.detachFromView();
        }

        orientDependedFilterState.hideFiltersContainer();
        container = new NullableFilterContainer();
    }

    @Override
    public void onDoneButtonClick() {
        orientDependedFilterState.hideFiltersContainer();
    }

    @Override
    public void onShowResultsButtonClick() {
        orientDependedFilterState.hideFiltersContainer();
    }

    @Override
    public void onBackButtonClick() {
        // Moves one level up; the current level must be below the root, which PortraitFilterState
        // checks before calling. Transitions are switched off before the list is rebuilt.
        filtersTree = filtersTree.getParent();

        orientDependedFilterState.animatedFilterTransitions(false);
        updateSelectAllCell();
        container.setupFilteringList(filtersTree);
        orientDependedFilterState.updateFiltersTitle();

        container.updateUI();
    }

    private String getFiltersTitle() {
        // Both branches yield the current level's name.
        return filtersTree.getParent() != null ? filtersTree.data().name() : filtersTree.data().name();
    }

    @Override
    public void onResetButtonClick() {
        // getFiltersTree() returns the level currently shown, so reset covers that level and
        // everything under it; at the root that is the whole tree.
        resetToDefaults(getFiltersTree());
    }

    @Override
    public void onSelectAllButtonClick(boolean activeSelectAllCell) {
        // Sets every child of the current level. The cell appears only when that level's first
        // child is a leaf filter, as updateSelectAllCell decides.
        for (FilterTreeNode node : filtersTree.getChildren()) {
            node.data().setActive(activeSelectAllCell);
        }

        updateAll();
    }

    @Override
    public void onFilterGroupButtonClick(FilterTreeNode group) {
        // Descends into the tapped group. The title goes to the listener here as well as through
        // the orientation state, and transitions are animated on the way in.
        filtersTree = group;

        if (listener != null) {
            listener.onLobbyFilterTitleChanged(getFiltersTitle());
        }
        orientDependedFilterState.animatedFilterTransitions(true);
        orientDependedFilterState.updateFiltersTitle();
        updateSelectAllCell();
        container.setupFilteringList(filtersTree);
        container.updateUI();
    }

    @Override
    public void onFilterItemChecked(FilterData filterData) {
        // Toggles one leaf, then recomputes everything derived from the tree.
        filterData.setActive(!filterData.isActive());

        updateAll();
    }

    private void updateAll() {
        // Clearing first keeps keys of just-unchecked filters out. Keys are collected from the
        // root, not the shown level, because the key set, group flags, sub-names and predicate all
        // span the whole tree.
        activeFiltersKeys.clear();

        FilterTreeNode astFiltersTree = filtersTree.getRoot();
        updateActiveFiltersKeys(astFiltersTree);
        updateFilterGroupsData(astFiltersTree);
        updateSelectAllCell();

        activeCompositeFilterPredicate = buildCompositeFilterPredicate(astFiltersTree);

        container.updateUI();
        notifyLobbyAndUpdateCompositeButton();
    }

    @Override
    public void onSortingItemChecked(SortingData sortingData) {
        // Exactly one sorting item stays active: all are cleared, then the tapped one is set and
        // its key and direction become current.
        for (FilterTreeNode item : sortingTree.getChildren()) {
            item.data().setActive(false);
        }

        sortingData.setActive(true);

        sortingActiveKey = sortingData.getComparatorKey();
        sortingAscending = sortingData.sortingType();

        sortingActiveComparator = prepareActiveComparator();

        container.updateUI();
        notifyLobbyAndUpdateCompositeButton();
    }

    // Compose and return filter config.
    public BaseLobbyFilterSettings buildFilterConfig() {
        // Keys come out in HashSet order, not tree order. The version stamp is the current
        // config's, so applySettings accepts these keys as long as the config version does not
        // change.
        String[] activeKeys = (activeFiltersKeys != null) ? activeFiltersKeys.toArray(new String[activeFiltersKeys.size()]) : null;
        return new BaseLobbyFilterSettings(activeKeys,
                                            sortingActiveKey,
                                            sortingAscending,
                                            appContext.appConfig().getDynaFiltersConfig().getFiltersVersion());
    }

    private void setupFilterItems() {

        // The config group keyed "root" defines the top level; when it is absent, an empty
        // FilterGroup is used in its place.
        DynaLobbyFiltersConfig.FilterGroup rootFilterGroup = groupsMap().get("root");
        if (rootFilterGroup == null) {
            rootFilterGroup = new DynaLobbyFiltersConfig.FilterGroup();
        }

        // The root uses the localized Filters label as both name and key, and takes its AND or OR
        // mode from the config group.
        filtersTree = new FilterTreeNode(new FilterGroupData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_filters),
                                                             ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_filters),
                                                             rootFilterGroup.isOrGroup()),
                                          getChildrenNodes(rootFilterGroup.getName()));

        // Group flags and sub-names are computed once the whole tree exists.
        updateFilterGroupsData(filtersTree.getRoot());
    }

    private FilterTreeNode getFiltersTree() {
        // Builds the tree lazily on first use; after that it returns the current level, which may
        // not be the root.
        if (filtersTree == null) {
            setupFilterItems();
        }

        return filtersTree;
    }

    private List<FilterTreeNode> getChildrenNodes(String groupName) {
        List<FilterTreeNode> result = new ArrayList<FilterTreeNode>();

        // An unknown name returns null. Leaves usually get null, since each leaf's sub-nodes are
        // looked up by its filter key. A known group that lists nothing returns an empty list
        // instead.
        DynaLobbyFiltersConfig.FilterGroup filterGroup = groupsMap().get(groupName);
        if (filterGroup != null) {

            // Sub-groups take precedence: when a group lists groups, its filters are ignored.
            if (filterGroup.getGroups() != null && filterGroup.getGroups().length > 0) {
                for (String childGroupKey : filterGroup.getGroups()) {
                    DynaLobbyFiltersConfig.FilterGroup childGroup = groupsMap().get(childGroupKey);
                    String name = appContext.appConfig().getLocalisedString(childGroup.getName());
                    result.add(new FilterTreeNode(new FilterGroupData(name, childGroupKey, childGroup.isOrGroup()),
                                                   getChildrenNodes(childGroupKey)));
                }

            } else if (filterGroup.getFilters() != null && filterGroup.getFilters().length > 0) {
                for (String childFilterKey : filterGroup.getFilters()) {
                    // Filter keys missing from the filters map are skipped. Each leaf starts
                    // active if its key is in activeFiltersKeys and records whether it is a
                    // default, which resetToDefaults uses.
                    if (filtersMap().get(childFilterKey) != null) {
                        Predicate<T> predicate = createPredicate(filtersMap().get(childFilterKey).getRules());
                        String name = appContext.appConfig().getLocalisedString(childFilterKey);
                        FilterData filterData = new FilterData<T>(name, childFilterKey, predicate, activeFiltersKeys.contains(childFilterKey), defaultFilters().contains(childFilterKey));
                        result.add(new FilterTreeNode(filterData, getChildrenNodes(childFilterKey)));
                    }
                }
            }

            return result;
        }
        return null;
    }

    private void updateActiveFiltersKeys(FilterTreeNode node) {
        // Collects active leaf keys depth-first. An inactive leaf is searched through its own
        // sub-nodes, which are null unless a group shares its key.
        if (node.getChildren() != null) {
            for (FilterTreeNode currentNode : node.getChildren()) {
                if (currentNode.isFilter() && currentNode.data().isActive()) {
                    activeFiltersKeys.add(currentNode.data().key());
                } else {
                    updateActiveFiltersKeys(currentNode);
                }
            }
        }
    }

    private void updateFilterGroupsData(FilterTreeNode filterNode) {
        // Post-order: children are updated before a group reads their flags. A group is active
        // when any child, leaf or sub-group, is active, and its sub-name lists those children.
        if (!filterNode.isFilter()) {
            boolean isActive = false;
            for (FilterTreeNode node : filterNode.getChildren()) {
                updateFilterGroupsData(node);
                if (node.data().isActive()) {
                    isActive = true;
                }
            }

            FilterGroupData filterData = (FilterGroupData) filterNode.data();
            filterData.setActive(isActive);
            filterData.setSubName(getSubName(filterNode.getChildren()));
        }
    }

    private String getSubName(List<FilterTreeNode> children) {

        // Example: children A, B and C with A and C active give "A, C"; all three active give the
        // all-selected string; none active give the none-selected string. The all-selected check
        // runs first, so an empty list also counts as all selected.
        if (children == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        int activeItems = 0;
        for (FilterTreeNode node : children) {
            if (node.data().isActive()) {
                activeItems++;
                sb.append(node.data().name()).append(", ");
            }
        }

        String result;
        if (activeItems == children.size()) {
            result = ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_all_selected);
        } else if (activeItems == 0) {
            result = ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_none_selected);
        } else {
            String name = sb.toString();
            // Strips the trailing separator that the loop leaves.
            result = name.substring(0, name.length() - ", ".length());
        }

        return result;
    }

    public void updateFilterResultCount(String format, long activeTournamentsCount, long filterResultMaxCount) {
        // Values are stored so the portrait state can show them again when the panel opens; the
        // tablet state ignores them.
        this.activeTournamentsCount = activeTournamentsCount;
        this.filterResultFormat = format;
        this.filterResultMaxCount = filterResultMaxCount;

        orientDependedFilterState.updateFiltersResultCountContainer();
    }

    private void updateSelectAllCell() {
        // The cell shows only in filtering mode at a level whose first child is a leaf, and is
        // checked only if every child at that level is active.
        if (isFilteringMode && filtersTree.getFirstChild() != null && filtersTree.getFirstChild().isFilter()) {
            boolean checked = true;
            for (FilterTreeNode node : filtersTree.getChildren()) {
                if (!node.data().isActive()) {
                    checked = false;
                    break;
                }
            }
            container.showSelectAllCell(true, checked);
        } else {
            container.showSelectAllCell(false, false);
        }
    }

    private Predicate<T> buildCompositeFilterPredicate(FilterTreeNode node) {
        // Guava's Predicates.or over an empty list is always false and Predicates.and over an
        // empty list is always true, so a leaf group with nothing checked matches no item.
        // Example: AND group T {A active, B} and OR groups S {X active} and Z {Y} give
        // resultPredicates [or(A)] and orPredicates [or(X), or()], so the result is A and (X or
        // false), that is A and X.
        final List<Predicate<T>> orPredicates = new ArrayList<Predicate<T>>();
        final List<Predicate<T>> resultPredicates = new ArrayList<Predicate<T>>();

        // A group whose children are leaves, such as a nested one, is the OR of its active leaves.
        if (node.getFirstChild() != null && node.getFirstChild().data() instanceof FilterData) {
            return Predicates.or(getOrPredicates(node));
        }

        if (!node.isFilter()) {
            for (FilterTreeNode child : node.getChildren()) {

                // Split AND and OR groups.
                boolean orGroup = false;
                // Only groups can be OR groups; any other child goes to the AND side.
                if (!child.isFilter()) {
                    orGroup = ((FilterGroupData) child.data()).isOrGroup();
                }

                // Add to AND or OR group.
                if (orGroup) {
                    Predicate orGroupPredicate = Predicates.or(getOrPredicates(child));
                    orPredicates.add(orGroupPredicate);
                } else {
                    Predicate andGroupPredicate = Predicates.or(getOrPredicates(child));
                    resultPredicates.add(andGroupPredicate);
                }
            }
        }

        // Combine OR items and add to AND predicates.
        if (!orPredicates.isEmpty()) {
            resultPredicates.add(Predicates.or(orPredicates));
        }

        // Create combined AND predicate. It may contain single AND item or multiple OR items.
        return Predicates.and(resultPredicates);
    }

    private List<Predicate<T>> getOrPredicates(FilterTreeNode node) {

        // Active leaves add their predicates and inactive leaves add nothing; sub-groups add their
        // own composite, built recursively.
        List<Predicate<T>> predicates = new ArrayList<Predicate<T>>();

        for (FilterTreeNode child : node.getChildren()) {
            if (child.isFilter()) {
                FilterData<T> filterData = (FilterData<T>) child.data();
                if (filterData.isActive()) {
                    predicates.add(filterData.getPredicate());
                }
            } else {
                predicates.add(buildCompositeFilterPredicate(child));
            }
        }

        return predicates;
    }

    private void resetToDefaults(FilterTreeNode node) {
        // updateAll runs at the end of every recursive call, so once per group in the subtree. The
        // last run happens after all leaves are set.
        for (FilterTreeNode child : node.getChildren()) {
            if (child.isFilter()) {
                // Activate only defaults
                if (child.data().isDefault()) {
                    child.data().setActive(true);
                } else {
                    child.data().setActive(false);
                }
            } else {
                resetToDefaults(child);
            }
        }

        updateAll();
    }

    @Override
    public boolean onTopPanelButtonPressed(TopPanelButtonId id) {
        // Only the top panel's back button is handled, and it gets the same result as the system
        // back.
        return id == TopPanelButtonId.BACK_BUTTON && orientDependedFilterState.onBackButtonPressed();
    }

    @Override
    public boolean onBackPressed() {
        // True means the filter panel consumed the back press.
        return orientDependedFilterState.onBackButtonPressed();
    }

    //region Data structure
    public interface Listener<T> {
        /**
         * Called after each change; the comparator is null when no sort is active.
         */
        void onLobbyFilterChanged(Predicate<T> filterPredicate, Comparator<T> sortingComparator);
        /**
         * A null title is sent when the panel hides.
         */
        void onLobbyFilterTitleChanged(String title);
    }
    //endregion

    //region Orientation depended filter state

    private interface IOrientationDependedFilterState {
        /**
         * Presentation hooks that the outer class calls at fixed points; the implementations read
         * and use the outer fields directly.
         */
        void onFiltersCompositeButtonPressed();
        void onSortingCompositeButtonPressed();
        void hideFiltersContainer();
        void updateFiltersResultCountContainer();
        void updateFiltersTitle();
        void animatedFilterTransitions(boolean animated);
        boolean onBackButtonPressed();
    }

    /**
     * Phone presentation: the panel opens with animation, its title goes to the lobby through the
     * listener, and it has result and reset buttons.
     */
    private class PortraitFilterState implements IOrientationDependedFilterState {

        @Override
        public void onFiltersCompositeButtonPressed() {
            updateFiltersResultCountContainer();

            listener.onLobbyFilterTitleChanged(filtersTree.data().name());
            container.setupResultButton(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_show_results));
            container.setupResetFiltersButton(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_reset_filters));
            container.show(true, true, false);
        }

        @Override
        public void onSortingCompositeButtonPressed() {
            updateFiltersResultCountContainer();

            // Replaces the filters title that updateFiltersTitle set just before, during the outer
            // sorting handler.
            listener.onLobbyFilterTitleChanged(sortingTree.data().name());
            container.setupResultButton(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_show_sorting_results));
            container.show(true, true, false);
        }

        @Override
        public void updateFiltersTitle() {
            if (listener != null) {
                listener.onLobbyFilterTitleChanged(filtersTree.data().name());
            }
        }

        @Override
        public void hideFiltersContainer() {
            AbstractLobbyFilterState.this.hideFiltersContainer(true);
        }

        @Override
        public void updateFiltersResultCountContainer() {
            // Nothing is shown until updateFilterResultCount has supplied a non-empty format.
            if (!StringUtils.isNullOrEmpty(filterResultFormat)) {
                container.updateFilterResultCount(filterResultFormat, activeTournamentsCount, filterResultMaxCount);
            }
        }

        @Override
        public boolean onBackButtonPressed() {
            // While the panel is visible, back goes up one level, or closes the panel at the root,
            // and is consumed; when the panel is hidden, the caller handles it.
            if (container.isVisible()) {
                if (filtersTree.getParent() != null) {
                    AbstractLobbyFilterState.this.onBackButtonClick();
                } else {
                    AbstractLobbyFilterState.this.onDoneButtonClick();
                }
                return true;
            }
            return false;
        }

        @Override
        public void animatedFilterTransitions(boolean animated) {
            container.animatedFilterTransitions(animated);
        }
    }

    /**
     * Tablet presentation: shown without animation, with no result or reset buttons and a
     * background chosen per panel; the title goes to the view's header instead of the listener.
     */
    private class TabletFilterState implements IOrientationDependedFilterState {

        @Override
        public void onFiltersCompositeButtonPressed() {
            container.setupResultButton(null);
            container.setupResetFiltersButton(null);
            container.showFiltersBkg();
            container.show(true, false, true);
        }

        @Override
        public void onSortingCompositeButtonPressed() {
            container.setupResultButton(null);
            container.showSortingBkg();
            container.show(true, false, true);
        }

        @Override
        public void updateFiltersTitle() {
            container.onLobbyHeaderTitleChanged(filtersTree.data().name());
        }

        @Override
        public void hideFiltersContainer() {
            AbstractLobbyFilterState.this.hideFiltersContainer(false);
        }

        @Override
        public void updateFiltersResultCountContainer() {/* Not implemented for tablet */}

        @Override
        public void animatedFilterTransitions(boolean animated) {/* Not implemented for tablet */}

        @Override
        public boolean onBackButtonPressed() {
            // Returns true even when the panel is hidden, so the tablet state consumes every back
            // press.
            if (container.isVisible()) {
                hideFiltersContainer();
            }
            return true;
        }
    }

    //endregion
}
