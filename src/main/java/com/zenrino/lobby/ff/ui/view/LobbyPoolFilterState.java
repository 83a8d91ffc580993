/*
 * Filtering and sorting setup for pool lobby entries. fillComparatorMap builds three comparators
 * keyed by sorting key. setupSortingItems puts two blinds/stakes sort items at the top of the
 * sorting tree, and applySettings falls back to an ascending amount sort when no sort key was
 * saved. createPredicate turns the FF rules from the dynamic filter config into one Guava
 * predicate: an entry passes if it satisfies any rule, and it satisfies a rule when it meets every
 * condition that rule sets.
 */
package com.zenrino.lobby.ff.ui.view;

import com.zenrino.config.DynaLobbyFiltersConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.ui.state.filter.AbstractLobbyFilterState;
import com.zenrino.lobby.ui.state.filter.FilterComparator;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterTreeNode;
import com.zenrino.lobby.ui.state.filter.vo.filter.SortingData;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LobbyPoolFilterState extends AbstractLobbyFilterState<PGPoolLobbyEntry> {

    public LobbyPoolFilterState(AppContext appContext, PokerGameMoneyType gameMoneyType, BaseLobbyFilterSettings filterSettings, PGPoolLobbyEntry lobbyMetaData) {
        super(appContext, gameMoneyType, filterSettings, lobbyMetaData);
    }

    @Override
    protected void setupSortingComparators() {
        // Each call builds a new comparator map, replacing any earlier one.
        fillComparatorMap();
    }

    @Override
    protected void setupSortingItems() {
        // The base items are added first; the two amount items are then inserted at index 0 and 1,
        // so ascending comes first, then descending, ahead of the base items.
        super.setupSortingItems();

        List<FilterTreeNode> sortingChildren = sortingTree.getChildren();
        // Both items share the key KEY_LOBBY_SORTING_FILTER_AMOUNT, which fillComparatorMap maps
        // to blindsComparator, and differ only in their ascending flag.
        final SortingData buyInSortingDataAsc =
                new SortingData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_blinds_stakes_ascending),
                        "KEY_LOBBY_SORTING_FILTER_AMOUNT",
                        true, sortingActiveKey, sortingAscending);
        final SortingData buyInSortingDataDesc =
                new SortingData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_blinds_stakes_descending),
                        "KEY_LOBBY_SORTING_FILTER_AMOUNT",
                        false, sortingActiveKey, sortingAscending);
        sortingChildren.add(0, new FilterTreeNode(buyInSortingDataAsc));
        sortingChildren.add(1, new FilterTreeNode(buyInSortingDataDesc));
    }

    @Override
    protected void applySettings(BaseLobbyFilterSettings filterSettings) {
        super.applySettings(filterSettings);

        // With no saved sort key, the sort defaults to ascending by amount; a saved key keeps its
        // saved direction.
        if  (sortingActiveKey == null) {
            sortingActiveKey = "KEY_LOBBY_SORTING_FILTER_AMOUNT";
            sortingAscending = true;
        }
    }

    @Override
    protected DynaLobbyFiltersConfig.LobbyFiltersData lobbyFiltersData() {
        return getFiltersDataSet().getFF();
    }

    @Override
    protected Predicate<PGPoolLobbyEntry> createPredicate(final DynaLobbyFiltersConfig.Rule[] rules) {
        List<Predicate<PGPoolLobbyEntry>> predicates = new ArrayList<Predicate<PGPoolLobbyEntry>>();
        List<Predicate<PGPoolLobbyEntry>> ruleFilters = new ArrayList<Predicate<PGPoolLobbyEntry>>();

        for (final DynaLobbyFiltersConfig.Rule rule: rules) {
            // Each non-null rule field adds a membership check on one entry field. The buy-in list
            // is matched against the big blind, players count against seat count, then limit type
            // and game type.
            List<Predicate<PGPoolLobbyEntry>> filters = new ArrayList<Predicate<PGPoolLobbyEntry>>();
            if  (rule.getBuyIn() != null) {
                filters.add(new Predicate<PGPoolLobbyEntry>() {
                    public boolean apply(PGPoolLobbyEntry entry) {
                        return rule.getBuyIn().contains(entry.getBigBlind());
                    }
                });
            }
            if  (rule.getPlayersCount() != null) {
                filters.add(new Predicate<PGPoolLobbyEntry>() {
                    public boolean apply(PGPoolLobbyEntry entry) {
                        return rule.getPlayersCount().contains(entry.getTableSeatCount());
                    }
                });
            }
            if  (rule.getPokerBettingLimitType() != null) {
                filters.add(new Predicate<PGPoolLobbyEntry>() {
                    public boolean apply(PGPoolLobbyEntry entry) {
                        return rule.getPokerBettingLimitType().contains(entry.getLimitType());
                    }
                });
            }
            if (rule.getPokerGameType() != null) {
                filters.add(new Predicate<PGPoolLobbyEntry>() {
                    public boolean apply(PGPoolLobbyEntry entry) {
                        return rule.getPokerGameType().contains(entry.getGameType());
                    }
                });
            }

            // Guava's Predicates.and over an empty list always returns true, so a rule that sets
            // no fields matches every entry.
            ruleFilters.add(Predicates.and(filters));
        }

        // ruleFilters is empty only when rules is empty, and then null is returned. For example,
        // rules A (buy-in [10, 20]) and B (players [6]) pass an entry with big blind 20 and 9
        // seats, because it satisfies A.
        if  (!ruleFilters.isEmpty()) {
            predicates.add(Predicates.or(ruleFilters));
        }

        return !predicates.isEmpty() ? Predicates.and(predicates) : null;
    }

    protected void fillComparatorMap() {
        // PRIMARY strength compares only base letters in the default locale, so differences in
        // case and accents count as equal.
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        // Each label is the sort name followed by a newline and the localized ascending or
        // descending word.
        final String sortingAscPrefix = "\n" + ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_ascending);
        final String sortingDescPrefix = "\n" + ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_descending);

        final String numPlayersString = ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_by_number_of_players);
        FilterComparator<PGPoolLobbyEntry> playersComparator = new FilterComparator<PGPoolLobbyEntry>(numPlayersString + sortingAscPrefix,
                numPlayersString + sortingDescPrefix) {
            public int compare(PGPoolLobbyEntry left, PGPoolLobbyEntry right) {
                // ret is -1 when only the left pool has participants, so occupied pools sort
                // before empty ones; this is returned without the negation below.
                int ret = (right.getParticipantCount() != 0 ? 1 : 0) - (left.getParticipantCount() != 0 ? 1 : 0);
                if  (ret != 0) {
                    return ret;
                }

                ret = ret != 0 ? ret : right.getParticipantCount() - left.getParticipantCount();
                // If either name is null, the names count as equal and the next key decides.
                ret = ret != 0 ? ret : (left.getPoolName() == null || right.getPoolName() == null ? 0 : collator.compare(left.getPoolName(), right.getPoolName()));
                ret = ret != 0 ? ret : (int)(left.getBigBlind() - right.getBigBlind());

                // The negation reverses the tie-breakers. Among pools with the same occupancy,
                // fewer participants come first: left 5 against right 3 gives ret -2, negated to
                // 2, so 3 sorts first. After that come names in descending order, larger big blind
                // and larger pool id.
                return -(ret != 0 ? ret : left.getPoolId() - right.getPoolId());
            }

            @Override
            protected int compareReverse(PGPoolLobbyEntry left, PGPoolLobbyEntry right) {
                // Keeps the occupied-first step and negates compare, which cancels its inner
                // negation. The result is more participants first, ascending names, smaller big
                // blind, then smaller id, with empty pools still last.
                int ret = (right.getParticipantCount() != 0 ? 1 : 0) - (left.getParticipantCount() != 0 ? 1 : 0);
                return ret != 0 ? ret : -compare(left, right);
            }
        };

        final String sortByNameString = ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_by_table_name);
        FilterComparator<PGPoolLobbyEntry> stakesComparator = new FilterComparator<PGPoolLobbyEntry>(sortByNameString + sortingAscPrefix,
                sortByNameString + sortingDescPrefix) {
            public int compare(PGPoolLobbyEntry left, PGPoolLobbyEntry right) {
                // Sorts by name first, then by more participants, then smaller big blind, then
                // pool id.
                int compareResult = (left.getPoolName() == null || right.getPoolName() == null ? 0 : collator.compare(left.getPoolName(), right.getPoolName()));
                compareResult = compareResult != 0 ? compareResult : right.getParticipantCount() - left.getParticipantCount();
                compareResult = compareResult != 0 ? compareResult : (int)(left.getBigBlind() - right.getBigBlind());
                return compareResult == 0 ? left.getPoolId() - right.getPoolId() : compareResult;
            }
        };

        final String sortByBlindsString = ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_by_blinds);
        FilterComparator<PGPoolLobbyEntry> blindsComparator = new FilterComparator<PGPoolLobbyEntry>(sortByBlindsString + sortingAscPrefix,
                sortByBlindsString + sortingDescPrefix) {
            public int compare(PGPoolLobbyEntry left, PGPoolLobbyEntry right) {
                // Sorts by big blind first. On equal blinds the collator compares names; if it
                // sees them as equal, compareToIgnoreCase can still tell apart names that differ
                // only in accents, such as "Café" and "Cafe". Pool id decides last.
                int compareResult = (int)(left.getBigBlind() - right.getBigBlind());
                compareResult = compareResult != 0 ? compareResult : (left.getPoolName() == null || right.getPoolName() == null ? 0 : collator.compare(left.getPoolName(), right.getPoolName()));
                compareResult = compareResult != 0 ? compareResult : (left.getPoolName() == null || right.getPoolName() == null ? 0 : left.getPoolName().compareToIgnoreCase(right.getPoolName()));
                return compareResult == 0 ? left.getPoolId() - right.getPoolId() : compareResult;
            }
        };

        // Maps AMOUNT to the blinds order, PLAYERS to the participant order, and NAME to
        // stakesComparator, which sorts by pool name first.
        sortingComparators = new HashMap<>();
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_AMOUNT", blindsComparator);
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_PLAYERS", playersComparator);
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_NAME", stakesComparator);
    }
}
