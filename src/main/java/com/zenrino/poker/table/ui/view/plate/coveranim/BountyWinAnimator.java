/*
 * Cover animation for a won bounty, built from three stages: appear (800 ms), display (1000 ms)
 * and disappear (800 ms), 2600 ms in all. The appear stage grows three concentric circles in
 * alternating primary and secondary colours while the title scales and fades in. Display holds a
 * full primary cover, and disappear punches a growing transparent hole in it from the centre.
 * Every stage masks its frame with the container's bitmap using DST_IN.
 */
package com.zenrino.poker.table.ui.view.plate.coveranim;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenrino.poker.droid.lib.R;

class BountyWinAnimator extends PlayerPlateCoverAnimationContainer.BaseAnimator {

	private Paint primaryColor = new Paint();
	private Paint secondaryColor;
	private Paint transparentColor;
	private Paint maskPaint;

	BountyWinAnimator(PlayerPlateCoverAnimationContainer that, boolean removeOnComplete) {
		super(that, removeOnComplete);

		primaryColor.setAntiAlias(true);
		primaryColor.setColor(ContextCompat.getColor(that.getContext(), R.color.table_seat_cover_pb_awarded_primary_color));

		secondaryColor = new Paint();
		secondaryColor.setAntiAlias(true);
		secondaryColor.setColor(ContextCompat.getColor(that.getContext(), R.color.table_seat_cover_pb_awarded_secondary_color));

		transparentColor = new Paint();
		transparentColor.setAntiAlias(true);
		transparentColor.setColor(Color.TRANSPARENT);
		// SRC with a transparent colour replaces the destination pixels rather than blending, so
		// drawing with this paint erases what is under the shape.
		transparentColor.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

		maskPaint = new Paint();
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		setStages(new PlayerPlateCoverAnimationContainer.BaseAnimatorStage[]{
				new AppearStage(),
				new DisplayStage(),
				new DisappearStage(),
		});
	}

	private class AppearStage extends PlayerPlateCoverAnimationContainer.BaseAnimatorStage {

		AppearStage() {
			super(800);
		}

		@Override
		void enter() {
			that.titleView.setScaleX(0);
			that.titleView.setScaleY(0);
			that.titleView.setAlpha(0);
			that.animationCanvas.invalidate();
		}

		@Override
		void onAnimationUpdate(float fraction) {
			progress = fraction;
			that.titleView.setScaleX(fraction);
			that.titleView.setScaleY(fraction);
			that.titleView.setAlpha(fraction);
			that.animationCanvas.invalidate();
		}

		@Override
		public void onDrawAnimation(View canvasView, Canvas canvas) {
			float width = canvasView.getMeasuredWidth();
			float height = canvasView.getMeasuredHeight();

			// The radius is measured in multiples of the height: at progress 0.25 the outer
			// circle's radius equals the height, and by progress 1 it is four times the height,
			// well past the corners.
			float r = progress * 4;
			// The circles are drawn largest first, so each smaller one paints over the centre of
			// the previous one, leaving rings at radii r, 0.75r and 0.5r.
			canvas.drawCircle(width / 2, height / 2, (int) (r * height), primaryColor);
			canvas.drawCircle(width / 2, height / 2, (int) (0.75 * r * height), secondaryColor);
			canvas.drawCircle(width / 2, height / 2, (int) (0.5 * r * height), primaryColor);

			// The mask clips the circles, which quickly overflow the view, to the plate outline.
			canvas.drawBitmap(that.getMaskBitmap().getBitmap(), 0, 0, maskPaint);
		}
	}

	private class DisplayStage extends PlayerPlateCoverAnimationContainer.BaseAnimatorStage {

		DisplayStage() {
			super(1000);
		}

		@Override
		void enter() {
			that.titleView.setScaleX(1);
			that.titleView.setScaleY(1);
			that.titleView.setAlpha(1);
			that.animationCanvas.invalidate();
		}

		@Override
		void onAnimationUpdate(float fraction) {

		}

		@Override
		public void onDrawAnimation(View canvasView, Canvas canvas) {
			canvas.drawRect(0, 0, canvasView.getMeasuredWidth(), canvasView.getMeasuredHeight(), primaryColor);
			canvas.drawBitmap(that.getMaskBitmap().getBitmap(), 0, 0, maskPaint);
		}
	}

	private class DisappearStage extends PlayerPlateCoverAnimationContainer.BaseAnimatorStage {

		DisappearStage() {
			super(800);
		}

		@Override
		void enter() {
			that.titleView.setScaleX(1);
			that.titleView.setScaleY(1);
			// The title is hidden as soon as this stage starts, not faded out.
			that.titleView.setAlpha(0);
			that.animationCanvas.invalidate();
		}

		@Override
		void leave() {
			that.titleView.setAlpha(0);
		}

		@Override
		void onAnimationUpdate(float fraction) {
			progress = fraction;
			that.animationCanvas.invalidate();
		}

		@Override
		public void onDrawAnimation(View canvasView, Canvas canvas) {
			// At fraction 1 the hole already covers the view, so drawing is skipped and the cover
			// is gone.
			if (progress >= 1) {
				return;
			}
			float width = canvasView.getMeasuredWidth();
			float height = canvasView.getMeasuredHeight();
			canvas.drawRect(0, 0, width, height, primaryColor);

			// Erases a circle from the filled cover; at progress 0.25 its radius equals the
			// height.
			canvas.drawCircle(width / 2, height / 2, (int) (progress * 4 * height), transparentColor);

			canvas.drawBitmap(that.getMaskBitmap().getBitmap(), 0, 0, maskPaint);
		}
	}

	@Override
	public void onAnimationFinished() {
		that.titleView.setScaleX(1);
		that.titleView.setScaleY(1);
	}
}
