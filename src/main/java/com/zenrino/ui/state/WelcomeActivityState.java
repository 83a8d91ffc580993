/*
 * Abstract base for welcome screens that reacts to why the screen was opened. It reads and clears
 * the opening data on attach, and again whenever it becomes top while a container exists. Each
 * OpenReason then gets its own mix of login preparation, auto-login and dialogs. Subclasses decide
 * whether a session can be restored and how auto-login runs, and may override the empty login
 * hooks. showMainMenu is the shared exit to the main menu.
 */
package com.zenrino.ui.state;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;

@ActivityIdTag("WelcomeActivityId")
public abstract class WelcomeActivityState extends PokerActivityState {
    
    public enum OpenReason { START, CONNECTION_LOST, LOGOUT, USER_KICKED, HANDSHAKE_FAILED }

    public static class OpeningData {
        
        /**
         * The message is shown only for LOGOUT and USER_KICKED, and only when it is not null.
         */
        public final OpenReason reason;
		public final String message;
       
        public OpeningData(OpenReason reason, String message) {
            this.reason = reason;
			this.message = message;
        }
    }
    
    protected abstract boolean canRestoreSession(OpenReason openReason);
    
    protected abstract void tryAutoLogin();
    
    @Override
    protected void onBecomeTop() {
       // Without a container the data is left alone; onAttached handles it once the container is
       // attached.
       if (getContainer() != null) {
    	   handleOpeningData();
       }
    }
    
    @Override
    protected void onAttached() {
        super.onAttached();
        handleOpeningData();
    }
    
    private void handleOpeningData() {
    	OpeningData openingData = (OpeningData)getOpeningData();
    	BaseBrandCustomizationConfig bc = BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig();
        // Cleared at once, so each opening data is handled once. A later onBecomeTop with no new
        // data only runs the NJ step at the end.
        setOpeningData(null);
        
        if (openingData != null) {
        
        if (openingData.reason == OpenReason.START) {
        	
        	 // On START the order is: external login data, then login fields, then either restore
        	 // or a plain login attempt.
        	 checkForExternalLoginDataOnStart();
             
        	 prepareLoginFields();
             
            if (canRestoreSession(openingData.reason)) {
            	tryAutoLogin();
            } else {
            	tryLoginWithoutAutoLogin();
            }
            
        } else if (openingData.reason == OpenReason.LOGOUT
        		|| openingData.reason == OpenReason.USER_KICKED) {
        	
        	prepareLoginFields();
            
    		if (openingData.message != null) {
    			// NJ brands title the dialog with the logout text; other brands use the
    			// disconnected text.
    			String title = bc.isNJBrand() ? ResourcesManager.getString(RR_basepokerapp.string.main_menu_logout_btn) : ResourcesManager.getString(RR_basepokerapp.string.authbackend_disconnected);
    			BasicMessagePopupPresenter dialog = BasicMessagePopupPresenter
    	                .okDialog(title, openingData.message);
    			showDialog(dialog);
    		}
		
        } else if (openingData.reason == OpenReason.CONNECTION_LOST) {
            
            // The reconnect prompt appears only when the subclass allows a restore and the brand
            // is not NJ. Otherwise this branch does nothing, not even prepareLoginFields.
            if (canRestoreSession(openingData.reason) && (!bc.isNJBrand())) {
            	String title = ResourcesManager.getString(RR_basepokerapp.string.authbackend_reconnect);
            	String message = ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_disconnected);
        		BasicMessagePopupPresenter dialog = BasicMessagePopupPresenter
        				.yesNoDialog(title, message, new BasicMessagePopupPresenter.Listener() {

					@Override
					public void onBasicMessagePopupResult(
							BasicMessagePopupPresenter presenter, boolean result) {
						// Choosing no leaves the screen as it is without logging in.
						if (result){
							tryAutoLogin();
						}
					}
				});
        		showDialog(dialog);
            }
            
		} else if (openingData.reason == OpenReason.HANDSHAKE_FAILED ) {
				
				String title = ResourcesManager.getString(RR_basepokerapp.string.authbackend_disconnected);
				String message = ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_disconnected);
				BasicMessagePopupPresenter dialog = BasicMessagePopupPresenter
		                .okDialog(title, message);
				showDialog(dialog);
     } else {
                // Reached only when the reason is null, because every enum value has a branch
                // above.
                prepareLoginFields();
        }
        
        }
        
        // NJ brands prepare the login fields on every call, even with no opening data and after
        // branches that already did so.
        if (bc.isNJBrand()) { 
            prepareLoginFields();
        }
        
    }
    
    /**
     * Empty hook; a subclass overrides it to react to external login data.
     */
    public void onExternalLoginDataReceived() {
    	
    }
    
    protected void prepareLoginFields() {
    	
    }
    
    protected void tryLoginWithoutAutoLogin() {
    	
    }
    
    protected void checkForExternalLoginDataOnStart() {
    	
    }
    
    /**
     * Tracks the access, resolves the concrete main-menu state class and opens it. Null opening
     * data opens the menu without a reason.
     */
    protected void showMainMenu(final MainMenuActivityState.OpeningData openingData) {
        Tracker.trackAccessMainMenu();
        Class<? extends BaseActivityState> clazz = ActivityStateFactory.stateForBaseClass(MainMenuActivityState.class);
        startActivityState(clazz, openingData);
    }
}
