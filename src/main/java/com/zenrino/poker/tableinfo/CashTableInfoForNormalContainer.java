/*
 * Table-info menu for cash tables. It adds a cashier button to the base buttons and inflates a
 * tabbed content panel from a ViewStub the first time it is needed. setActiveInfoContainer shows
 * or hides that panel once it exists.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewStub;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.view.TableInfoMenuButton;

public class CashTableInfoForNormalContainer extends TableInfoMenuContainer {

	private CashTableInfoForTabMenuContainer cashTabContainer;
    private PokerTableInfoTabMenuContainer cashWithOuttabContainer;
	
	public CashTableInfoForNormalContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
    @Override
    public void setupButtons() {
    	super.setupButtons();

		TableInfoMenuButton btn = (TableInfoMenuButton)findViewById(R.id.cashier_button);
		// Registers the button in the inherited buttons map under the cashier tag id with an empty
		// title. super runs first, so the base buttons are in place beforehand.
		btn.setup(TableInfoMenuItemTag.CASHIER.getId(), "", R.drawable.selector_table_info_menu_icon_cashier,this);
        buttons.put(TableInfoMenuItemTag.CASHIER.getId(), btn);
    }

	@Override
	protected CashTableInfoForTabMenuContainer infoViewContainer() {
		return summaryGameRulesContainer();
	}

    protected CashTableInfoForTabMenuContainer summaryGameRulesContainer() {
		// The inflated panel is cached, so the ViewStub is inflated only once. Inflating replaces
		// the stub in the layout.
		if(cashTabContainer==null){
            ViewStub stub = (ViewStub) findViewById(R.id.info_content);
			cashTabContainer = (CashTableInfoForTabMenuContainer)stub.inflate();
		}
        return cashTabContainer;
    }

	@Override
	public void setActiveInfoContainer(boolean active) {
		// Switches between VISIBLE and GONE, so a hidden panel takes no layout space. Nothing
		// happens before the panel has been inflated.
		if (cashTabContainer != null)
			cashTabContainer.setVisibility(active?VISIBLE:GONE);
        else if (cashWithOuttabContainer != null)
            cashWithOuttabContainer.setVisibility(active?VISIBLE:GONE);
	}
}
