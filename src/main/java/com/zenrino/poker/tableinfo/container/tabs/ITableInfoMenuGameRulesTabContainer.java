/*
 * A tab page with a title and body text; the cash table state fills both with the short deck
 * rules.
 */
package com.zenrino.poker.tableinfo.container.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;

/**
 * The game rules page.
 */
public interface ITableInfoMenuGameRulesTabContainer extends ITableInfoTabContainer {

    void setgameRules(String nameText);

    void setGameRulesContent(String contentText);
}
