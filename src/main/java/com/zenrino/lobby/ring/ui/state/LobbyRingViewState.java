/*
 * Drives the ring-game lobby list for one money type. It reads and saves ring filter settings in
 * the real- or play-money slot of the user settings. While the screen is resumed, it keeps a
 * PGPokerRingLobbyImpl registered with the backend, and that updater's ringLobbyWasUpdated
 * callback hands each new table list to the base class. Before display, it thins out empty tables
 * so that only one empty table of each kind shows. A tapped row starts a cash or fast-forward game
 * and then opens the table screen or shows an error dialog.
 */
package com.zenrino.lobby.ring.ui.state;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.lobby.data.pg.LobbyConverterUtils;
import com.zenrino.lobby.ring.model.PGPokerRingLobbyImpl;
import com.zenrino.lobby.ring.ui.view.LobbyRingFilterState;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.vo.CashGameType;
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

public class LobbyRingViewState extends BaseLobbyViewState<PGRingLobbyTableEntry> implements PGPokerRingLobbyImpl.Listener {

    private PGPokerRingLobbyImpl mLobbyUpdater;

    public LobbyRingViewState(PokerActivityState activityState, PokerGameMoneyType moneyType, BaseLobbyFilterSettings lobbyFiltersSettings, PGRingLobbyTableEntry filterItemsKeeper) {
        // The filter state gets the same money type, settings and entry, and the base class is
        // given the text to show when no table matches.
        super(activityState, moneyType, new LobbyRingFilterState(activityState.appContext(), moneyType, lobbyFiltersSettings, filterItemsKeeper), RR_basepokerapp.string.lobby_no_table_found);
    }

    public static LobbyRingViewState createViewState(PokerActivityState activityState, PokerGameMoneyType moneyType, PGRingLobbyTableEntry filterItemsKeeper) {
        final BaseUserSettings userSettings = activityState.appContext().sessionState().userSettings();
        // REAL reads the real-money lobby settings, and every other money type falls back to the
        // play-money ones; saveFilterSettings uses the same split when writing back.
        final BaseLobbyFilterSettings ringLobbyFilterSettings = moneyType == PokerGameMoneyType.REAL
                ? userSettings.rmLobbies().getRingSettings() : userSettings.pmLobbies().getRingSettings();

        return new LobbyRingViewState(activityState, moneyType, ringLobbyFilterSettings, filterItemsKeeper);
    }

    @Override
    protected void saveFilterSettings() {
        // The current filter choices are rebuilt into a settings object, stored in the slot
        // matching the money type, and persisted by save().
        BaseLobbyFilterSettings settings = filterState.buildFilterConfig();

        final BaseUserSettings userSettings = activityState.appContext().sessionState().userSettings();
        if (moneyType == PokerGameMoneyType.REAL) {
            userSettings.rmLobbies().setRingSettings(settings);
        } else {
            userSettings.pmLobbies().setRingSettings(settings);
        }
        userSettings.save();
    }

    @Override
    public void onResume() {
        // Subscribing also tears down any earlier updater first, so a repeated resume never leaves
        // two handlers registered.
        subscribeForLobbyUpdate();
    }

    @Override
    public void onPause() {
        // Updates stop while paused, and null is passed to the view's toast when a view is
        // attached.
        unSubscribeFromLobbyUpdate();
        if (lobbyView != null) {
            lobbyView.showToast(null);
        }
    }

    @Override
    protected Comparator<PGRingLobbyTableEntry> getDiscardSortingComparator() {
        return new Comparator<PGRingLobbyTableEntry>() {
            @Override
            public int compare(PGRingLobbyTableEntry lhs, PGRingLobbyTableEntry rhs) {
                // Orders entries by ascending table id.
                return (lhs.getTableId() - rhs.getTableId());
            }
        };
    }

