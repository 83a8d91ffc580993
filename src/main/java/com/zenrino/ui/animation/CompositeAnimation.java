package com.zenrino.ui.animation;

import com.zenrino.ui.animation.manager.AnimationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CompositeAnimation extends Animation {

	protected List<Animation> animations = new ArrayList<Animation>();
	
	/**
	 * Children are ordered by start delay, nested composites first; apply relies on this order to
	 * stop at the first child that has not begun.
	 */
	public void sort() {
		Comparator<Animation> comparator = new Comparator<Animation>() {

			@Override
			public int compare(Animation lhs, Animation rhs) {
				long lStartDealy = lhs.getStartDelay();
				long rStartDealy = rhs.getStartDelay();
				return ((lStartDealy < rStartDealy) ? -1 : ((lStartDealy == rStartDealy) ? 0 : 1));
			}
			
		};
		
		for (Animation animation : animations) {
			if (animation instanceof CompositeAnimation) {
				((CompositeAnimation) animation).sort();
			}
		}

		Collections.sort(animations, comparator);
	}

	/**
	 * Adds a child animation and extends the composite duration to cover its start delay plus duration.
	 */
	
	public void addAnimation(final Animation animation) {
		if (animation == null) {
			return;
		}
		
		// Duration only grows: a child with delay 200 and duration 300 makes the composite at
		// least 500 long.
		duration = Math.max(duration, animation.getStartDelay() + animation.getDuration());
		
		animations.add(animation);
	}
	
	@Override
	public void animationDidAdd(AnimationManager animationManager) {
		for (Animation animation : animations) {
			animation.animationDidAdd(animationManager);
		}
	}
	
	@Override
	public void apply(float relativeAnimationProgress) {

		// Progress is not clamped here; 0.5 of a 500 duration gives 250.
		long adaptedProgress = (long) (relativeAnimationProgress * duration);

		for (Iterator<Animation> iterator = animations.iterator(); iterator.hasNext();) {
			Animation animation = iterator.next();

			long curAnimationStartDelay = animation.getStartDelay();
			long curAnimationDuration = animation.getDuration();

			// A child is active when the position lies within [delay, delay + duration], both ends
			// inclusive.
			boolean isStartProgress = (adaptedProgress >= curAnimationStartDelay);
			boolean isFinishProgress = (adaptedProgress <= (curAnimationStartDelay + curAnimationDuration));

			if (isStartProgress && isFinishProgress) {
				if(!animation.isStarted()) {
					animation.start();
				}
				// Example: delay 200, duration 100, position 250 gives child progress 0.5.
				float curRelativeProgress = ((float) (adaptedProgress - curAnimationStartDelay) / (float) curAnimationDuration);
				animation.apply(curRelativeProgress);
			} else if (isFinishProgress) {
				// animation start point is still in the future. This is a sorted list (by
				// start delay) thus all next animations have not started yet either.
				break;
			} else {
				// animation end point is in the past: finish it and drop it from the list.
				if(adaptedProgress > (curAnimationStartDelay + curAnimationDuration)) {
					// A child skipped over entirely is still started, so its start values and
					// onStart run before end.
					if(!animation.isStarted()) {
						animation.start();
					}
					animation.end();
					// Finished children leave the list, so each is ended only once and later
					// passes skip them.
					iterator.remove();
				}
				continue;
			}
		}
	}

	@Override
	protected void applyProgressInternal(float relativeAnimationProgress) {
		// empty methods 
	}

	@Override
	protected void setStartValues() {
		// empty methods 
	}
	@Override
	public void cancel() {
		// Cancel cancels and drops every remaining child before reporting on the composite itself.
		for (Iterator<Animation> iterator = animations.iterator(); iterator.hasNext();) {
			Animation animation = iterator.next();
			animation.cancel();
			iterator.remove();
		}
		super.cancel();
	}

	@Override
	public void end() {
		for (Iterator<Animation> iterator = animations.iterator(); iterator.hasNext();) {
			Animation animation = iterator.next();
			animation.end();
			iterator.remove();
		}
		super.end();
	}	
	
	/**
	 * Ignored on purpose, because addAnimation sets the duration from the children.
	 */
	@Override
	public void setDuration(long duration) {
		// duration is derived from the added animations
	}
}
