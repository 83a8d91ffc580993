/*
 * A cash table summary filled in one call with name, id, conversion rate, session and ticket ids
 * and regulation data; unlike the other pages, it is not an ITableInfoTabContainer.
 */
package com.zenrino.poker.tableinfo.container.tabs;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;

/**
 * The cash table summary page.
 */
public interface ITableInfoMenuSummaryTabContainer {

    void setSummaryData(String name, String id, String convertionRate, String sessionId, String ticketId, TableExtraInfoDataVo regulationtExtraInfoData);
}
