/*
 * Adds two tournament-only buttons to the sit-and-go menu: rebuy/add-on and the on-board screen.
 * Each button is found by view id and stored in the inherited buttons map under its tag id. Both
 * buttons are also registered in onFinishInflate, so the map holds them before setupButtons runs.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.view.TableInfoMenuButton;

public class MttTableInfoMenuContainer extends SngTableInfoMenuContainer {

	public MttTableInfoMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setupButtons() {
		// The base buttons are set up first, and then the two extra buttons are added to the same
		// map.
		super.setupButtons();

		TableInfoMenuButton rebuyButton = (TableInfoMenuButton)findViewById(R.id.rebuy_addon_button);
		// The label is empty, so the selector drawable alone shows what the button is, and this
		// container receives its clicks.
		rebuyButton.setup(TableInfoMenuItemTag.REBUY_ADDON.getId(), "", R.drawable.selector_table_info_menu_icon_rebuy_addon, this);
		buttons.put(TableInfoMenuItemTag.REBUY_ADDON.getId(), rebuyButton);

		TableInfoMenuButton onBoardScreenButton = (TableInfoMenuButton)findViewById(R.id.show_onBoardScreen_button);
		onBoardScreenButton.setup(TableInfoMenuItemTag.ONBOARD_SCREEN.getId(), "", R.drawable.guide_icon, this);
		buttons.put(TableInfoMenuItemTag.ONBOARD_SCREEN.getId(), onBoardScreenButton);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		TableInfoMenuButton rebuyButton = (TableInfoMenuButton)findViewById(R.id.rebuy_addon_button);
		buttons.put(TableInfoMenuItemTag.REBUY_ADDON.getId(), rebuyButton);

		TableInfoMenuButton onBoardScreenButton = (TableInfoMenuButton)findViewById(R.id.show_onBoardScreen_button);
		onBoardScreenButton.setup(TableInfoMenuItemTag.ONBOARD_SCREEN.getId(), "", R.drawable.guide_icon, this);
		buttons.put(TableInfoMenuItemTag.ONBOARD_SCREEN.getId(), onBoardScreenButton);
	}
}
