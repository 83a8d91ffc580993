/*
 * A RelativeLayout that lets an outside listener decide, per touch event, whether this layout
 * takes the gesture away from its children. With no listener set, the default RelativeLayout
 * interception applies.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RelativeLayoutInterceptTouch extends RelativeLayout {
    public interface InterceptTouchListener {
        boolean onInterceptTouch(RelativeLayout view, MotionEvent event);
    }

    InterceptTouchListener interceptTouchListener;

    public RelativeLayoutInterceptTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If the listener returns true, the framework sends the rest of the gesture to this
        // layout's own onTouchEvent, and the children receive a cancel.
        return interceptTouchListener != null ? interceptTouchListener.onInterceptTouch(this, ev) : super.onInterceptTouchEvent(ev);
    }
}
