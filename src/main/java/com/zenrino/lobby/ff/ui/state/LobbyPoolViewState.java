/*
 * Connects the pool lobby list to live backend updates and to the user's saved filter settings.
 * createViewState picks the real-money or play-money pool filter settings, and saveFilterSettings
 * writes the current filter back to the same slot and saves it. onResume creates a
 * PGPokerPoolLobbyImpl, registers it with the backend and starts it with the configured tabs;
 * onPause stops and unregisters it. Each update arrives through poolLobbyWasUpdated and goes to
 * the base class's handleLobbyDataUpdate. A click on an entry tries to start a game, then opens
 * the table activity or shows an error dialog.
 */
package com.zenrino.lobby.ff.ui.state;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.lobby.data.pg.LobbyConverterUtils;
import com.zenrino.lobby.ff.model.PGPokerPoolLobbyImpl;
import com.zenrino.lobby.ff.ui.view.LobbyPoolFilterState;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.state.PokerActivityState;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LobbyPoolViewState extends BaseLobbyViewState<PGPoolLobbyEntry> implements PGPokerPoolLobbyImpl.Listener {

    /**
     * The active updater; it is non-null only between subscribing and unsubscribing and is reset
     * to null afterwards, so a second unsubscribe returns early.
     */
    private PGPokerPoolLobbyImpl lobbyUpdater;

    public LobbyPoolViewState(PokerActivityState activityState, PokerGameMoneyType moneyType, BaseLobbyFilterSettings filterSettings, PGPoolLobbyEntry lobbyMetaData) {
        super(activityState, moneyType, new LobbyPoolFilterState(activityState.appContext(), moneyType, filterSettings, lobbyMetaData), RR_basepokerapp.string.lobby_no_table_found);
    }

    public static LobbyPoolViewState createViewState(PokerActivityState activityState, PokerGameMoneyType moneyType, PGPoolLobbyEntry lobbyMetaData) {
        BaseUserSettings userSettings = activityState.appContext().sessionState().userSettings();
        // Only REAL selects the real-money settings; any other money type uses the play-money pool
        // settings.
        final BaseLobbyFilterSettings filterSettings = moneyType == PokerGameMoneyType.REAL ? userSettings.rmLobbies().getPoolSettings() : userSettings.pmLobbies().getPoolSettings();
        return new LobbyPoolViewState(activityState, moneyType, filterSettings, lobbyMetaData);
    }

    @Override
    protected void saveFilterSettings() {
        // The REAL/else split below matches createViewState, so settings saved here are read back
        // from the same slot next time.
        BaseLobbyFilterSettings filterSettings = filterState.buildFilterConfig();
        BaseUserSettings userSettings = activityState.appContext().sessionState().userSettings();
        if (moneyType == PokerGameMoneyType.REAL) {
            userSettings.rmLobbies().setPoolSettings(filterSettings);
        } else {
            userSettings.pmLobbies().setPoolSettings(filterSettings);
        }
        userSettings.save();
    }

    @Override
    public void onResume() {
        // subscribeForLobbyUpdate unsubscribes first, so a repeated onResume without onPause still
        // leaves just one registered updater.
        subscribeForLobbyUpdate();
    }

    @Override
    public void onPause() {
        unSubscribeFromLobbyUpdate();
    }

    @Override
    protected Comparator<PGPoolLobbyEntry> getDiscardSortingComparator() {
        // Sorts by ascending pool id; for example compare(pool 7, pool 3) returns 4, so pool 3
        // comes before pool 7.
        return new Comparator<PGPoolLobbyEntry>() {
            @Override
            public int compare(PGPoolLobbyEntry left, PGPoolLobbyEntry right) {
                return left.getPoolId() - right.getPoolId();
            }
        };
    }

    @Override
    protected Predicate<PGPoolLobbyEntry> getDiscardPredicate() {
        // The predicate carries state in its set, so each call returns a fresh predicate with an
        // empty set. Entries with participants always pass, but among empty entries only the first
        // one tested with a given key passes. Which empty pool survives therefore depends on the
        // order in which entries are tested.
        return new Predicate<PGPoolLobbyEntry>() {
            // keeps only one empty pool per stake / seat count / game type combination
            Set<Long> emptyTableKeysSet = new HashSet<Long>();

            public boolean apply(PGPoolLobbyEntry poolLobbyEntry) {
                if (poolLobbyEntry.getParticipantCount() != 0)
                    return true;

                // The key is bigBlind * 100 + seat count + gameType.hashCode(). For example, a big
                // blind of 20 with 6 seats gives 2000 + 6 plus the game type hash.
                long emptyTableHash = poolLobbyEntry.getBigBlind() * 100L;
                emptyTableHash += poolLobbyEntry.getTableSeatCount();
                emptyTableHash += poolLobbyEntry.getGameType().hashCode();
                // A key already seen means an earlier empty pool with the same key was kept, so
                // this one is dropped.
                if (emptyTableKeysSet.contains(emptyTableHash)) {
                    return false;
                } else {
                    emptyTableKeysSet.add(emptyTableHash);
                    return true;
                }
            }
        };
    }

    private void subscribeForLobbyUpdate() {
        // Clears any previous updater so that two are never registered at once.
        unSubscribeFromLobbyUpdate();

        final PokerAppConfig appConfig = activityState.appContext().appConfig();
        ArrayList<Integer> lobbyTabConfig;
        IPGPokerBackend.Domain backendDomain;
        // REAL uses the real-money ff tab config and the Real backend domain; any other type uses
        // the play-money tabs and the Play domain.
        if (moneyType == PokerGameMoneyType.REAL) {
            lobbyTabConfig = appConfig.getLobbyTabConfigs().getRealMoneyTabs().getFf();
            backendDomain = IPGPokerBackend.Domain.Real;
        } else {
            lobbyTabConfig = appConfig.getLobbyTabConfigs().getPlayMoneyTabs().getFf();
            backendDomain = IPGPokerBackend.Domain.Play;
        }

        lobbyUpdater = new PGPokerPoolLobbyImpl(backendDomain);
        // The updater is registered as a message handler before startUpdate, so it is already a
        // handler when updating begins.
        activityState.appContext().sessionState().backend().registerMessageHandler(lobbyUpdater);
        lobbyUpdater.startUpdate(lobbyTabConfig, this);
    }

    private void unSubscribeFromLobbyUpdate() {
        if (lobbyUpdater == null) return;

        // Unsubscribing runs the subscribe steps in reverse order: it stops the updates, then
        // unregisters the handler.
        lobbyUpdater.stopUpdate();
        activityState.appContext().sessionState().backend().unregisterMessageHandler(lobbyUpdater);
        lobbyUpdater = null;
    }

    @Override
    public void poolLobbyWasUpdated(List<PGPoolLobbyEntry> lobbyItems) {
        handleLobbyDataUpdate(lobbyItems);
    }

    @Override
    protected void internalHandleLobbyItemClick(int pos, PGPoolLobbyEntry lobbyItem) {
        GamesManager gameManager = activityState.appContext().sessionState().gameManager();

        // Tracking runs before the start attempt, so the selection is recorded even when the game
        // fails to start.
        Tracker.trackSelectPoolTable(lobbyItem, pos);

        GamesManager.Result startResult = gameManager.startFastForwardGame(LobbyConverterUtils.toPoolTableEntry(lobbyItem));
        if  (startResult.errorCode == GamesManager.ErrorCode.OK) {
            // On OK the table activity is opened with the result's unique table id. The concrete
            // state class comes from the factory mapping for TableActivityState.
            TableActivityState.OpeningData openingData = new TableActivityState.OpeningData(startResult.uniqueGameTableId);
            Class stateClass = BaseActivityStateFactory.stateForBaseClass(TableActivityState.class);
            activityState.startActivityState(stateClass, openingData);
        }
        else if(startResult.errorCode == GamesManager.ErrorCode.GAME_LIMIT_EXCEEDED) {
            BasicMessagePopupPresenter dialogPresenter = BasicMessagePopupPresenter.okDialog(ResourcesManager.getString(RR_basepokerapp.string.common_error),
                    ResourcesManager.getString(RR_basepokerapp.string.lobby_max_table_number_reached_generic));
            activityState.showDialog(dialogPresenter);
        }
        else {
            // Any error code other than OK or GAME_LIMIT_EXCEEDED shows the generic technical
            // error message.
            BasicMessagePopupPresenter dialogPresenter = BasicMessagePopupPresenter.okDialog(ResourcesManager.getString(RR_basepokerapp.string.common_error),
                    ResourcesManager.getString(RR_basepokerapp.string.sng_jp_general_technical_error_message));
            activityState.showDialog(dialogPresenter);
        }
    }

    @Override
    public String activityTitle() {
        return ResourcesManager.getString(RR_basepokerapp.string.main_menu_fastforward_btn);
    }

    @Override
    protected String filterResultCountString() {
        return ResourcesManager.getString(RR_basepokerapp.string.lobby_filter_result_count_tables_frmt);
    }
}
