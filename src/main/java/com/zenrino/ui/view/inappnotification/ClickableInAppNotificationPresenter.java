/*
 * Adds a click path to the simple notification: when the listener's onNotificationClicked returns
 * true, the notification is removed through dismiss() and then detached; false or no listener
 * leaves it showing.
 */
package com.zenrino.ui.view.inappnotification;

import com.zenrino.ui.inapppush.impl.InAppViewIdTag;

@InAppViewIdTag("ClickableInAppNotificationViewId")
public class ClickableInAppNotificationPresenter extends SimpleInAppNotificationPresenter {

    public interface Listener extends SimpleInAppNotificationPresenter.Listener {

        boolean onNotificationClicked(ClickableInAppNotificationPresenter presenter);
    }

    private final Listener listener;

    public ClickableInAppNotificationPresenter(String title, String text, Listener listener) {
        super(title, text, listener);
        this.listener = listener;
    }

    public void onNotificationPressed() {
        if (listener != null && listener.onNotificationClicked(this)) {
            dismiss();
            onDetachedFromView();
        }
    }
}
