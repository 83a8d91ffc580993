/*
 * A RelativeLayout whose measured width is capped at maxWidth. It first measures unconstrained to
 * learn the size the content wants, then measures again with the offered width clamped. It sets
 * the too-small state bits when the content wants more room than it finally got.
 */
package com.zenrino.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeLayoutMaxWidth extends RelativeLayout implements IRelativeLayoutMaxWidth {
    /**
     * Any value of zero or below turns the cap off, because every check tests maxWidth > 0.
     */
    public static final int NO_MAX_WIDTH = -1;
    private int maxWidth = NO_MAX_WIDTH;

    public RelativeLayoutMaxWidth(Context context) {
        super(context);
    }

    public RelativeLayoutMaxWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads android:maxWidth from XML. The other constructors leave the
        // cap at NO_MAX_WIDTH unless setMaxWidth is called.
        int[] attrsArray = new int[]{
            android.R.attr.maxWidth
        };
        TypedArray a = context.obtainStyledAttributes(attrs, attrsArray);
        maxWidth = a.getDimensionPixelSize(0, NO_MAX_WIDTH);
        a.recycle();
    }

    public RelativeLayoutMaxWidth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RelativeLayoutMaxWidth(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Despite the H in its name, this holds the mode of the width spec.
        int measureModeH = MeasureSpec.getMode(widthMeasureSpec);
        // Unconstrained first pass to find the size the content wants
        super.onMeasure(0, 0);

        // For example, if the content wants 500 px and maxWidth is 300, the wanted width becomes
        // 300. With no cap, the raw wanted width stays.
        int childWidth = getMeasuredWidth();
        if (maxWidth > 0) {
            childWidth = Math.min(maxWidth, childWidth);
        }
        int childHeight = getMeasuredHeight();

        // Clamp the offered width to maxWidth
        if (measureModeH == MeasureSpec.EXACTLY || measureModeH == MeasureSpec.AT_MOST) {
            // With an offered width of AT_MOST 400 and maxWidth 300, the spec becomes AT_MOST 300.
            // An UNSPECIFIED width is left alone, so the cap does not limit it in that mode.
            int sizeH = MeasureSpec.getSize(widthMeasureSpec);
            if (maxWidth > 0 && sizeH > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, measureModeH);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wasMeasuredWidth = getMeasuredWidth();
        // The too-small bit is set if the wanted width exceeds the final width, for example wanted
        // 300 but measured 250. A parent can read this through getMeasuredWidthAndState. Height
        // gets the same treatment from the unconstrained height.
        int paintFrameWidth = wasMeasuredWidth | (childWidth > wasMeasuredWidth ? MEASURED_STATE_TOO_SMALL : 0);

        int wasMeasuredHeight = getMeasuredHeight();
        int paintFrameHeight = wasMeasuredHeight | (childHeight > wasMeasuredHeight ? MEASURED_STATE_TOO_SMALL : 0);
        setMeasuredDimension(paintFrameWidth, paintFrameHeight);
    }
}
