/*
 * An ImageView that covers itself with a colored rectangle blended in MULTIPLY mode, which tints
 * the image. setTintColor either applies a color at once or animates from the current tint to the
 * new one over 400 ms, using a ValueAnimator whose updates blend colors with an ArgbEvaluator. No
 * tint is drawn until setTintColor is first called, and a new call cancels any running animation.
 */
package com.zenrino.ui.view;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class TintImageView extends ImageView implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private Paint tintPaint;

    private int startColor, endColor;
    private ValueAnimator animator;
    private ArgbEvaluator evaluator = new ArgbEvaluator();

    public TintImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The view is given its own hardware layer so that the MULTIPLY rectangle blends with this
        // view's pixels in that layer.
        TintImageView.this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // With no tint set yet, only the plain image is drawn.
        if (tintPaint == null) {
            return;
        }

        canvas.drawRect(0, 0, getWidth(), getHeight(), tintPaint);
    }

    public void setTintColor(int color, boolean animate) {
        // The reference is cleared right after cancel, so the onAnimationCancel callback sees a
        // different animator and leaves the field alone.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (animate) {
            // The animation starts from the current tint. On the very first call there is no paint
            // yet, so startColor equals color and no animation is created. For example, going from
            // red to blue animates, but going from red to red does not.
            this.startColor = this.tintPaint != null ? this.tintPaint.getColor() : (this.startColor = color);
            this.endColor = color;

            // If the colors are equal, no animator is created and the view just invalidates once.
            if (this.startColor != this.endColor) {
                this.animator = new ValueAnimator();
                this.animator.setDuration(400);
                this.animator.addUpdateListener(this);
                this.animator.addListener(this);

                this.animator.setFloatValues(0.0f, 1.0f);
            }
        } else {
            this.startColor = color;
            this.endColor = color;
        }

        if (this.tintPaint == null) {
            this.tintPaint = new Paint();
            this.tintPaint.setStyle(Paint.Style.FILL);
            this.tintPaint.setColor(this.startColor);
            this.tintPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        } else {
            // When animating, the paint starts at the old color. Otherwise startColor already
            // equals the new color, so it is applied at once.
            this.tintPaint.setColor(this.startColor);
        }

        if (animator != null) {
            animator.start();
        } else {
            invalidate();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Reads the fraction from this.animator rather than from the argument. Because cancel
        // clears the field, this depends on updates coming only from the current animator.
        float val = this.animator.getAnimatedFraction();

        // For example, at a fraction of 0.5 the color is the channel-by-channel midpoint of the
        // start and end colors.
        final int color = (int) evaluator.evaluate(val, this.startColor, this.endColor);
        this.tintPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The reference is cleared only when it still points at this animator, so a late callback
        // from an old animator cannot wipe out a newer one.
        if (animation == animator) {
            animator = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // The check matters because setTintColor cancels the animator and then sets the field to
        // null itself before starting a new one.
        if (animation == animator) {
            animator = null;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
