/*
 * Sit-and-go jackpot menu state: it builds an SNG jackpot info tab state and passes table data
 * straight through to it.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.regulations.IRegulationIconsView;

import java.util.List;

public class SngJpTableInfoMenuState extends TableInfoMenuState {

    public SngJpTableInfoMenuState(GameSettingsVo gameSettingsVo, IRegulationIconsView.Listener listener) {
        super(gameSettingsVo, listener);
    }

    @Override
    protected ITableInfoTabMenuState createInfoState(IRegulationIconsView.Listener listener) {
        return new SngJpTableInfoTabMenuState(listener);
    }

    /**
     * Exposes infoState as the SNG jackpot tab state that setData writes to.
     */
    protected SngJpTableInfoTabMenuState sngJpInfoState() {
        return (SngJpTableInfoTabMenuState)infoState;
    }

    /**
     * All eight values are forwarded unchanged and in the same order.
     */
    public void setData(int tableId, String summary, String payLines, String history, List<String> leaderBoardEntryList, String cashier, String tableName, TableExtraInfoDataVo dataVo) {
        sngJpInfoState().setData(tableId, summary, payLines, history, leaderBoardEntryList, cashier, tableName, dataVo);
    }
}
