package com.zenrino.ui.view;

import com.zenrino.ui.state.PokerActivityState;

/**
 * View side of the top panel: title, menu or back button.
 */
public interface ITopPanelContainer {
    void showMenuButton(boolean visible);

    void showBackButton(boolean visible);

    void updateTitle(String title);

    void setEventListener(ITopPanelEventListener listener);

    void onAttachToActivityState(PokerActivityState state);
}
