/*
 * Web activity container that also looks up a radiator view after the parent's create step. It
 * prefers the footer radiator and falls back to the header one. getRadiatorView returns whichever
 * was found, or null.
 */
package com.zenrino.ui.container;

import android.os.Bundle;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.core.ui.state.ActivityOrientationTag.O;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder.IRadiatorView;
import com.zenrino.ui.consts.BaseAppActivityIds;

@ActivityOrientationTag(O.Native)
@ActivityIdTag(BaseAppActivityIds.GeneralRadiatorWebActivityId)
public class GeneralRadiatorWebActivityContainer extends GeneralWebActivityContainer {
	
	protected IRadiatorView radiatorView;
	
	@Override
	protected void containerOnCreate(Bundle savedInstanceState) {		
		super.containerOnCreate(savedInstanceState);
		
		radiatorView = (IRadiatorView)findViewById(R.id.common_footer_table_radiator);
		// A layout may contain only one of the two ids; if it has neither, the field stays null.
		if(radiatorView == null) {
			radiatorView = (IRadiatorView)findViewById(R.id.header_table_radiator);
		}		
	}

	@Override
	public IRadiatorView getRadiatorView() {
		return radiatorView;
	}
	
}
