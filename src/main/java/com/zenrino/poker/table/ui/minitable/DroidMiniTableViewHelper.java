package com.zenrino.poker.table.ui.minitable;

import android.graphics.Rect;

/**
 * Seat dot positions of a mini table as Android Rects.
 */
public class DroidMiniTableViewHelper extends AbstractMiniTableViewHelper<Rect> {

    public DroidMiniTableViewHelper(int seatCount, int width, int height, int dotWidth, int dotHeight) {
        super(seatCount, width, height, dotWidth, dotHeight);
    }

    @Override
    protected Rect createSeatRect(int x, int y, int w, int h) {
        return new Rect(x, y, x + w, y + h);
    }
}
