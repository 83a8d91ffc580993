/*
 * A SwitchToggleButton whose track colors are swapped relative to the base class, so the unchecked
 * track uses the checked color resource and the reverse. The circle colors take the
 * settings-specific resources. The base class calls prepareColors during onFinishInflate, so this
 * override is what the drawing uses.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;

public class SettingsSwitchToggleButton extends SwitchToggleButton {

    public SettingsSwitchToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void prepareColors() {
        // The swap is deliberate in effect: the track names and the resource names are paired
        // crosswise.
        this.colorUnchecked = ContextCompat.getColor(getContext(), R.color.switch_toggle_btn_color_checked);
        this.colorChecked = ContextCompat.getColor(getContext(), R.color.switch_toggle_btn_color_unchecked);
        this.colorCircleChecked = ContextCompat.getColor(getContext(), R.color.settings_switch_toggle_btn_circle_color_unchecked);
        this.colorCircleUnchecked = ContextCompat.getColor(getContext(), R.color.settings_switch_toggle_btn_circle_color_checked);
    }
}
