package com.zenrino.ui.dialog;

import com.zenrino.core.ui.state.IActivityContainer;

/**
 * Logic of a dialog. It waits in an IDialogQueue and is shown by a container (the dialog's view)
 * that the current activity container allocates for it.
 */
public interface IDialogPresenter {
    /** Creates the dialog view for this presenter, attached to it. */
    <T> T allocateContainer(IActivityContainer container);

    void onAttachedToView(IDialogContainer dialog);

    void onDetachedFromView();

    /** Takes over the content of a newer presenter with the same id (see getFlags). */
    void updateFromNewInstance(IDialogPresenter newDialogPresenter);

    void attachedToQueue(IDialogQueue messageQueue);

    <T> T getQueue();

    <T> T getContainer();

    String getId();

    long getTimeStamp();

    /** Higher shows first. */
    int getPriority();

    /** Bit 1: replace a queued presenter with the same id instead of queueing this one. */
    int getFlags();
}
