/*
 * Cover animation for a busted bounty. Two bars in the eliminated colour grow from the top and
 * bottom edges over 500 ms while the title scales and fades in. They then hold a full cover for
 * 1000 ms, and each frame is clipped to the container's mask bitmap.
 */
package com.zenrino.poker.table.ui.view.plate.coveranim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenrino.poker.droid.lib.R;

class BountyBustedAnimator extends PlayerPlateCoverAnimationContainer.BaseAnimator {

	private Paint primaryColor = new Paint();
	private Paint secondaryColor;
	private Paint transparentColor;
	private Paint maskPaint;

	BountyBustedAnimator(PlayerPlateCoverAnimationContainer that, boolean removeOnComplete) {
		super(that, removeOnComplete);

		primaryColor.setAntiAlias(true);
		primaryColor.setColor(ContextCompat.getColor(that.getContext(), R.color.table_seat_cover_pb_eliminated_color));

		maskPaint = new Paint();
		// DST_IN keeps the drawn bars only where the mask bitmap is opaque, trimming them to the
		// plate shape.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		// Stages run in order with a total duration of 500 + 1000 = 1500 ms.
		setStages(new PlayerPlateCoverAnimationContainer.BaseAnimatorStage[]{
				new AppearStage(),
				new DisplayStage()
		});
	}

	private class AppearStage extends PlayerPlateCoverAnimationContainer.BaseAnimatorStage {

		AppearStage() {
			super(500);
		}

		@Override
		void enter() {
			// Starts the title collapsed and transparent so it grows from nothing as the bars
			// close.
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

			// Each bar covers half the height times progress; at progress 0.5 each covers a
			// quarter, and at 1 they meet in the middle.
			canvas.drawRect(0, 0, width, 0.5f * progress * height, primaryColor);
			canvas.drawRect(0, height - 0.5f * progress * height, width, height, primaryColor);
			canvas.drawBitmap(that.getMaskBitmap().getBitmap(), 0, 0, maskPaint);
		}
	}

	private class DisplayStage extends PlayerPlateCoverAnimationContainer.BaseAnimatorStage {

		DisplayStage() {
			super(1000);
		}

		@Override
		void enter() {
			// Forces the final title state in case the appear stage never received a fraction of
			// exactly 1.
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

	@Override
	public void onAnimationFinished() {
		// The base class only calls this when the animation ends with removeOnComplete set.
		that.titleView.setScaleX(1);
		that.titleView.setScaleY(1);
	}
}
