package com.zenrino.ui.dialog.impl;

import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.core.ui.state.IActivityState;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.state.BaseActivityState;

/**
 * Holds the global dialog queue, whose presenters show on whatever screen is on top, and makes
 * the per-state queues that see it as their parent.
 */
public class DialogManager {
    /** Shared by every dialog queue. */
    public static final Object grandLock = new Object();

    private static final DialogPriorityQueue globalQueue = new DialogPriorityQueue(null);

    /** A new queue for one activity state, showing the global presenters as well. */
    public static IDialogQueue createQueueWithGlobal() {
        return new DialogPriorityQueue(globalQueue);
    }

    /** Queues presenter globally and shows the top dialog on the current screen. */
    public static void showGlobalPresenter(IDialogPresenter presenter) {
        globalQueue.push(presenter);
        refreshTopState();
    }

    public static void removeAllGlobalPresenters() {
        globalQueue.removeAll();
        refreshTopState();
    }

    /**
     * The one with the higher priority, the earlier one on a tie; either may be null.
     */
    public static IDialogPresenter selectHigherPriorityPresenter(IDialogPresenter first, IDialogPresenter second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        if (first.getPriority() != second.getPriority()) {
            return first.getPriority() > second.getPriority() ? first : second;
        }
        return second.getTimeStamp() < first.getTimeStamp() ? second : first;
    }

    private static void refreshTopState() {
        IActivityState top = ActivityStateStack.getTopState();
        if (top instanceof BaseActivityState) {
            ((BaseActivityState) top).showPendingDialogs();
        }
    }
}
