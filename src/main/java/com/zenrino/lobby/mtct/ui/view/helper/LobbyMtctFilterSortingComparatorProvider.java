/*
 * Static factories build FilterComparator instances for tournament lobby entries, ordered by
 * participants, name, buy-in amount, ticket, or start time. Each call creates a new
 * PRIMARY-strength Collator and a new comparator, labelled with a localized sort label plus the
 * shared direction suffixes. Every buy-in sum here includes the bounty amount, and every
 * comparator ends with the mtct id as its final tie-break.
 */
package com.zenrino.lobby.mtct.ui.view.helper;

import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.state.filter.FilterComparator;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.text.Collator;

public class LobbyMtctFilterSortingComparatorProvider {
    /**
     * Both suffixes are computed once when the class initializes and are shared by every factory.
     */
    static String ascending = "\n" + ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_ascending);
    static String descending = "\n" + ResourcesManager.getString(RR_basepokerapp.string.lobby_sort_descending);
    public static FilterComparator<PGMtctLobbyEntry> createParticipantsComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String numberOfEntriesSortingkey = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_sort_by_number_of_registrations);
        final FilterComparator<PGMtctLobbyEntry> result = new FilterComparator<PGMtctLobbyEntry>(numberOfEntriesSortingkey + ascending, numberOfEntriesSortingkey + descending) {
            // As with the sit-and-go version, entries with no participants go last and ties use
            // the negated compareReverse. Here compareReverse orders count descending, then name,
            // buy-in and id ascending, so compare yields count ascending, then name, buy-in and id
            // descending.
            public int compare(final PGMtctLobbyEntry lhs, final PGMtctLobbyEntry rhs) {
                // Only whether an entry has any participants counts here;
                // entries with participants come first.
                final int lShowParticipantCount = lhs.getNoOfParticipants() != 0 ? 1 : 0;
                final int rShowParticipantCount = rhs.getNoOfParticipants() != 0 ? 1 : 0;

                int ret = rShowParticipantCount - lShowParticipantCount;

                // Ties are ordered opposite to the reverse ordering.
                if (ret == 0)
                    ret = -compareReverse(lhs, rhs);

                return ret;
            }

            @Override
            protected int compareReverse(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int result = rhs.getNoOfParticipants() - lhs.getNoOfParticipants();
                if (result == 0 && lhs.getEntryName() != null && rhs.getEntryName() != null)
                    result = collator.compare(lhs.getEntryName(), rhs.getEntryName());

                if (result == 0) {
                    // Unlike the sit-and-go comparators, this sum includes the bounty, and there
                    // is no capacity step before the id.
                    result = (int) (lhs.getBuyIn() + lhs.getBuyInEntryFee() + lhs.getBountyAmount()
                            - (rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount()));
                }

                return result != 0 ? result : lhs.getMtctId() - rhs.getMtctId();
            }
        };

        return result;
    }

    public static FilterComparator<PGMtctLobbyEntry> createNameComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String tournamentNameSortingkey = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_sort_by_tournament_name);
        final FilterComparator<PGMtctLobbyEntry> result = new FilterComparator<PGMtctLobbyEntry>( tournamentNameSortingkey + ascending, tournamentNameSortingkey + descending ) {
            // Orders by collated name, then buy-in plus fee plus bounty, then id, all ascending;
            // the name step is skipped if either name is null.
            public int compare(final PGMtctLobbyEntry lhs, final PGMtctLobbyEntry rhs) {
                int result = 0;
                if (lhs.getEntryName() != null && rhs.getEntryName() != null) {
                    result = collator.compare(lhs.getEntryName(), rhs.getEntryName());
                }

                // Tables with the same name are ordered by buy-in.
                if (result == 0)
                    result = (int) (lhs.getBuyIn() + lhs.getBuyInEntryFee() + lhs.getBountyAmount() - (rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount()));

                return result != 0 ? result : lhs.getMtctId() - rhs.getMtctId();
            }
        };

        return result;
    }

    public static FilterComparator<PGMtctLobbyEntry> createAmountComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String buyInSortingkey = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_sort_by_buyin);
        final FilterComparator<PGMtctLobbyEntry> result = new FilterComparator<PGMtctLobbyEntry>(buyInSortingkey + ascending, buyInSortingkey + descending) {
            public int compare(final PGMtctLobbyEntry lhs, final PGMtctLobbyEntry rhs) {
                // For example, 1000 + 100 + 0 against 500 + 50 + 200 gives 1100 - 750 = 350, so
                // the rhs entry comes first.
                int result = (int) (lhs.getBuyIn() + lhs.getBuyInEntryFee()+ lhs.getBountyAmount() - (rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount()));

                // Money buy-in before party-point buy-in.
                if (result == 0)
                    result = (int) (lhs.getPartyPointBuyIn() - rhs.getPartyPointBuyIn());

                // Tables with the same buy-in are ordered by name.
                if (result == 0 && lhs.getEntryName() != null && rhs.getEntryName() != null)
                    result = collator.compare(lhs.getEntryName(), rhs.getEntryName());

                // Tables with same buy-in and name are ordered by number of participants.
                if (result == 0) {
                    // Participant count is reversed here, so among ties the entry with more
                    // participants comes first.
                    result = rhs.getParticipantCount() - lhs.getParticipantCount();
                }

                return result != 0 ? result : lhs.getMtctId() - rhs.getMtctId();
            }
        };

        return result;
    }

    public static FilterComparator<PGMtctLobbyEntry> createTicketComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String ticketSortingkey = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_sort_by_ticket);
        final FilterComparator<PGMtctLobbyEntry> result = new FilterComparator<PGMtctLobbyEntry>( ticketSortingkey + ascending, ticketSortingkey + descending ) {
            // The tie-break keys are name ascending, buy-in total ascending, getNoOfParticipants
            // descending, and then id; there is no capacity step.
            private int compareOther(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int result = 0;
                if (lhs.getEntryName() != null && rhs.getEntryName() != null) {
                    result = collator.compare(lhs.getEntryName(), rhs.getEntryName());
                }

                // Tables with the same name are ordered by buy-in.
                if (result == 0)
                    result = (int) (lhs.getBuyIn() + lhs.getBuyInEntryFee()+ lhs.getBountyAmount() - (rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount()));

                // Tables with the same name and buy-in are ordered by number of participants (descending)
                if (result == 0)
                    result = rhs.getNoOfParticipants() - lhs.getNoOfParticipants();

                return result != 0 ? result : lhs.getMtctId() - rhs.getMtctId();
            }

            @Override
            public int compare(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                // Ticket holders lead in both directions, and compareReverse negates only
                // compareOther.
                int result = (rhs.hasTicket() ? 1 : 0) - (lhs.hasTicket() ? 1 : 0);
                if (result == 0)
                    result = compareOther(lhs, rhs);

                return result;
            }

            @Override
            protected int compareReverse(PGMtctLobbyEntry lhs, PGMtctLobbyEntry rhs) {
                int result = (rhs.hasTicket() ? 1 : 0) - (lhs.hasTicket() ? 1 : 0);
                if (result == 0)
                    result = -compareOther(lhs, rhs);

                return result;
            }
        };

        return result;
    }

    public static FilterComparator<PGMtctLobbyEntry> createTimeComparator() {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);

        final String timeSortingkey = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_sort_by_time);
        final FilterComparator<PGMtctLobbyEntry> timeComparator = new FilterComparator<PGMtctLobbyEntry>( timeSortingkey + ascending, timeSortingkey + descending ) {
            public int compare(final PGMtctLobbyEntry lhs, final PGMtctLobbyEntry rhs) {
                // Start times are compared with < and > rather than subtracted, giving 1, -1 or 0,
                // with the earlier start first. Equal times fall through to name, buy-in total and
                // id.
                int result = rhs.getTourneyStartTime() < lhs.getTourneyStartTime() ? 1 : 0;
                if (result == 0)
                    result = rhs.getTourneyStartTime() > lhs.getTourneyStartTime() ? -1 : 0;

                if (result == 0 && lhs.getEntryName() != null && rhs.getEntryName() != null)
                    result = collator.compare(lhs.getEntryName(), rhs.getEntryName());

                // Tables with the same name are ordered by buy-in.
                if (result == 0)
                    result = (int) (lhs.getBuyIn() + lhs.getBuyInEntryFee()+ lhs.getBountyAmount() - (rhs.getBuyIn() + rhs.getBuyInEntryFee() + rhs.getBountyAmount()));

                return result != 0 ? result : lhs.getMtctId() - rhs.getMtctId();
            }
        };

        return timeComparator;
    }
}
