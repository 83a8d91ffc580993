/*
 * Notification presenter that hands its title and text to its container on attach and removes
 * itself through InAppNotificationManager when dismissed. The close path removes it, tells the
 * optional listener, then detaches.
 */
package com.zenrino.ui.view.inappnotification;

import com.zenrino.ui.inapppush.impl.InAppNotificationManager;
import com.zenrino.ui.inapppush.impl.InAppNotificationPresenter;
import com.zenrino.ui.inapppush.impl.InAppViewIdTag;

@InAppViewIdTag("BaseInAppNotificationViewId")
public class SimpleInAppNotificationPresenter extends InAppNotificationPresenter {

    public interface Listener {

        void onNotificationClosed(SimpleInAppNotificationPresenter presenter);
    }

    public interface Container {

        public void setup(String title, String text);
    }

    private String title;
    private String message;
    private final Listener listener;

    public SimpleInAppNotificationPresenter(String title, String text) {
        // Both constructors pass this class's simple name to the base, also when a subclass is
        // built.
        super(SimpleInAppNotificationPresenter.class.getSimpleName());
        this.title = title;
        this.message = text;
        listener = null;
    }

    public SimpleInAppNotificationPresenter(String title, String text, Listener listener) {
        super(SimpleInAppNotificationPresenter.class.getSimpleName());
        this.title = title;
        this.message = text;
        this.listener = listener;
    }

    public void closeButtonPressed() {
        dismiss();
        if (listener != null) {
            listener.onNotificationClosed(this);
        }
        onDetachedFromView();
    };

    @Override
    protected void attachedToView() {
        ((Container) getContainer()).setup(title, message);
    }

    @Override
    public void dismiss() {
        InAppNotificationManager.removeNotification(this);
    }
}
