/*
 * Answers top panel cashier and deposit actions by opening the cashier web page in the account
 * screen, through one lazily created shared instance.
 */
package com.zenrino.ui.state.view;

import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.customization.delegates.TopPanelActionDelegate;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.ui.state.GeneralWebActivityState;
import com.zenrino.ui.state.PMUAccountActivityState;
import com.zenrino.ui.state.PokerActivityState;

public class PMUTopPanelActionDelegate implements TopPanelActionDelegate {

    private static PMUTopPanelActionDelegate instance;

    public static PMUTopPanelActionDelegate instance() {
        if (instance == null) {
            instance = new PMUTopPanelActionDelegate();
        }
        return instance;
    }

    @Override
    public void openCashier(PokerActivityState activityState) {
        String url = PMUWebUrlProvider.buildCashierURL(activityState.appContext());
        // The title is null and the bundle carries a fixed page identifier marking the cashier as
        // opened from the top panel.
        GeneralWebActivityState.DataBundle dataBundle = new GeneralWebActivityState.DataBundle(url, null, "cashier_page_top_panel");
        activityState.startActivityState(ActivityStateFactory.stateForBaseClass(PMUAccountActivityState.class), dataBundle);
    }

    @Override
    public void openDeposite(PokerActivityState activityState) {
        // Deposit has no page of its own, so it opens the same cashier page.
        openCashier(activityState);
    }
}
