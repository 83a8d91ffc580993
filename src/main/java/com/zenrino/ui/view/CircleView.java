/*
 * Draws a filled, anti-aliased circle centred in the view, green until setColor repaints it in
 * another colour.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private Paint paint;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Math.min gives an int, so halving truncates: 101 by 60 px gives radius 30, touching the
        // shorter sides.
        float radius = Math.min(getHeight(), getWidth())/2;
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    public void setColor(int color){
        // The paint is created in onFinishInflate, so this expects an inflated view; invalidate
        // queues a redraw.
        paint.setColor(color);
        invalidate();
    }
}