    @Override
    protected Predicate<PGRingLobbyTableEntry> getDiscardPredicate() {
        return new Predicate<PGRingLobbyTableEntry>() {

            // This set lives as long as this predicate object, so across apply calls the first
            // empty table seen for a key is kept and later ones with the same key are rejected.
            Set<Long> emptyTableKeysSet = new HashSet<>();

            @Override
            public boolean apply(PGRingLobbyTableEntry tableEntry) {
                //hide full tables, show partially filled ones
                if (tableEntry.getPlayerCount() == tableEntry.getTableSeatCount())
                    return false;
                // Partially filled tables are always shown, and only tables with no players reach
                // the de-duplication below.
                if (tableEntry.getPlayerCount() != 0)
                    return true;

                // Each decimal slot packs one field, giving two digits each for seat count, speed
                // ordinal and limit ordinal, and one digit each for game-type ordinal and the
                // real-name flag. For example, big blind 2, 6 seats, speed 0, limit 1, game type 0
                // and real names shown give 206000100. The fields stay distinct only while each
                // value fits its slot.
                long combinedKey = (
                                (((tableEntry.getBigBlind() * 100L
                                        + tableEntry.getTableSeatCount()) * 100L
                                        + tableEntry.getGameSpeedType().ordinal()) * 100L
                                        + tableEntry.getLimitType().ordinal()) * 10L
                                        + tableEntry.getPokerGameType().ordinal()) * 10L
                                        + (tableEntry.isRealNameDisplay() ? 0L : 1L);
                //if we not already show table with such key then show this table
                if (!emptyTableKeysSet.contains(combinedKey)) {
                    emptyTableKeysSet.add(combinedKey);
                    return true;
                }
                return false;
            }
        };
    }
    //--------------------------------------------------------------------------------------------------------------
    private void subscribeForLobbyUpdate() {
        // Any existing updater is stopped and unregistered before a new one is made.
        unSubscribeFromLobbyUpdate();
        PokerAppConfig pokerAppConfig = activityState.appContext().appConfig();
        ArrayList<Integer> tournamentTabIds;
        ArrayList<Integer> cashTabIds;
        IPGPokerBackend.Domain domain;
        // The money type selects both the tab id lists from the app config and the backend domain
        // the updater works in.
        if (moneyType == PokerGameMoneyType.REAL) {
            tournamentTabIds = pokerAppConfig.getLobbyTabConfigs().getRealMoneyTabs().getPkr();
            cashTabIds = pokerAppConfig.getLobbyTabConfigs().getRealMoneyTabs().getCashFf();
            domain = IPGPokerBackend.Domain.Real;
        } else {
            tournamentTabIds = pokerAppConfig.getLobbyTabConfigs().getPlayMoneyTabs().getPkr();
            cashTabIds = pokerAppConfig.getLobbyTabConfigs().getPlayMoneyTabs().getCashFf();
            domain = IPGPokerBackend.Domain.Play;
        }
        // The updater is registered as a backend message handler before startUpdate, so it is
        // already receiving messages when updates begin; this state is passed as the listener.
        mLobbyUpdater = new PGPokerRingLobbyImpl(domain);
        activityState.appContext().sessionState().backend().registerMessageHandler(mLobbyUpdater);
        mLobbyUpdater.startUpdate(tournamentTabIds, cashTabIds, this);
    }

    private void unSubscribeFromLobbyUpdate() {
        // Without an active updater there is nothing to undo, which makes pause safe to call
        // twice.
        if (mLobbyUpdater == null) {
            return;
        }
        mLobbyUpdater.stopUpdate();
        activityState.appContext().sessionState().backend().unregisterMessageHandler(mLobbyUpdater);
        // Clearing the field marks the subscription as gone, so the next unsubscribe returns
        // early.
        mLobbyUpdater = null;
    }

    @Override
    public void ringLobbyWasUpdated(List<PGRingLobbyTableEntry> entryList) {
        // Each update is passed whole to the base class, which filters, sorts and shows it.
        handleLobbyDataUpdate(entryList);
    }
    //-------------------------------------------------------------------------------------------------------------
    @Override
    protected void internalHandleLobbyItemClick(int itemIndex, PGRingLobbyTableEntry tableEntry) {
        GamesManager gamesManager = activityState.appContext().sessionState().gameManager();

        // The selection is tracked with the row index before any game is started.
        Tracker.trackSelectRing(tableEntry, itemIndex);
        GamesManager.Result result;
        // Fast-forward entries are converted to a pool table entry, and every other cash game type
        // is converted to a cash table entry.
        if (tableEntry.getGameType() == CashGameType.FF_GAME) {
            result = gamesManager.startFastForwardGame(LobbyConverterUtils.toPoolTableEntry(tableEntry));
        } else {
            result = gamesManager.startCashGame(LobbyConverterUtils.toCashTableEntry(tableEntry));
        }

        // A table that was already added opens like a newly started one, both through the unique
        // table id in the result.
        if (result.errorCode == GamesManager.ErrorCode.OK || result.errorCode == GamesManager.ErrorCode.ALREADY_ADDED) {
            TableActivityState.OpeningData openingData = new TableActivityState.OpeningData(result.uniqueGameTableId);
            @SuppressWarnings("unchecked")
            Class tableState = BaseActivityStateFactory.stateForBaseClass(TableActivityState.class);
            activityState.startActivityState(tableState, openingData);
        } else if (result.errorCode == GamesManager.ErrorCode.GAME_LIMIT_EXCEEDED) {
            @SuppressWarnings("all")
            BasicMessagePopupPresenter maxTableNumberPopup = BasicMessagePopupPresenter.okDialog(
                            ResourcesManager.getString(RR_basepokerapp.string.common_error),
                            ResourcesManager.getString(RR_basepokerapp.string.lobby_max_table_number_reached_generic)
            );
            activityState.showDialog(maxTableNumberPopup);
        } else {
            // Any other error code gets a generic technical error dialog.
            @SuppressWarnings("all")
            BasicMessagePopupPresenter errorPopup = BasicMessagePopupPresenter.okDialog(
                            ResourcesManager.getString(RR_basepokerapp.string.common_error),
                            ResourcesManager.getString(RR_basepokerapp.string.sng_jp_general_technical_error_message)
            );
            activityState.showDialog(errorPopup);
        }

    }

    @Override
    public String activityTitle() {
        // The title comes from the cash game main-menu button text.
        return ResourcesManager.getString(RR_basepokerapp.string.main_menu_cashgame_btn);
    }

    @Override
    protected String filterResultCountString() {
        return ResourcesManager.getString(RR_basepokerapp.string.lobby_filter_result_count_tables_frmt);
    }
}
