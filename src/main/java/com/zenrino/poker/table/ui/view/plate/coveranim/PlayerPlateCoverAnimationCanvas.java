/*
 * View that draws nothing itself and hands its canvas to a delegate on every draw, letting the
 * current cover animator render frames onto it.
 */
package com.zenrino.poker.table.ui.view.plate.coveranim;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class PlayerPlateCoverAnimationCanvas extends View {

    Delegate delegate;

    public PlayerPlateCoverAnimationCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The offscreen hardware layer keeps the animators' DST_IN mask blending confined to this
        // view's own pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no delegate, for example after a cancel clears it, the canvas stays blank.
        if (delegate != null) {
            delegate.onDrawAnimation(this, canvas);
        }
    }

    interface Delegate {
        void onDrawAnimation(View canvasView, Canvas canvas);
    }

}
