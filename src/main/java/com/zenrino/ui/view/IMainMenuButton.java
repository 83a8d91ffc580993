package com.zenrino.ui.view;

/**
 * One main menu button; its tag is a MainMenuButtonTag value.
 */
public interface IMainMenuButton {
    void setTitle(String title);

    void setSubTitle(String subTitle);

    void setButtonTag(int tag);

    int getButtonTag();
}
