/*
 * Builds the filter and sorting setup for the ring-game lobby. createPredicate turns configured
 * filter rules into one Guava predicate, in which each rule's fields must all match and any one
 * rule is enough. fillComparatorMap builds three comparators, for blinds, player count and table
 * name, and stores them by sorting key. setupSortingItems adds two blind-sorting choices at the
 * top of the sorting tree, and applySettings selects ascending blind sorting when none was saved.
 * The amount key ties these together, since it names the blind comparator, both added sorting
 * choices and the default.
 */
package com.zenrino.lobby.ring.ui.view;

import com.zenrino.config.DynaLobbyFiltersConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ui.state.filter.AbstractLobbyFilterState;
import com.zenrino.lobby.ui.state.filter.FilterComparator;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterTreeNode;
import com.zenrino.lobby.ui.state.filter.vo.filter.SortingData;
import com.zenrino.poker.vo.CashGameType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class LobbyRingFilterState extends AbstractLobbyFilterState<PGRingLobbyTableEntry> {

    public LobbyRingFilterState(AppContext appContext, PokerGameMoneyType moneyType, BaseLobbyFilterSettings lobbyFiltersSettings, PGRingLobbyTableEntry filterItemsKeeper) {
        super(appContext, moneyType, lobbyFiltersSettings, filterItemsKeeper);
    }

    @Override
    protected void setupSortingComparators() {
        // The ring lobby's comparators all come from fillComparatorMap.
        fillComparatorMap();
    }

    @Override
    protected void setupSortingItems() {
        // The base class fills the sorting tree first, and the two blind choices are then inserted
        // ahead of its items.
        super.setupSortingItems();
        final List<FilterTreeNode> children = sortingTree.getChildren();
        String asc;
        String desc;
        // When short deck is enabled, the labels also mention the ante.
        if(appContext.appConfig().isShortDeckEnabled()){
            asc = ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_blinds_stakes_ante_ascending);
            desc = ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_blinds_stakes_ante_descending);
        } else {
            asc = ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_blinds_stakes_ascending);
            desc = ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_blinds_stakes_descending);
        }
        // Both entries use the amount key and differ only in the ascending flag, and each is also
        // given the currently active key and direction.
        children.add(0, new FilterTreeNode(new SortingData(asc, "KEY_LOBBY_SORTING_FILTER_AMOUNT", true, sortingActiveKey, sortingAscending)));
        children.add(1, new FilterTreeNode(new SortingData(desc, "KEY_LOBBY_SORTING_FILTER_AMOUNT", false, sortingActiveKey, sortingAscending)));
    }

    @Override
    protected void applySettings(BaseLobbyFilterSettings settings) {
        super.applySettings(settings);
        // default ordering when no sorting has been saved
        if(sortingActiveKey== null) {
            sortingActiveKey = "KEY_LOBBY_SORTING_FILTER_AMOUNT";
            sortingAscending = true;
        }
    }

    @Override
    protected DynaLobbyFiltersConfig.LobbyFiltersData lobbyFiltersData() {
        // The ring lobby uses the cash-game part of the dynamic filter data set.
        return getFiltersDataSet().getCg();
    }

    @Override
    protected Predicate<PGRingLobbyTableEntry> createPredicate(DynaLobbyFiltersConfig.Rule[] inputRules) {
        // Each rule becomes an AND of checks for only the fields it sets, and the rules are then
        // combined with OR. A rule that sets no fields adds an empty AND, which Guava treats as
        // always true, so it matches every table.
        List<Predicate<? super PGRingLobbyTableEntry>> andConditions = new ArrayList<>();
        List<Predicate<? super PGRingLobbyTableEntry>> orConditionsList = new ArrayList<>();

        for (final DynaLobbyFiltersConfig.Rule rule : inputRules) {
            final List<Predicate<? super PGRingLobbyTableEntry>> innerAndConditions = new ArrayList<>();
            if (rule.getBuyIn() != null) {
                innerAndConditions.add(new Predicate<PGRingLobbyTableEntry>() {
                    public boolean apply(final PGRingLobbyTableEntry entry) {
                        // The rule's buy-in values are matched against the table's big blind.
                        return rule.getBuyIn().contains(entry.getBigBlind());
                    }
                });
            }
            if (rule.getPokerGameType() != null) {
                innerAndConditions.add(new Predicate<PGRingLobbyTableEntry>() {
                    public boolean apply(final PGRingLobbyTableEntry entry) {
                        return rule.getPokerGameType().contains(entry.getPokerGameType());
                    }
                });
            }
            if (rule.getPokerBettingLimitType() != null) {
                innerAndConditions.add(new Predicate<PGRingLobbyTableEntry>() {
                    public boolean apply(final PGRingLobbyTableEntry entry) {
                        return rule.getPokerBettingLimitType().contains(entry.getLimitType());
                    }
                });
            }
            if (rule.getPlayersCount() != null) {
                innerAndConditions.add(new Predicate<PGRingLobbyTableEntry>() {
                    public boolean apply(final PGRingLobbyTableEntry entry) {
                        return rule.getPlayersCount().contains(entry.getTableSeatCount());
                    }
                });
            }
            if (rule.getCashGameType() != null) {
                innerAndConditions.add(new Predicate<PGRingLobbyTableEntry>() {
                    public boolean apply(final PGRingLobbyTableEntry entry) {
                        // A table matches if any of its game types appears in the rule's set.
                        return LobbyRingFilterState.this.listContains(rule.getCashGameType(), entry.getGameTypeList());
                    }
                });
            }

            orConditionsList.add(Predicates.and(innerAndConditions));
        }


        // With no rules there is nothing to OR, and the method falls through to return null.
        if (!orConditionsList.isEmpty()) {
            andConditions.add(Predicates.or(orConditionsList));
        }

        if (!andConditions.isEmpty()) {
            return Predicates.and(andConditions);
        } else {
            return null;
        }
    }

    /**
     * Returns true at the first requested type found in the table's set; an empty requested set
     * yields false.
     */
    private boolean listContains(Set<CashGameType> requestedList, Set<CashGameType> foundList) {
        for (CashGameType requestedType : requestedList) {
            if (foundList.contains(requestedType)) {
                return true;
            }
        }
        return false;
    }

    protected void fillComparatorMap() {
        final Collator collator = Collator.getInstance();
        // Primary strength makes name comparisons ignore differences of case and accents.
        collator.setStrength(Collator.PRIMARY);

        // The leading newline puts the direction text on its own line under the sort label.
        final String sortAsc = "\n" + ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_ascending);
        final String sortDesc = "\n" + ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_descending);

        final String fillingAsc = ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_by_number_of_players);
        final String fillingSortAsc = fillingAsc + sortAsc;
        final String fillingSortDesc = fillingAsc + sortDesc;
        final FilterComparator fillingComparator = new FilterComparator<PGRingLobbyTableEntry>(fillingSortAsc, fillingSortDesc) {
            @Override
            public int compare(PGRingLobbyTableEntry lhs, PGRingLobbyTableEntry rhs) {
                int ret = 0;
                // Occupancy is checked first and returned without negation. If lhs has players and
                // rhs is empty, the result is 0 minus 1, which is -1, so tables with players
                // always sort before empty ones.
                ret = ((rhs.getPlayerCount() != 0) ? 1 : 0) - ((lhs.getPlayerCount() != 0) ? 1 : 0);
                if (ret != 0) {
                    return ret;
                }
                //descending.
                ret = rhs.getPlayerCount() - lhs.getPlayerCount();

                //in case of tie select appropriate table
                ret = sortbyCashFF(ret, lhs, rhs);

                if (ret == 0) {
                    ret = rhs.getTableSeatCount() - lhs.getTableSeatCount();
                }
                if (ret == 0) {
                    ret = (int) (rhs.getSmallBlind() - lhs.getSmallBlind());
                }
                if (ret == 0) {
                    // Names are compared only when both are non-null; otherwise the ordering moves
                    // on to table id.
                    if (null != rhs.getTableName() && lhs.getTableName() != null) {
                        ret = collator.compare(rhs.getTableName(), lhs.getTableName());
                    }
                }
                if (ret == 0) {
                    ret = rhs.getTableId() - lhs.getTableId();
                }
                return -ret;
            }

            @Override
            protected int compareReverse(PGRingLobbyTableEntry lhs, PGRingLobbyTableEntry rhs) {
                // Occupied tables still come first in reverse order. Within the same occupancy
                // group, compare is negated, so player count and the later keys run the other way.
                int ret = ((rhs.getPlayerCount() != 0) ? 1 : 0) - ((lhs.getPlayerCount() != 0) ? 1 : 0);
                if (ret == 0) {
                    return -compare(lhs, rhs);
                }
                return ret;
            }
        };

        final String nameAsc = ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_by_table_name);
        final String namceSortAsc = nameAsc + sortAsc;
        final String namceSortDesc = nameAsc + sortDesc;

        final FilterComparator nameComparator = new FilterComparator<PGRingLobbyTableEntry>(namceSortAsc, namceSortDesc) {
            @Override
            public int compare(PGRingLobbyTableEntry lhs, PGRingLobbyTableEntry rhs) {
                int ret = 0;
                // A missing name on either side counts as a tie, so ordering falls through to game
                // type, players, seats, blind and id, all in that order.
                if (null != lhs.getTableName() && rhs.getTableName() != null) {
                    ret = collator.compare(lhs.getTableName(), rhs.getTableName());
                }
                ret = sortbyCashFF(ret, lhs, rhs);

                if (ret == 0) {
                    ret = lhs.getPlayerCount() - rhs.getPlayerCount();
                }
                if (ret == 0) {
                    ret = lhs.getTableSeatCount() - rhs.getTableSeatCount();
                }
                if (ret == 0) {
                    ret = (int) (lhs.getSmallBlind() - rhs.getSmallBlind());
                }
                if (ret == 0) {
                    ret = lhs.getTableId() - rhs.getTableId();
                }

                return ret;
            }
        };

        final String blindsAsc = ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_by_blinds);
        final String blindsSortAsc = blindsAsc + sortAsc;
        final String blindsSortDesc = blindsAsc + sortDesc;
        // Ascending order is by small blind, then higher game-type value, fewer players, more
        // seats, name and table id.
        final FilterComparator blindComparator = new FilterComparator<PGRingLobbyTableEntry>(blindsSortAsc, blindsSortDesc) {
            @Override
            public int compare(PGRingLobbyTableEntry lhs, PGRingLobbyTableEntry rhs) {
                int ret = 0;
                // The blind difference is cast to int after subtracting.
                ret = (int) (lhs.getSmallBlind() - rhs.getSmallBlind());

                ret = sortbyCashFF(ret, lhs, rhs);

                if (ret == 0) {
                    ret = lhs.getPlayerCount() - rhs.getPlayerCount();
                }
                if (ret == 0) {
                    ret = rhs.getTableSeatCount() - lhs.getTableSeatCount();
                }
                if (ret == 0 && lhs.getTableName() != null && rhs.getTableName() != null) {
                    ret = collator.compare(lhs.getTableName(), rhs.getTableName());
                }
                if (ret == 0) {
                    ret = lhs.getTableId() - rhs.getTableId();
                }

                return ret;
            }

            @Override
            public int compareReverse(PGRingLobbyTableEntry lhs, PGRingLobbyTableEntry rhs) {
                int ret = 0;
                ret = (int) (rhs.getSmallBlind() - lhs.getSmallBlind());

                ret= sortbyCashFF(ret, lhs, rhs);

                if (ret == 0) {
                    ret = rhs.getPlayerCount() - lhs.getPlayerCount();
                }
                if (ret == 0) {
                    ret = rhs.getTableSeatCount() - lhs.getTableSeatCount();
                }
                if (ret == 0 && rhs.getTableName() != null && lhs.getTableName() != null) {
                    ret = collator.compare(rhs.getTableName(), lhs.getTableName());
                }
                if (ret == 0) {
                    ret = rhs.getTableId() - lhs.getTableId();
                }

                return ret;
            }

        };

        // The keys here must match the sorting keys used by setupSortingItems and applySettings,
        // or a saved choice finds no comparator.
        sortingComparators = new HashMap<>();
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_AMOUNT", blindComparator);
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_PLAYERS", fillingComparator);
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_NAME", nameComparator);
    }

    /**
     * Only breaks a tie, and a nonzero ret passes through unchanged. With values 1 and 2 for
     * table1 and table2, the result is 2 minus 1, which is 1, so the table with the higher
     * game-type value sorts first.
     */
    private int sortbyCashFF(int ret, PGRingLobbyTableEntry table1, PGRingLobbyTableEntry table2) {
        if (ret == 0) {
            ret = table2.getGameType().getVal() - table1.getGameType().getVal();
        }
        return ret;
    }

}
