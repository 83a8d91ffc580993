/*
 * Extends the help screen so it also drives a radiator view state. The radiator state is created
 * when the screen is attached to a container and follows the screen's pause and resume; if no
 * container was present it stays null and both lifecycle calls skip it.
 */
package com.zenrino.ui.state.view;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.poker.table.ui.radiator.RadiatorViewState;
import com.zenrino.ui.state.HelpActivityState;
import com.zenrino.ui.view.ITopPanelTableRadiatorView;

@ActivityIdTag("HelpRadiatorActivityId")
public class HelpRadiatorActivityState extends HelpActivityState{
    protected RadiatorViewState radiatorViewState;

    @Override
    protected void onResume(){
        super.onResume();
        if(radiatorViewState != null){
            radiatorViewState.onResume();
        }
    }

    @Override
    protected void onPause(){
        // Pauses the radiator before the parent pauses, the reverse of onResume, which resumes the
        // parent first.
        if(radiatorViewState != null){
            radiatorViewState.onPause();
        }
        super.onPause();
    }

    @Override
    public void onAttached(){
        if(getContainer() != null){
            // The cast requires any container given to this screen to implement
            // ITopPanelTableRadiatorView, otherwise a ClassCastException is thrown.
            ITopPanelTableRadiatorView container = (ITopPanelTableRadiatorView)getContainer();
            radiatorViewState = new RadiatorViewState(this, container.getRadiatorView());
        }
        super.onAttached();
    }
}
