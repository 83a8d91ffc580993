/*
 * Tab menu for sit-and-go tables with six tabs: tournament, blinds, prizes, players, tables and
 * history. After inflation it binds each tab's button and content view into protected fields, and
 * the two lookup methods map a tag to them. It keeps the full item list given to setup, so
 * showTabItem can drop or restore the tables tab by calling the parent's setup again with a
 * filtered list or the full one.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.tableinfo.tabs.TableInfoMenuBlindsTabContainer;
import com.zenrino.poker.tableinfo.tabs.TableInfoMenuHistoryTabContainer;
import com.zenrino.poker.tableinfo.tabs.TableInfoMenuPlayersTabContainer;
import com.zenrino.poker.tableinfo.tabs.TableInfoMenuPrizePoolTabContainer;
import com.zenrino.poker.tableinfo.tabs.TableInfoMenuTablesTabContainer;
import com.zenrino.poker.tableinfo.tabs.TableInfoMenuTournamentTabContainer;
import com.zenrino.poker.tableinfo.view.TableInfoTabMenuButton;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.ArrayList;
import java.util.List;

public class SngTableInfoTabMenuContainer extends TableInfoTabMenuContainer {
    /**
     * Full item list from the last setup call, never filtered. It is null until setup runs, and
     * showTabItem does nothing extra while it is null.
     */
    private List<TableInfoMenuItem> allElements;

	/**
	 * The fields are protected so the MTT subclass can map the same views to its own tags.
	 */
	protected TableInfoTabMenuButton tournamentButton;
        protected TableInfoTabMenuButton blindsButton;
        protected TableInfoTabMenuButton prizesButton;
        protected TableInfoTabMenuButton playersButton;
        protected TableInfoTabMenuButton tablesButton;
        protected TableInfoTabMenuButton historyButton;

        protected TableInfoMenuTournamentTabContainer tournamentView;
        protected TableInfoMenuBlindsTabContainer blindsView;
        protected TableInfoMenuPrizePoolTabContainer prizesView;
        protected TableInfoMenuPlayersTabContainer playersView;
        protected TableInfoMenuTablesTabContainer tablesView;
        protected TableInfoMenuHistoryTabContainer historyView;


	public SngTableInfoTabMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		tournamentButton = (TableInfoTabMenuButton)findViewById(R.id.sng_tab_button);
                blindsButton = (TableInfoTabMenuButton)findViewById(R.id.blinds_tab_button);
                prizesButton = (TableInfoTabMenuButton)findViewById(R.id.prizes_tab_button);
                playersButton = (TableInfoTabMenuButton)findViewById(R.id.players_tab_button);
                tablesButton = (TableInfoTabMenuButton)findViewById(R.id.tables_tab_button);
                historyButton = (TableInfoTabMenuButton)findViewById(R.id.history_tab_button);
	    
		tournamentView = (TableInfoMenuTournamentTabContainer)findViewById(R.id.sng_tab_container);
                blindsView = (TableInfoMenuBlindsTabContainer)findViewById(R.id.blinds_tab_container);
                prizesView = (TableInfoMenuPrizePoolTabContainer)findViewById(R.id.prizes_tab_container);
                playersView = (TableInfoMenuPlayersTabContainer)findViewById(R.id.players_tab_container);
                tablesView = (TableInfoMenuTablesTabContainer)findViewById(R.id.tables_tab_container);
                historyView = (TableInfoMenuHistoryTabContainer)findViewById(R.id.history_tab_container);
	}

	@Override
	public ITableInfoTabContainer tabContainerForTag(int tag) {
		// The SNG tag selects the tournament tab, and a tag that matches none of the six gives
		// null.
		return   tag == TableInfoTabMenuItemTag.SNG.getId()     ? tournamentView :
                 tag == TableInfoTabMenuItemTag.BLINDS.getId()  ? blindsView :
                 tag == TableInfoTabMenuItemTag.PRIZES.getId()  ? prizesView :
                 tag == TableInfoTabMenuItemTag.PLAYERS.getId() ? playersView :
                 tag == TableInfoTabMenuItemTag.TABLES.getId()  ? tablesView :
                 tag == TableInfoTabMenuItemTag.HISTORY.getId() ? historyView : null;
	}

    @Override
    protected TableInfoTabMenuButton buttonForTag(int tag) {
        // This uses the same tag order as tabContainerForTag, so each tag's button and content
        // view stay paired.
        if (tag == TableInfoTabMenuItemTag.SNG.getId())     return tournamentButton;
        if (tag == TableInfoTabMenuItemTag.BLINDS.getId())  return blindsButton;
        if (tag == TableInfoTabMenuItemTag.PRIZES.getId())  return prizesButton;
        if (tag == TableInfoTabMenuItemTag.PLAYERS.getId()) return playersButton;
        if (tag == TableInfoTabMenuItemTag.TABLES.getId())  return tablesButton;
        if (tag == TableInfoTabMenuItemTag.HISTORY.getId()) return historyButton;
        return null;
    }


    @Override
    public void setup(List<TableInfoMenuItem> allElements) {
        // The list is stored so that a later showTabItem can rebuild the menu from all items, even
        // after the tables tab has been filtered out.
        this.allElements = allElements;
        super.setup(allElements);
    }

    @Override
    public void showTabItem(int contentItem, boolean visible) {
        // The parent applies its own visibility handling first; the extra work below applies only
        // to the tables tab.
        super.showTabItem(contentItem, visible);

        if (allElements == null) {
            return;
        }

        if (contentItem == TableInfoTabMenuItemTag.TABLES.getId()) {
            if (visible) {
                // A non-null item means the tables tab is already in the current setup, so it is
                // not rebuilt.
                if (contentItemFromTag(contentItem) != null) {
                    return;
                }
                // Setting up again with the full stored list brings the tables tab back in its
                // original place among the others.
                super.setup(allElements);
            } else {
                // If the tables tab is already absent, hiding it again does nothing.
                if (contentItemFromTag(contentItem) == null) {
                    return;
                }
                // For example, if allElements holds tournament, blinds, tables and history, then
                // the parent gets tournament, blinds and history. allElements itself is left
                // unchanged, so a later show restores all four.
                List<TableInfoMenuItem> found = new ArrayList<TableInfoMenuItem>();
                for (TableInfoMenuItem item : allElements) {
                    if (item.getTag() != TableInfoTabMenuItemTag.TABLES.getId()) {
                        found.add(item);
                    }
                }
                super.setup(found);
            }
        }
    }
}
