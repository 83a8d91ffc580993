package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.tableinfo;

import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuContainer;

/**
 * The table menu panel: the menu container for a game category.
 */
public interface IPokerTableInfoPanelView extends IPokerActionView {

    ITableInfoMenuContainer menuContainer(MtctCategory mtctCategory);

    void makeVisibleMenuContainer(MtctCategory mtctCategory, boolean visible);
}
