/*
 * Runs a 0-to-1 ValueAnimator, hands each frame's fraction to the subclass's onUpdate, and calls
 * onFinished when the run ends. Only one run is active at a time, because start cancels the
 * previous one. Cancelling removes the listeners first, so a cancelled run never reaches
 * onFinished.
 */
package com.zenrino.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public abstract class AnimatedValueHolder {

    private final TimeInterpolator interpolator;

    public AnimatedValueHolder(TimeInterpolator timeInterpolator) {
        interpolator = timeInterpolator;
    }

    private ValueAnimator activeAnimator;

    public void cancel() {
        internalCancel();
    }

    protected void internalCancel() {
        if (activeAnimator != null) {
            // Listeners are removed before cancel because cancel would otherwise fire
            // onAnimationEnd, which would call onFinished for a run the caller stopped.
            activeAnimator.removeAllListeners();
            activeAnimator.removeAllUpdateListeners();
            activeAnimator.cancel();
            activeAnimator = null;
        }
    }

    public boolean isActive() {
        // True from start until the run ends or is cancelled.
        return activeAnimator != null;
    }

    public void start(long duration) {
        internalCancel();
        activeAnimator = ValueAnimator.ofFloat(0f, 1f);
        if (interpolator != null) {
            activeAnimator.setInterpolator(interpolator);
        }
        activeAnimator.addUpdateListener(animatorUpdateListener);
        activeAnimator.addListener(animatorListener);
        activeAnimator.setDuration(duration);
        activeAnimator.start();
    }

    protected void onFinished() {

    }

    private final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animation) {
            // Clears the finished animator first, so isActive is false inside onFinished and a
            // start called from there begins cleanly.
            internalCancel();
            onFinished();
        }
    };

    private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            onUpdate(valueAnimator.getAnimatedFraction());
        }
    };

    protected abstract void onUpdate(float animatedFraction);
}
