package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Main menu block of a campaign with a support link: its first child is the left button, its
 * second child the right button.
 */
public class MainMenuAdditionsView extends LinearLayout implements View.OnClickListener {

    public interface Listener {
        void leftButtonPressed();

        void rightButtonPressed();
    }

    private Listener listener;

    public MainMenuAdditionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(String supportUrl, String campaignId, Listener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (indexOfChild(v) == 0) {
            listener.leftButtonPressed();
        } else {
            listener.rightButtonPressed();
        }
    }
}
