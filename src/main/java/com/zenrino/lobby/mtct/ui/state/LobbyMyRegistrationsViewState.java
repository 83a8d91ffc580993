/*
 * Drives the list of the user's tournament registrations, with no money type and no filter state.
 * On resume it starts a MyTournamentsMtctLobbyImpl, whose updates flow into the parent's
 * handleLobbyDataUpdate, along with a self-rearming 500 ms timer for time refreshes; pause stops
 * both. The list is ordered by status group, then by start time, participant count and name.
 * Tapping an item starts a per-registration action helper, and no new helper starts until the
 * running one reports completion.
 */
package com.zenrino.lobby.mtct.ui.state;

import com.zenrino.lobby.mtct.model.MyTournamentsMtctLobbyImpl;
import com.zenrino.lobby.mtct.ui.state.helper.LobbyMyRegistrationsItemActionHelper;
import com.zenrino.lobby.mtct.ui.view.ILobbyWithTimeUpdatesViewContainer;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.utils.TimerUtils;
import com.google.common.base.Predicate;

import java.util.Comparator;
import java.util.List;

public class LobbyMyRegistrationsViewState extends BaseLobbyViewState<TournamentRegistrationVo>
        implements  MyTournamentsMtctLobbyImpl.Listener, TimerUtils.Callback, LobbyMyRegistrationsItemActionHelper.Listener {

    public LobbyMyRegistrationsViewState(PokerActivityState activityState) {
        // Passes null for both the money type and the filter state, because this list has no
        // filters.
        super(activityState, null, null, RR_basepokerapp.string.my_tournaments_no_active_registration_text);
    }

    @Override
    public void onResume() {
        subscribeForLobbyUpdate();
    }

    @Override
    public void onPause() {
        unSubscribeFromLobbyUpdate();
    }

    @Override
    protected Predicate<TournamentRegistrationVo> getDiscardPredicate() {
        // Returns null here, as do filterResultCountString and getDiscardSortingComparator; the
        // list's rules are given by the filter-less predicate and comparator below.
        return  null;
    }

    @Override
    protected String filterResultCountString() {
        return null;
    }

    @Override
    protected Comparator<TournamentRegistrationVo> getDiscardSortingComparator() {
        return null;
    }

    @Override
    protected Comparator<TournamentRegistrationVo> getFilterLessSortingComparator() {

        return new Comparator<TournamentRegistrationVo>() {
            @Override
            public int compare(TournamentRegistrationVo lhs, TournamentRegistrationVo rhs) {
                // Status groups sort first: seating, settled, running, break and paused are 0,
                // multiday pause is 1, registering is 2 and finished is 3. For example, a RUNNING
                // entry comes before a REGISTERING one.
                long lhsOrd = ordinal(lhs.getMtctStatus());
                long rhsOrd = ordinal(rhs.getMtctStatus());
                long result = lhsOrd - rhsOrd;

                if (result == 0) {
                    // Within a group, the earlier start time comes first, then the smaller
                    // participant count, then the name compared without case.
                    result = lhs.getTourneyStartTime() - rhs.getTourneyStartTime();
                }

                if (result == 0) {
                    result = lhs.getParticipantCount() - rhs.getParticipantCount();
                }

                if (result == 0) {
                    result = lhs.getEntryName().compareToIgnoreCase(rhs.getEntryName());
                }

                // only the sign matters; casting a large time difference to int could flip it
                return Long.signum(result);
            }

            private int ordinal(MtctStatus status) {
                switch (status) {
                    case SEATING:
                    case SETTLED:
                    case RUNNING:
                    case BREAK:
                    case PAUSED: {
                        return 0;
                    }
                    case MULTIDAY_PAUSE: {
                        return 1;
                    }
                    case REGISTERING: {
                        return 2;
                    }
                    case FINISHED: {
                        return 3;
                    }
                }
                // Any status not listed above gets 5 and sorts after FINISHED.
                return 5;
            }
        };
    }

    @Override
    protected Predicate<TournamentRegistrationVo> getFilterLessPredicate() {
        return new Predicate<TournamentRegistrationVo>() {
            public boolean apply(TournamentRegistrationVo filteredPokerTournamentVo) {
                // Every registration passes, so no entry is filtered out.
                return true;
            }
        };
    }

    @Override
    public String activityTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.lobby_my_mtt_caption);
    }

    // private methods

    private void subscribeForLobbyUpdate() {
        // Clearing first keeps only one updater and one timer alive across repeated resumes.
        unSubscribeFromLobbyUpdate();
        lobbyUpdater = new MyTournamentsMtctLobbyImpl(activityState.appContext());
        lobbyUpdater.startUpdate(this);
        // The first time refresh comes in 500 ms; onTimer re-arms it from then on.
        periodicUpdateTimerRef = TimerUtils.delayMS(500L, this);
    }

    private void unSubscribeFromLobbyUpdate() {
        if (lobbyUpdater != null) {
            lobbyUpdater.stopUpdate();
            lobbyUpdater = null;
        }
        if (periodicUpdateTimerRef != null) {
            periodicUpdateTimerRef.cancel();
            periodicUpdateTimerRef = null;
        }
    }

    // MyTournamentsMtctLobbyImpl.Listener Implementation

    @Override
    public void mtctLobbyWasUpdated(List<TournamentRegistrationVo> mtcts) {
        handleLobbyDataUpdate(mtcts);
    }

    // TimerUtils.Callback Implementation
    @Override
    public void onTimer(TimerUtils.Cancelable timer) {
        // Only the current timer re-arms and refreshes the view; a tick from a cancelled timer
        // fails this identity check.
        if (periodicUpdateTimerRef == timer) {
            periodicUpdateTimerRef = TimerUtils.delayMS(500L, this);
            ((ILobbyWithTimeUpdatesViewContainer)lobbyView).updateTimeInformation();
        }
    }

    @Override
    protected void internalHandleLobbyItemClick(int position, TournamentRegistrationVo item) {
        // Taps are ignored while a helper is still running, so only one registration action runs
        // at a time.
        if (entryActionHelper != null) {
            return;
        }

        // The helper is built for this registration and reports back through
        // onItemActionHelperComplete.
        entryActionHelper = LobbyMyRegistrationsItemActionHelper.helperForRegistration(activityState, item, this);
        entryActionHelper.start();
    }

    // item action helper
    @Override
    public void onItemActionHelperComplete(LobbyMyRegistrationsItemActionHelper helper) {
        // Clearing the field lets the next tap start a new helper.
        entryActionHelper = null;
    }

    /**
     * Handle of the pending 500 ms timer, or null while paused; onTimer compares incoming ticks
     * against it.
     */
    TimerUtils.Cancelable periodicUpdateTimerRef;
    private MyTournamentsMtctLobbyImpl lobbyUpdater;

    /**
     * Non-null while an item action is in progress; internalHandleLobbyItemClick uses it as a busy
     * flag.
     */
    private LobbyMyRegistrationsItemActionHelper entryActionHelper;
}
