package com.zenrino.ui.view;

/**
 * Receives the top panel button presses; returns true when the press was handled.
 */
public interface ITopPanelEventListener {

    enum TopPanelButtonId {
        MENU_BUTTON,
        BACK_BUTTON,
        DEPOSIT_BUTTON
    }

    boolean onTopPanelButtonPressed(TopPanelButtonId buttonId);
}
