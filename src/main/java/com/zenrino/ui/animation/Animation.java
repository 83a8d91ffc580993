/*
 * Base class for animations driven by a progress value. Subclasses supply setStartValues and
 * applyProgressInternal, while start, apply, cancel and end handle clamping, the started flag and
 * listener callbacks. Callers start an animation, feed it progress through apply, then finish it
 * with end or cancel. Because start returns early while already started, setStartValues runs once
 * per start. animationDidAdd is an empty hook that receives an AnimationManager.
 */
package com.zenrino.ui.animation;

import com.zenrino.ui.animation.manager.AnimationManager;

public abstract class Animation {
	public interface Listener {

		public void onStart(Animation animation);

		public void onComplete(boolean cancel, Animation animation);
	}
	
	public static class ListenerAdapter implements Listener {

        @Override
        public void onStart(Animation animation) {}

        @Override
        public void onComplete(boolean cancel, Animation animation) {}

    }
	
	protected long startDelay;
	protected long duration;
	Object target;

	protected boolean isStarted;
	
	private Listener listener;

	public void setListener(Listener listener) {
		this.listener = listener;
	}
	
	public long getStartDelay() {
		return startDelay;
	}

	public long getDuration() {
		return duration;
	}
	
	public boolean isStarted() {
		return isStarted;
	}

	public void setStartDelay(long startDelay) {
		this.startDelay = startDelay;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}
	
	public void animationDidAdd(AnimationManager animationManager) {}
	
	/**
	 * Apply state of animation by providing relative animation progress from 0 to 1.0.
	 */
	
	private static final float min_animation_progress = 0f;
	private static final float max_animation_progress = 1.0f;
	
	/**
	 * Clamps progress into the range 0 to 1 before delegating, so 1.3 becomes 1.0 and -0.2 becomes
	 * 0. NaN fails both comparisons and passes through unchanged.
	 */
	public void apply(float relativeAnimationProgress) {
		
		// validate animation progress
		
		if (relativeAnimationProgress < min_animation_progress) {
			relativeAnimationProgress = min_animation_progress;
		} else if (relativeAnimationProgress > max_animation_progress) {
			relativeAnimationProgress = max_animation_progress;
		}
		
		applyProgressInternal(relativeAnimationProgress);
		
	}

	protected abstract void applyProgressInternal(float relativeAnimationProgress);

	/**
	 * The flag is set before setStartValues and onStart, so a listener that calls start again gets
	 * an early return.
	 */
	public void start() {
		if(isStarted) {
			return;
		}
		isStarted = true;
		
		setStartValues();
		
		if (listener != null) {
			listener.onStart(this);
		}
	}
	
	protected abstract void setStartValues();

	/**
	 * Clears the started flag without applying any final progress, then reports onComplete with
	 * cancel set to true.
	 */
	public void cancel() {
		isStarted = false;
		if (listener != null) {
			listener.onComplete(true, this);
		}
	}

	/**
	 * Forces the final state by calling applyProgressInternal with 1.0 directly, skipping the
	 * clamp in apply. It then clears the flag and reports onComplete with cancel set to false. It
	 * does not check isStarted, so setStartValues may never have run.
	 */
	public void end() {
		applyProgressInternal(1.0f);
		isStarted = false;
		if (listener != null) {
			listener.onComplete(false, this);
		}		
	}
}
