/*
 * Abstract scale animation that stores the start and end scale for X and Y along with their
 * differences. Subclasses must still implement applyProgressInternal and setStartValues.
 */
package com.zenrino.ui.animation.impl;

import com.zenrino.ui.animation.Animation;

public abstract class ScaleAnimation extends Animation {
	protected static float epsilon = 0.01f;

	protected float deltaScaleX;
	protected float deltaScaleY;

	protected float scaleFromX;
	protected float scaleFromY;
	protected float scaleToX;
	protected float scaleToY;
	
	public ScaleAnimation(Object target, float dx, float dy, float ds1, float ds2) {
		super();
		scaleFromX = dx;
		scaleFromY = dy;
		scaleToX = ds1;
		scaleToY = ds2;
		// The deltas are fixed here, so scaling from 0.5 to 2.0 gives 1.5; changing the from or to
		// fields later does not update them.
		deltaScaleX = scaleToX - scaleFromX;
		deltaScaleY = scaleToY - scaleFromY;
	}

}
