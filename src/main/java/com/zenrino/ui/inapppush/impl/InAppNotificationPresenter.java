package com.zenrino.ui.inapppush.impl;

import android.content.Context;
import android.view.LayoutInflater;

import com.zenrino.core.ui.factory.BaseViewFactory;
import com.zenrino.core.ui.state.IActivityContainer;
import com.zenrino.ui.inapppush.IInAppNotificationPresenter;
import com.zenrino.ui.inapppush.InAppNotificationViewContainer;
import com.zenrino.utils.ObjectUtils;

/**
 * Base in-app notification presenter: its banner layout comes from the InAppViewIdTag of the
 * concrete class, through the view factory.
 */
public abstract class InAppNotificationPresenter implements IInAppNotificationPresenter {

    private final String presenterId;
    private InAppNotificationViewContainer container;

    public InAppNotificationPresenter(String presenterId) {
        this.presenterId = presenterId;
    }

    /** The activity container must be an Android context (an activity). */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T allocateContainer(IActivityContainer activityContainer) {
        InAppViewIdTag tag = ObjectUtils.getAnnotation(getClass(), InAppViewIdTag.class);
        if (tag == null) {
            throw new RuntimeException("In-app notification " + presenterId + " doesn't provide InAppViewIdTag !");
        }
        int layoutId = (Integer) BaseViewFactory.instance().viewById(tag.value());
        InAppNotificationViewContainer view = (InAppNotificationViewContainer) LayoutInflater.from((Context) activityContainer).inflate(layoutId, null);
        view.attachToPresenter(this);
        return (T) view;
    }

    @Override
    public final void onAttachedToView(InAppNotificationViewContainer container) {
        this.container = container;
        attachedToView();
    }

    @Override
    public final void onDetachedFromView() {
        this.container = null;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getContainer() {
        return (T) container;
    }

    protected void attachedToView() {
    }

    /** Takes this notification out of the queue, so the next one shows. */
    public void dismiss() {
        InAppNotificationManager.removeNotification(this);
    }
}
