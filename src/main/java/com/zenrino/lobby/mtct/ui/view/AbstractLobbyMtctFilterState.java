/*
 * Filters and sorts multi-table tournament lobby entries for the shared lobby filter state.
 * createPredicate turns the configured filter rules into one Guava predicate. Five static
 * factories each build a comparator that carries an ascending and a descending title.
 * setupSortingItems lists the sort choices by string key, and fillComparatorMap registers a
 * comparator under the same keys, so the two must stay in step for a chosen item to find its
 * comparator. The concrete subclasses below only pick the filters data set and a default sort.
 */
package com.zenrino.lobby.mtct.ui.view;

import com.zenrino.config.DynaLobbyFiltersConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.state.filter.AbstractLobbyFilterState;
import com.zenrino.lobby.ui.state.filter.FilterComparator;
import com.zenrino.lobby.ui.state.filter.vo.filter.BaseFilterData;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterTreeNode;
import com.zenrino.lobby.ui.state.filter.vo.filter.SortingData;
import com.zenrino.lobby.vo.MtctEntryType;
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

public abstract class AbstractLobbyMtctFilterState
        extends AbstractLobbyFilterState<PGMtctLobbyEntry> {

    /**
     * Resolved once when the class loads and shared by every comparator. The leading newline puts
     * the direction label on its own line below the sort title, so a title reads as the sort name,
     * a newline, then the ascending or descending label.
     */
    private static String ascending = "\n"+
            ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_ascending);
    private static String descending = "\n"+
            ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_descending);

    public AbstractLobbyMtctFilterState(AppContext context, PokerGameMoneyType type,
                                        BaseLobbyFilterSettings baseFilterSettings, PGMtctLobbyEntry entry) {
        super(context, type, baseFilterSettings, entry);
    }





    /**
     * Combines rules as an OR of ANDs: each rule becomes the AND of the criteria it sets, and an
     * entry passes if any rule matches. A null rule field adds no check. A rule that sets no
     * criteria yields Guava's empty AND, which is always true, so it lets every entry through. An
     * empty rules array leaves the OR list empty, and the method then returns null instead of a
     * predicate. The OR is wrapped in an AND of a single element.
     */
    @Override
    protected Predicate<PGMtctLobbyEntry> createPredicate(DynaLobbyFiltersConfig.Rule[] rules) {
        ArrayList<Predicate<PGMtctLobbyEntry>> predicateAndList = new ArrayList<Predicate<PGMtctLobbyEntry>>();
        ArrayList<Predicate<PGMtctLobbyEntry>> predicateOrList = new ArrayList<Predicate<PGMtctLobbyEntry>>();
        Predicate<PGMtctLobbyEntry> ruleSetPredicate;
        ruleSetPredicate = null;
        // rule is final so the anonymous predicates can capture it; they read its sets each time
        // apply runs, not when the predicate is built.
        for(final DynaLobbyFiltersConfig.Rule rule: rules){

            ArrayList<Predicate<PGMtctLobbyEntry>> predicateList = new ArrayList<Predicate<PGMtctLobbyEntry>>();

        	if(rule.getTabIds() != null) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry mtctLobbyEntry) {
                        Set<Integer> evaluationTabIds = rule.getTabIds();
                        Integer tabId = null;
                        // Entries with a negative tab id pass whatever tabs the rule names.
                        if(mtctLobbyEntry.getTabId() < 0){
                            return true;
                        }
                        // When the entry lists tab config ids, it passes if any rule tab is among
                        // them; for example, config ids {2, 7} and rule tabs {7} match. Otherwise
                        // only the entry's own tab id is looked up in the rule's set.
                        if(mtctLobbyEntry.getTabConfigIds() != null) {
                            for (Integer _tabId: evaluationTabIds) {
                                tabId = _tabId;
                                if(mtctLobbyEntry.getTabConfigIds().contains(tabId)) {
                                    return true;
                                }
                            }
                            return false;
                        }else{
                            return evaluationTabIds.contains(mtctLobbyEntry.getTabId());
                        }
                    }
                });
            }
            if (rule.getBuyIn() != null) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry mtctLobbyEntry) {
                        // Tests the full cost, buy-in plus entry fee plus bounty, not the bounty
                        // alone; for example, 100 + 10 + 50 = 160 must be in the rule's buy-in
                        // set.
                        long bounty = mtctLobbyEntry.getBuyIn() +
                                mtctLobbyEntry.getBuyInEntryFee() +
                                mtctLobbyEntry.getBountyAmount();

                        return rule.getBuyIn().contains(bounty);
                    }
                });
            }
            if (rule.getCurrency() != null) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry mtctLobbyEntry) {
                        // Reads the currency from the entry's template, so every entry tested
                        // against a currency rule needs a non-null template.
                        return rule.getCurrency().contains(mtctLobbyEntry.getTemplate().currencyCode);
                    }
                });
            }
            if (rule.getPokerGameType() != null) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry sngLobbyEntry) {
                        return rule.getPokerGameType().contains(sngLobbyEntry.getGameType());
                    }
                });
            }
            // This and the later set-valued fields work the same way: the entry's value must be a
            // member of the rule's set.
            if (rule.getMtctType() != null) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry mtctLobbyEntry) {
                        return rule.getMtctType().contains(mtctLobbyEntry.getMtctType());
                    }
                });
            }

            if (rule.getEntryType() != null) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry mtctLobbyEntry) {
                    	// A re-entry entry whose type the rule lists must also have a re-entry
                    	// allowance of zero or more; for example, an allowance of -1 fails even
                    	// though REENTRY is listed. Every other case is plain membership of the
                    	// entry type.
                    	if(mtctLobbyEntry.getParticipantEntryType() == MtctEntryType.REENTRY && rule.getEntryType().contains(mtctLobbyEntry.getParticipantEntryType())){

                    		if (mtctLobbyEntry.getReentryNumberAllowed() >= 0) {
    							return true;
    						} else {
    							return false;
    						}
                    	}else{
                    		return rule.getEntryType().contains(mtctLobbyEntry.getParticipantEntryType());
                    	}

                    }
                });
            }

            if (rule.getMtctBountyType() != null) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry mtctLobbyEntry) {
                        return rule.getMtctBountyType().contains(mtctLobbyEntry.getMtctBountyType());
                    }
                });
            }

            if (rule.getMtctSubType() != null) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry mtctLobbyEntry) {
                        return rule.getMtctSubType().contains(mtctLobbyEntry.getMtctSubType());
                    }
                });
            }

            if (rule.getFlightedMttType() != null) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry mtctLobbyEntry) {
                        return rule.getFlightedMttType().contains(mtctLobbyEntry.getFlightedMttType());
                    }
                });
            }

            // Unlike the other fields this is a primitive check, so only a rule value of exactly 1
            // adds the criterion. It accepts entries whose mix-max type is 1 or 3, and
            // getMixMaxInfo must be non-null for entries tested against it.
            if (rule.getMixMaxType() == 1) {
                predicateList.add(new Predicate<PGMtctLobbyEntry>() {
                    @Override
                    public boolean apply(PGMtctLobbyEntry mtctLobbyEntry) {
                        return mtctLobbyEntry.getMixMaxInfo().getMixmaxType() == 1
                                || mtctLobbyEntry.getMixMaxInfo().getMixmaxType() == 3;
                    }
                });
            }
            predicateOrList.add(Predicates.<PGMtctLobbyEntry>and(predicateList));

        }

        if (!predicateOrList.isEmpty())
        	predicateAndList.add(Predicates.or(predicateOrList));
        if (!predicateAndList.isEmpty()) {
            ruleSetPredicate = Predicates.and(predicateAndList);
        }

        return ruleSetPredicate;
    }

    /**
     * compare puts entries with any participants ahead of those with none, then uses the negation
     * of compareReverse. That gives ascending count, then total cost, name and id. compareReverse
     * orders by count, total cost, name and id, all descending. For example, counts 0, 5, 3 sort
     * as 3, 5, 0 by compare and as 5, 3, 0 by compareReverse.
     */
    public static FilterComparator<PGMtctLobbyEntry> createParticipantsComparator() {
        // PRIMARY strength ignores case and accent differences, so names that differ only that way
        // tie and fall through to the next key.
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String sortTitle = ResourcesManager
                .getString(RR_basepokerapp.string.lobby_sng_sort_by_number_of_registrations);
        return new FilterComparator<PGMtctLobbyEntry>(sortTitle + ascending, sortTitle + descending) {
            @Override
            public int compare(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                // Gives -1 when only lhs has participants and 1 when only rhs does. Two empty or
                // two non-empty entries tie and go on to the count order.
                int res = (rhs.getNoOfParticipants() != 0 ? 1 : 0) - (lhs.getNoOfParticipants() != 0 ? 1 : 0);
                if (res == 0) {
                    res = -compareReverse(lhs, rhs);
                }
                return res;
            }

            @Override
            protected int compareReverse(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int res = rhs.getNoOfParticipants() - lhs.getNoOfParticipants();
                if (res == 0)
                    res = (int) ((rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount())
                            - (lhs.getBuyIn() + lhs.getBuyInEntryFee() + lhs.getBountyAmount()));
                // The name step is skipped when either name is null, which leaves the id as the
                // tie-breaker.
                if (res == 0 && rhs.getEntryName() != null && lhs.getEntryName() != null)
                    res = collator.compare(rhs.getEntryName(), lhs.getEntryName());
                // The id difference is the last key, so entries with distinct ids never compare as
                // equal.
                if (res == 0)
                    res = rhs.getMtctId() - lhs.getMtctId();
                return res;
            }
        };
    }

    /**
     * compare sorts by name, then total cost, then earlier start time, then id, all ascending.
     * compareReverse flips name, cost and id but still puts earlier start times first, since its
     * time expression is the same as compare's.
     */
    public static FilterComparator<PGMtctLobbyEntry> createNameComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String sortTitle = ResourcesManager
                .getString(RR_basepokerapp.string.lobby_sng_sort_by_tournament_name);
        return new FilterComparator<PGMtctLobbyEntry>(sortTitle + ascending, sortTitle + descending) {
            @Override
            public int compare(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int res = 0;
                if (lhs.getEntryName() != null && rhs.getEntryName() != null)
                    res = collator.compare(lhs.getEntryName(), rhs.getEntryName());
                if (res == 0)
                    res = (int) ((lhs.getBuyIn() + lhs.getBuyInEntryFee() + lhs.getBountyAmount()) - (rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount()));
                if (res == 0) {
                    // Yields 1 when lhs starts later and -1 when it starts earlier, so earlier
                    // start times come first.
                    res = rhs.getTourneyStartTime() < lhs.getTourneyStartTime() ? 1 :
                            rhs.getTourneyStartTime() > lhs.getTourneyStartTime() ? -1 : 0;
                }
                if (res == 0)
                    res = lhs.getMtctId() - rhs.getMtctId();
                return res;
            }

            @Override
            public int compareReverse(final PGMtctLobbyEntry lhs, final PGMtctLobbyEntry rhs) {
                int res = 0;
                if (rhs.getEntryName() != null && lhs.getEntryName() != null)
                    res = collator.compare(rhs.getEntryName(), lhs.getEntryName());
                if (res == 0)
                    res = (int) ((rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount()) - (lhs.getBuyIn() + lhs.getBuyInEntryFee() + lhs.getBountyAmount()));
                if (res == 0) {
                    res = rhs.getTourneyStartTime() < lhs.getTourneyStartTime() ? 1 :
                            rhs.getTourneyStartTime() > lhs.getTourneyStartTime() ? -1 : 0;
                }
                if (res == 0)
                    res = rhs.getMtctId() - lhs.getMtctId();
                return res;
            }
        };
    }

    /**
     * Sums buy-in, entry fee, bounty and party point buy-in, while the other comparators leave out
     * party points. Ties go to the earlier start time, then the higher participant count, then
     * name ascending. compareReverse flips only the cost step and the final id step; time, count
     * and name keep compare's direction.
     */
    public static FilterComparator<PGMtctLobbyEntry> createAmountComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String sortTitle = ResourcesManager
                .getString(RR_basepokerapp.string.lobby_sng_sort_by_buyin);
        return new FilterComparator<PGMtctLobbyEntry>(sortTitle + ascending, sortTitle + descending) {
            @Override
            public int compare(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int res = (int) ((lhs.getBuyIn() + lhs.getBuyInEntryFee() + lhs.getBountyAmount() + lhs.getPartyPointBuyIn()) -
                        (rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount() + rhs.getPartyPointBuyIn()));
                if (res == 0) {
                    res = rhs.getTourneyStartTime() < lhs.getTourneyStartTime() ? 1 :
                            rhs.getTourneyStartTime() > lhs.getTourneyStartTime() ? -1 : 0;
                }
                // Uses getParticipantCount with rhs first, so larger counts come first in both
                // directions.
                if (res == 0) res = rhs.getParticipantCount() - lhs.getParticipantCount();
                if (res == 0 && lhs.getEntryName() != null && rhs.getEntryName() != null)
                    res = collator.compare(lhs.getEntryName(), rhs.getEntryName());
                if (res == 0)
                    res = lhs.getMtctId() - rhs.getMtctId();
                return res;
            }

            @Override
            public int compareReverse(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int res = (int) ((rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount() + rhs.getPartyPointBuyIn()) -
                        (lhs.getBuyIn() + lhs.getBuyInEntryFee() + lhs.getBountyAmount() + lhs.getPartyPointBuyIn()));
                if (res == 0) {
                    res = rhs.getTourneyStartTime() < lhs.getTourneyStartTime() ? 1 :
                            rhs.getTourneyStartTime() > lhs.getTourneyStartTime() ? -1 : 0;
                }
                if (res == 0) res = rhs.getParticipantCount() - lhs.getParticipantCount();
                if (res == 0 && lhs.getEntryName() != null && rhs.getEntryName() != null)
                    res = collator.compare(lhs.getEntryName(), rhs.getEntryName());
                if (res == 0)
                    res = rhs.getMtctId() - lhs.getMtctId();
                return res;
            }
        };
    }



    /**
     * Entries with a ticket always come first, in both directions. compareReverse negates only the
     * tie-break that compareOther computes.
     */
    public static FilterComparator<PGMtctLobbyEntry> createTicketComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String sortTitle = ResourcesManager
                .getString(RR_basepokerapp.string.lobby_sng_sort_by_ticket);
        return new FilterComparator<PGMtctLobbyEntry>(sortTitle + ascending, sortTitle + descending) {
            @Override
            public int compare(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int res = (rhs.hasTicket() ? 1 : 0) - (lhs.hasTicket() ? 1 : 0);
                if (res == 0) res = compareOther(lhs, rhs);
                return res;
            }

            // Orders by name ascending, then higher total cost first, then more participants
            // first, then id ascending. For example, two same-named entries costing 50 and 20
            // order as 50, 20.
            private int compareOther(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int res = 0;
                if (lhs.getEntryName() != null && rhs.getEntryName() != null)
                    res = collator.compare(lhs.getEntryName(), rhs.getEntryName());

                if (res == 0)
                    res = (int) ((rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount()) - (lhs.getBuyIn() + lhs.getBuyInEntryFee() + lhs.getBountyAmount()));

                if (res == 0)
                    res = rhs.getNoOfParticipants() - lhs.getNoOfParticipants();

                if (res == 0)
                    res = lhs.getMtctId() - rhs.getMtctId();

                return res;
            }

            @Override
            protected int compareReverse(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int res = (rhs.hasTicket() ? 1 : 0) - (lhs.hasTicket() ? 1 : 0);
                if (res == 0) res = -compareOther(lhs, rhs);
                return res;
            }
        };
    }

    /**
     * Orders by earliest start first, then cheaper total cost, then fewer participants, then name
     * and id. Only compare is defined in this class.
     */
    public static FilterComparator<PGMtctLobbyEntry> createTimeComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String sortTitle = ResourcesManager
                .getString(RR_basepokerapp.string.lobby_mtt_sort_by_time);
        return new FilterComparator<PGMtctLobbyEntry>(sortTitle + ascending, sortTitle + descending) {
            @Override
            public int compare(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int res = rhs.getTourneyStartTime() < lhs.getTourneyStartTime() ? 1 :
                        rhs.getTourneyStartTime() > lhs.getTourneyStartTime() ? -1 : 0;
                if (res == 0) res = (int) ((lhs.getBuyIn() + lhs.getBuyInEntryFee() + lhs.getBountyAmount()) - (rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount()));
                if (res == 0) res = lhs.getNoOfParticipants() - rhs.getNoOfParticipants();
                if (res == 0 && lhs.getEntryName() != null && rhs.getEntryName() != null)
                    res = collator.compare(lhs.getEntryName(), rhs.getEntryName());
                if (res == 0) res = lhs.getMtctId() - rhs.getMtctId();
                return res;
            }
        };
    }

    /**
     * Each call replaces sortingComparators with a new map built by fillComparatorMap.
     */
    @Override
    protected void setupSortingComparators() {
        fillComparatorMap();
    }

    /**
     * Builds the sort menu: an ascending and a descending item for each of stakes, time, players
     * and name, plus one ticket item marked ascending. Every item receives the current
     * sortingActiveKey and sortingAscending. Each item's key string must match a key registered in
     * fillComparatorMap.
     */
    @Override
    protected void setupSortingItems() {
        List<FilterTreeNode> sortingList = new ArrayList<FilterTreeNode>();

        sortingList.add(new FilterTreeNode(
                new SortingData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_stakes_ascending),
                        "KEY_LOBBY_SORTING_FILTER_AMOUNT",
                        true, sortingActiveKey, sortingAscending
                )));
        sortingList.add(new FilterTreeNode(
                new SortingData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_stakes_descending),
                        "KEY_LOBBY_SORTING_FILTER_AMOUNT",
                        false, sortingActiveKey, sortingAscending
                )));

        sortingList.add(new FilterTreeNode(
                new SortingData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_time_ascending),
                        "KEY_LOBBY_SORTING_FILTER_TIME",
                        true, sortingActiveKey, sortingAscending
                )));
        sortingList.add(new FilterTreeNode(
                new SortingData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_time_descending),
                        "KEY_LOBBY_SORTING_FILTER_TIME",
                        false, sortingActiveKey, sortingAscending
                )));

        sortingList.add(new FilterTreeNode(
                new SortingData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_no_of_players_ascending),
                        "KEY_LOBBY_SORTING_FILTER_PLAYERS",
                        true, sortingActiveKey, sortingAscending
                )));
        sortingList.add(new FilterTreeNode(
                new SortingData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_no_of_players_descending),
                        "KEY_LOBBY_SORTING_FILTER_PLAYERS",
                        false, sortingActiveKey, sortingAscending
                )));

        sortingList.add(new FilterTreeNode(
                new SortingData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_alphabetically_ascending),
                        "KEY_LOBBY_SORTING_FILTER_NAME",
                        true, sortingActiveKey, sortingAscending
                )));
        sortingList.add(new FilterTreeNode(
                new SortingData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_alphabetically_descending),
                        "KEY_LOBBY_SORTING_FILTER_NAME",
                        false, sortingActiveKey, sortingAscending
                )));

        sortingList.add(new FilterTreeNode(
                new SortingData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_ticket),
                        "KEY_LOBBY_SORTING_FILTER_TICKET",
                        true, sortingActiveKey, sortingAscending
                )));

        // The items become children of one root node titled with the sort-by label, and that root
        // is stored in sortingTree.
        sortingTree = new FilterTreeNode(
                new BaseFilterData(
                        ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by),
                        ""),
                sortingList);
    }

    /**
     * Every key that setupSortingItems offers needs an entry here, spelled exactly the same, and
     * the time key is the one the subclasses use as their default.
     */
    private void fillComparatorMap() {
        sortingComparators = new HashMap<String, FilterComparator<PGMtctLobbyEntry>>();
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_AMOUNT", createAmountComparator());
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_PLAYERS", createParticipantsComparator());
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_NAME", createNameComparator());
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_TICKET", createTicketComparator());
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_TIME", createTimeComparator());
    }
}
