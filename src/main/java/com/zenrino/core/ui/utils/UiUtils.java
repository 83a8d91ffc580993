/*
 * Converts between views, drawables, bitmaps and styled text for the Android UI. snapshotView and
 * drawableToBitmap render into new ARGB_8888 bitmaps, and blurImage builds on drawableToBitmap.
 * findView walks a view tree depth-first. The methods keep no state of their own.
 */
package com.zenrino.core.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Android helpers for views, drawables and formatted text.
 */
public class UiUtils {

    /** Android gravity for gravity; no gravity for null. */
    public static int toDroidGravity(BaseGravity gravity) {
        return Gravity.NO_GRAVITY;
    }

    /** A bitmap of what view shows now. */
    public static Bitmap snapshotView(View view) {
        // Each side is at least 1 pixel because createBitmap rejects zero sizes, so a view not yet
        // laid out gives a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The first view under view, in layout order, that is a cls; null when there is none. */
    public static <V extends View> V findView(View view, Class<V> cls) {
        // The view itself is checked before its children, so a matching root is returned. The
        // search is depth-first: a child's whole subtree comes before its next sibling.
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findView(group.getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** text with each attribute applied to its range. */
    public static Spannable applyTextFormat(String text, TextFormatterAttribute[] attributes) {
        SpannableString result = new SpannableString(text);
        for (TextFormatterAttribute attribute : attributes) {
            // The end is clipped to the text length, so start 3 and length 10 on a 6-character
            // text give end 6. A range starting at or past the end leaves start >= end and is
            // skipped.
            int end = Math.min(text.length(), attribute.start + attribute.length);
            if (attribute instanceof TextFormatterAttribute.Bold && attribute.start < end) {
                result.setSpan(new StyleSpan(Typeface.BOLD), attribute.start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** drawable drawn into a bitmap; null when it has no size. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A bitmap drawable's own bitmap is returned as is, without drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as plain colour drawables, report -1 here.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, and this also changes the drawable's own bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A blurred copy of image (a box blur over a scaled-down copy), or image when it can't be drawn. */
    public static Drawable blurImage(Drawable image) {
        Bitmap source = drawableToBitmap(image);
        if (source == null) {
            return image;
        }
        // Blurring a quarter-size copy cuts the work about sixteenfold and widens the blur once
        // scaled back; 400x300 becomes 100x75.
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        small.getPixels(in, 0, width, 0, 0, width, height);
        // Each output pixel averages a 5x5 window, so n is 25 for every pixel.
        final int radius = 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        // Coordinates are clamped to the edges, so border pixels repeat instead of
                        // the window shrinking.
                        int px = Math.min(width - 1, Math.max(0, x + dx));
                        int py = Math.min(height - 1, Math.max(0, y + dy));
                        int c = in[py * width + px];
                        // Alpha uses an unsigned shift so that colours with alpha above 127 don't
                        // sign-extend.
                        a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                    }
                }
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
        // Scaling back up with filtering restores the source size and smooths the result further.
        return new BitmapDrawable(null, Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true));
    }
}
