package com.zenrino.ui.dialog.shelf;

import java.util.ArrayList;

/**
 * View of the environment selector: a list of environment names to pick from.
 */
public interface IEnvironmentSelectorPopupContainer {

    /** Told the index of the picked name. */
    interface Listener {
        void onEnvironmentSelectorPopupResult(IEnvironmentSelectorPopupContainer container, int position);
    }

    void setup(ArrayList<String> envList);
}
