package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Main menu label (id last_login) with the time of the previous login.
 */
public class LastLoginTimeView extends TextView implements ILastLoginTimeView {

    public LastLoginTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showLastLogin(LastLoginTimeLabelData labelData) {
        setText(labelData.label + " " + labelData.time);
    }
}
