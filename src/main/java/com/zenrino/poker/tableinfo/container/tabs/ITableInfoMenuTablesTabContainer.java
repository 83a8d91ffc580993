/*
 * A tab page that replaces its whole list of table rows for each page and has paging buttons;
 * TableInfoMenuTablesTabState drives both.
 */
package com.zenrino.poker.tableinfo.container.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuTablesTabCellVo;
import java.util.List;

/**
 * The tournament tables page, paged.
 */
public interface ITableInfoMenuTablesTabContainer extends ITableInfoTabContainer, INavigationControlContainer {

    void updateDataList(List<TableInfoMenuTablesTabCellVo> tablesList);
}
