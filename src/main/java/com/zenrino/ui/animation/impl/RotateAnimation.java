package com.zenrino.ui.animation.impl;

import com.zenrino.ui.animation.Animation;

/**
 * Turns its target from one angle to another, in degrees.
 */
public abstract class RotateAnimation extends Animation {
	protected float rotationFrom;
	protected float rotationTo;

	public RotateAnimation(Object target, float rotationFrom, float rotationTo) {
		super();
		this.rotationFrom = rotationFrom;
		this.rotationTo = rotationTo;
	}
}
