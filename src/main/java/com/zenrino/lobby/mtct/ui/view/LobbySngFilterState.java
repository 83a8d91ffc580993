/*
 * Builds the sit-and-go lobby filter state: its sorting menu entries, a default sort key, an entry
 * predicate made from configured rules, and comparators stored under string sorting keys.
 * setupSortingComparators delegates to fillComparatorMap, which puts four comparators into
 * sortingComparators under keys like "KEY_LOBBY_SORTING_FILTER_AMOUNT". setupSortingItems adds
 * menu nodes that use the same key strings, and applySettings falls back to the amount key when
 * none is set. createPredicate turns each rule into an AND of its non-null criteria and joins the
 * rules with OR, reading the rules through the sng section chosen by lobbyFiltersData.
 */
package com.zenrino.lobby.mtct.ui.view;

import com.zenrino.config.DynaLobbyFiltersConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.state.filter.AbstractLobbyFilterState;
import com.zenrino.lobby.ui.state.filter.FilterComparator;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterTreeNode;
import com.zenrino.lobby.ui.state.filter.vo.filter.SortingData;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LobbySngFilterState extends AbstractLobbyFilterState<PGMtctLobbyEntry> {
    public LobbySngFilterState(AppContext appContext, PokerGameMoneyType pokerGameMoneyType, BaseLobbyFilterSettings lobbyFilterSettings, PGMtctLobbyEntry pgMtctLobbyEntry) {
        super(appContext, pokerGameMoneyType, lobbyFilterSettings, pgMtctLobbyEntry);
    }

    /**
     * Each call replaces sortingComparators with a freshly built map, so any earlier comparators
     * are dropped.
     */
    protected void setupSortingComparators() {
        fillComparatorMap();
    }

    @Override
    protected void setupSortingItems() {
        // The base nodes must exist first, because the two stake entries are inserted at positions
        // 0 and 1 ahead of them, and the ticket entry is appended after them.
        super.setupSortingItems();

        List<FilterTreeNode> children = sortingTree.getChildren();
        FilterTreeNode node;

        // Both stake nodes share the amount key and differ only in the ascending flag; each node
        // also gets the current sortingActiveKey and sortingAscending.
        node = new FilterTreeNode(new SortingData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_stakes_ascending), "KEY_LOBBY_SORTING_FILTER_AMOUNT", true, sortingActiveKey, sortingAscending));
        children.add(0, node);

        node = new FilterTreeNode(new SortingData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_stakes_descending), "KEY_LOBBY_SORTING_FILTER_AMOUNT", false, sortingActiveKey, sortingAscending));
        children.add(1, node);

        node = new FilterTreeNode(new SortingData(ResourcesManager.getString(RR_basepokerapp.string.lobby_filters_sorting_sort_by_ticket), "KEY_LOBBY_SORTING_FILTER_TICKET", true, sortingActiveKey, sortingAscending));
        children.add(node);
    }

    @Override
    protected void applySettings(BaseLobbyFilterSettings settings) {
        super.applySettings(settings);

        // Only a missing key is replaced; a stored key keeps its stored direction. The fallback,
        // amount ascending, matches the first menu node added in setupSortingItems.
        if (sortingActiveKey == null) {
            sortingActiveKey = "KEY_LOBBY_SORTING_FILTER_AMOUNT";
            sortingAscending = true;
        }
    }

    @Override
    protected Predicate<PGMtctLobbyEntry> createPredicate(DynaLobbyFiltersConfig.Rule[] rules) {
        final List<Predicate<PGMtctLobbyEntry>> parentPredicates = new ArrayList<Predicate<PGMtctLobbyEntry>>();
        final List<Predicate<PGMtctLobbyEntry>> subPredicates = new ArrayList<Predicate<PGMtctLobbyEntry>>();

        // The loop variable is final so the anonymous predicates can capture it; they call the
        // rule's getters on each apply rather than copying the values.
        for (final DynaLobbyFiltersConfig.Rule rule : rules) {
            final List<Predicate<PGMtctLobbyEntry>> predicates = new ArrayList<Predicate<PGMtctLobbyEntry>>();
            if (rule.getBuyIn() != null) {
                Predicate<PGMtctLobbyEntry> buyInPredicate = new Predicate<PGMtctLobbyEntry>() {
                    public boolean apply(final PGMtctLobbyEntry input) {
                        // The tested amount is buy-in plus entry fee plus bounty. For example,
                        // 1000 + 100 + 500 gives 1600, which is then checked with the rule's
                        // contains.
                        long buyIn = input.getBuyIn();
                        buyIn += input.getBuyInEntryFee();
                        buyIn += input.getBountyAmount();

                        return rule.getBuyIn().contains(buyIn);
                    }
                };

                predicates.add(buyInPredicate);
            }
            if (rule.getCurrency() != null) {
                Predicate<PGMtctLobbyEntry> currencyPredicate = new Predicate<PGMtctLobbyEntry>() {
                    public boolean apply(final PGMtctLobbyEntry input) {
                        return rule.getCurrency().contains(input.getTemplate().currencyCode);
                    }
                };

                predicates.add(currencyPredicate);
            }
            if (rule.getPokerGameType() != null) {
                Predicate<PGMtctLobbyEntry> pokerGameTypePredicate = new Predicate<PGMtctLobbyEntry>() {
                    public boolean apply(final PGMtctLobbyEntry input) {
                        return rule.getPokerGameType().contains(input.getGameType());
                    }
                };

                predicates.add(pokerGameTypePredicate);
            }
            if (rule.getPokerGameSpeedType() != null) {
                Predicate<PGMtctLobbyEntry> pokerGameSpeedTypePredicate = new Predicate<PGMtctLobbyEntry>() {
                    public boolean apply(final PGMtctLobbyEntry input) {
                        // The speed type is simplified before the lookup, so the rule is matched
                        // against simplified values.
                        return rule.getPokerGameSpeedType().contains(input.getGameSpeedType().simplify());
                    }
                };

                predicates.add(pokerGameSpeedTypePredicate);
            }
            if (rule.getPlayersCount() != null) {
                Predicate<PGMtctLobbyEntry> playersCountPredicate = new Predicate<PGMtctLobbyEntry>() {
                    public boolean apply(final PGMtctLobbyEntry input) {
                        // Player count here means the table's seat count, not the number of
                        // registered participants.
                        return rule.getPlayersCount().contains(input.getTableSeatCount());
                    }
                };

                predicates.add(playersCountPredicate);
            }

            subPredicates.add(Predicates.and(predicates));
        }

        // parentPredicates holds at most the single OR of all rules, so the AND below wraps one
        // predicate.
        if (!subPredicates.isEmpty()) {
            parentPredicates.add(Predicates.or(subPredicates));
        }

        if (!parentPredicates.isEmpty()) {
            return Predicates.and(parentPredicates);
        }

        // With an empty rules array, no predicate is built and null is returned.
        return null;
    }

    @Override
    protected DynaLobbyFiltersConfig.LobbyFiltersData lobbyFiltersData() {
        return getFiltersDataSet().getSng();
    }

    private void fillComparatorMap() {
        // PRIMARY strength compares base letters only, so case and accent differences in names
        // count as equal. This one collator is shared by all four comparators.
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        // A newline and a direction word are appended to each sort label, giving every comparator
        // an ascending label and a descending label.
        final String ascending  = "\n" + ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_ascending);
        final String descending  = "\n" + ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_descending);

        final String numberOfEntriesSortingkey = ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_by_number_of_players);
        // The only split is zero versus nonzero participants, with zero-participant entries placed
        // last. Within a group, compare negates compareReverse, so participant counts come out
        // ascending. For counts 0, 5 and 3 the order is 3, 5, 0.
        final FilterComparator<PGMtctLobbyEntry> numberOfEntriesComparator = new FilterComparator<PGMtctLobbyEntry>(numberOfEntriesSortingkey + ascending, numberOfEntriesSortingkey + descending) {
            public int compare(final PGMtctLobbyEntry lhs, final PGMtctLobbyEntry rhs) {
                // Only whether an entry has any participants counts here;
                // entries with participants come first.
                final int lShowParticipantCount = lhs.getNoOfParticipants() != 0 ? 1 : 0;
                final int rShowParticipantCount = rhs.getNoOfParticipants() != 0 ? 1 : 0;

                int result = rShowParticipantCount - lShowParticipantCount;

                // Ties are ordered opposite to the reverse ordering.
                if (result == 0) {
                    result = -compareReverse(lhs, rhs);
                }

                return result;
            }

            @Override
            protected int compareReverse(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                // Every key here subtracts lhs from rhs. That gives participant count descending,
                // then name in reverse, then buy-in plus fee descending (without bounty), then
                // capacity descending, then id descending. Names are compared only when both are
                // non-null.
                int result = rhs.getNoOfParticipants() - lhs.getNoOfParticipants();
                if (result == 0 && rhs.getEntryName() != null && lhs.getEntryName() != null)
                    result = collator.compare(rhs.getEntryName(), lhs.getEntryName());

                if (result == 0) {
                    result = (int) (rhs.getBuyIn() + rhs.getBuyInEntryFee() - (lhs.getBuyIn() + lhs.getBuyInEntryFee()));
                }

                // Tournaments with equal number of participants and both buy-in and name equal are ordered by
                // capacity in descending order.
                if (result == 0) {
                    // For a single-table entry, capacity is its seat count; for any other category
                    // it is the maximum participant count. For example, a 9-seat single table
                    // compares as 9 and an 18-player multi-table entry as 18.
                    int lMax = lhs.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ? lhs.getTableSeatCount() : lhs.getMaxParticipantCount();
                    int rMax = rhs.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ? rhs.getTableSeatCount() : rhs.getMaxParticipantCount();
                    result = rMax -  lMax;
                }

                // Ending on the id means two entries with different ids never compare as equal.
                return result != 0 ? result : rhs.getMtctId() - lhs.getMtctId();
            }
        };

        final String tournamentNameSortingkey = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_sort_by_tournament_name);
        // This comparator is stored under the name key. It orders by collated name, then buy-in
        // plus fee, participant count, capacity and id, all ascending; the name step is skipped if
        // either name is null.
        final FilterComparator<PGMtctLobbyEntry> buyInComparator = new FilterComparator<PGMtctLobbyEntry>( tournamentNameSortingkey + ascending, tournamentNameSortingkey + descending ) {
            public int compare(final PGMtctLobbyEntry lhs, final PGMtctLobbyEntry rhs) {
                int result = 0;
                if (lhs.getEntryName() != null && rhs.getEntryName() != null) {
                    result = collator.compare(lhs.getEntryName(), rhs.getEntryName());
                }

                // Tables with the same name are ordered by buy-in.
                if (result == 0)
                    result = (int) (lhs.getBuyIn() + lhs.getBuyInEntryFee() - (rhs.getBuyIn() + rhs.getBuyInEntryFee()));

                // Tables with the same name and buy-in are ordered by number of participants
                if (result == 0)
                    result = lhs.getParticipantCount() - rhs.getParticipantCount();

                // Tables with the same name, buy-in and number of participants will be ordered by
                // size of the table.
                if (result == 0) {
                    int lMax = lhs.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ? lhs.getTableSeatCount() : lhs.getMaxParticipantCount();
                    int rMax = rhs.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ? rhs.getTableSeatCount() : rhs.getMaxParticipantCount();
                    result = lMax -  rMax;
                }

                return result != 0 ? result : lhs.getMtctId() - rhs.getMtctId();
            }
        };

        final String amountSortingkey = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_sort_by_buyin);
        final FilterComparator<PGMtctLobbyEntry> amountComparator = new FilterComparator<PGMtctLobbyEntry>(amountSortingkey + ascending, amountSortingkey + descending) {
            public int compare(final PGMtctLobbyEntry lhs, final PGMtctLobbyEntry rhs) {
                // The long difference is cast to int. For example, 1100 against 2200 gives -1100,
                // so lhs comes first. The bounty is not part of this sum, while the buy-in filter
                // predicate does add it.
                int result = (int) (lhs.getBuyIn() + lhs.getBuyInEntryFee() - (rhs.getBuyIn() + rhs.getBuyInEntryFee()));

                // Money buy-in before party-point buy-in.
                if (result == 0)
                    result = (int) (lhs.getPartyPointBuyIn() - rhs.getPartyPointBuyIn());

                // Tables with the same amount are ordered by number of participants.
                if (result == 0)
                    result = lhs.getParticipantCount() - rhs.getParticipantCount();

                // Tables with the same buy-in and number of participants are ordered by name.
                if (result == 0 && lhs.getEntryName() != null && rhs.getEntryName() != null)
                    result = collator.compare(lhs.getEntryName(), rhs.getEntryName());

                // Tables with same buy-in, number of participants and name are ordered by capacity.
                if (result == 0) {
                    int lMax = lhs.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ? lhs.getTableSeatCount() : lhs.getMaxParticipantCount();
                    int rMax = rhs.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ? rhs.getTableSeatCount() : rhs.getMaxParticipantCount();
                    result = lMax - rMax;
                }

                return result != 0 ? result : lhs.getMtctId() - rhs.getMtctId();
            }
        };

        final String ticketSortingkey = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_sort_by_ticket);
        final FilterComparator<PGMtctLobbyEntry> ticketComparator = new FilterComparator<PGMtctLobbyEntry>( ticketSortingkey + ascending, ticketSortingkey + descending ) {
            // These tie-break keys are name ascending, buy-in plus fee ascending, participant
            // count descending (rhs minus lhs), capacity ascending, and finally id.
            private int compareOtherFields(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int result = 0;
                if (lhs.getEntryName() != null && rhs.getEntryName() != null) {
                    result = collator.compare(lhs.getEntryName(), rhs.getEntryName());
                }

                // Tables with the same name are ordered by buy-in.
                if (result == 0)
                    result = (int) (lhs.getBuyIn() + lhs.getBuyInEntryFee() - (rhs.getBuyIn() + rhs.getBuyInEntryFee()));

                // Tables with the same name and buy-in are ordered by number of participants
                if (result == 0)
                    result = rhs.getParticipantCount() - lhs.getParticipantCount();

                // Tables with the same name, buy-in and number of participants will be ordered by
                // size of the table.
                if (result == 0) {
                    int lMax = lhs.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ? lhs.getTableSeatCount() : lhs.getMaxParticipantCount();
                    int rMax = rhs.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE ? rhs.getTableSeatCount() : rhs.getMaxParticipantCount();
                    result = lMax -  rMax;
                }

                if (result != 0)
                    return result;
                else
                    return lhs.getMtctId() - rhs.getMtctId();
            }

            @Override
            public int compare(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                // Ticket holders come first in both compare and compareReverse; only the remaining
                // keys are negated. For entry A with a ticket and B without, compare(A, B) gives 0
                // - 1 = -1, so A is placed first.
                int result = (rhs.hasTicket() ? 1 : 0) - (lhs.hasTicket() ? 1 : 0);
                if (result == 0)
                    result = compareOtherFields(lhs, rhs);

                return result;
            }

            @Override
            protected int compareReverse(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int result = (rhs.hasTicket() ? 1 : 0) - (lhs.hasTicket() ? 1 : 0);
                if (result == 0)
                    result = -compareOtherFields(lhs, rhs);

                return result;
            }
        };

        // The four keys stored here are the lookup keys for the comparators; the amount and ticket
        // keys match those used by the menu nodes in setupSortingItems.
        sortingComparators = new HashMap<String, FilterComparator<PGMtctLobbyEntry>>();
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_AMOUNT", amountComparator);
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_PLAYERS", numberOfEntriesComparator);
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_NAME", buyInComparator);
        sortingComparators.put("KEY_LOBBY_SORTING_FILTER_TICKET", ticketComparator);
    }
}
