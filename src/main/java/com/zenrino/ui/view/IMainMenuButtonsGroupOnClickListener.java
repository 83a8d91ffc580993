package com.zenrino.ui.view;

/**
 * Told which main menu button was clicked.
 */
public interface IMainMenuButtonsGroupOnClickListener {
    void onClickButton(IMainMenuButton button);
}
