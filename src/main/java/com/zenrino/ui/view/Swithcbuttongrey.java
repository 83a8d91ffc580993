/*
 * Draws the same pill track and sliding circle as SwitchToggleButton, but as a separate
 * ToggleButton. Here the track keeps the checked color in both states, so only the circle's color
 * and position change with the state. Paints and animation state are built in onFinishInflate, so
 * inflation must come before drawing or a two-argument setChecked.
 */
package com.zenrino.ui.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ToggleButton;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.utils.AnimatedValueBean;

public class Swithcbuttongrey extends ToggleButton {

    private RectF bgRect = new RectF();
    private Paint buttonPaint;
    private Paint backgroundPaint;

    private int strokeW;
    /**
     * Left package-visible so that prepareColors, or a subclass override of it, can assign them.
     */
    Integer colorUnchecked;
    Integer colorChecked;
    Integer colorCircleChecked;
    Integer colorCircleUnchecked;

    ArgbEvaluator argbEvaluator;
    AnimatedValueBean.FloatBean valueBean;

    public Swithcbuttongrey(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPaints();
    }

    private void createPaints() {
        buttonPaint = new Paint();
        buttonPaint.setColor(Color.WHITE);

        buttonPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        buttonPaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint();
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);

        strokeW = (int) getResources().getDimension(R.dimen.switch_toggle_btn_stroke_width);

        // Runs after the stroke width is read and before the evaluator exists. Overrides should
        // only assign colors.
        prepareColors();

        argbEvaluator = new ArgbEvaluator();
        valueBean = new AnimatedValueBean.FloatBean(0.0f, 0.0f, 0, this, new AccelerateDecelerateInterpolator());
    }

    @SuppressWarnings({"ResourceType", "deprecation"})
    protected void prepareColors() {
        // Background stays the checked color in both states
        this.colorChecked = ContextCompat.getColor(getContext(), R.color.switch_toggle_btn_color_checked);
        this.colorUnchecked = ContextCompat.getColor(getContext(), R.color.switch_toggle_btn_color_checked);
        // The circle still blends between its two resources, so the circle alone signals the
        // state.
        this.colorCircleChecked = ContextCompat.getColor(getContext(), R.color.switch_toggle_btn_circle_color_checked);
        this.colorCircleUnchecked = ContextCompat.getColor(getContext(), R.color.switch_toggle_btn_circle_color_unchecked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        // The rect's origin stays at 0,0, so only the right and bottom edges track the view size
        // on each draw.
        bgRect.right = width;
        bgRect.bottom = height;

        // Both ends of this blend are the same color, so any progress value gives that color.
        final int cB = (int) argbEvaluator.evaluate(valueBean.getValue(), colorUnchecked, colorChecked);
        backgroundPaint.setColor(cB);
        canvas.drawRoundRect(bgRect, height / 2.0f, height / 2.0f, backgroundPaint);

        final int cC = (int) argbEvaluator.evaluate(valueBean.getValue(), colorCircleUnchecked, colorCircleChecked);
        buttonPaint.setColor(cC);

        // The circle is inset by strokeW on every side. For a 100 by 40 view with strokeW 4, the
        // radius is 16 and the center x goes from 20 when unchecked to 80 when checked.
        float circleD = height - strokeW * 2;
        float circleOffsetDelta = width - strokeW * 2 - circleD;

        // Draw circle
        canvas.drawCircle(height / 2.0f + circleOffsetDelta * valueBean.getValue(),
                // Center y
                height / 2.0f,
                // Radius
                circleD / 2.0f,
                buttonPaint);
    }

    @Override
    public void setChecked(boolean checked) {
        // Plain setChecked calls, including the one CompoundButton's toggle makes on tap, animate.
        setChecked(checked, true);
    }

    public void setChecked(boolean checked, boolean animated) {
        // When the state is unchanged, nothing happens: there is no animation and no
        // checked-change callback.
        if (checked == isChecked()) {
            return;
        }

        // The bean is moved toward 1 or 0 before the platform state flips.
        valueBean.animateTo(checked ? 1.0f : 0.0f, animated ? 100 : 0);

        super.setChecked(checked);
    }


}
