/*
 * Android-side animation factory: each method builds a new Droid animation of the matching kind
 * and passes its arguments through unchanged, and animationManager gives a new manager on each
 * call rather than a shared one.
 */
package com.zenrino.factory;

import com.zenrino.factories.AnimationFactory;
import com.zenrino.ui.animation.DroidAlphaAnimation;
import com.zenrino.ui.animation.DroidAnimationManager;
import com.zenrino.ui.animation.DroidRotateAnimation;
import com.zenrino.ui.animation.DroidScaleAnimation;
import com.zenrino.ui.animation.DroidTransitionAnimation;
import com.zenrino.ui.animation.impl.AlphaAnimation;
import com.zenrino.ui.animation.impl.RotateAnimation;
import com.zenrino.ui.animation.impl.ScaleAnimation;
import com.zenrino.ui.animation.impl.TransitionAnimation;
import com.zenrino.ui.animation.manager.AnimationManager;

public class DroidAnimationFactory extends AnimationFactory {

    @Override
    public AnimationManager animationManager() {
        return new DroidAnimationManager();
    }

    @Override
    public TransitionAnimation transitionAnimation(Object target, float initialXValue, float initialYValue) {
        return new DroidTransitionAnimation(target, initialXValue, initialYValue);
    }

    @Override
    public TransitionAnimation transitionAnimation(Object target, float initialXValue, float initialYValue, float pivotXValue, float pivotYValue) {
        // Pivot overload; the shorter form above leaves the pivot to DroidTransitionAnimation's
        // own constructor.
        return new DroidTransitionAnimation(target, initialXValue, initialYValue, pivotXValue, pivotYValue);
    }

    @Override
    public AlphaAnimation alphaAnimation(Object target, float initialAlpha, float deltaAlpha) {
        // Takes a start alpha and a delta, while scale and rotate below take start and final
        // values.
        return new DroidAlphaAnimation(target, initialAlpha, deltaAlpha);
    }

    @Override
    public ScaleAnimation scaleAnimation(Object target, float initialXValue, float finalXValue, float initialYValue, float finalYValue) {
        // Argument order is X start, X final, Y start, Y final, which differs from the X, Y
        // pairing of the transition methods.
        return new DroidScaleAnimation(target, initialXValue, finalXValue, initialYValue, finalYValue);
    }

    @Override
    public RotateAnimation rotateAnimation(Object target, float initialAngleInDegrees, float finalAngleInDegrees) {
        return new DroidRotateAnimation(target, initialAngleInDegrees, finalAngleInDegrees);
    }

}
