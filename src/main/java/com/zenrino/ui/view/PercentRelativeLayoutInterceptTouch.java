/*
 * Percent relative layout whose touch interception is decided by an outside listener when one is
 * set; without one it intercepts as the base layout does.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Percent layout that lets an outside listener decide whether it takes touch events away from its
 * children (as RelativeLayoutInterceptTouch).
 */
public class PercentRelativeLayoutInterceptTouch extends PercentRelativeLayout {
    /**
     * Returning true takes the gesture from the children, which then get a cancel event, and the
     * layout's own onTouchEvent receives the rest.
     */
    public interface InterceptTouchListener {
        boolean onInterceptTouch(RelativeLayout view, MotionEvent event);
    }

    private InterceptTouchListener interceptTouchListener;

    public PercentRelativeLayoutInterceptTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The layout passes itself, typed as RelativeLayout, so one listener can also serve other
        // RelativeLayout subclasses.
        return interceptTouchListener != null ? interceptTouchListener.onInterceptTouch(this, ev) : super.onInterceptTouchEvent(ev);
    }
}
