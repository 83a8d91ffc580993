package com.zenrino.drawermenu.state;

import com.zenrino.drawermenu.container.IDrawerMenuContainer;
import com.zenrino.ui.state.MainMenuActivityState;

/**
 * State side of the drawer menu; items act on the main menu state set here.
 */
public interface IDrawerMenuState {
    void attachToContainer(IDrawerMenuContainer container);

    void detachFromContainer();

    void onItemClicked(int position);

    void setMainMenuActivityState(MainMenuActivityState mainMenuActivityState);

    void showDrawerMenu(boolean show);
}
