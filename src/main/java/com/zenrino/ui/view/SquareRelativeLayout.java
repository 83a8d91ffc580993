/*
 * A PercentRelativeLayout measured with its width spec also used as the height spec. With an exact
 * width of 200 px, the height is also exactly 200 px, which makes the layout square. With AT_MOST
 * or UNSPECIFIED width, the height gets the same limits, not a forced match.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

public class SquareRelativeLayout extends PercentRelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored entirely.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
