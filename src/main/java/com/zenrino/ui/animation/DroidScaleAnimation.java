/*
 * Scales an Android view on both axes at once, starting from the scales that ScaleAnimation holds
 * and adding deltaScaleX and deltaScaleY per unit of progress.
 */
package com.zenrino.ui.animation;

import android.view.View;

import com.zenrino.ui.animation.impl.ScaleAnimation;

/**
 * ScaleAnimation of an Android view around its centre.
 */
public class DroidScaleAnimation extends ScaleAnimation {

	private final View view;

	public DroidScaleAnimation(Object target, float scaleFromX, float scaleFromY, float scaleToX, float scaleToY) {
		super(target, scaleFromX, scaleFromY, scaleToX, scaleToY);
		// The cast throws ClassCastException when target is not a View.
		this.view = (View) target;
	}

	@Override
	protected void setStartValues() {
		// Reuses the progress formula at 0, so the view starts at exactly scaleFromX and
		// scaleFromY.
		applyProgressInternal(0f);
	}

	@Override
	protected void applyProgressInternal(float progress) {
		// Example: scaleFromX 1 and deltaScaleX 0.5 give 1.25 at progress 0.5.
		view.setScaleX(scaleFromX + deltaScaleX * progress);
		view.setScaleY(scaleFromY + deltaScaleY * progress);
	}
}
