/*
 * Draws nothing and measures itself exactly like the mini table holder: its height is kept and its
 * width is a fifth of the height, rounded down, times the mini_table_container_ratio fraction, so
 * it takes the same width as a holder of the same height.
 */
package com.zenrino.poker.table.ui.minitable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenrino.poker.droid.lib.R;

public class MiniTableViewContainerSpacer extends View {



    public MiniTableViewContainerSpacer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width follows height: a fifth of the height scaled by the container ratio

        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (measuredWidth == 0 || measuredHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        float ratio = getResources().getFraction(R.fraction.mini_table_container_ratio, 1, 1);

        // Integer division comes first: a height of 500 with ratio 0.8 gives 100, then 80 pixels
        // wide.
        int fixedWidth = (int) (measuredHeight / 5 * ratio);
        int fixedHeight = measuredHeight;
        super.onMeasure(MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
    }

}
