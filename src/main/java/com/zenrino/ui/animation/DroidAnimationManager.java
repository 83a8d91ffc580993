/*
 * Drives AnimationManager updates with an Android ValueAnimator that runs from 0 to 1 over
 * getDuration(). Every frame calls updateAnimation, and the end callback calls endAnimation.
 */
package com.zenrino.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.zenrino.ui.animation.manager.AnimationManager;

public class DroidAnimationManager extends AnimationManager {
	ValueAnimator valueAnimator;
	
	@Override
	protected synchronized void subscribeForUpdates() {
		// Cancels the previous animator so only one drives updates; on Android, cancel also fires
		// onAnimationEnd, so the old listener still calls endAnimation.
		if(valueAnimator != null) {
			valueAnimator.cancel();
		}
		valueAnimator = ValueAnimator.ofFloat(0f, 1f);
		valueAnimator.setDuration(getDuration());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				updateAnimation();
			}
		});
		valueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				endAnimation();
			};
		});
		valueAnimator.start();
	}

	@Override
	protected synchronized void unsubscribeFromUpdates() {
		if(valueAnimator != null) {
			// cancel fires onAnimationEnd, and so endAnimation, before the field is cleared; later
			// calls then see null and do nothing.
			valueAnimator.cancel();
			valueAnimator = null;
		}
	}

}
