package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that shows its texts one after another, changing every update period (ms).
 */
public class DynamicTextView extends TextView {
    private String[] texts;
    private int updatePeriod;
    private int index;

    private final Runnable nextText = new Runnable() {
        @Override
        public void run() {
            if (texts == null || texts.length == 0) {
                return;
            }
            index = (index + 1) % texts.length;
            setText(texts[index]);
            scheduleNext();
        }
    };

    public DynamicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
        index = 0;
    }

    public void setUpdatePeriod(int updatePeriod) {
        this.updatePeriod = updatePeriod;
    }

    /**
     * Shows the first text and, with more than one text and a positive period, starts rotating.
     */
    public void startTextsRotation() {
        removeCallbacks(nextText);
        if (texts == null || texts.length == 0) {
            return;
        }
        index = 0;
        setText(texts[0]);
        scheduleNext();
    }

    private void scheduleNext() {
        if (texts.length > 1 && updatePeriod > 0) {
            postDelayed(nextText, updatePeriod);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextText);
        super.onDetachedFromWindow();
    }
}
