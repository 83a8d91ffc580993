/*
 * Base top panel state that binds a panel container to its owning activity state and passes button
 * presses on to a listener given at construction. The show and title methods only take effect
 * after attachToContainer; before it and after detachFromContainer they do nothing because the
 * container is null.
 */
package com.zenrino.ui.state.view;

import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.ui.view.ITopPanelContainer;
import com.zenrino.ui.view.ITopPanelEventListener;
import com.zenrino.ui.view.ITopPanelState;

public class TopPanelState implements ITopPanelState, ITopPanelEventListener {

    private ITopPanelContainer container;
    protected PokerActivityState ownerActivity;
    private ITopPanelEventListener listener;

    public TopPanelState(PokerActivityState activityState, ITopPanelEventListener listener) {
        ownerActivity = activityState;
        this.listener = listener;
    }

    /* defaults */
    @Override
    public void onPause() {}

    @Override
    public void onResume() {}
    /* defaults */

    /* ITopPanelState interface*/
    @Override
    public void attachToContainer(ITopPanelContainer container) {
        this.container = container;
        // Registers this object as the container's listener so presses come back through
        // onTopPanelButtonPressed.
        this.container.setEventListener(this);
        this.container.onAttachToActivityState(ownerActivity);
        // The title is pushed after attaching so the panel starts with the activity's title.
        updateTitle(ownerActivity.activityTitle());
    }

    @Override
    public void detachFromContainer() {
        // Requires a prior attach, since the container is used here without a null check.
        container.setEventListener(null);
        container = null;
    }

    @Override
    public void showMenuButton(boolean visible) {
        if (container != null) {
            container.showMenuButton(visible);
        }
    }

    @Override
    public void showBackButton(boolean visible) {
        if (container != null) {
            container.showBackButton(visible);
        }
    }

    @Override
    public void updateTitle(String title) {
        if (container != null) {
            container.updateTitle(title);
        }
    }
    /* ITopPanelState interface*/

    /* ITopPanelEventListener interface*/
    @Override
    public boolean onTopPanelButtonPressed(TopPanelButtonId buttonId) {
        if (listener != null) {
            // The listener's answer decides whether the press counts as handled; with no listener
            // it is reported as unhandled.
            return listener.onTopPanelButtonPressed(buttonId);
        }
        return false;
    }
    /* ITopPanelEventListener interface*/

}
