package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Main menu button (root of main_menu_button and main_menu_button_with_subtitle): shows the title,
 * and the subtitle on a second line when there is one.
 */
public class MainMenuButton extends Button implements IMainMenuButton {
    private String title;
    private String subTitle;
    private int buttonTag;

    public MainMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        updateText();
    }

    @Override
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        updateText();
    }

    private void updateText() {
        String text = title != null ? title : "";
        if (subTitle != null && !subTitle.isEmpty()) {
            text += "\n" + subTitle;
        }
        setText(text);
    }

    @Override
    public void setButtonTag(int tag) {
        this.buttonTag = tag;
    }

    @Override
    public int getButtonTag() {
        return buttonTag;
    }
}
