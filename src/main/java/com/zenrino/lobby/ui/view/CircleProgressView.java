/*
 * Text view that draws a circular progress ring over its text. onMeasure fits a square into the
 * measured box, sizes the stroke from that square and rebuilds both paints with the current
 * colors. onDraw draws a full background ring and a progress arc inside those bounds. The ring
 * appears only once setProgress has been called, or in the layout editor, where the default
 * progress of 0.3 is shown.
 */
package com.zenrino.lobby.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleProgressView extends TextView {
	
	static final String tag = "CircleProgressView";
	/**
	 * Stroke width as a fraction of the square's side.
	 */
	private static final float LINE_THICKNESS = 0.09f;

	private float progress = 0.3f;

	protected Runnable onDone;
	
	private RectF middleBounds;
	private boolean progressWasUpdated;

	protected Paint circlePaint;
	protected Paint blackPaint;
	private int progressLineBackgroundColor;
	private int progressLineColor;
	private float strokeWidth;

	
	public CircleProgressView(Context context){
		super(context);
	
	}
	
	public CircleProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}



	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		
		int padLeft = 0;
		int padTop = 0;
		
		if (h!=w){
			
			if (w>h){
				// A 200 by 100 box gives padLeft 50 and a 100-pixel square centered across it.
				padLeft = (w-h)/2;
				w = h;
			}else {
				padTop = (h-w)/2;
				h= w;
			}
		}
				
		// The bounds are inset by half the stroke so the stroke stays inside the square; with a
		// side of 100 and a stroke of 9 the oval runs from 54.5 to 145.5 across and from 4.5 to
		// 95.5 down.
		strokeWidth = (float)w * LINE_THICKNESS;
		updatePaints();
		middleBounds = new RectF(padLeft + strokeWidth/2f, padTop + strokeWidth/2f, padLeft + strokeWidth/2f + w-strokeWidth,padTop+  strokeWidth/2f + h-strokeWidth);
		
	}
	

	private void updatePaints() {
		
		getResources();
		
		circlePaint = createPaint(progressLineColor);	
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(strokeWidth);
			
		blackPaint = createPaint(progressLineBackgroundColor);
		blackPaint.setStyle(Paint.Style.STROKE);
		blackPaint.setStrokeWidth(strokeWidth);
		
		
		
	}

	protected Paint createPaint(int color) {
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);		
		return paint;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);		


		if (progressWasUpdated){
			canvas.drawOval(middleBounds, blackPaint);
			// The arc starts at 270 degrees, the top of the circle, and sweeps clockwise; a
			// progress of 0.25 gives a 90-degree arc.
			canvas.drawArc(middleBounds, 270, 360*progress, false, circlePaint);
		}

		if (isInEditMode()){
			canvas.drawOval(middleBounds, blackPaint);
			canvas.drawArc(middleBounds,  270 , 360*progress, false, circlePaint);
		}

	}
	
	
	
	
	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		progressWasUpdated = true;
		this.progress = progress;
		invalidate();
	}

	public void setProgressLineColors(int progressLineBackgroundColor, int pregressColor) {
		this.progressLineColor = pregressColor;
		this.progressLineBackgroundColor = progressLineBackgroundColor;
		// Before the first measure the paints do not exist yet, and onMeasure will build them with
		// these colors.
		if (circlePaint!=null)updatePaints();
	}
}
