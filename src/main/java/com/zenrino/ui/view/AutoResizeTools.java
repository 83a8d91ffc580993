package com.zenrino.ui.view;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shrinks the text of the auto-resize views until it fits their padded area, never below
 * Params.mMinTextSize. The views keep their own Params and call resizeText from onLayout.
 */
public final class AutoResizeTools {

    /** A view whose text size AutoResizeTools can set without touching the size it restores to. */
    public interface Item {
        void setAutoSizeText(String text);

        void superSetTextSize(int unit, float size);
    }

    /** Sizing state of one view, in px. */
    public static class Params {
        public float mTextSize;
        public float mMinTextSize;
        public float mMaxTextSize;
        public boolean mNeedsResize;
        public float mSpacingMult = 1.0f;
        public float mSpacingAdd = 0.0f;
    }

    private AutoResizeTools() {
    }

    /** Sets the text and asks for a new fit at the next layout. */
    public static void setAutoSizeText(TextView view, String text) {
        view.setText(text);
        view.requestLayout();
    }

    /** Picks the largest size from mTextSize down to mMinTextSize at which the text fits the limits. */
    public static void resizeText(int widthLimit, int heightLimit, TextView view, Params params) {
        CharSequence text = view.getText();
        if (text == null || text.length() == 0 || widthLimit <= 0 || heightLimit <= 0 || params.mTextSize == 0) {
            return;
        }
        TextPaint paint = new TextPaint(view.getPaint());
        float size = params.mMaxTextSize > 0 ? Math.min(params.mTextSize, params.mMaxTextSize) : params.mTextSize;
        while (size > params.mMinTextSize && !fits(text, paint, size, widthLimit, heightLimit, params)) {
            size = Math.max(params.mMinTextSize, size - 1);
        }
        ((Item) view).superSetTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        params.mNeedsResize = false;
    }

    private static boolean fits(CharSequence text, TextPaint paint, float size, int width, int height, Params params) {
        paint.setTextSize(size);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(params.mSpacingAdd, params.mSpacingMult)
                .build();
        return layout.getHeight() <= height;
    }
}
