/*
 * Computes where each seat dot sits on a small drawing of a table with a straight top and rounded
 * ends. It returns one seat object per seat, indexed clockwise from the bottom center. Subclasses
 * supply the seat type through createSeatRect, and putToArray builds the result array from that
 * type on first use. calculateSeatPositions places the bottom seat, then a top center seat for
 * even counts, then walks an evenly spaced path from the left end over the top to the right end,
 * filling mirrored pairs.
 */
package com.zenrino.poker.table.ui.minitable;

import java.lang.reflect.Array;

public abstract class AbstractMiniTableViewHelper<T> {

    public static final float MIN_ASPECT_RATIO_TO_ALWAYS_SHOW_MINITABLE = 1.8f;

    // arc angle in degrees of each rounded table end, indexed by seat count
    private final int[] specSectorForTableSizes = {-1, -1, 0, 0, /*4-max*/ 180, 180, 180, 270, 270, 270, 270/*10-max*/};
    private final int seatCount;
    int width;
    int height;
    int dotWidth;
    int dotHeight;

    public AbstractMiniTableViewHelper(int seatCount, int width, int height, int dotWidth, int dotHeight) {
        this.seatCount = seatCount;
        this.width = width;
        this.height = height;
        this.dotWidth = dotWidth;
        this.dotHeight = dotHeight;
    }

    public T[] calculateSeatPositions() {
        // seats are laid out along a table with straight top and rounded ends
        final float semiLinear = width - dotWidth;
        final float semiRadius = height - dotHeight;
        final float semiPi = (float) Math.PI;
        final float centerX = semiLinear / 2f;

        T[] cornerSeatRects;
        // this takes the bottom center seat
        int x = (int) centerX;
        T seatFunc = createSeatRect(x, (int) semiRadius, dotWidth, dotHeight);
        cornerSeatRects = putToArray(null, 0, seatFunc);

        // this takes the top center seat
        if (seatCount % 2 == 0) {
            seatFunc = createSeatRect(x, 0, dotWidth, dotHeight);
            cornerSeatRects = putToArray(cornerSeatRects, seatCount / 2, seatFunc);
        }
        // With two seats, the bottom and top seats fill the array, and the spacing below would
        // divide by seatCount - 2, which is 0.
        if (seatCount == 2) {
            return cornerSeatRects;
        }

        // The left seat of each pair goes to index i + 1 and the right one to seatCount - i - 1;
        // for 7 seats, 3 pairs fill indices 1 to 6.
        int cSideDivision = (seatCount - 1) / 2;
        final float radius = semiRadius / 2f;
        final float arcLength = radius * 2f * semiPi * specSectorForTableSizes[seatCount] / 360f;
        final float outerCurve = arcLength / 2f;
        // For example, a 110x60 view with 10x10 dots and 6 seats gives radius 25, arcLength 25π ≈
        // 78.5, pathLength ≈ 128.5 and step ≈ 32.1.
        final float pathLength = semiLinear - semiRadius + arcLength;
        final float halfPath = pathLength / 2f;
        final float steadyTabStep = pathLength / (seatCount - 2);
        final float halfAngle = specSectorForTableSizes[seatCount] / 2f * semiPi / 180f;
        float xs = 0;
        for (int i = 0; i < cSideDivision; i++) {
            float sx;
            float y;
            float ex;
            // The first seat (xs 0) gets angle halfAngle; for a 180-degree end that is π/2, giving
            // sx 0, y = radius and ex = semiLinear. With 3 seats the sector is 0, so every seat
            // takes the straight branch.
            if (xs < outerCurve) {
                // still on the rounded end of the table
                double angle = (outerCurve - xs) * halfAngle / outerCurve;
                float offset = (float) Math.sin(angle) * radius;
                sx = radius - offset;
                y = radius - (float) Math.cos(angle) * radius;
                ex = semiLinear - radius + offset;
            } else {
                // on the straight top edge
                float offset = halfPath - xs;
                sx = centerX - offset;
                ex = centerX + offset;
                y = 0;
            }
            cornerSeatRects = putToArray(cornerSeatRects, i + 1, createSeatRect((int) sx, (int) y, dotWidth, dotHeight));
            cornerSeatRects = putToArray(cornerSeatRects, seatCount - i - 1, createSeatRect((int) ex, (int) y, dotWidth, dotHeight));
            xs += steadyTabStep;
        }
        return cornerSeatRects;
    }

    private T[] putToArray(T[] cornerSeatRects, int cursor, T seatFunc) {
        if (cornerSeatRects == null) {
            cornerSeatRects = (T[]) Array.newInstance(seatFunc.getClass(), seatCount);
        }
        cornerSeatRects[cursor] = seatFunc;
        return cornerSeatRects;
    }

    protected abstract T createSeatRect(int x, int y, int w, int h);
}
