/*
 * Draws one playing card, either a face cut from a shared atlas bitmap of 13 columns by 6 rows, or
 * a separate back drawable. Decoded atlases are kept in a static map of weak references keyed by
 * resource id. Every instance using the same atlas then shares one bitmap for as long as any of
 * them still holds it. setCardIndex chooses the face, where -1 means the back. setFourColorDeck
 * switches which atlas rows the suits read from.
 */
package com.zenrino.poker.table.ui.view.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CardImageDrawable extends Drawable {
    private final Bitmap atlasBitmap;
    /**
     * Size of one atlas cell in pixels. When there is no atlas, this is the back drawable's
     * intrinsic size instead.
     */
    private int cardWidth = -1;
    private int cardHeight = -1;
    private int cardIndex = -1;

    private Paint paint;
    private Rect cardInAtlasRect;
    private final Drawable backDrawable;
    private boolean fourColorDeck = false;
    /**
     * Used only in four-colour mode: suit 0 reads atlas row 4, suit 1 reads row 5, and suits 2 and
     * 3 keep their own rows.
     */
    private int[] twoColorDeckMap = {4, 5, 2, 3};
    private static HashMap<Integer, WeakReference<Bitmap>> cardAtlasBitmaps = null;

    public CardImageDrawable(Context context, int atlasResId, int backDrawableId) {
        super();

        backDrawable = ContextCompat.getDrawable(context, backDrawableId);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // A resource id of 0 means no atlas is used, so the card always draws its back.
        if (atlasResId != 0) {
            atlasBitmap = allocateAtlasBitmap(context, atlasResId);
            // The atlas is split into equal cells. For example, a 1300×600 bitmap gives 100×100
            // cards.
            cardWidth = atlasBitmap.getWidth() / 13;
            cardHeight = atlasBitmap.getHeight() / 6;
        } else {
            atlasBitmap = null;
            cardWidth = backDrawable.getIntrinsicWidth();
            cardHeight = backDrawable.getIntrinsicHeight();
        }

        // The drawable's bounds start as one atlas cell. A host may later call setBounds, and draw
        // scales the cell into those bounds.
        setBounds(new Rect(0, 0, cardWidth, cardHeight));
        backDrawable.setBounds(new Rect(0, 0, cardWidth, cardHeight));

        cardInAtlasRect = new Rect(0, 0, cardWidth, cardHeight);
    }

    @Override
    public int getIntrinsicHeight() {
        // The reported size comes from the back drawable, not the atlas cell, so layout sizing
        // follows the back image.
        return backDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return backDrawable.getIntrinsicWidth();
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
        invalidateSelf();
    }

    public void setFourColorDeck(boolean isFourColorDeck) {
        this.fourColorDeck = isFourColorDeck;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (cardIndex >= 0 && atlasBitmap != null) {
            int value = cardIndex % 13;
            // The column is the rank and the row is the suit. For example, index 27 gives column 1
            // and row 2.
            int suit = cardIndex / 13;
            if (fourColorDeck) {
                suit = twoColorDeckMap[suit];
            }
            cardInAtlasRect.left = value * cardWidth;
            cardInAtlasRect.right = cardInAtlasRect.left + cardWidth;
            cardInAtlasRect.top = suit * cardHeight;
            cardInAtlasRect.bottom = cardInAtlasRect.top + cardHeight;
            canvas.drawBitmap(atlasBitmap, cardInAtlasRect, getBounds(), paint);
        } else {
            // A negative index or a missing atlas shows the back. The back drawable ignores this
            // drawable's paint, so the alpha and colour filter do not apply to it.
            backDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    private Bitmap allocateAtlasBitmap(Context context, int atlasResId) {
        WeakReference<Bitmap> bitmapWeakReference;
        if (cardAtlasBitmaps == null) {
            cardAtlasBitmaps = new HashMap<Integer, WeakReference<Bitmap>>();
            bitmapWeakReference = null;
        } else {
            bitmapWeakReference = cardAtlasBitmaps.get(atlasResId);
        }

        Bitmap bitmap;
        // The decoded bitmap is cached only weakly, so it can be reclaimed once no drawable holds
        // it. In that case the atlas is decoded again.
        if (bitmapWeakReference == null || bitmapWeakReference.get() == null) {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // Density scaling is turned off so the bitmap keeps its pixel size and divides exactly
            // into 13 by 6 cells.
            bitmapOptions.inScaled = false;
            bitmap = BitmapFactory.decodeResource(context.getResources(), atlasResId, bitmapOptions);
            cardAtlasBitmaps.put(atlasResId, new WeakReference<Bitmap>(bitmap));
        } else {
            bitmap = bitmapWeakReference.get();
        }
        return bitmap;
    }
}
