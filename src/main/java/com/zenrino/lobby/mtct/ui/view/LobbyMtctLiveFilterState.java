/*
 * Filter state for the live tournament lobby. It matches the regular one except that its filter
 * rules come from the MttLive data set.
 */
package com.zenrino.lobby.mtct.ui.view;

import com.zenrino.config.DynaLobbyFiltersConfig;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.user.BaseLobbyFilterSettings;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.poker.vo.PokerGameMoneyType;

public class LobbyMtctLiveFilterState extends AbstractLobbyMtctFilterState {
    public LobbyMtctLiveFilterState(AppContext context, PokerGameMoneyType type,
                                    BaseLobbyFilterSettings baseFilterSettings, PGMtctLobbyEntry entry) {
        super(context, type, baseFilterSettings, entry);
    }

    /**
     * Once the inherited settings load, a null sort key falls back to time ascending, and a saved
     * choice is kept as it is.
     */
    @Override
    protected void applySettings(BaseLobbyFilterSettings uiLobbyFilterSettings) {
        super.applySettings(uiLobbyFilterSettings);

        if (sortingActiveKey == null) {
            sortingActiveKey = "KEY_LOBBY_SORTING_FILTER_TIME";
            sortingAscending = true;
        }
    }

    @Override
    protected DynaLobbyFiltersConfig.LobbyFiltersData lobbyFiltersData() {
        return getFiltersDataSet().getMttLive();
    }
}
