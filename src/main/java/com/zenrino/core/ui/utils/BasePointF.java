package com.zenrino.core.ui.utils;

/**
 * Platform-neutral mutable point with float coordinates.
 */
public class BasePointF {
    private float x;
    private float y;

    public BasePointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    /** Moves the point by dx, dy. */
    public void offset(float dx, float dy) {
        x += dx;
        y += dy;
    }
}
