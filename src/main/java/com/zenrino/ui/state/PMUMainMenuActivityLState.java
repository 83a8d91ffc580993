/*
 * Main menu state that fills the additional button row with deposit, cashier and optional cashback
 * labels. Presses on these buttons open web pages in PMUAccountActivityState. Each button press
 * records a tracker event and builds its URL from PMUWebUrlProvider at that moment. It then starts
 * the account state with a title and a page name that tells which entry opened it.
 */
package com.zenrino.ui.state;

import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.trackers.impl.TrackingEventSource;
import com.zenrino.ui.IPMUMainMenuActivityContainer;
import com.zenrino.ui.IPMUMainMenuActivityState;
import com.zenrino.utils.StringUtils;

@ActivityIdTag("MainMenuActivityId")
public class PMUMainMenuActivityLState extends MainMenuActivityLState implements IPMUMainMenuActivityState {

	@Override
	protected void setupAdditionsView() {
		// The deposit and cashier labels are always set. The cashback label stays null unless a
		// non-empty cashback URL can be built, and null is passed to the container as is. The
		// container must implement IPMUMainMenuActivityContainer.
		String    depositText  = ResourcesManager.getString(RR_basepokerapp.string.main_menu_account_btn); 
		String    cashierText  = ResourcesManager.getString(RR_basepokerapp.string.main_menu_cashier_btn);
		String    cashbackText = null;
		
		if(!StringUtils.isNullOrEmpty(PMUWebUrlProvider.buildCashbackURL(appContext()))){
			cashbackText = ResourcesManager.getString(RR_basepokerapp.string.main_menu_cashback_btn);
		}

		((IPMUMainMenuActivityContainer) container()).setupAdditionsView(depositText, cashierText, cashbackText);
	}
	
	@Override
    public void onDepositButtonPressed() {
        // The deposit button opens the account page, not the cashier; openDeposit below is the one
        // that opens the cashier.
        Tracker.trackAccessAccountPage();
        final String url = PMUWebUrlProvider.buildAccountURL(appContext());

        GeneralWebActivityState.DataBundle dataBundle = new GeneralWebActivityState.DataBundle(url,
                ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_account_settings),
                "account_page");
        startActivityState(ActivityStateFactory.stateForBaseClass(PMUAccountActivityState.class), dataBundle);
    }

    @Override
    public void onCashbackButtonPressed() {
        Tracker.trackAccessCashbackPage();
        openCashBack("cashback_page_main_menu");
    }

    /**
     * The native menu and main menu cashier entries differ only in tracker source and page name.
     */
    @Override
    public void openCashier() {
        Tracker.trackAccessCashierPage(TrackingEventSource.NATIVE_MENU);
        openCashier("cashier_page_native_menu");
    }

    /** After a registration the deposit is made on the cashier page. */
    @Override
    public void openDeposit() {
        // Unlike the other cashier entry points, this one makes no tracker call.
        openCashier("cashier_page_registration");
    }

    @Override
    public void onCashierButtonPressed() {
        Tracker.trackAccessCashierPage(TrackingEventSource.MAIN_MENU);
        openCashier("cashier_page_main_menu");
    }

    /**
     * Shared by every cashier entry point; the cashier URL is built anew on each call.
     */
    private void openCashier(String pageName) {
        String cashierURL =  PMUWebUrlProvider.buildCashierURL(appContext());

        GeneralWebActivityState.DataBundle dataBundle = new GeneralWebActivityState.DataBundle(cashierURL,
                ResourcesManager.getString(RR_basepokerapp.string.main_menu_cashier_btn),
                pageName);

        startActivityState(ActivityStateFactory.stateForBaseClass(PMUAccountActivityState.class), dataBundle);
    }

    /**
     * Builds the cashback URL again at press time, separately from the check made when the labels
     * were set.
     */
    private void openCashBack(String pageName) {
        final String url = PMUWebUrlProvider.buildCashbackURL(appContext());

        GeneralWebActivityState.DataBundle dataBundle = new GeneralWebActivityState.DataBundle(url,
                ResourcesManager.getString(RR_basepokerapp.string.main_menu_cashback_btn),
                pageName);
        startActivityState(ActivityStateFactory.stateForBaseClass(PMUAccountActivityState.class), dataBundle);
    }


}
