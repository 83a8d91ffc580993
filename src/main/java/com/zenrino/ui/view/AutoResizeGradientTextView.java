/*
 * Sizes a TextView's text to fit its bounds and paints it with a two-colour linear gradient. The
 * gradient colours and type come from XML attributes, defaulting to white, dark grey and the
 * outlined style. Text and view size changes flag the shared Params, and onLayout passes the free
 * area to AutoResizeTools.resizeText. onDraw picks a shader by gradient type before the parent
 * draws the text, and the outlined style adds an earlier stroke pass.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader.TileMode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.zenrino.baseapp.lib.R;

public class AutoResizeGradientTextView extends TextView implements AutoResizeTools.Item {
    // constants for gradient types
    private static final int OUTLINED_GRADIENT = 0;
    private static final int DIAGONAL_GRADIENT = 1;
    private static final int VERTICAL_GRADIENT = 2;

    // colors
    private int startColor;
    private int endColor;
    private int gradientType;

    private AutoResizeTools.Params params;

    public AutoResizeGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typed array is recycled right after the three reads, so every attribute must be read
        // before that call.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AutoResizeGradientTextView);
        startColor = attributes.getColor(R.styleable.AutoResizeGradientTextView_startColor, Color.WHITE);
        endColor = attributes.getColor(R.styleable.AutoResizeGradientTextView_endColor, Color.DKGRAY);
        gradientType = attributes.getInt(R.styleable.AutoResizeGradientTextView_gradientType, OUTLINED_GRADIENT);
        attributes.recycle();

        getParams().mTextSize = getTextSize();
        // The floor for shrinking is half the starting size, e.g. 36 px gives 18 px.
        getParams().mMinTextSize = getParams().mTextSize / 2;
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
        // getTextSize reports pixels, so the stored base size is in px regardless of the unit
        // passed in.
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
        // Mirrored into Params so fitting measures lines with the spacing actually used for
        // drawing.
        getParams().mSpacingMult = spacingMultiplier;
        getParams().mSpacingAdd = spacingAddModifier;
    }

    /**
     * Restores the stored px base size and sets it as the upper bound for the next fit, skipped
     * while that size is not positive.
     */
    public void resetTextSize() {
        if (getParams().mTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, getParams().mTextSize);
            getParams().mMaxTextSize = getParams().mTextSize;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs only when the bounds changed or a change flagged a resize, and before
        // super.onLayout so the parent lays out the fitted size.
        if (changed || getParams().mNeedsResize) {
            // Free space is the bounds minus compound padding, e.g. width 300 with 10 px each side
            // leaves 280.
            int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            AutoResizeTools.resizeText(widthLimit, heightLimit, this, getParams());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each case sets the paint's shader and style, so the choice stays on the shared text
        // paint until changed again.
        switch (gradientType) {
            case OUTLINED_GRADIENT:
                // draw dark outlines
                getPaint().setStyle(Paint.Style.STROKE);
                getPaint().setStrokeWidth(5);
                // Both ends are black, so the stroke pass is solid black.
                getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(), Color.BLACK, Color.BLACK,
                        TileMode.CLAMP));
                super.onDraw(canvas);

                // draw normal text
                getPaint().setStyle(Paint.Style.FILL);
                getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(), startColor, endColor,
                        TileMode.CLAMP));
                break;

            case DIAGONAL_GRADIENT:
                // The gradient runs from the top-left corner to the bottom-right, using the view
                // size at draw time.
                getPaint().setShader(new LinearGradient(0, 0, getWidth(), getHeight(), startColor, endColor,
                        TileMode.CLAMP));
                break;

            case VERTICAL_GRADIENT:
                // Top-to-bottom gradient over the full view height, clamped beyond both ends.
                LinearGradient linearGradient = new LinearGradient(0, 0, 0, getHeight(), startColor, endColor,
                        TileMode.CLAMP);
                getPaint().setShader(linearGradient);
                break;
        }

        super.onDraw(canvas);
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
     * Created on first use so the overrides work when the parent constructor calls them before
     * this constructor body runs.
     */
    private AutoResizeTools.Params getParams() {
        if (params == null) {
            params = new AutoResizeTools.Params();
        }

        return params;
    }
}
