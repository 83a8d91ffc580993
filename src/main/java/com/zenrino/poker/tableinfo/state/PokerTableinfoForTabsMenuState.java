/*
 * Drives the cash table's info page through two tabs. Summary data goes to an inner
 * PokerTableInfoTabMenuState attached to the SUMMARYDUMMY page, while this class fills and shows
 * the game rules page only for short deck. setData may come before or after the container is
 * attached. Both paths end in updateGameRules, so the rules tab matches the last game type stored
 * either way.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuItemInfoContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuGameRulesTabContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

/**
 * The cash table's info page: a summary tab (name, id, stakes, history, conversion rate) and,
 * for short deck, a game rules tab.
 */
public class PokerTableinfoForTabsMenuState extends TableInfoTabMenuState {

    /**
     * Inner state for the summary page; it shares this page's regulation icon listener.
     */
    private final PokerTableInfoTabMenuState summaryState;
    private PokerGameType gameType;

    public PokerTableinfoForTabsMenuState(IRegulationIconsView.Listener listener) {
        super(listener);
        summaryState = new PokerTableInfoTabMenuState(listener);
    }

    @Override
    protected void addDefaultItems() {
        addItem(TableInfoTabMenuItemTag.SUMMARYDUMMY.getId());
        addItem(TableInfoTabMenuItemTag.GAMERULES.getId());
    }

    @Override
    protected void setupTabContainers() {
        ITableInfoTabContainer summary = container.tabContainerForTag(TableInfoTabMenuItemTag.SUMMARYDUMMY.getId());
        // The summary state is attached only when the page found for SUMMARYDUMMY is the info
        // container type.
        if (summary instanceof ITableInfoMenuItemInfoContainer) {
            summaryState.attachToContainer(summary);
        }
        updateGameRules();
    }

    @Override
    public void detachFromContainer() {
        summaryState.detachFromContainer();
        super.detachFromContainer();
    }

    @Override
    public void setActive(boolean active) {
        // Only the summary state reacts to activation; the game rules tab is updated on setup and
        // on setData instead.
        summaryState.setActive(active);
    }

    public void setData(String tableName, int tableId, String tableInfo, String history, String currencyRate,
                        TableExtraInfoDataVo extraData, PokerGameType gameType) {
        // Stored before updateGameRules runs, since that method reads it.
        this.gameType = gameType;
        summaryState.setData(tableName, tableId, tableInfo, history, currencyRate, extraData);
        updateGameRules();
    }

    /** The game rules tab shows the short deck rules, and only on short deck tables. */
    private void updateGameRules() {
        // Before attach there is no container; setupTabContainers applies the stored gameType
        // later.
        if (container == null) {
            return;
        }
        boolean shortDeck = gameType == PokerGameType.SHORT_DECK;
        ITableInfoTabContainer rules = container.tabContainerForTag(TableInfoTabMenuItemTag.GAMERULES.getId());
        if (shortDeck && rules instanceof ITableInfoMenuGameRulesTabContainer) {
            ((ITableInfoMenuGameRulesTabContainer) rules).setgameRules(ResourcesManager.getString(RR_basepokerapp.string.short_deck_game_rules_tab_title));
            ((ITableInfoMenuGameRulesTabContainer) rules).setGameRulesContent(ResourcesManager.getString(RR_basepokerapp.string.short_deck_game_rules_tab_content));
        }
        // Visibility is set whatever the page type, so a table that is not short deck, including
        // one whose gameType is still null, hides the tab.
        container.showTabItem(TableInfoTabMenuItemTag.GAMERULES.getId(), shortDeck);
    }
}
