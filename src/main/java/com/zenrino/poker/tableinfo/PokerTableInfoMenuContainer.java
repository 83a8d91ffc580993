/*
 * Menu container for cash tables. It adds cashier and reduce-funds buttons to the base set. Its
 * info panel is inflated from the info_content stub the first time infoViewContainer asks for it,
 * and is then cached. The inflated root must be a CashTableInfoForTabMenuContainer or the cast
 * throws.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.view.TableInfoMenuButton;

public class PokerTableInfoMenuContainer extends TableInfoMenuContainer {
	private CashTableInfoForTabMenuContainer pokerTabContainer;

	public PokerTableInfoMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setupButtons() {
		super.setupButtons();

		TableInfoMenuButton cashierButton = (TableInfoMenuButton)findViewById(R.id.cashier_button);
		cashierButton.setup(TableInfoMenuItemTag.CASHIER.getId(), "", R.drawable.selector_table_info_menu_icon_cashier, this);
		buttons.put(TableInfoMenuItemTag.CASHIER.getId(), cashierButton);

		TableInfoMenuButton reduceFundsButton = (TableInfoMenuButton)findViewById(R.id.reduce_funds_button);
		// Reduce funds uses the cashier icon selector but has its own tag, so clicks on the two
		// buttons can be told apart by tag.
		reduceFundsButton.setup(TableInfoMenuItemTag.REDUCE_FUNDS.getId(), "", R.drawable.selector_table_info_menu_icon_cashier, this);
		buttons.put(TableInfoMenuItemTag.REDUCE_FUNDS.getId(), reduceFundsButton);
	}

	@Override
	protected ITableInfoTabMenuContainer infoViewContainer() {
		return pokerViewContainer();
	}

	/**
	 * A ViewStub can be inflated only once and leaves the hierarchy afterwards, so later calls
	 * must use the cached field; looking the stub up again would return null.
	 */
	protected CashTableInfoForTabMenuContainer pokerViewContainer() {
		if (pokerTabContainer == null) {
			ViewStub infoStab = (ViewStub) findViewById(R.id.info_content);
            View container = infoStab.inflate();
            pokerTabContainer = (CashTableInfoForTabMenuContainer) container;
		}
		return pokerTabContainer;
	}

	@Override
	public void setActiveInfoContainer(boolean isActive) {
		// Before the panel has been inflated there is nothing to toggle, so this does nothing and
		// does not trigger inflation.
		if (pokerTabContainer != null) {
			pokerTabContainer.setVisibility(isActive ? VISIBLE : GONE);
		}
	}
}
