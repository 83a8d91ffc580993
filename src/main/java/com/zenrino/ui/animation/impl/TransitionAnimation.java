package com.zenrino.ui.animation.impl;

import com.zenrino.ui.animation.Animation;

/**
 * Moves its target from one position in its parent to another. Made with the start position
 * only, it moves the target from there to where the target stands when the animation starts.
 */
public abstract class TransitionAnimation extends Animation {
	protected float fromX;
	protected float fromY;
	protected float toX;
	protected float toY;
	protected final boolean toCurrentPosition;

	public TransitionAnimation(Object target, float fromX, float fromY) {
		super();
		this.fromX = fromX;
		this.fromY = fromY;
		this.toCurrentPosition = true;
	}

	public TransitionAnimation(Object target, float fromX, float fromY, float toX, float toY) {
		super();
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
		this.toCurrentPosition = false;
	}
}
