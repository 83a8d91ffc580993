/*
 * Contract for activity containers that show and hide a wait view, dialogs and in-app
 * notifications, each handled by a paired show and hide call.
 */
package com.zenrino.ui.container;

import com.zenrino.core.ui.state.IActivityContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.inapppush.IInAppNotificationPresenter;

public interface IAppActivityContainer extends IActivityContainer {
    void showWaitView(String title, String message);
    void hideWaitView();
    void showDialog(IDialogPresenter dialog);
    void dismissDialog();
    void showInAppNotification(IInAppNotificationPresenter inAppNotification);
    void hideInAppNotification();
}
