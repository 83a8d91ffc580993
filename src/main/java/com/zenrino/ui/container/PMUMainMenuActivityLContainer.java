/*
 * Gives the MainMenuActivityLContainer base the same deposit panel handling as
 * PMUMainMenuActivityContainer. It inflates the panel, adds it centered into
 * additionsViewContainer and forwards cashier and cashback presses to the state.
 */
package com.zenrino.ui.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.zenrino.ui.IPMUMainMenuActivityContainer;
import com.zenrino.ui.IPMUMainMenuActivityState;
import com.zenrino.ui.container.view.PMUMainMenuDepositView;
import com.zenrino.whitelabel.lib.R;

public class PMUMainMenuActivityLContainer extends MainMenuActivityLContainer
        implements IPMUMainMenuActivityContainer, PMUMainMenuDepositView.Listener {

	private PMUMainMenuDepositView depositView;

	@Override
	public void setupAdditionsView(String title, String subTitle, String caption) {
		depositView = (PMUMainMenuDepositView) LayoutInflater.from(this).inflate(R.layout.main_menu_additions_container, null);
		depositView.setupTitles(title, subTitle, caption);
		depositView.setListener(this);

		RelativeLayout.LayoutParams layoutParams =
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// MATCH_PARENT equals RelativeLayout.TRUE (-1), so this enables centering.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, LayoutParams.MATCH_PARENT);

		additionsViewContainer.addView(depositView, layoutParams);
	}

	@Override
	public void cashierButtonPressed() {
        ((IPMUMainMenuActivityState)state).onCashierButtonPressed();
	}

	@Override
	public void cashbackButtonPressed() {
        state.onCashbackButtonPressed();
	}

	/**
	 * The two-argument variant does nothing, so only the three-argument setupAdditionsView creates
	 * depositView, which setAdditionsVisible requires.
	 */
	@Override
	public void setupAdditionsView(String title, String subTitle) {
	}

	@Override
	public void setAdditionsVisible(boolean visible) {
		depositView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
