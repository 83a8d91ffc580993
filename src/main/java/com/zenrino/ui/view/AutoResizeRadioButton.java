/*
 * Sizes a RadioButton's label to fit its laid-out bounds. Text changes and view size changes mark
 * the shared Params as needing a resize, and onLayout then passes the free width and height to
 * AutoResizeTools.resizeText. Params also keeps the caller's base size, a minimum of half of it,
 * and the line spacing used when fitting.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

public class AutoResizeRadioButton extends RadioButton implements AutoResizeTools.Item {
    private AutoResizeTools.Params params;

    public AutoResizeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        params.mTextSize = getTextSize();
        // Shrinking stops at half the starting size, e.g. 30 px gives 15 px.
        params.mMinTextSize = params.mTextSize / 2;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        getParams().mNeedsResize = true;

        // to support decreasing font size, we need to reset to original size first
        resetTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            getParams().mNeedsResize = true;
        }
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize returns pixels, so the base size is kept in px whatever unit was passed;
        // resetTextSize depends on that.
        getParams().mTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        getParams().mTextSize = getTextSize();
    }

    @Override
    public void setLineSpacing(float spacingAddModifier, float spacingMultiplier){
        super.setLineSpacing(spacingAddModifier, spacingMultiplier);
        // Stored so the fitter measures with the same spacing the view uses.
        getParams().mSpacingMult = spacingMultiplier;
        getParams().mSpacingAdd = spacingAddModifier;
    }

    /**
     * Restores the base px size and makes it the ceiling for the next fit; skipped while no
     * positive base size is known.
     */
    public void resetTextSize() {
        if (getParams().mTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, getParams().mTextSize);
            getParams().mMaxTextSize = getParams().mTextSize;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fitting happens before super.onLayout, and only when the bounds changed or a change
        // flagged it.
        if (changed || getParams().mNeedsResize) {
            // Compound padding covers the radio drawable and any compound drawables, e.g. width
            // 220 minus 40 left and 8 right leaves 172.
            int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            AutoResizeTools.resizeText(widthLimit, heightLimit, this, getParams());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setAutoSizeText(String text) {
        AutoResizeTools.setAutoSizeText(this, text);
    }

    @Override
    public void superSetTextSize(int unit, float size) {
        super.setTextSize(unit, size);
    }

    /**
     * Created lazily so overrides called from the parent constructor, before this constructor body
     * runs, still find a Params.
     */
    private AutoResizeTools.Params getParams() {
        if (params == null) {
            params = new AutoResizeTools.Params();
        }

        return params;
    }
}
