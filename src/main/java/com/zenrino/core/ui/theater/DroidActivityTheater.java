/*
 * Android theater that moves between activities. Starting a state opens the activity class that
 * BaseActivityContainerFactory maps to that state, and passes the state's id as an intent extra.
 * Every finish or back request just finishes the current activity.
 */
package com.zenrino.core.ui.theater;

import android.content.Intent;

import com.zenrino.core.ui.BaseActivityContainer;
import com.zenrino.core.ui.factory.BaseActivityContainerFactory;
import com.zenrino.core.ui.state.IActivityContainer;
import com.zenrino.core.ui.state.IActivityState;

public class DroidActivityTheater implements IActivityTheater {

	@Override
	public void startContainerForState(IActivityState state, IActivityContainer current) {
		
		// The cast runs before the null check. A null current casts without error, and then
		// nothing is started.
		BaseActivityContainer droidActivity = (BaseActivityContainer)current;
		if (current != null) {
			Class<?> destinantionActivity = BaseActivityContainerFactory.containerForState(state);
	
			Intent newIntent = new Intent(droidActivity, destinantionActivity);
			newIntent.putExtra("stateKEY_INTENT_INSTANCEID", state.stackGetAssociatedStateId());
			droidActivity.startActivity(newIntent);
		}
	}

	@Override
	public void startContainerForStateWhenUnexpected(IActivityState state, IActivityContainer current) {
		startContainerForState(state, current);
	}

	@Override
	public void finishUnexpectedContainer(IActivityContainer current) {
		BaseActivityContainer droidActivity = (BaseActivityContainer)current;

		droidActivity.finish();
	}

	@Override
	public void backToExistingContainer(IActivityContainer current, IActivityState existing) {
		// The existing state is ignored, so going back only finishes the current activity.
		finishUnexpectedContainer(current);
	}

	@Override
	public void finishIntermediateContainerSilent(IActivityContainer current) {
		finishUnexpectedContainer(current);
	}

}
