/*
 * Wraps one prize row of a payout panel: after inflation it finds its label and value text views,
 * and the two setters write text into them.
 */
package com.zenrino.poker.table.ui.sngjp.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.AutoResizeGradientTextView;

public class SngjpNewAnimationPayoutMessageRawView extends LinearLayout {

    private TextView prizeLabelTextView;
    private TextView prizeValueTextView;
    
    public SngjpNewAnimationPayoutMessageRawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the views are not looked up, so both fields stay null and the
        // setters must not be called there.
        if (isInEditMode()) {
        	return;
        }
        
        // The casts require both ids to resolve to AutoResizeGradientTextView instances; any other
        // view type throws ClassCastException.
        prizeLabelTextView = (AutoResizeGradientTextView)findViewById(R.id.sng_jp_prize_label);
        prizeValueTextView = (AutoResizeGradientTextView)findViewById(R.id.sng_jp_prize_value);
    }

	public void setPrizeLabelText(String prizeLabel) {
		prizeLabelTextView.setText(prizeLabel);
	}
	
	public void setPrizeValueText(String prizeValue) {
		prizeValueTextView.setText(prizeValue);
	}
	
}
