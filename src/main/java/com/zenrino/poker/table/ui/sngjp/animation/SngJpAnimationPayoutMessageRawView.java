/*
 * Holds one prize row made of a label and a value text, set through two setters.
 */
package com.zenrino.poker.table.ui.sngjp.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;

public class SngJpAnimationPayoutMessageRawView extends LinearLayout {
    private TextView prizeLabelTextView;
    private TextView prizeValueTextView;

    public SngJpAnimationPayoutMessageRawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In edit mode this returns before the lookups, leaving both text fields null, so the
        // setters work only in a runtime view.
        if (isInEditMode()) {
            return;
        }

        prizeLabelTextView = (TextView) this.findViewById(R.id.sng_jp_prize_label);
        prizeValueTextView = (TextView) this.findViewById(R.id.sng_jp_prize_value);
    }

    /**
     * Sets the row's label text.
     */
    public void setPrizeLabelText(String text) {
        prizeLabelTextView.setText(text);
    }

    /**
     * Sets the row's value text.
     */
    public void setPrizeValueText(String text) {
        prizeValueTextView.setText(text);
    }
}
