/*
 * Drives the rotation of an Android view, in degrees, between the two angles that RotateAnimation
 * holds.
 */
package com.zenrino.ui.animation;

import android.view.View;

import com.zenrino.ui.animation.impl.RotateAnimation;

/**
 * RotateAnimation of an Android view around its centre.
 */
public class DroidRotateAnimation extends RotateAnimation {

	private final View view;

	public DroidRotateAnimation(Object target, float rotationFrom, float rotationTo) {
		super(target, rotationFrom, rotationTo);
		// The cast throws ClassCastException when target is not a View.
		this.view = (View) target;
	}

	@Override
	protected void setStartValues() {
		view.setRotation(rotationFrom);
	}

	@Override
	protected void applyProgressInternal(float progress) {
		// Linear: from 0 to 270 at progress 1/3 gives 90 degrees; angles past 360 are passed on
		// unchanged.
		view.setRotation(rotationFrom + (rotationTo - rotationFrom) * progress);
	}
}
