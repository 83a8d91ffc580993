package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

/**
 * Real/play money switch of the main menu: on is play money (as MainMenuActivityState reads it).
 * Only a user tap is reported to the listener.
 */
public class MainMenuSwitcher extends ToggleButton implements View.OnClickListener {
    private ISwitcherChangeStateListener listener;

    public MainMenuSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextOn(ResourcesManager.getString(RR_basepokerapp.string.main_menu_playmoney_btn));
        setTextOff(ResourcesManager.getString(RR_basepokerapp.string.main_menu_realmoney_btn));
        // ToggleButton.setChecked refreshes the label from the texts just set.
        setChecked(isChecked());
        setOnClickListener(this);
    }

    public void setListener(ISwitcherChangeStateListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the position without telling the listener; animated is accepted for callers that ask
     * for a moving switch.
     */
    public void switchOn(boolean on, boolean animated) {
        setChecked(on);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onChangeState(isChecked());
        }
    }
}
