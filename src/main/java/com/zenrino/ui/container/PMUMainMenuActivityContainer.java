/*
 * Main menu container that adds a deposit panel built from PMUMainMenuDepositView and relays the
 * panel's cashier and cashback presses to the activity state. setupAdditionsView must run before
 * setAdditionsVisible, since depositView is only assigned there.
 */
package com.zenrino.ui.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.RelativeLayout;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.ui.IPMUMainMenuActivityContainer;
import com.zenrino.ui.IPMUMainMenuActivityState;
import com.zenrino.ui.container.view.PMUMainMenuDepositView;
import com.zenrino.whitelabel.lib.R;

@ActivityIdTag("MainMenuActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.Native)
public class PMUMainMenuActivityContainer extends MainMenuActivityContainer implements IPMUMainMenuActivityContainer, PMUMainMenuDepositView.Listener {

    private PMUMainMenuDepositView depositView;

    @Override
    public void setupAdditionsView(String depositTitle, String convertString, String receiveString) {
        // Inflated with a null parent, so the root's own layout attributes are not applied and the
        // params built below decide its size and placement. Each call inflates and adds a new
        // panel, and depositView refers to the latest one.
        depositView = (PMUMainMenuDepositView) LayoutInflater.from(this).inflate(R.layout.main_menu_additions_container, null);

        depositView.setupTitles(depositTitle, convertString, receiveString);
        depositView.setListener(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
        // MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so this turns on centering in
        // the parent.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, MarginLayoutParams.MATCH_PARENT);

        additionsViewContainer.addView(depositView, layoutParams);
    }

    @Override
    public void cashierButtonPressed() {
        ((IPMUMainMenuActivityState)state).onCashierButtonPressed();
    }

    @Override
    public void cashbackButtonPressed() {
        // The cashier press needs the PMU state type and casts to it, while the cashback press
        // goes through the base state type.
        state.onCashbackButtonPressed();
    }

    @Override
    public void setAdditionsVisible(boolean visible) {
        depositView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
