/*
 * Drives the alpha of an Android view between the two values that AlphaAnimation holds.
 */
package com.zenrino.ui.animation;

import android.view.View;

import com.zenrino.ui.animation.impl.AlphaAnimation;

/**
 * AlphaAnimation of an Android view.
 */
public class DroidAlphaAnimation extends AlphaAnimation {

	private final View view;

	public DroidAlphaAnimation(Object target, float alphaFrom, float alphaTo) {
		super(target, alphaFrom, alphaTo);
		// The cast throws ClassCastException when target is not a View.
		this.view = (View) target;
	}

	@Override
	protected void setStartValues() {
		view.setAlpha(alphaFrom);
	}

	@Override
	protected void applyProgressInternal(float progress) {
		// Linear: from 0.2 to 1.0 at progress 0.5 gives 0.2 + 0.8 × 0.5 = 0.6.
		view.setAlpha(alphaFrom + (alphaTo - alphaFrom) * progress);
	}
}
