package com.zenrino.ui.animation.manager;

import com.zenrino.factories.AnimationFactory;
import com.zenrino.ui.animation.Animation;
import com.zenrino.ui.animation.CompositeAnimation;
import com.zenrino.utils.TimerUtils;

/**
 * Plays a set of animations, each placed by its start delay, from a given start time. The
 * platform subclass calls updateAnimation on every frame and endAnimation when the time is up.
 */
public abstract class AnimationManager {
	protected final CompositeAnimation animation = new CompositeAnimation();
	private long startTime;
	private boolean started;

	/** A new manager of the platform, from the registered AnimationFactory. */
	public static AnimationManager nativeManager() {
		return AnimationFactory.instance().animationManager();
	}

	public void addAnimation(Animation child) {
		animation.addAnimation(child);
		child.animationDidAdd(this);
	}

	/** Told when the whole set starts and completes (cancel true when cancelled). */
	public void setListener(Animation.Listener listener) {
		animation.setListener(listener);
	}

	public synchronized boolean isStarted() {
		return started;
	}

	/** Starts playing; startTime is a TimerUtils.timeStamp(), and may lie in the past or the future. */
	public synchronized void startAnimation(long startTime) {
		if (started) {
			return;
		}
		this.startTime = startTime;
		started = true;
		animation.sort();
		subscribeForUpdates();
	}

	public synchronized void cancelAnimation() {
		if (!started) {
			return;
		}
		started = false;
		unsubscribeFromUpdates();
		animation.cancel();
	}

	/** Milliseconds from now until the last animation ends. */
	protected long getDuration() {
		return Math.max(0, startTime + animation.getDuration() - TimerUtils.timeStamp());
	}

	/** Applies the animations at the current time. */
	protected synchronized void updateAnimation() {
		if (!started || animation.getDuration() <= 0) {
			return;
		}
		long elapsed = TimerUtils.timeStamp() - startTime;
		if (elapsed < 0) {
			return;
		}
		if (!animation.isStarted()) {
			animation.start();
		}
		animation.apply((float) elapsed / animation.getDuration());
	}

	/** Brings every animation to its end state and reports completion. */
	protected synchronized void endAnimation() {
		if (!started) {
			return;
		}
		started = false;
		unsubscribeFromUpdates();
		if (!animation.isStarted()) {
			animation.start();
		}
		animation.end();
	}

	protected abstract void subscribeForUpdates();

	protected abstract void unsubscribeFromUpdates();
}
