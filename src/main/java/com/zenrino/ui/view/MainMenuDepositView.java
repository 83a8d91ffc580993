package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Main menu block of a deposit campaign; a tap on it asks for the deposit page.
 */
public class MainMenuDepositView extends LinearLayout implements View.OnClickListener {

    public interface Listener {
        void depositButtonPressed();
    }

    private Listener listener;

    public MainMenuDepositView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(String campaignId, Listener listener) {
        this.listener = listener;
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.depositButtonPressed();
        }
    }
}
