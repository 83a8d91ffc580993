/*
 * Keeps one process-wide first-in-first-out queue of in-app notification presenters and shows only
 * its head. Adding to an empty queue, or removing a queued entry, posts a main-thread task. That
 * task asks the top activity state to redraw. The state reads the head through getTopNotification
 * and shows it, or hides the banner when the queue is empty.
 */
package com.zenrino.ui.inapppush.impl;

import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.ui.inapppush.IInAppNotificationPresenter;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.utils.ThreadUtils;

import java.util.ArrayDeque;

public class InAppNotificationManager {

	/**
	 * Static and shared by all states, and every access locks on this object. ArrayDeque rejects
	 * null, so adding a null presenter throws.
	 */
	private static final ArrayDeque<IInAppNotificationPresenter> notificationsQueue = new ArrayDeque<IInAppNotificationPresenter>();

	protected InAppNotificationManager() {
	}

	/**
	 * Returns the head so the caller can tell whether its presenter is on screen or waiting; for
	 * example, with [A] queued, adding B returns A and posts no redraw.
	 */
	public static IInAppNotificationPresenter showInAppNotification(IInAppNotificationPresenter inAppPresenter) {
		synchronized (notificationsQueue) {
			notificationsQueue.add(inAppPresenter);
			IInAppNotificationPresenter topPresenter = notificationsQueue.peek();
			if (topPresenter == inAppPresenter) { // just added first in empty queue, show it
				showPendingNotification();
			}
			return topPresenter;
		}
	}

	/**
	 * Posted rather than run inline, so the redraw happens on the main thread. If no state is on
	 * top, nothing shows until a state's stackOnResume calls showPendingInAppNotifications.
	 */
	private static void showPendingNotification() {
		ThreadUtils.performOnMainThread(new Runnable() {
			@Override
			public void run() {
				BaseActivityState topState = (BaseActivityState) ActivityStateStack.getTopState();
				if (topState == null) {
					return;
				}
				topState.showPendingInAppNotifications();
			}
		});
	}

	public static IInAppNotificationPresenter getTopNotification() {
		synchronized (notificationsQueue) {
			return notificationsQueue.peek();
		}
	}

	public static void removeNotification(IInAppNotificationPresenter inAppPresenter) {
		synchronized (notificationsQueue) {
			// Removes the first equal entry; a presenter that was not queued causes no redraw.
			boolean isRemoved = notificationsQueue.remove(inAppPresenter);
			if (isRemoved) {
				showPendingNotification();
			}
		}
	}

}
