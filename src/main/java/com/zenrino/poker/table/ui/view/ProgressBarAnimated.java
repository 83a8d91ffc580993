/*
 * Shows a countdown bar that starts at the share of a time window still left and drains linearly
 * to zero at the window's end. Each call cancels any running animation before starting a new one.
 */
package com.zenrino.poker.table.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.zenrino.utils.TimerUtils;

public class ProgressBarAnimated extends ProgressBar{
    ObjectAnimator animation;

    public ProgressBarAnimated(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateProgressPeriod(long startTimeStamp, long endTimeStamp) {
        if(animation!=null) {
            animation.cancel();
        }
        long full = endTimeStamp - startTimeStamp;
        if (full <= 0) {
            setProgress(0);
            return;
        }
        // A max of 100000 gives fine steps. For example, start 0, end 10000 and now 2500 give left
        // 0.75 and progress 75000, which then animates to 0 over 7500 ms, since setDuration reads
        // the timestamp difference as milliseconds.
        int range = 100000;
        setMax(range);
        // Clamping to the end means a late call gives left 0 and a zero-length animation.
        long currentTimeStamp = Math.min(TimerUtils.timeStamp(), endTimeStamp);
        // fraction of the period still remaining
        double left = 1.0 - (double) (currentTimeStamp - startTimeStamp) / full;
        setProgress((int) (left*getMax()));
        animation = ObjectAnimator.ofInt(this, "progress", 0);
        animation.setDuration(endTimeStamp - currentTimeStamp);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }
}
