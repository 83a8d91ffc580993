/*
 * Ties a radiator view to the game manager for one activity. onResume resets the view, builds a
 * holder manager with a radiator holder and a sound-only holder, and subscribes to game-manager
 * notifications. onPause stops the pulse, shuts the manager down and unsubscribes. Game-list
 * notifications drive the pulse and pass the table entries to the holders. A click on the view
 * opens the table activity state for the most relevant game.
 */
package com.zenrino.poker.table.ui.radiator;

import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.poker.manager.GameManagerNotification;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.impl.pokersoundcontainer.PokerActionSoundOnlyTableHolder;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.ui.state.PokerActivityState;

public class RadiatorViewState implements RadiatorTableContainerHolder.Listener, GamesManager.Listener {
    private final PokerActivityState activity;
    private TableContainerHolderManager holderManager;
    private RadiatorTableContainerHolder.IRadiatorView radiatorView;
    private GamesManager.UpdateNotification lastSeenGamesNotification;

    public RadiatorViewState(PokerActivityState activity,  RadiatorTableContainerHolder.IRadiatorView radiatorView) {
        this.activity = activity;
        this.radiatorView = radiatorView;
        // Registering here routes the view's clicks to onRadiatorClick.
        radiatorView.setListener(this);
    }

    public void onResume() {
        radiatorView.reset();
        RadiatorTableContainerHolder radiatorHolder = new RadiatorTableContainerHolder(radiatorView);
        PokerActionSoundOnlyTableHolder soundsHolder = new PokerActionSoundOnlyTableHolder(true);
        // A fresh manager is built on every resume, and onPause shuts down the previous one.
        holderManager = new TableContainerHolderManager(new ITableContainerHolder[]{radiatorHolder,soundsHolder},null);
        // With no session state or game manager, no notifications arrive and the view stays in its
        // reset state.
        if (activity.appContext().sessionState() != null) {
            GamesManager gamesManager = activity.appContext().sessionState().gameManager();
            if(gamesManager != null){
                gamesManager.addNotificationListener(this);
            }
        }
    }


    public void onPause() {

        // The pulse is stopped first so no animation outlives the pause.
        radiatorView.enableNotificationPulse(false);
        if(holderManager != null){
            holderManager.shutdown();
            holderManager = null;
        }

        if (activity.appContext().sessionState() != null) {
            GamesManager gamesManager = activity.appContext().sessionState().gameManager();
            if(gamesManager != null){
                gamesManager.removeNotificationListener(this);
            }
        }
    }

    @Override
    public void onNotification(GameManagerNotification notification, Object payload) {
        switch (notification){
            case GAME_LIST_CHANGED: {
                lastSeenGamesNotification = (GamesManager.UpdateNotification) payload;
                radiatorView.enableNotificationPulse(lastSeenGamesNotification.shallOpenTable);
                // holderManager is not null-checked here. Notifications only arrive while this
                // listener is registered, and onResume and onPause register it only while the
                // manager exists.
                holderManager.tableListWasUpdate(lastSeenGamesNotification.allEntries);
                break;
            }

        }
    }

    @Override
    public void onRadiatorClick(RadiatorTableContainerHolder.IRadiatorView view) {
        // Clicks do nothing until a game list with at least one entry has been seen.
        if(lastSeenGamesNotification == null || lastSeenGamesNotification.allEntries.size() == 0) {
            return;
        }
        GamesManager gamesManager = activity.appContext().sessionState().gameManager();

        // Target order: a game with a time-critical action first. Failing that, the first added
        // entry when the notification asked to open a table. Then the last opened table. If none
        // apply, openingData stays null.
        IGameTableEntry gameWithTimeCriticalAction = gamesManager.findGameWithTimeCriticalAction();
        if(gameWithTimeCriticalAction == null && lastSeenGamesNotification != null && lastSeenGamesNotification.shallOpenTable && lastSeenGamesNotification.addedEntries != null && !lastSeenGamesNotification.addedEntries.isEmpty()) {
            gameWithTimeCriticalAction = lastSeenGamesNotification.addedEntries.get(0);
        }

        TableActivityState.OpeningData openingData = null;
        if(gameWithTimeCriticalAction != null){
            openingData = new TableActivityState.OpeningData(gameWithTimeCriticalAction.getUniqueId());
        }else if(gamesManager.getLastOpenedGameTableUniqueId() != null){
            openingData = new TableActivityState.OpeningData(gamesManager.getLastOpenedGameTableUniqueId());
        }
        // The concrete state class comes from the factory and is started even when openingData is
        // null.
        Class stateClass = BaseActivityStateFactory.stateForBaseClass(TableActivityState.class);
        activity.startActivityState(stateClass,openingData);
    }
}
