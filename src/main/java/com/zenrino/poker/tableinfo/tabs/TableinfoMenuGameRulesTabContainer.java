/*
 * Shows a game-rules title and body text. After inflation it keeps references to two text views,
 * and setgameRules and setGameRulesContent write caller-supplied strings into them.
 * tabContainerForTag always returns null.
 */
package com.zenrino.poker.tableinfo.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuGameRulesTabContainer;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.List;

public class TableinfoMenuGameRulesTabContainer extends LinearLayout implements ITableInfoMenuGameRulesTabContainer  {
	
	private TextView gameRules_ttile;
	private TextView getGameRules_content;

	public TableinfoMenuGameRulesTabContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		// The lookups run before super.onFinishInflate. This still works because the children are
		// already attached when this callback fires. Both setters use these fields, so they must
		// not be called before inflation finishes.
		gameRules_ttile = (TextView) findViewById(R.id.shortdeck_gamemenu_gamerules_title);
		getGameRules_content = (TextView) findViewById(R.id.shortdeck_gamemenu_gamerules_content);
		super.onFinishInflate();
	}

	@Override
	public void setListener(ITableInfoTabMenuContainer.Listener listener) {
	}

	@Override
	public void setup(List<TableInfoMenuItem> tabList) {
	}

	@Override
	public void showTabItem(int tabId, boolean show) {
	}

	@Override
	public void switchToItem(int tabId, int subId) {
	}

	@Override
	public ITableInfoTabContainer tabContainerForTag(int tagId) {
		return null;
	}

	@Override
	public void setgameRules(String nameText) {
		gameRules_ttile.setText(nameText);
		
	}

	@Override
	public void setGameRulesContent(String contentText) {
		getGameRules_content.setText(contentText);
		
	}

}
