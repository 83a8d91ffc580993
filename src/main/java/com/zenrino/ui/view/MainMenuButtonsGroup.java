package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrino.ui.state.consts.MainMenuButtonTag;

/**
 * Column of main menu buttons; a click on any added button goes to the listener, and one button
 * can be shown selected (tablet menu).
 */
public class MainMenuButtonsGroup extends LinearLayout implements View.OnClickListener {
    private IMainMenuButtonsGroupOnClickListener listener;
    private boolean radioGroupMode;

    public MainMenuButtonsGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(IMainMenuButtonsGroupOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * In radio group mode a clicked button becomes the selected one.
     */
    public void setRadioGroupMode(boolean radioGroupMode) {
        this.radioGroupMode = radioGroupMode;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof IMainMenuButton) {
            child.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (radioGroupMode) {
            setSelectedButton(((IMainMenuButton) v).getButtonTag());
        }
        if (listener != null) {
            listener.onClickButton((IMainMenuButton) v);
        }
    }

    public void removeAllButtons() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof IMainMenuButton) {
                removeViewAt(i);
            }
        }
    }

    /**
     * Returns null when no button has the tag.
     */
    public IMainMenuButton getButtonByTag(int tag) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IMainMenuButton && ((IMainMenuButton) child).getButtonTag() == tag) {
                return (IMainMenuButton) child;
            }
        }
        return null;
    }

    /**
     * Selects the button with the tag and deselects the others; -1 deselects all.
     */
    public void setSelectedButton(int tag) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IMainMenuButton) {
                child.setSelected(((IMainMenuButton) child).getButtonTag() == tag);
            }
        }
    }

    /**
     * My tournaments was opened from outside the buttons: only its button, if any, stays selected.
     */
    public void updateMyTournamentsClicked() {
        setSelectedButton(MainMenuButtonTag.MY_TOURNAMENTS.getValue());
    }
}
