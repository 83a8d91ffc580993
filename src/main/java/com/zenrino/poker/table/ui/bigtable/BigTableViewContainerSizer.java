/*
 * Measures its children inside a box that keeps the proportions of the table width and height
 * dimensions, scaled to the largest size that fits the space the parent offers.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenrino.poker.droid.lib.R;

public class BigTableViewContainerSizer extends FrameLayout {
    public BigTableViewContainerSizer(Context context, AttributeSet attrs) {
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
        // of 1500 by 600 give factors 1.5 and 1.0, so the box is 1000 by 600.
        float screenScale = (scaleW < scaleH) ? scaleW : scaleH;

        // The cast truncates, so the box can be up to one pixel smaller than the exact scaled
        // size.
        int scaledWidth = (int) (scaleableWidth * screenScale);
        int scaledHeight = (int) (scaleableHeight * screenScale);

        // EXACTLY makes the children measure against the scaled box, whatever mode the parent
        // passed.
        scaledWidth = MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY);
        scaledHeight = MeasureSpec.makeMeasureSpec(scaledHeight, MeasureSpec.EXACTLY);

        super.onMeasure(scaledWidth, scaledHeight);
    }
}
