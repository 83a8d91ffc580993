/*
 * Cash-table menu state that builds a poker info tab state and forwards table data to it,
 * optionally opening the menu straight onto the game rules tab.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.regulations.IRegulationIconsView;

public class PokerTableInfoMenuState extends TableInfoMenuState {

    IRegulationIconsView.Listener regIconListener;


	public PokerTableInfoMenuState(GameSettingsVo gameSettingsVo,
			IRegulationIconsView.Listener listener) {
		super(gameSettingsVo, listener);
		regIconListener = listener;
	}

	@Override
	protected ITableInfoTabMenuState createInfoState(IRegulationIconsView.Listener listener) {
		return new PokerTableinfoForTabsMenuState(listener);
	}
	
	protected PokerTableinfoForTabsMenuState pokerInfoState() {
		return (PokerTableinfoForTabsMenuState)infoState;
	}

	
	public void setData(BaseTableInfoDataVo dataVo, String chipSize, boolean showGameRules) {
		// Only these seven fields of the data object are passed on.
		pokerInfoState().setData(dataVo.tableName, dataVo.tableId, chipSize, dataVo.history, dataVo.currencyRate, dataVo.tableExtraInfoDataVo, dataVo.gameType);
        // With showGameRules set, opens the menu, selects the INFO item, then checks the GAMERULES
        // tab button, unchecking SUMMARYDUMMY's, and scrolls its page into view.
        if(showGameRules){
        onOpenButtonPressed();
		itemButtonPressed(TableInfoMenuItemTag.INFO.getId());
		container.infoContainer().switchToItem(TableInfoTabMenuItemTag.SUMMARYDUMMY.getId(),TableInfoTabMenuItemTag.GAMERULES.getId());	
        }
	}

}
