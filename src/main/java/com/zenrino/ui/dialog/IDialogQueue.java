package com.zenrino.ui.dialog;

/**
 * Queue of the dialogs waiting to be shown; push and remove return the entry now on top.
 */
public interface IDialogQueue {
    IDialogPresenter push(IDialogPresenter presenter);

    /** The presenter to show now, or null. */
    IDialogPresenter peekTopEntry();

    IDialogPresenter remove(IDialogPresenter presenter);
}
