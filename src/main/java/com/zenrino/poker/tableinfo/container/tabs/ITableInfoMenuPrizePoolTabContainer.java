/*
 * A tab page that takes a list of prize lines and a description; the SNG state passes the prize
 * pool text as that description.
 */
package com.zenrino.poker.tableinfo.container.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import java.util.List;

/**
 * The prize pool page.
 */
public interface ITableInfoMenuPrizePoolTabContainer extends ITableInfoTabContainer {

    void updateData(List<String> prizesList, String description);

    void setTitle(String str);
}
