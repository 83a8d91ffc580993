/*
 * Frame layout that lowers the width it is measured with to a set maximum and leaves the height
 * spec as it is.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame around a dialog's view that keeps the view's declared maximum width.
 */
public class DialogContainerFrameLayout extends FrameLayout {
    /**
     * A value of zero or less leaves measuring unchanged.
     */
    private int maxWidth = RelativeLayoutMaxWidth.NO_MAX_WIDTH;

    public DialogContainerFrameLayout(Context context) {
        super(context);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is lowered and the spec's mode is kept: a 1200 px spec with a maximum of
        // 800 is measured as 800.
        if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
