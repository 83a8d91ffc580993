/*
 * Cash-table tab menu with a summary tab, a game-rules tab and a second summary tab. Each tag is
 * mapped to the button and content view found after inflation. The full item list from setup is
 * kept so that showTabItem can hide tabs by re-running the parent's setup with a filtered list,
 * and bring them back with the full list. Hiding the summary also moves the selection from game
 * rules to the second summary.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.tableinfo.tabs.TableinfoMenuGameRulesTabContainer;
import com.zenrino.poker.tableinfo.view.TableInfoTabMenuButton;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.regulations.IRegulationIconsView;

import java.util.ArrayList;
import java.util.List;

public class CashTableInfoForTabMenuContainer extends TableInfoTabMenuContainer{
	protected PokerTableInfoTabMenuContainer summaryView;
	protected TableInfoTabMenuButton summaryButton;
	
    /**
     * The second summary container and its button, reached through the SUMMARYDUMMY tag.
     */
    protected PokerTableInfoTabMenuContainer summaryViewDummy;
    protected TableInfoTabMenuButton summaryButtondummyButton;

	protected TableinfoMenuGameRulesTabContainer gameRulesView;
	protected TableInfoTabMenuButton gamerulesButton;
	/**
	 * Unfiltered item list from the last setup. showTabItem filters from it and does nothing while
	 * it is null.
	 */
	private List<TableInfoMenuItem> allElements;
	private IRegulationIconsView regulationView;
	
	public CashTableInfoForTabMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		summaryButton = (TableInfoTabMenuButton)findViewById(R.id.summary_info_tab_button);
		gamerulesButton = (TableInfoTabMenuButton)findViewById(R.id.gamerules_info_tab_button);
        summaryButtondummyButton = (TableInfoTabMenuButton)findViewById(R.id.summary_info_tab_button_dummy);
		summaryView = (PokerTableInfoTabMenuContainer)findViewById(R.id.summary_info_container);
        summaryViewDummy = (PokerTableInfoTabMenuContainer)findViewById(R.id.summary_info_container_info);
		gameRulesView = (TableinfoMenuGameRulesTabContainer)findViewById(R.id.gamerules_info_container);
	}

	@Override
	public ITableInfoTabContainer tabContainerForTag(int tag) {
    	if(tag == TableInfoTabMenuItemTag.SUMMARY.getId())
    		return summaryView;
    	if(tag == TableInfoTabMenuItemTag.GAMERULES.getId())
    		return gameRulesView;
        if(tag == TableInfoTabMenuItemTag.SUMMARYDUMMY.getId())
            return summaryViewDummy;
    	// Any other tag gives null, and callers must handle it.
    	return null;
	}

	@Override
	protected TableInfoTabMenuButton buttonForTag(int tag) {
    	if(tag == TableInfoTabMenuItemTag.SUMMARY.getId())
    		return summaryButton;
    	if(tag == TableInfoTabMenuItemTag.GAMERULES.getId())
    		return gamerulesButton;
        if(tag == TableInfoTabMenuItemTag.SUMMARYDUMMY.getId())
            return  summaryButtondummyButton;
		return  null;
	}

	@Override
	public void setup(List<TableInfoMenuItem> items) {
		// Stored before delegating, so later filtering always starts from the unfiltered list.
		allElements = items;
		super.setup(items);
	}

	@Override
	public void showTabItem(int tag, boolean visible) {
		// The parent toggles the tab first. Everything after this only rebuilds which tabs the
		// parent holds.
		super.showTabItem(tag, visible);
        List<TableInfoMenuItem> elements = new ArrayList<TableInfoMenuItem>();

		// There is nothing to rebuild before setup has been called.
		if(allElements==null)
			return;

        // Showing stops if the tag's page is already present, and otherwise restores the full
        // list. That also brings back tabs hidden through the other branch. Other tags get only
        // the parent's toggle.
        if(tag == TableInfoTabMenuItemTag.SUMMARY.getId()) {
            if(visible) {
                if(contentItemFromTag(tag)!=null)
                    return;

                super.setup(allElements);
            } else {

                // A summary page that is already absent counts as hidden, which avoids a second
                // rebuild.
                if(contentItemFromTag(tag)==null)
                    return;

                for(TableInfoMenuItem menuItem : allElements) {
                    if(menuItem.getTag() == TableInfoTabMenuItemTag.SUMMARY.getId())
                        continue;
                    elements.add(menuItem);
                }
                super.setup(elements);
                // Once the summary is gone, the selection moves from game rules to the second
                // summary.
                switchToItem(TableInfoTabMenuItemTag.GAMERULES.getId(),TableInfoTabMenuItemTag.SUMMARYDUMMY.getId());
            }
        } else if((tag == TableInfoTabMenuItemTag.SUMMARYDUMMY.getId()) || (tag == TableInfoTabMenuItemTag.GAMERULES.getId())) {
            if(visible) {

                if(contentItemFromTag(tag)!=null)
                    return;

                super.setup(allElements);
            } else {

                // The presence check uses only the requested tag. If that tag's page is absent,
                // the pair counts as already hidden.
                if(contentItemFromTag(tag)==null)
                    return;

                for(TableInfoMenuItem menuItem : allElements) {
                    if( (menuItem.getTag() == TableInfoTabMenuItemTag.SUMMARYDUMMY.getId())
                            || (menuItem.getTag() == TableInfoTabMenuItemTag.GAMERULES.getId()))
                        continue;
                    elements.add(menuItem);
                }
                super.setup(elements);
            }
        }
	}
}
