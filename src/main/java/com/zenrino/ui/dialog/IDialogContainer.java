package com.zenrino.ui.dialog;

import com.zenrino.ui.dialog.impl.DialogPresenter;

/**
 * View of a dialog, bound to one presenter.
 */
public interface IDialogContainer {
    void attachToPresenter(DialogPresenter dialogPresenter);

    void onDetachFromPresenter();

    IDialogPresenter getPresenter();
}
