/*
 * Drives the Sit & Go list for one money type. Each onResume replaces any previous updater with a
 * fresh PGPokerMtctLobbyImpl for the money type's SNG tabs and domain. It registers that updater
 * as a backend message handler and starts it with this state as listener. onPause stops and
 * unregisters the updater. Updates arrive in mtctLobbyWasUpdated and go to the base class's
 * handleLobbyDataUpdate, alongside the keep predicate and id order supplied here. Filter settings
 * are read from and saved to the real-money bucket for REAL and the play-money bucket for any
 * other type.
 */
package com.zenrino.lobby.mtct.ui.state;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.lobby.data.pg.LobbyCache;
import com.zenrino.lobby.mtct.model.PGPokerMtctLobbyImpl;
import com.zenrino.lobby.mtct.ui.view.LobbySngFilterState;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.state.PokerActivityState;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Sit &amp; Go lobby view state: subscribes to the SNG tabs of the money type while resumed, filters
 * and sorts the tournaments with the SNG filter settings saved per money type, and opens the
 * tournament details on a tap.
 */
public class LobbySngViewState extends BaseLobbyViewState<PGMtctLobbyEntry> implements PGPokerMtctLobbyImpl.Listener {

    /**
     * Set only between subscribeForLobbyUpdate and unSubscribeFromLobbyUpdate, so at most one
     * updater is registered at a time.
     */
    private PGPokerMtctLobbyImpl lobbyUpdater;

    public LobbySngViewState(PokerActivityState activityState, PokerGameMoneyType moneyType,
                             BaseLobbyFilterSettings filterSettings, PGMtctLobbyEntry entry) {
        super(activityState, moneyType, new LobbySngFilterState(activityState.appContext(), moneyType, filterSettings, entry),
                RR_basepokerapp.string.lobby_sng_no_tournaments_found);
    }

    /** Real money and every other money type keep their own SNG filter settings. */
    public static LobbySngViewState createViewState(PokerActivityState activityState, PokerGameMoneyType moneyType, PGMtctLobbyEntry entry) {
        BaseUserSettings us = activityState.appContext().sessionState().userSettings();
        // Any money type other than REAL reads the play-money bucket.
        BaseLobbyFilterSettings filterSettings = moneyType == PokerGameMoneyType.REAL
                ? us.rmLobbies().getSngSettings() : us.pmLobbies().getSngSettings();
        return new LobbySngViewState(activityState, moneyType, filterSettings, entry);
    }

    @Override
    protected void saveFilterSettings() {
        // The config is built from the current filter state and stored in the bucket matching the
        // money type before save, so the new settings are included in what is saved.
        BaseLobbyFilterSettings filterConfig = filterState.buildFilterConfig();
        BaseUserSettings us = activityState.appContext().sessionState().userSettings();
        if (moneyType == PokerGameMoneyType.REAL) {
            us.rmLobbies().setSngSettings(filterConfig);
        } else {
            us.pmLobbies().setSngSettings(filterConfig);
        }
        us.save();
    }

    @Override
    public void onResume() {
        subscribeForLobbyUpdate();
    }

    @Override
    public void onPause() {
        unSubscribeFromLobbyUpdate();
        if (lobbyView != null) {
            lobbyView.showToast(null);
        }
    }

    /** Orders entries by tournament id, ascending. */
    @Override
    protected Comparator<PGMtctLobbyEntry> getDiscardSortingComparator() {
        return new Comparator<PGMtctLobbyEntry>() {
            @Override
            public int compare(PGMtctLobbyEntry o1, PGMtctLobbyEntry o2) {
                // Subtraction gives the order. For example, ids 12 and 30 give -18, so 12 comes
                // first.
                return o1.getMtctId() - o2.getMtctId();
            }
        };
    }

    /** Keeps the Sit &amp; Gos that still take registrations. */
    @Override
    protected Predicate<PGMtctLobbyEntry> getDiscardPredicate() {
        return new Predicate<PGMtctLobbyEntry>() {
            @Override
            public boolean apply(PGMtctLobbyEntry sng) {
                // A tournament is kept if it is registering or in late registration; any other
                // status without late registration is dropped.
                return sng.getMtctStatus() == MtctStatus.REGISTERING || sng.isLateRegistration();
            }
        };
    }

    private void subscribeForLobbyUpdate() {
        // Unsubscribing first means a repeated onResume never leaves an earlier updater
        // registered.
        unSubscribeFromLobbyUpdate();
        PokerAppConfig config = activityState.appContext().appConfig();
        ArrayList<Integer> tabs;
        IPGPokerBackend.Domain domain;
        // REAL uses the real-money SNG tabs and the Real domain; every other money type uses the
        // play-money tabs and the Play domain.
        if (moneyType == PokerGameMoneyType.REAL) {
            tabs = config.getLobbyTabConfigs().getRealMoneyTabs().getSng();
            domain = IPGPokerBackend.Domain.Real;
        } else {
            tabs = config.getLobbyTabConfigs().getPlayMoneyTabs().getSng();
            domain = IPGPokerBackend.Domain.Play;
        }
        // Each subscription builds a new updater over the shared cached SNG entry map.
        lobbyUpdater = new PGPokerMtctLobbyImpl(activityState.appContext(), domain, LobbyCache.getSngCachedEntryMap());
        // Registration comes before startUpdateSng, so responses to the subscribe request reach
        // the updater's handlers.
        activityState.appContext().sessionState().backend().registerMessageHandler(lobbyUpdater);
        lobbyUpdater.startUpdateSng(tabs, this);
    }

    private void unSubscribeFromLobbyUpdate() {
        // Does nothing when not subscribed, which makes onPause without a prior onResume harmless.
        if (lobbyUpdater == null) return;
        // The updater is stopped before it is unregistered, and the field is cleared last.
        lobbyUpdater.stopUpdate();
        activityState.appContext().sessionState().backend().unregisterMessageHandler(lobbyUpdater);
        lobbyUpdater = null;
    }

    @Override
    public void mtctLobbyWasUpdated(List<PGMtctLobbyEntry> entries) {
        handleLobbyDataUpdate(entries);
    }

    @Override
    protected void internalHandleLobbyItemClick(int position, PGMtctLobbyEntry item) {
        // The concrete details state class is resolved through the factory rather than used
        // directly.
        Class activityStateClass = ActivityStateFactory.stateForBaseClass(LobbyDetailsActivityState.class);
        activityState.startActivityState(activityStateClass, new LobbyDetailsActivityState.LobbyDetailsOpeningData(item, moneyType));
    }

    @Override
    public String activityTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.main_menu_sng_btn);
    }

    @Override
    protected String filterResultCountString() {
        return ResourcesManager.getString(RR_basepokerapp.string.lobby_filter_result_count_tournaments_frmt);
    }
}
