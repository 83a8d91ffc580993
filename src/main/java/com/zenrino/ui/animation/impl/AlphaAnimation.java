package com.zenrino.ui.animation.impl;

import com.zenrino.ui.animation.Animation;

/**
 * Fades its target from one alpha to another.
 */
public abstract class AlphaAnimation extends Animation {
	protected float alphaFrom;
	protected float alphaTo;

	public AlphaAnimation(Object target, float alphaFrom, float alphaTo) {
		super();
		this.alphaFrom = alphaFrom;
		this.alphaTo = alphaTo;
	}
}
