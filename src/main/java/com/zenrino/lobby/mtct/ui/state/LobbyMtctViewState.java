/*
 * Drives the tournament lobby list for one money type. It loads the stored filter settings,
 * subscribes a PGPokerMtctLobbyImpl updater on resume, drops it on pause, and passes each list the
 * updater delivers to the parent's handleLobbyDataUpdate. A self-rearming 500 ms timer asks the
 * view to refresh time information between data updates. Tapping an item opens the tournament
 * details activity, and a two-button switch moves to the live lobby. Subclasses override
 * subscribeForLobbyUpdate, saveFilterSettings and getSelectedButtonId to reuse this flow.
 */
package com.zenrino.lobby.mtct.ui.state;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.lobby.data.pg.LobbyCache;
import com.zenrino.lobby.mtct.model.PGPokerMtctLobbyImpl;
import com.zenrino.lobby.mtct.ui.view.ILobbyWithTimeUpdatesViewContainer;
import com.zenrino.lobby.mtct.ui.view.LobbyMtctFilterState;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.ui.container.IBaseLobbyViewContainer;
import com.zenrino.lobby.ui.container.IMtctLobbyViewContainer;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.lobby.ui.state.filter.AbstractLobbyFilterState;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.utils.TimerUtils;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One object serves as the listener for lobby data, timer ticks and switch-button clicks.
 */
