/*
 * Web screen that also drives a radiator view. On attach it builds a RadiatorViewState from the
 * container's radiator view and then passes resume and pause on to it. The container must
 * implement ITopPanelTableRadiatorView, or the cast throws.
 */
package com.zenrino.ui.state;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.poker.table.ui.radiator.RadiatorViewState;
import com.zenrino.ui.view.ITopPanelTableRadiatorView;

@ActivityIdTag("GeneralRadiatorWebActivityId")
public class GeneralRadiatorWebActivityState extends GeneralWebActivityState {

    protected RadiatorViewState radiatorViewState;

    @Override
    protected void onResume() {
        // The radiator resumes before the web page does; onPause reverses the order, so the
        // radiator pauses last.
        if (radiatorViewState != null) radiatorViewState.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (radiatorViewState != null) radiatorViewState.onPause();
    }

    @Override
    public void onAttached() {
        if (getContainer() != null) {
            ITopPanelTableRadiatorView activityContainer = (ITopPanelTableRadiatorView)getContainer();
            // Rebuilt on every attach.
            radiatorViewState = new RadiatorViewState(this, activityContainer.getRadiatorView());
        }
        super.onAttached();
    }
}
