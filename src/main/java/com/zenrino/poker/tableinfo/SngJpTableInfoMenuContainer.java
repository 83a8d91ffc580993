/*
 * Menu container for SNG jackpot tables. Its info panel is a SngJpTableInfoTabMenuContainer,
 * inflated once from the info_content stub and then cached. setActiveInfoContainer switches that
 * panel between VISIBLE and GONE and does nothing before it exists.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import com.zenrino.poker.droid.lib.R;

public class SngJpTableInfoMenuContainer extends TableInfoMenuContainer {
	private SngJpTableInfoTabMenuContainer sngJpTabContainer;

	public SngJpTableInfoMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected TableInfoTabMenuContainer infoViewContainer() {
		return sngJpViewContainer();
	}

	/**
	 * The stub can be inflated only once, so the field is the only way back to the panel
	 * afterwards.
	 */
	protected SngJpTableInfoTabMenuContainer sngJpViewContainer() {
		if (sngJpTabContainer == null) {
			ViewStub infoStab = (ViewStub) findViewById(R.id.info_content);
            View container = infoStab.inflate();
            sngJpTabContainer = (SngJpTableInfoTabMenuContainer)container;
		}
		return sngJpTabContainer;
	}

	@Override
	public void setActiveInfoContainer(boolean isActive) {
		if (sngJpTabContainer != null) {
			sngJpTabContainer.setVisibility(isActive ? VISIBLE : GONE);
		}
	}
}
