/*
 * A tab page that lists player rows and also has paging buttons through
 * INavigationControlContainer; the bounty type comes with each list of rows.
 */
package com.zenrino.poker.tableinfo.container.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuPlayersTabCellVo;
import java.util.List;

/**
 * The players page, paged with first/prev/next/last buttons.
 */
public interface ITableInfoMenuPlayersTabContainer extends ITableInfoTabContainer, INavigationControlContainer {

    void updateDataList(List<TableInfoMenuPlayersTabCellVo> players, MtctBountyType mtctBountyType);
}
