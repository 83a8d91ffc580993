/*
 * Registers components with component managers at fixed lifecycle points. App-level managers are
 * registered at startup, session components at backend connect and at login. On a config update
 * every tracker and tracker portal is reconfigured. Session components live in the session state's
 * manager, so after a disconnect clears the session, the next session gets fresh instances when it
 * connects and logs in again.
 */
package com.zenrino.app;

import com.zenrino.components.ComponentManager;
import com.zenrino.components.PGCommonSessionMessagesHandlerComponent;
import com.zenrino.components.PGCommonUserMessagesHandlerComponent;
import com.zenrino.components.PGTableTourneyTabInfoHelperComponent;
import com.zenrino.components.PGUserBalanceHandlerComponent;
import com.zenrino.components.PlayerGameSessionDataMessagesHandler;
import com.zenrino.components.RCPUMessageHandlerComponent;
import com.zenrino.dynaimages.backgrounds.DynamicBackgroundsManager;
import com.zenrino.dynaimages.felts.DynamicTableFeltManager;
import com.zenrino.lobby.mtct.context.PGLobbyMtctMessageComponent;
import com.zenrino.lobby.mtct_details.model.PGLobbyDetailsMessageComponent;
import com.zenrino.poker.pg.session.PGGameSessionRestoreComponent;
import com.zenrino.poker.pg.session.PGGhostTournamentRankComponent;
import com.zenrino.poker.pg.session.PGRefreshSessionComponent;
import com.zenrino.trackers.ITrackerPortal;
import com.zenrino.trackers.impl.IAppUsageTracker;

public abstract class PokerApplicationController extends BaseApplicationController {

    @Override
    protected void onBackendConnected() {
        // This hook runs after BACKEND_CONNECTED has already been broadcast, so components added
        // here do not get that notification from the current call.
        appContext.sessionState().componentManager().registerComponent("PGCommonSessionMessagesHandlerComponent", new PGCommonSessionMessagesHandlerComponent(appContext));
        appContext.sessionState().componentManager().registerComponent(PGRefreshSessionComponent.NAME, new PGRefreshSessionComponent(appContext));
    }

    @Override
    protected void onBackendLoggedIn() {
        ComponentManager componentManager = appContext.sessionState().componentManager();
        // Most of these components are keyed by literal strings, and two use NAME constants. Any
        // lookup by name must use exactly the same key.
        componentManager.registerComponent("PGGameSessionRestoreComponent", new PGGameSessionRestoreComponent(appContext));
        componentManager.registerComponent("PGGhostTournamentRankComponent", new PGGhostTournamentRankComponent(appContext));
        componentManager.registerComponent("PGCommonUserMessagesHandlerComponent", new PGCommonUserMessagesHandlerComponent(appContext));
        componentManager.registerComponent("PGUserBalanceHandlerComponent", new PGUserBalanceHandlerComponent(appContext));
        componentManager.registerComponent("PGLobbyMtctMessageComponent", new PGLobbyMtctMessageComponent(appContext));
        componentManager.registerComponent("PGLobbyDetailsMessageComponent", new PGLobbyDetailsMessageComponent(appContext));
        componentManager.registerComponent("PGTableTourneyTabInfoHelperComponent", new PGTableTourneyTabInfoHelperComponent(appContext));
        componentManager.registerComponent("PlayerGameSessionDataMessagesHandler", new PlayerGameSessionDataMessagesHandler(appContext));
        componentManager.registerComponent(RCPUMessageHandlerComponent.NAME, new RCPUMessageHandlerComponent(appContext));
    }

    @Override
    protected void startApplication() {
        ComponentManager componentManager = appContext.appState().getComponentManager();
        // These are registered with the app-level manager, so unlike session components they stay
        // across disconnects.
        componentManager.registerComponent("DynamicBackgroundsManager", new DynamicBackgroundsManager(appContext));
        componentManager.registerComponent("DynamicTableFeltManager", new DynamicTableFeltManager(appContext));
    }

    @Override
    protected void onConfigUpdated() {
        // Reached from replaceAppConfig after CONFIG_UPDATED. Each tracker gets the updated
        // context first, and then each portal is set up again with it.
        IAppUsageTracker[] allTrackers = appContext.appState().trackersList();
        for (IAppUsageTracker tracker : allTrackers) {
            tracker.onConfigUpdated(appContext);
        }

        ITrackerPortal[] trackerPortals = appContext.appState().trackerPortals();
        for (ITrackerPortal trackerPortal : trackerPortals) {
            trackerPortal.setup(appContext);
        }
    }
}
