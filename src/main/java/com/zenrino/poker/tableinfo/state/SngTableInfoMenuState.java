/*
 * Sit-and-go menu state: it builds an SNG info tab state and forwards tournament data and the
 * players and tables page listeners to it. MttTableInfoMenuState reuses these methods with its own
 * info tab state.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentDataVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabFlightedVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabMultiDayVo;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.tableinfo.state.tabs.TableInfoMenuPlayersTabState;
import com.zenrino.poker.tableinfo.state.tabs.TableInfoMenuTablesTabState;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.utils.StringUtils;

public class SngTableInfoMenuState extends TableInfoMenuState {

    public SngTableInfoMenuState(GameSettingsVo gameSettingsVo, IRegulationIconsView.Listener listener) {
        super(gameSettingsVo, listener);
    }

    @Override
    protected ITableInfoTabMenuState createInfoState(IRegulationIconsView.Listener listener) {
        return new SngTableInfoTabMenuState(listener);
    }

    /**
     * setData and setPageListeners both reach the info tab through this cast of infoState.
     */
    protected SngTableInfoTabMenuState sngTableInfoTabMenuState() {
        return (SngTableInfoTabMenuState)infoState;
    }

    public void setData(LobbyDetailsTournamentDataVo data, String summary, int tableId, String tableName, MtctCategory categoryType,
                        String categoryName, MtctBountyType bountyType, LobbyDetailsTournamentTabMultiDayVo multiDayDataVo, LobbyDetailsTournamentTabFlightedVo flightedDataVo, TableExtraInfoDataVo dataV0) {
        // Only the summary is rewritten, through StringUtils.getUpdatedEntryName, before
        // forwarding; the other nine arguments pass through unchanged and in the same order.
        summary = StringUtils.getUpdatedEntryName(summary);
        sngTableInfoTabMenuState().setData(data, summary, tableId, tableName, categoryType, categoryName, bountyType, multiDayDataVo, flightedDataVo, dataV0);
    }

    /**
     * Hands the players-tab and tables-tab page listeners to the info tab state together.
     */
    public void setPageListeners(TableInfoMenuPlayersTabState.PlayersUpdatePageListener playersUpdatePageListener, TableInfoMenuTablesTabState.TablesUpdatePageListener tablesUpdatePageListener) {
        sngTableInfoTabMenuState().setPageListeners(playersUpdatePageListener, tablesUpdatePageListener);
    }
}
