/*
 * State side of the top panel, bound to a container by attachToContainer and released by
 * detachFromContainer.
 */
package com.zenrino.ui.view;

/**
 * State side of the top panel.
 */
public interface ITopPanelState {
    void attachToContainer(ITopPanelContainer container);

    void detachFromContainer();

    void showMenuButton(boolean visible);

    void showBackButton(boolean visible);

    void updateTitle(String title);

    void onResume();

    void onPause();
}
