/*
 * Specialises the tournament lobby view state for live tournaments, which exist only for real
 * money. createViewState reads the stored real-money live filter settings and builds the view
 * state around a LobbyMtctLiveFilterState. subscribeForLobbyUpdate installs an updater fed from
 * the live tab list and the live cache map, then starts the 500 ms timer that the parent's onTimer
 * keeps re-arming. The switch button jumps back to the ordinary tournament lobby, and filter
 * changes are stored under the live settings.
 */
package com.zenrino.lobby.mtct.ui.state;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.lobby.data.pg.LobbyCache;
import com.zenrino.lobby.mtct.model.PGPokerMtctLobbyImpl;
import com.zenrino.lobby.mtct.ui.view.LobbyMtctLiveFilterState;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.utils.TimerUtils;

import java.util.ArrayList;

public class LobbyMtctLiveViewState extends LobbyMtctViewState {

    public LobbyMtctLiveViewState(PokerActivityState activityState, PokerGameMoneyType moneyType,
                                     BaseLobbyFilterSettings filterSettings, PGMtctLobbyEntry entry) {
        // Uses the parent's filter-state constructor so that filtering runs through
        // LobbyMtctLiveFilterState instead of LobbyMtctFilterState.
        super(activityState, moneyType, new LobbyMtctLiveFilterState(activityState.appContext(), moneyType, filterSettings, entry));
    }


    public static LobbyMtctLiveViewState createViewState(PokerActivityState activityState,
                                                         PokerGameMoneyType moneyType, PGMtctLobbyEntry entry) {
        BaseUserSettings us = activityState.appContext().sessionState().userSettings();
        // Play money fails fast here, so every view state made through this factory is REAL.
        if (moneyType != PokerGameMoneyType.REAL) {
            throw new RuntimeException("No Play Money for POKER LIVE Tournaments");
        }

        // Reads only the real-money live settings, which matches the check above.
        BaseLobbyFilterSettings filterSettings = us.rmLobbies().getMtctLiveSettings();
        return new LobbyMtctLiveViewState(activityState, moneyType, filterSettings, entry);
    }


    @Override
    protected void saveFilterSettings() {
        BaseLobbyFilterSettings filterConfig = filterState.buildFilterConfig();

        BaseUserSettings us = activityState.appContext().sessionState().userSettings();

        // Chooses the settings store by money type, then runs us.save() once after either branch.
        if(moneyType == PokerGameMoneyType.REAL) {
            us.rmLobbies().setMtctLiveSettings(filterConfig);
        }
        else {
            us.pmLobbies().setMtctLiveSettings(filterConfig);
        }

        us.save();
    }

    @Override
    protected void subscribeForLobbyUpdate() {
        // Tears down any earlier updater and timer first, so repeated resumes do not stack
        // subscriptions.
        unSubscribeFromLobbyUpdate();
        // Returning here leaves no updater and no timer, so a non-REAL view receives neither data
        // updates nor time refreshes.
        if (moneyType != PokerGameMoneyType.REAL) {
            return; // No poker Live play Money Tabs
        }
        PokerAppConfig pokerAppConfig = activityState.appContext().appConfig();
        IPGPokerBackend.Domain domain = IPGPokerBackend.Domain.Real;
        // The live tab ids come from getMttLive of the real-money tab config.
        ArrayList<Integer> tabs =  pokerAppConfig.getLobbyTabConfigs().getRealMoneyTabs().getMttLive();
        // The live updater shares LobbyCache's live cache map and is registered as a backend
        // message handler before startUpdateMtctLive is called.
        lobbyUpdater = new PGPokerMtctLobbyImpl(activityState.appContext(), domain,
                LobbyCache.getLiveMttCachedEntryMap());
        activityState.appContext().sessionState().backend().registerMessageHandler
                (lobbyUpdater);
        lobbyUpdater.startUpdateMtctLive(tabs, this);
        // Schedules the first time refresh in 500 ms. The parent's onTimer re-arms it on each tick
        // until unSubscribeFromLobbyUpdate cancels it.
        periodicUpdateTimerRef = TimerUtils.delayMS(500L, this);
    }

    @Override
    public String activityTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.main_menu_poker_LIVE_btn);
    }

    @Override
    public void onMtctSwitchButtonClick() {
        // The opening data carries the current money type, which createViewState has limited to
        // REAL.
        LobbyBaseActivityState.OpeningData openingData = new LobbyBaseActivityState.OpeningData<>(moneyType);

        Class activityStateClass = ActivityStateFactory.stateForBaseClass(LobbyMtctActivityState.class);
        BaseActivityState mttLobbyActivityState = (BaseActivityState)activityState.startActivityState(activityStateClass, openingData);

        Class mainMenuClass = ActivityStateFactory.stateForBaseClass(MainMenuActivityState.class);
        // Calls removeParentTillState on the new lobby state with the main menu state class,
        // trimming its parent states back to that class.
        mttLobbyActivityState.removeParentTillState(mainMenuClass);
    }

    @Override
    public int getSelectedButtonId() {
        // Returns 1 so that attachToView highlights the live button in the switch.
        return mtctLiveButtonId;
    }

}
