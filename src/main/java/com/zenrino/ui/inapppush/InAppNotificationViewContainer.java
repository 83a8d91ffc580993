package com.zenrino.ui.inapppush;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root view of an in-app notification banner layout, its children stacked; it is bound to the
 * presenter it shows.
 */
public class InAppNotificationViewContainer extends LinearLayout {

    private IInAppNotificationPresenter presenter;

    public InAppNotificationViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void attachToPresenter(IInAppNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    /** Unbinds the presenter, which is told it left the view. */
    public void onDetachFromPresenter() {
        IInAppNotificationPresenter presenter = this.presenter;
        this.presenter = null;
        if (presenter != null) {
            presenter.onDetachedFromView();
        }
    }

    public IInAppNotificationPresenter getPresenter() {
        return presenter;
    }
}
