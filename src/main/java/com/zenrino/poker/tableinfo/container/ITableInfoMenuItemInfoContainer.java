package com.zenrino.poker.tableinfo.container;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.regulations.IRegulationIconsView;

/**
 * The cash table's info page: name, id, description, history, conversion rate and regulation
 * data.
 */
public interface ITableInfoMenuItemInfoContainer extends ITableInfoTabContainer {

    void setTableName(String name);

    void setTableInfo(String info);

    void setTableExtraInfo(TableExtraInfoDataVo tableExtraInfo);

    void setTableHistory(String history);

    void setTableId(String tableId);

    void setTableConversionRate(String tableConversionRate);

    void setRegulationIconClickListener(IRegulationIconsView.Listener iconClickListener);
}
