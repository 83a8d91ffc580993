/*
 * Popup presenter that hands the environment names to its container on attach and reports the
 * user's pick to a single listener. The container calls onEnvironmentSelectorPopupResult with the
 * row position; the presenter then dismisses itself and passes the position on, boxed to Integer.
 */
package com.zenrino.ui.dialog.shelf;

import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;

import java.util.ArrayList;

/**
 * Lets a tester pick the environment whose config is downloaded; the listener gets the index of
 * the picked name.
 */
@DialogIdTag(BaseAppDialogIds.EnvironmentSelectorPopup)
public class EnvironmentSelectorPopupPresenter extends DialogPresenter implements IEnvironmentSelectorPopupContainer.Listener {

    /**
     * Receives the picked index, at most once per popup.
     */
    public interface Listener {
        void onEnvironmentSelectorPopupResult(EnvironmentSelectorPopupPresenter presenter, Integer index);
    }

    private final ArrayList<String> envList;
    /**
     * Not final, because it is cleared on the first result.
     */
    private Listener listener;

    protected EnvironmentSelectorPopupPresenter(ArrayList<String> envList, Listener listener) {
        super(0, 1000, null);
        this.envList = envList;
        this.listener = listener;
    }

    /**
     * Static factory that only calls the protected constructor.
     */
    public static EnvironmentSelectorPopupPresenter Popup(ArrayList<String> envList, Listener listener) {
        return new EnvironmentSelectorPopupPresenter(envList, listener);
    }

    /**
     * getContainer is cast to IEnvironmentSelectorPopupContainer, so the container made for this
     * dialog id must implement it.
     */
    @Override
    protected void attachedToView() {
        ((IEnvironmentSelectorPopupContainer) getContainer()).setup(envList);
    }

    /** The listener is told once, then the popup closes. */
    @Override
    public void onEnvironmentSelectorPopupResult(IEnvironmentSelectorPopupContainer container, int position) {
        // The field is cleared before dismiss, so a repeated result, or one raised while
        // dismissing, finds null and reports nothing.
        Listener listener = this.listener;
        this.listener = null;
        dismiss();
        if (listener != null) {
            // The position is passed on as given; it is not checked against the size of envList.
            listener.onEnvironmentSelectorPopupResult(this, position);
        }
    }
}
