/*
 * Top panel variant whose deposit button also shows the balance text and reports presses to the
 * shared listener.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;

public class TopPanelBalanceView extends TopPanelView implements ITopPanelBalanceContainer {

    private TextView depositButton;

    public TopPanelBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        depositButton = (TextView) findViewById(R.id.deposit_btn);

        // Clicks go to the listener inherited from TopPanelView, so setEventListener must run
        // before the button can be pressed.
        depositButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onTopPanelButtonPressed(ITopPanelEventListener.TopPanelButtonId.DEPOSIT_BUTTON);
            }
        });
    }

    @Override
    public void showDepositButton(boolean visible) {
        if(visible) {
            depositButton.setVisibility(View.VISIBLE);
        } else {
            depositButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateBalance(String balance) {
        // The balance is the button's own text, so showDepositButton(false) hides the balance too;
        // GONE also frees its layout space.
        depositButton.setText(balance);
    }

    @Override
    public void onResumeContainer() {
    }
}
