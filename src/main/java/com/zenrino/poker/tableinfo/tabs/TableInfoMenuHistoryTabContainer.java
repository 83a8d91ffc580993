/*
 * Holds a single text view that shows a block of history text. onFinishInflate looks the view up
 * and setHistory replaces its whole text, so setHistory must only be called after inflation. The
 * other tab-menu methods do nothing here.
 */
package com.zenrino.poker.tableinfo.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuHistoryTabContainer;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.List;

public class TableInfoMenuHistoryTabContainer extends LinearLayout implements ITableInfoMenuHistoryTabContainer {

    private TextView history;

    public TableInfoMenuHistoryTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Looked up on every inflate, including in the layout editor, since this container has no
        // edit-mode check.
        history = (TextView) findViewById(R.id.ingamemenu_history);
        super.onFinishInflate();
    }

    @Override
    public void setHistory(String historyText) {
        // Each call overwrites the previous text rather than appending to it.
        history.setText(historyText);
    }

    @Override
    public void switchToItem(int itemIndex, int subItemIndex) {
    }

    @Override
    public void setup(List<TableInfoMenuItem> tabItems) {
    }

    @Override
    public void setListener(ITableInfoTabMenuContainer.Listener listener) {
    }

    @Override
    public void showTabItem(int tabIndex, boolean status) {
    }

    @Override
    public ITableInfoTabContainer tabContainerForTag(int tabIndex) {
        return null;
    }
}
