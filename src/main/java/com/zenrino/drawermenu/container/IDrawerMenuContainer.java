/*
 * Defines what the drawer menu's view offers its state: linking back to the state, showing items
 * and the user name, and opening or closing.
 */
package com.zenrino.drawermenu.container;

import com.zenrino.drawermenu.DrawerMenuItem;
import com.zenrino.drawermenu.state.IDrawerMenuState;

import java.util.List;

/**
 * View side of the drawer menu.
 */
public interface IDrawerMenuContainer {
    void attachToState(IDrawerMenuState state);

    void setItems(List<DrawerMenuItem> items);

    void setUserName(String userName);

    void showDrawerMenu(boolean show);
}
