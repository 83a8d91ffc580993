/*
 * Shows an avatar image clipped to the shape of a mask bitmap. setAvatarResource stores the
 * resource id, sets the image, lazily loads the mask drawable and a DST_IN paint once, and
 * redraws. draw then paints the image normally and composites the mask over it, so only pixels
 * under opaque mask areas remain.
 */
package com.zenrino.poker.table.ui.view.plate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zenrino.poker.droid.lib.R;

public class TablePlateAvatarLeftView extends ImageView {
    protected BitmapDrawable maskDrawable;
    protected Paint maskPaint;

    protected int avatarResId;

    protected int maskImageId = R.drawable.table_plate_avatar_mask_left;

    public TablePlateAvatarLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hardware layer gives the view its own offscreen buffer, so the DST_IN blend in draw
        // masks only this view's pixels and not whatever lies behind it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void draw(Canvas canvas) {
        // A negative id hides the view's content entirely; nothing, not even the background, is
        // drawn.
        if (avatarResId < 0) {
            return;
        }
        super.draw(canvas);
        if (avatarResId < 0 || maskDrawable == null) {
            return;
        }
        // The mask is drawn unscaled at the top-left, so it is expected to match the view's size.
        canvas.drawBitmap(maskDrawable.getBitmap(), 0, 0, maskPaint);
    }

    public void setAvatarResource(int avatarResId) {
        // The field starts at 0, so a first call with 0 returns here without setting any image.
        if (this.avatarResId == avatarResId) {
            return;
        }
        this.avatarResId = avatarResId;
        setImageResource(this.avatarResId);

        // Only -1 skips loading the mask; other negative ids still load it, but draw returns
        // before using it.
        if (this.avatarResId != -1) {
            if (maskDrawable == null) {
                maskDrawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), maskImageId);
            }
            if (maskPaint == null) {
                maskPaint = new Paint();
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            }
        }

        invalidate();
    }
}
