/*
 * Tab menu for SNG jackpot tables, with just two tabs: jackpot and history. It binds each tab's
 * button and content view after the parent's onFinishInflate, and the two lookup methods map a tab
 * tag to them.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.tableinfo.tabs.TableInfoMenuHistoryTabContainer;
import com.zenrino.poker.tableinfo.tabs.TableInfoMenuSngJpTabContainer;
import com.zenrino.poker.tableinfo.view.TableInfoTabMenuButton;

public class SngJpTableInfoTabMenuContainer extends TableInfoTabMenuContainer {

    private TableInfoTabMenuButton sngJpButton;
    private TableInfoTabMenuButton historyButton;

    private TableInfoMenuSngJpTabContainer sngJpView;
    private TableInfoMenuHistoryTabContainer historyView;


	public SngJpTableInfoTabMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

        sngJpButton = (TableInfoTabMenuButton)findViewById(R.id.sng_jp_tab_button);
        historyButton = (TableInfoTabMenuButton)findViewById(R.id.history_tab_button);

        sngJpView = (TableInfoMenuSngJpTabContainer)findViewById(R.id.sng_jp_tab_container);
        historyView = (TableInfoMenuHistoryTabContainer)findViewById(R.id.history_tab_container);
	}

	@Override
	public ITableInfoTabContainer tabContainerForTag(int tag) {
        // Any tag other than SNG_JP or HISTORY, for example BLINDS, gives null, because this
        // layout has no other tabs.
        return   tag == TableInfoTabMenuItemTag.SNG_JP.getId()      ? sngJpView :
                 tag == TableInfoTabMenuItemTag.HISTORY.getId()   ? historyView : null;
	}

    @Override
    protected TableInfoTabMenuButton buttonForTag(int tag) {
        // This accepts the same two tags as tabContainerForTag; a new tab has to be added to both
        // methods so that each button keeps a matching view.
        if (tag == TableInfoTabMenuItemTag.SNG_JP.getId())    return sngJpButton;
        if (tag == TableInfoTabMenuItemTag.HISTORY.getId())   return historyButton;
        return null;
    }
}
