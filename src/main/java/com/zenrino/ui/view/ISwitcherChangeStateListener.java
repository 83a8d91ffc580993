package com.zenrino.ui.view;

/**
 * Told when the user flips the real/play money switch; checked (on) means play money.
 */
public interface ISwitcherChangeStateListener {
    void onChangeState(boolean checked);
}
