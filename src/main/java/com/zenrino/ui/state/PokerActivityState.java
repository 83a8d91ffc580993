/*
 * Base class for poker screens. It reports resume and pause to Tracker and fetches the application
 * context lazily, serving config and factory club through it. Pending in-app notifications are
 * held back on screens annotated InAppNotificationNotAllowed unless the brand allows them on every
 * state.
 */
package com.zenrino.ui.state;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.factories.IFactoryClub;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.inapppush.impl.InAppNotificationNotAllowed;
import com.zenrino.utils.ObjectUtils;

public class PokerActivityState extends BaseActivityState {
	private AppContext appContext;

	@Override
	protected void onResume(){
		super.onResume();
		// The superclass resume runs before tracking, and pause does the same below.
		Tracker.onResume(this);
	}

	@Override
	protected void onPause(){
		super.onPause();
		Tracker.onPause(this);
	}

	@Override
	public void showPendingInAppNotifications() {
		boolean inAppNotificationAllowedOnAnyState = factoryClub().primitiveFactory().getBrandCustomizationConfig().inAppNotificationAllowedOnAnyState();	
		Class<?> activityStateClass = getClass();
		// The annotation is looked up on the runtime class, so a subclass's own annotation is what
		// counts.
		InAppNotificationNotAllowed ann = ObjectUtils.getAnnotation(activityStateClass, InAppNotificationNotAllowed.class);
		
		// Notifications are suppressed only when both hold: the brand forbids them and the class
		// carries the annotation.
		if ( !inAppNotificationAllowedOnAnyState 
				&& ( ann != null )) {
			return;
		}
		
		super.showPendingInAppNotifications();
	}
	
	@SuppressWarnings("unchecked")
	public <T extends AppContext> T appContext() {
      // Cached on first call. The unchecked cast means a caller asking for the wrong T gets a
      // ClassCastException where the value is used.
      if (appContext == null) {
    	  appContext = BaseApplicationController.instance().appContext();
      }
      return (T)appContext;
    }
	
	public <T extends PokerAppConfig> T appConfig() {
    	return appContext().appConfig();
    }
	
	@SuppressWarnings("unchecked")
	public <T extends IFactoryClub> T factoryClub() {
        return (T)appContext().factoryClub();
    }
}
