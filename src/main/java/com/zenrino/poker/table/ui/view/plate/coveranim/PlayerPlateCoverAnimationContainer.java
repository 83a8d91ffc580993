/*
 * Plays staged cover animations over a player plate. startAnimation picks an animator for the
 * animation type, and a linear 0-to-1 ValueAnimator running for the sum of that animator's stage
 * durations drives it. Each frame's fraction is mapped to a stage and a per-stage fraction; stages
 * update the title view and invalidate the canvas, which draws through the animator. Callbacks
 * carry their holder, and any that do not match the current holder are ignored, so a replaced
 * animation cannot affect the new one.
 */
package com.zenrino.poker.table.ui.view.plate.coveranim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.plate.PlayerPlateCoverAnimType;

public class PlayerPlateCoverAnimationContainer extends FrameLayout {

	public PlayerPlateCoverAnimationContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loaded once on first use and reused; subclasses must set maskDrawableResId in their
	 * constructor, before the first getMaskBitmap call.
	 */
	BitmapDrawable maskDrawable;
	protected int maskDrawableResId = R.drawable.table_plate_default;

	TextView titleView;
	PlayerPlateCoverAnimationCanvas animationCanvas;
	AnimatorHolder animationHolder;
	BaseAnimator animator;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Both child ids must exist in the inflated layout; startAnimation and cancelAnimation
		// dereference these views without checks.
		titleView = (TextView) findViewById(R.id.table_seat_cover_anim_title);
		animationCanvas = (PlayerPlateCoverAnimationCanvas) findViewById(R.id.table_seat_cover_anim_canvas);
	}

	public void startAnimation(PlayerPlateCoverAnimType animType, String text, boolean removeOnComplete) {
		// ValueAnimator.cancel on a running animation calls back into onAnimationEnded while
		// animationHolder still points at it, so the old animator's finish step can run there
		// before the fields are cleared.
		cancelAnimation();
		BaseAnimator animator;
		if (animType == PlayerPlateCoverAnimType.ANIM_BOUNTY_WIN) {
			animator = new BountyWinAnimator(this, removeOnComplete);
		} else if (animType == PlayerPlateCoverAnimType.ANIM_BOUNTY_BUSTED) {
			animator = new BountyBustedAnimator(this, removeOnComplete);
		} else {
			// An unsupported type leaves the container cancelled and invisible.
			return;
		}

		this.animator = animator;
		setVisibility(VISIBLE);

		titleView.setText(text);
		// The holder runs for the total of all stages, for example 2600 ms for a bounty win.
		animationHolder = new AnimatorHolder(animator.getDuration());
		animationCanvas.setDelegate(animator);
		// Enters stage 0 before the ValueAnimator starts, so its initial title state is in place
		// before the first update.
		animator.onAnimationStart();
		animationHolder.start();
	}

	public void cancelAnimation() {
		if (animationHolder != null) {
			animationHolder.cancel();
		}
		animator = null;
		animationHolder = null;
		animationCanvas.setDelegate(null);
		setVisibility(INVISIBLE);
	}

	public void onAnimationFractionUpdate(AnimatorHolder holder, float fraction) {
		// Stale holders from a replaced or cancelled animation are ignored.
		if (holder != animationHolder) {
			return;
		}
		animator.onAnimationUpdate(fraction);
	}

	public void onAnimationEnded(AnimatorHolder animationHolder) {
		if (animationHolder != this.animationHolder) {
			return;
		}
		this.animationHolder = null;
		// Without removeOnComplete, the animator and delegate stay set, so the last stage's final
		// frame remains on screen.
		if (animator.removeOnComplete) {
			animator.onAnimationFinished();
			animator = null;
			animationCanvas.setDelegate(null);
			setVisibility(INVISIBLE);
		}
	}

	public BitmapDrawable getMaskBitmap(){
		if (maskDrawable == null) {
			// The resource must be a bitmap drawable or this cast fails.
			maskDrawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), maskDrawableResId);
		}
		return maskDrawable;
	}

	abstract static class BaseAnimator implements PlayerPlateCoverAnimationCanvas.Delegate {
		final boolean removeOnComplete;
		final PlayerPlateCoverAnimationContainer that;

		BaseAnimator(PlayerPlateCoverAnimationContainer that, boolean removeOnComplete) {
			this.that = that;
			this.removeOnComplete = removeOnComplete;
		}

		public void onAnimationStart() {
			// setStages must have been called with at least one stage; otherwise stages[0] fails.
			playingStageIdx = 0;
			playingStageStart = 0;
			playingStateEnd = stages[0].duration;
			stages[0].enter();
		}

		@Override
		public void onDrawAnimation(View canvasView, Canvas canvas) {
			if (playingStageIdx >= stages.length) { //if the animation is done
				return;
			}
			stages[playingStageIdx].onDrawAnimation(canvasView, canvas);
		}

		void onAnimationUpdate(float fraction) {
			if (playingStageIdx >= stages.length) {
				return;
			}
			// Converts the overall fraction to elapsed milliseconds. For a bounty win at fraction
			// 0.5, that is 1300 ms, past the first stage's end at 800, so the loop moves to stage
			// 1 with start 800 and end 1800.
			long currentTime = (long) (fraction * duration);
			int index = playingStageIdx;
			// The loop never advances past the last stage, and a large jump can skip a stage whose
			// enter and leave then never run.
			while (currentTime >= playingStateEnd && index + 1 < stages.length) {
				playingStageStart = playingStateEnd;
				index += 1;
				playingStateEnd += stages[index].duration;
			}

			// Only the stage being left and the new stage get leave and enter.
			if (index != playingStageIdx) {
				stages[playingStageIdx].leave();
				if (index >= stages.length) {
					if (playingStageIdx != stages.length - 1) {
						stages[stages.length - 1].leave();
					}
					playingStageIdx = index;
					return;
				}
				playingStageIdx = index;
				stages[playingStageIdx].enter();
			}
			// Continuing the example, (1300 − 800) / 1000 = 0.5; at fraction 1 the last stage gets
			// (2600 − 1800) / 800 = 1.
			float stageFraction = (currentTime - playingStageStart) / stages[playingStageIdx].duration;
			stages[playingStageIdx].onAnimationUpdate(stageFraction);
		}

		protected BaseAnimatorStage[] stages;
		int playingStageIdx;
		float playingStageStart;
		/**
		 * Stage start and end times are in milliseconds, measured from the start of the whole
		 * animation.
		 */
		float playingStateEnd;
		long duration;

		public void onAnimationFinished(){}

		public void setStages(BaseAnimatorStage[] stages) {
			this.stages = stages;
			// Resets and sums the stage durations, so getDuration reflects only the latest stage
			// array.
			duration = 0;
			for (BaseAnimatorStage s : stages) {
				duration += s.duration;
			}
		}

		public long getDuration() {
			return duration;
		}
	}

	/**
	 * One timed segment of an animator. Its default update just stores the per-stage fraction in
	 * progress, and enter and leave are no-op hooks called when the segment begins or ends.
	 */
	abstract static class BaseAnimatorStage implements PlayerPlateCoverAnimationCanvas.Delegate {
		final long duration;
		float progress;

		public BaseAnimatorStage(long duration) {
			this.duration = duration;
		}

		void onAnimationUpdate(float fraction) {
			progress = fraction;
		}

		void enter() {
		}

		void leave() {
		}
	}

	private class AnimatorHolder implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

		ValueAnimator animator;

		AnimatorHolder(long duration) {
			// A linear 0-to-1 animator makes the animated fraction map straight to elapsed time.
			animator = ValueAnimator.ofFloat(0, 1);
			animator.setInterpolator(new LinearInterpolator());
			animator.addUpdateListener(this);
			animator.addListener(this);
			animator.setDuration(duration);
		}

		public void start() {
			animator.start();
		}

		public void cancel() {
			animator.cancel();
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			onAnimationEnded(this);
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			// A cancel reports both cancel and end; the first clears the container's holder, so
			// the second is dropped by the holder check.
			onAnimationEnded(this);
		}

		@Override
		public void onAnimationUpdate(ValueAnimator valueAnimator) {
			onAnimationFractionUpdate(this, valueAnimator.getAnimatedFraction());
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}

		@Override
		public void onAnimationStart(Animator animation) {
		}
	}
}