public class LobbyMtctViewState extends BaseLobbyViewState<PGMtctLobbyEntry>
        implements PGPokerMtctLobbyImpl.Listener, TimerUtils.Callback,
        IMtctLobbyViewContainer.Listener {

    /**
     * Builds a default LobbyMtctFilterState from the stored settings and the entry. Both
     * constructors pass the same no-tournaments-found text resource.
     */
    public LobbyMtctViewState(PokerActivityState activityState, PokerGameMoneyType moneyType,
                                 BaseLobbyFilterSettings filterSettings, PGMtctLobbyEntry entry) {
        super(activityState, moneyType, new LobbyMtctFilterState(activityState.appContext(), moneyType, filterSettings, entry),
                RR_basepokerapp.string.lobby_sng_no_tournaments_found);
    }

    /**
     * Lets a subclass supply its own filter state, as LobbyMtctLiveViewState does.
     */
    public LobbyMtctViewState(PokerActivityState activityState, PokerGameMoneyType moneyType,
                                 AbstractLobbyFilterState<PGMtctLobbyEntry> filterState) {
        super(activityState, moneyType, filterState, RR_basepokerapp.string.lobby_sng_no_tournaments_found);
    }

    public static LobbyMtctViewState createViewState(PokerActivityState activityState,
                                                     PokerGameMoneyType moneyType, PGMtctLobbyEntry entry) {
        BaseUserSettings us = activityState.appContext().sessionState().userSettings();
        BaseLobbyFilterSettings filterSettings;

        // Real money and play money keep separate tournament filter settings; any non-REAL type
        // reads the play-money store.
        if (moneyType == PokerGameMoneyType.REAL) {
            filterSettings = us.rmLobbies().getMtctSettings();
        } else {
            filterSettings = us.pmLobbies().getMtctSettings();
        }

        return new LobbyMtctViewState(activityState, moneyType, filterSettings, entry);
    }

    @Override
    public void attachToView(IBaseLobbyViewContainer<PGMtctLobbyEntry> baseLobbyView) {
        super.attachToView(baseLobbyView);

        // The cast requires the attached view to also implement IMtctLobbyViewContainer; any other
        // view type raises ClassCastException.
        IMtctLobbyViewContainer mtctLobbyViewContainer = (IMtctLobbyViewContainer)baseLobbyView;

        // The switch is shown only when all three conditions hold: the brand supports live poker,
        // the device is not a tablet, and the money type is REAL. For example, a phone in play
        // money hides it.
        if (!activityState.appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig().pokerLiveSupported()) {
            mtctLobbyViewContainer.setMtctSwitchButtonVisible(false);
        } else {
            if (NativeUtilityFactory.instance().isTablet()) {
                mtctLobbyViewContainer.setMtctSwitchButtonVisible(false);
            } else {
                if (moneyType != PokerGameMoneyType.REAL) {
                    mtctLobbyViewContainer.setMtctSwitchButtonVisible(false);
                } else {
                    mtctLobbyViewContainer.setMtctSwitchButtonVisible(true);
                    // Titles are passed regular first and live second, matching mtctButtonId 0 and
                    // mtctLiveButtonId 1.
                    mtctLobbyViewContainer.setMtctSwitchButtonTitles(
                            getMtctLobbyTitle(),
                            getMtctLiveLobbyTitle());
                    // Because subclasses override getSelectedButtonId, this same code highlights
                    // button 1 in the live lobby.
                    mtctLobbyViewContainer.setMtctSwitchSelectedButton(getSelectedButtonId());
                }
            }
        }
    }

    @Override
    protected void saveFilterSettings() {
        BaseLobbyFilterSettings filterConfig = filterState.buildFilterConfig();

        BaseUserSettings us = activityState.appContext().sessionState().userSettings();

        // Writes back to the same store that createViewState read from, then saves the whole user
        // settings once.
        if(moneyType == PokerGameMoneyType.REAL) {
            us.rmLobbies().setMtctSettings(filterConfig);
        }
        else {
            us.pmLobbies().setMtctSettings(filterConfig);
        }

        us.save();
    }

    @Override
    public void onResume() {
        // Every resume rebuilds the updater and the timer from scratch.
        subscribeForLobbyUpdate();
    }

    @Override
    public void onPause() {
        // Stops both the updater and the timer, so no lobby data or time updates reach the view
        // while paused.
        unSubscribeFromLobbyUpdate();
        if (lobbyView != null) {
            // The null check covers a pause that arrives before attachToView has set lobbyView.
            lobbyView.showToast(null);
        }
    }

    @Override
    protected Comparator<PGMtctLobbyEntry> getDiscardSortingComparator() {
        // Orders entries by ascending tournament id using the difference of the ids. For example,
        // ids 5 and 9 give -4, so 5 comes first.
        return new Comparator<PGMtctLobbyEntry>() {
            @Override
            public int compare(PGMtctLobbyEntry o1, PGMtctLobbyEntry o2) {
                return o1.getMtctId() - o2.getMtctId();
            }
        };
    }

    @Override
    protected Predicate<PGMtctLobbyEntry> getDiscardPredicate() {
        return new Predicate<PGMtctLobbyEntry>() {
            @Override
            public boolean apply(PGMtctLobbyEntry mtct) {
                // True for entries in REGISTERING status or with late registration open, whatever
                // their other fields.
                return mtct.getMtctStatus() == MtctStatus.REGISTERING || mtct.isLateRegistration();
            }
        };
    }

    protected void subscribeForLobbyUpdate() {
        // Clearing first keeps at most one updater and one timer alive, even when onResume runs
        // twice.
        unSubscribeFromLobbyUpdate();
        PokerAppConfig pokerAppConfig = activityState.appContext().appConfig();
        ArrayList<Integer> tabs;
        IPGPokerBackend.Domain domain;
        // The money type chooses both the tab list and the backend domain; any non-REAL type gets
        // the play-money tabs and Domain.Play.
        if (moneyType == PokerGameMoneyType.REAL) {
            tabs =  pokerAppConfig.getLobbyTabConfigs().getRealMoneyTabs().getMtt();
            domain = IPGPokerBackend.Domain.Real;
        } else {
            tabs =  pokerAppConfig.getLobbyTabConfigs().getPlayMoneyTabs().getMtt();
            domain = IPGPokerBackend.Domain.Play;
        }

        // Uses LobbyCache.getMttCachedEntryMap, whereas the live subclass uses
        // getLiveMttCachedEntryMap.
        lobbyUpdater = new PGPokerMtctLobbyImpl(activityState.appContext(), domain,
                LobbyCache.getMttCachedEntryMap());
        // The updater is registered as a backend message handler before updates start;
        // unSubscribeFromLobbyUpdate reverses both steps.
        activityState.appContext().sessionState().backend().registerMessageHandler
                (lobbyUpdater);
        lobbyUpdater.startUpdateMtct(tabs, this);
        // Schedules the first time refresh in 500 ms; onTimer re-arms it from then on.
        periodicUpdateTimerRef = TimerUtils.delayMS(500L, this);
    }

    protected void unSubscribeFromLobbyUpdate() {
        // Stop, unregister, then null, so a later subscribe finds no leftover updater. The null
        // checks make this a no-op when nothing is running.
        if (lobbyUpdater != null) {
            lobbyUpdater.stopUpdate();
            activityState.appContext().sessionState().backend().unregisterMessageHandler
                    (lobbyUpdater);
            lobbyUpdater = null;
        }
        // Once the reference is cancelled and nulled, a tick already queued from the old timer
        // fails onTimer's identity check and does nothing.
        if (periodicUpdateTimerRef != null) {
            periodicUpdateTimerRef.cancel();
            periodicUpdateTimerRef = null;
        }
    }

    // PGPokerMtctLobbyImpl.Listener Implementation
    @Override
    public void mtctLobbyWasUpdated(List<PGMtctLobbyEntry> mtcts) {
        // Each delivered list goes straight to the parent's handleLobbyDataUpdate with no
        // processing here.
        handleLobbyDataUpdate(mtcts);
    }

    // TimerUtils.Callback Implementation
    @Override
    public void onTimer(TimerUtils.Cancelable timer) {
        // Ticks from a cancelled or replaced timer fail this identity check and are ignored, which
        // ends the chain after an unsubscribe.
        if (periodicUpdateTimerRef == timer) {
            // Re-arms before updating the view so the refresh repeats every 500 ms. The cast
            // requires the attached view to implement ILobbyWithTimeUpdatesViewContainer.
            periodicUpdateTimerRef = TimerUtils.delayMS(500L, this);
            ((ILobbyWithTimeUpdatesViewContainer) lobbyView).updateTimeInformation();
        }
    }

    @Override
    protected void internalHandleLobbyItemClick(int position, PGMtctLobbyEntry item) {
        // Resolves the class to start from the base LobbyDetailsActivityState class through
        // ActivityStateFactory.
        Class activityStateClass = ActivityStateFactory.stateForBaseClass(LobbyDetailsActivityState.class);

        LobbyDetailsActivityState.LobbyDetailsOpeningData openingData =
                new LobbyDetailsActivityState.LobbyDetailsOpeningData(item, moneyType);

        // The tapped entry and the money type reach the details screen through its opening data.
        activityState.startActivityState(activityStateClass, openingData);

        // Tracking runs after the details activity has started and records the tapped list
        // position.
        Tracker.trackSelectMtctTournament(item, position);
    }


    @Override
    public String activityTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.main_menu_tournaments_btn);
    }

    @Override
    protected String filterResultCountString() {
        return ResourcesManager.getString(RR_basepokerapp.string.lobby_filter_result_count_tournaments_frmt);
    }

    // IMtctLobbyViewContainer.Listener Implementation

    @Override
    public void onMtctSwitchButtonClick() {
        // The opening data carries the current money type; attachToView shows the switch only for
        // REAL.
        LobbyBaseActivityState.OpeningData openingData = new LobbyBaseActivityState.OpeningData<>(moneyType);

        Class activityStateClass = ActivityStateFactory.stateForBaseClass(LobbyMtctLiveActivityState.class);
        // startActivityState returns the new state, which is cast here so its parent chain can be
        // trimmed.
        BaseActivityState mttLobbyActivityState = (BaseActivityState)activityState.startActivityState(activityStateClass, openingData);

        Class mainMenuClass = ActivityStateFactory.stateForBaseClass(MainMenuActivityState.class);
        // Calls removeParentTillState on the new live lobby state with the main menu state class,
        // trimming its parent states back to that class.
        mttLobbyActivityState.removeParentTillState(mainMenuClass);
    }

    private String getMtctLiveLobbyTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_switch_to_mtt_live_lobby_button_title);
    }

    private String getMtctLobbyTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_switch_to_mtt_lobby_button_title);
    }

    /**
     * Returns 0 so the regular lobby button is highlighted; LobbyMtctLiveViewState returns 1
     * instead.
     */
    protected int getSelectedButtonId() {
        return mtctButtonId;
    }

    /**
     * Handle of the pending 500 ms timer, or null while unsubscribed; onTimer compares incoming
     * ticks against it.
     */
    TimerUtils.Cancelable periodicUpdateTimerRef;

    /**
     * The current updater, or null while paused; it is protected so the live subclass can install
     * its own.
     */
    protected PGPokerMtctLobbyImpl lobbyUpdater;

    /**
     * Switch button ids, in the same order the titles are passed in attachToView.
     */
    protected final int mtctButtonId = 0;
    protected final int mtctLiveButtonId = 1;
}
