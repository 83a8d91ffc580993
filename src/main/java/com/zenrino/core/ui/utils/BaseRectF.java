/*
 * Holds a rectangle whose corner can be moved through the setters while width and height stay
 * fixed once built, so center follows any move.
 */
package com.zenrino.core.ui.utils;

/**
 * Platform-neutral rectangle given by its left/top corner and its size.
 */
public class BaseRectF {
    private float left;
    private float top;
    private final float width;
    private final float height;

    public BaseRectF(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public float left() {
        return left;
    }

    public float top() {
        return top;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    /** The middle of the rectangle. */
    public BasePointF center() {
        // Computed on each call from the current corner: left 10, top 20, width 100 and height 40
        // give (60, 40). The point is a new object, so changing it leaves the rectangle alone.
        return new BasePointF(left + width / 2f, top + height / 2f);
    }
}
