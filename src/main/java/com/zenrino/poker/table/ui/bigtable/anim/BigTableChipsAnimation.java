/*
 * Moves an icon view, either chips or the dealer button, between two plate anchors while the
 * inherited value holder drives the phase. start puts both ends into animation mode, lets the
 * subclass adjust the data they display, shows the icon at the source and then starts the timing.
 * Each onUpdate calls updatePosition to place the icon. cancel or finish hides it and leaves
 * animation mode, and finishing also notifies the listener. ToPot and Dealer move linearly over
 * the whole phase, while FromPot moves during the first 30% and then shows the win value at the
 * target.
 */
package com.zenrino.poker.table.ui.bigtable.anim;

import android.animation.TimeInterpolator;
import android.view.View;

import com.zenrino.core.ui.utils.BasePointF;
import com.zenrino.poker.table.ui.bigtable.IPlayerPlateAnimationElement;
import com.zenrino.ui.utils.AnimatedValueHolder;

public abstract class BigTableChipsAnimation extends AnimatedValueHolder
{
	protected BasePointF fromLocation;
	protected BasePointF toLocation;
	protected final IPlayerPlateAnimationElement fromView;
	final protected IPlayerPlateAnimationElement toView;
	protected final View animatedView;
	protected Listener listener;
	
	private BigTableChipsAnimation(View iconView, IPlayerPlateAnimationElement fromView, IPlayerPlateAnimationElement toView, TimeInterpolator interpolator, Listener listener) {
		super(interpolator);
		this.animatedView = iconView;
		this.toView = toView;
		this.fromView = fromView;
		this.listener = listener;
		this.fromLocation = new BasePointF(0, 0);
		this.toLocation = new BasePointF(0, 0);
	}

	/**
	 * Anchors are read again on every frame, so the path follows plates that move. They are in
	 * window coordinates and are shifted into the parent's coordinates because translation is
	 * relative to the parent. Example: from (100,200) to (300,400) with the parent at (0,50) and
	 * phase 0.5 gives the point (200,250), and a 40x40 icon gets translation (180,230) so that its
	 * center sits on that point.
	 */
	protected void updatePosition(float inPhase)
	{
		fromView.getAnimationAchor(fromLocation);
		toView.getAnimationAchor(toLocation);
		int[] parentPos = new int[2];
		((View) animatedView.getParent()).getLocationInWindow(parentPos); // relative pos
		fromLocation.offset(-parentPos[0], -parentPos[1]);
		toLocation.offset(-parentPos[0], -parentPos[1]);
		float posX = fromLocation.x() + (toLocation.x() - fromLocation.x()) * inPhase;
		float posY = fromLocation.y() + (toLocation.y() - fromLocation.y()) * inPhase;
		animatedView.setTranslationX(posX - animatedView.getWidth() / 2);
		animatedView.setTranslationY(posY - animatedView.getHeight() / 2);
	}

	public void start(long duration)
	{
		fromView.setAnimationMode(true);
		toView.setAnimationMode(true);
		showOrHideData();
		animatedView.setVisibility(View.VISIBLE);
		// Places the icon at the source before the first timed frame, so it does not appear at a
		// stale position.
		onUpdate(0);
		super.start(duration);
	}

	protected void showOrHideData()
	{
		fromView.setAnimationData(null);
		toView.setAnimationData(null);
	}

	@Override
	public void cancel() {
		// Cleanup runs only for an active animation, so a repeated cancel, or a cancel after
		// finishing, does nothing.
		if (!this.isActive()) {
			return;
		}
		afterAnim();
		super.cancel();
	}
	
	protected void afterAnim() {
		animatedView.setVisibility(View.INVISIBLE);
		fromView.setAnimationMode(false);
		toView.setAnimationMode(false);
	}
	
	@Override
	protected void onFinished()
	{
		afterAnim();
		if (listener != null) {
			listener.onComplete(this);
		}
	}

	public interface Listener
	{
		void onComplete(BigTableChipsAnimation anim);
	}

	public static class ToPot extends BigTableChipsAnimation
	{
		public ToPot(View animatedView, IPlayerPlateAnimationElement fromView, IPlayerPlateAnimationElement toView,
				Listener listener) {
			super(animatedView, fromView, toView, null, listener);
		}

		@Override
		protected void showOrHideData()
		{
			fromView.setAnimationData(null);
		}

		@Override
		protected void onUpdate(float phase)
		{
			updatePosition(phase);
		}
	}

	public static class FromPot extends BigTableChipsAnimation
	{
		private String winValue;

		public FromPot(View animatedView, IPlayerPlateAnimationElement fromView, IPlayerPlateAnimationElement toView,
				String winValue, Listener listener) {
			super(animatedView, fromView, toView, null, listener);
			this.winValue = winValue;
		}

		@Override
		protected void showOrHideData()
		{
			toView.setAnimationData(winValue);
			toView.setAnimationData(null);
			fromView.setAnimationData(null);
		}

		@Override
		protected void onUpdate(float phase)
		{
			// Phase 0.15 maps to 0.5, halfway along. Once the phase passes 0.3, the icon is pinned
			// on the target and the win value is shown a single time, because winValue is then
			// cleared.
			if (phase > 0.3) {
				if (winValue != null) {
					updatePosition(1);
					toView.setAnimationData(winValue);
					winValue = null;
				}
				return;
			}
			updatePosition(phase / 0.3f);
		}
	}

	public static class Dealer extends BigTableChipsAnimation
	{
		public Dealer(View animatedView, IPlayerPlateAnimationElement fromView, IPlayerPlateAnimationElement toView,
				Listener listener) {
			super(animatedView, fromView, toView, null, listener);
		}

		@Override
		protected void onUpdate(float phase)
		{
			updatePosition(phase);
		}
	}

}
