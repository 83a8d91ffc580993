/*
 * A tab page that takes the whole list of blind level cells; SngTableInfoTabMenuState pushes it
 * whenever its tournament data carries blinds.
 */
package com.zenrino.poker.tableinfo.container.tabs;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsBlindsCellVo;
import java.util.List;

/**
 * The blinds levels page.
 */
public interface ITableInfoMenuBlindsTabContainer extends ITableInfoTabContainer {

    void updateData(List<LobbyDetailsBlindsCellVo> blinds);
}
