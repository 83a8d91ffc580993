package com.zenrino.ui.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a fling into a swipe in one of four directions, by its longer axis; subclasses override
 * the directions they handle. The finger-down is left unclaimed (onDown is false), so that a view
 * whose touch listener returns the detector's answer still gets its taps as clicks.
 */
public class SimpleSwipeListener extends GestureDetector.SimpleOnGestureListener {
    private static final int SWIPE_MIN_DISTANCE = 50;
    private static final int SWIPE_MIN_VELOCITY = 100;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (Math.abs(dx) > Math.abs(dy)) {
            if (Math.abs(dx) < SWIPE_MIN_DISTANCE || Math.abs(velocityX) < SWIPE_MIN_VELOCITY) {
                return false;
            }
            if (dx > 0) {
                onSwipeRight();
            } else {
                onSwipeLeft();
            }
        } else {
            if (Math.abs(dy) < SWIPE_MIN_DISTANCE || Math.abs(velocityY) < SWIPE_MIN_VELOCITY) {
                return false;
            }
            if (dy > 0) {
                onSwipeDown();
            } else {
                onSwipeUp();
            }
        }
        return true;
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }
}
