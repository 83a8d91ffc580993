/*
 * Help screen variant that takes its radiator view from the top panel, cast to
 * TopPanelRadiatorView; the cast throws ClassCastException if the layout's top panel is another
 * view type.
 */
package com.zenrino.ui.container;

@com.zenrino.core.ui.state.ActivityIdTag("HelpRadiatorActivityId")
@com.zenrino.core.ui.state.ActivityOrientationTag(com.zenrino.core.ui.state.ActivityOrientationTag.O.Native)
public class HelpRadiatorActivityContainer extends HelpActivityContainer {

    public com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder.IRadiatorView getRadiatorView() {
        return ((com.zenrino.ui.view.TopPanelRadiatorView) topPanelContainer).getRadiatorView();
    }
}
