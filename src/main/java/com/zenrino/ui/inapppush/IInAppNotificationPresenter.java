package com.zenrino.ui.inapppush;

import com.zenrino.core.ui.state.IActivityContainer;

/**
 * Logic of an in-app notification banner; InAppNotificationManager queues it and the current
 * activity container shows it in the view it allocates.
 */
public interface IInAppNotificationPresenter {
    /** Creates the banner view for this presenter in the given activity container. */
    <T> T allocateContainer(IActivityContainer container);

    void onAttachedToView(InAppNotificationViewContainer container);

    void onDetachedFromView();
}
