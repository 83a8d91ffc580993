/*
 * Holds a value that an Android ObjectAnimator moves toward a target, invalidating a view on each
 * change so it redraws with the current value. The subclasses expose getValue and setValue under
 * the property name "value", which the animator calls by reflection, and setValue routes through
 * setInternalValue, which stores the value and invalidates. Each animateTo retargets the
 * subclass's existing animator, which starts from the current value. The time-stamp factories
 * build a float fraction bean that resumes a 0-to-1 or 1-to-0 progress at a given point in time.
 */
package com.zenrino.ui.utils;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

import com.zenrino.utils.TimerUtils;

public abstract class AnimatedValueBean<T> {

    protected final View viewToInvalidate;

    /**
     * Current value; starts at minValue and changes only through setInternalValue, either from
     * animator frames or from a zero-duration jump.
     */
    protected T value;
    /**
     * Target of the current or most recent animation.
     */
    protected T maxValue;
    protected final TimeInterpolator interpolator;
    /**
     * Built by the subclass's createAnimator and reused afterwards; it stays null when the bean is
     * constructed with equal start and target values.
     */
    protected ObjectAnimator animator;

    public T getMaxValue() {
        return maxValue;
    }

    protected T getInternalValue() {
        return value;
    }

    protected void setInternalValue(T value) {
        this.value = value;
        viewToInvalidate.invalidate();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void animateTo(T newMaxValue, long duration) {
        // The new target is stored before setupAnimator because createAnimator reads it through
        // getMaxValue.
        maxValue = newMaxValue;
        setupAnimator(duration);
    }

    public boolean isActive() {
        // False before any animator exists, and after the animator ends or is cancelled.
        return animator != null && animator.isRunning();
    }

    protected void setupAnimator(long duration) {
        animator = createAnimator();
        // If a subclass returns null, the value is left unchanged.
        if (animator == null) {
            return;
        }
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        // With zero duration the animator is not started. The value jumps to maxValue and the
        // view is invalidated.
        if (duration != 0) {
            animator.start();
        } else {
            setInternalValue(maxValue);
        }
    }

    // derived classes create or reconfigure the animator
    protected abstract ObjectAnimator createAnimator();


    public AnimatedValueBean(T minValue, T maxValue, long duration, View viewToInvalidate, TimeInterpolator interpolator) {
        this.value = minValue;
        this.maxValue = maxValue;
        this.viewToInvalidate = viewToInvalidate;
        this.interpolator = interpolator;
        // With equal start and target there is nothing to animate, so no animator is created;
        // minValue must not be null because equals is called on it.
        if (minValue.equals(maxValue)) {
            return; //single value
        }
        setupAnimator(duration);
    }


    public static class FloatBean extends AnimatedValueBean<Float> {
        public FloatBean(Float minValue, Float maxValue, long duration, View viewToInvalidate, TimeInterpolator interpolator) {
            super(minValue, maxValue, duration, viewToInvalidate, interpolator);
        }

        /**
         * Builds a fraction bean for progress from startTime to endTime that resumes at the
         * current time. Example: start 1000, end 3000 and now 1500 give a fraction of 0.25, which
         * animates to 1 over the remaining 1500. Once now is past endTime, or the span is zero,
         * the fraction stays 1, so the bean starts at 1 with no animator.
         */
        public static FloatBean timeStampBean(long startTime, long endTime, View viewToInvalidate, TimeInterpolator interpolator) {
            float animatedFraction = 1f;
            long duration = endTime - startTime;
            long currTimeStamp = TimerUtils.timeStamp();

            if (currTimeStamp <= endTime && duration != 0) {
                animatedFraction = (currTimeStamp - startTime) / (float) duration;
                duration = endTime - currTimeStamp;
            } else {
                duration = 0;
            }
            return new FloatBean(animatedFraction, 1f, duration, viewToInvalidate, interpolator);
        }

        /**
         * Mirror of timeStampBean counting down from 1 to 0. With start 1000, end 3000 and now
         * 1500 the value starts at 0.75 and falls to 0 over 1500; past the end, or with a zero
         * span, it starts at 0 with no animator.
         */
        public static FloatBean timeStampBeanReverse(long startTime, long endTime, View viewToInvalidate, TimeInterpolator interpolator) {
            float animatedFraction = 0f;
            long duration = endTime - startTime;
            long currTimeStamp = TimerUtils.timeStamp();

            if (currTimeStamp <= endTime && duration != 0) {
                animatedFraction = 1f - (currTimeStamp - startTime) / (float) duration;
                duration = endTime - currTimeStamp;
            } else {
                duration = 0;
            }
            return new FloatBean(animatedFraction, 0f, duration, viewToInvalidate, interpolator);
        }

        /**
         * Same as timeStampBeanReverse, but measures progress at the caller's tgetTime instead of
         * reading the clock.
         */
        public static FloatBean dmTimeStampBeanReverse(long startTime, long endTime, View viewToInvalidate, TimeInterpolator interpolator, long tgetTime) {
            float animatedFraction = 0f;
            long duration = endTime - startTime;

            if (tgetTime <= endTime && duration != 0) {
                animatedFraction = 1f - (tgetTime - startTime) / (float) duration;
                duration = endTime - tgetTime;
            } else {
                duration = 0;
            }
            return new FloatBean(animatedFraction, 0f, duration, viewToInvalidate, interpolator);
        }

        protected ObjectAnimator createAnimator() {
            if (animator == null) {
                // The first call builds an animator with only an end value, so the animation
                // starts from whatever getValue returns when it is started.
                return ObjectAnimator.ofFloat(this, "value", getMaxValue());
            }
            // Later calls cancel any running animation and retarget the same animator instead of
            // creating another.
            animator.cancel();
            animator.setFloatValues(getMaxValue());
            return animator;
        }

        public float getValue() {
            return value;
        }

        /**
         * The animator calls this on each frame through the "value" property, so renaming this
         * method or getValue stops the animation from finding them.
         */
        public void setValue(float value) {
            setInternalValue(value);
        }

    }

    public static class IntBean extends AnimatedValueBean<Integer> {
        public IntBean(Integer minValue, Integer maxValue, long duration, View viewToInvalidate, TimeInterpolator interpolator) {
            super(minValue, maxValue, duration, viewToInvalidate, interpolator);
        }

        protected ObjectAnimator createAnimator() {
            if (animator == null) {
                // Integer counterpart of the float setup: one animator is created once, then
                // cancelled and retargeted on each later animateTo.
                return ObjectAnimator.ofInt(this, "value", getMaxValue());
            }
            animator.cancel();
            animator.setIntValues(getMaxValue());
            return animator;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            setInternalValue(value);
        }
    }
}
