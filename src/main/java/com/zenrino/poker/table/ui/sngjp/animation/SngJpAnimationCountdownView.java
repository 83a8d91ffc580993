/*
 * Wraps the countdown spinner image and number text so the layer view can hand them to the
 * animation driver; the spinner starts hidden.
 */
package com.zenrino.poker.table.ui.sngjp.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;

public class SngJpAnimationCountdownView extends RelativeLayout {
    private ImageView countdownSpinnerView;
    private TextView countdownNumberView;

    public SngJpAnimationCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        countdownSpinnerView = (ImageView) this.findViewById(R.id.countdown_spinner);
        countdownNumberView = (TextView) this.findViewById(R.id.countdown_text);

        // Only the spinner is hidden here; the number view keeps the visibility set in the layout.
        countdownSpinnerView.setVisibility(INVISIBLE);
    }

    public ImageView getCountdownSpinnerView() {
        return countdownSpinnerView;
    }

    public TextView getCountdownNumberView() {
        return countdownNumberView;
    }
}
