/*
 * Menu container for plain sit-and-go tables. Its info panel is a SngTableInfoTabMenuContainer,
 * inflated from the info_content stub on the first infoViewContainer call and then cached.
 * Visibility toggling does nothing until that happens.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import com.zenrino.poker.droid.lib.R;

public class SngTableInfoMenuContainer extends TableInfoMenuContainer {
	private SngTableInfoTabMenuContainer sngTabContainer;

	public SngTableInfoMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected TableInfoTabMenuContainer infoViewContainer() {
		return sngViewContainer();
	}

	/**
	 * Caching is required because a ViewStub cannot be inflated a second time.
	 */
	protected SngTableInfoTabMenuContainer sngViewContainer() {
		if (sngTabContainer == null) {
			ViewStub infoStab = (ViewStub) findViewById(R.id.info_content);
            View container = infoStab.inflate();
            sngTabContainer = (SngTableInfoTabMenuContainer)container;
		}
		return sngTabContainer;
	}

	@Override
	public void setActiveInfoContainer(boolean isActive) {
		if (sngTabContainer != null) {
			sngTabContainer.setVisibility(isActive ? VISIBLE : GONE);
		}
	}
}
