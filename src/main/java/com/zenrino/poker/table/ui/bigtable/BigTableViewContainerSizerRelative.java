/*
 * Applies the same proportional fitting as a PercentRelativeLayout, so children's percentage sizes
 * and positions are taken from the scaled table box rather than from the full space offered.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;

public class BigTableViewContainerSizerRelative extends PercentRelativeLayout {
    public BigTableViewContainerSizerRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);

        // With a zero side there is nothing to fit into, so normal measuring is used.
        if (w==0 || h==0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        float scaleableWidth = getResources().getDimension(R.dimen.table_container_width);
        float scaleableHeight = getResources().getDimension(R.dimen.table_container_height);

        // keep the table's aspect ratio, fitting it inside the available space
        float scaleW = w / scaleableWidth;
        float scaleH = h / scaleableHeight;

        // The smaller factor makes both sides fit. Example: dimensions of 1000 by 600 and a space
        // of 1000 by 900 give factors 1.0 and 1.5, so the box stays 1000 by 600.
        float screenScale = (scaleW < scaleH) ? scaleW : scaleH;

        // The cast truncates, so the box can be up to one pixel smaller than the exact scaled
        // size.
        int scaledWidth = (int) (scaleableWidth * screenScale);
        int scaledHeight = (int) (scaleableHeight * screenScale);

        // EXACTLY fixes this layout's size, and the percentage rules then resolve against it.
        scaledWidth = MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY);
        scaledHeight = MeasureSpec.makeMeasureSpec(scaledHeight, MeasureSpec.EXACTLY);

        super.onMeasure(scaledWidth, scaledHeight);
    }
}
