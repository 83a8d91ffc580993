package com.zenrino.ui.state;

/**
 * Receives the result of an activity started from a state (camera, file chooser, ...).
 */
public interface IActivityResultListener {
    void onActivityResult(BaseActivityState state, int requestCode, int resultCode, Object data);
}
