/*
 * Moves an Android view's X and Y linearly from the start point to the end point; the end point
 * may be taken from the view's own position when the animation starts.
 */
package com.zenrino.ui.animation;

import android.view.View;

import com.zenrino.ui.animation.impl.TransitionAnimation;

/**
 * TransitionAnimation of an Android view within its parent.
 */
public class DroidTransitionAnimation extends TransitionAnimation {

	private final View view;

	public DroidTransitionAnimation(Object target, float fromX, float fromY) {
		super(target, fromX, fromY);
		this.view = (View) target;
	}

	public DroidTransitionAnimation(Object target, float fromX, float fromY, float toX, float toY) {
		super(target, fromX, fromY, toX, toY);
		this.view = (View) target;
	}

	@Override
	protected void setStartValues() {
		// The current position must be read before setX and setY below move the view, or the end
		// point would equal the start point.
		if (toCurrentPosition) {
			toX = view.getX();
			toY = view.getY();
		}
		view.setX(fromX);
		view.setY(fromY);
	}

	@Override
	protected void applyProgressInternal(float progress) {
		// Example: fromX 0 and toX 200 at progress 0.25 put X at 50.
		view.setX(fromX + (toX - fromX) * progress);
		view.setY(fromY + (toY - fromY) * progress);
	}
}
