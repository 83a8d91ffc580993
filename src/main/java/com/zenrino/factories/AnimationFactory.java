/*
 * Holds one process-wide animation factory: a concrete subclass is passed once to registerFactory,
 * and callers then fetch it through instance() to build the animation manager and the alpha,
 * scale, transition and rotate animations for any target object. Registration must come before the
 * first instance() call.
 */
package com.zenrino.factories;

import com.zenrino.ui.animation.impl.AlphaAnimation;
import com.zenrino.ui.animation.impl.RotateAnimation;
import com.zenrino.ui.animation.impl.ScaleAnimation;
import com.zenrino.ui.animation.impl.TransitionAnimation;
import com.zenrino.ui.animation.manager.AnimationManager;

public abstract class AnimationFactory {
    /**
     * Package-private static slot; it is null until registerFactory runs, and this class never
     * clears it.
     */
    static AnimationFactory instance;

    static public void registerFactory(AnimationFactory factory) {
        // The first registration wins; any later call throws instead of replacing the stored
        // factory.
        if (instance != null) {
            throw new RuntimeException(
                "Duplicate AnimationFactory factory registration");
        }
        instance = factory;
    }

    static public AnimationFactory instance() {
        if (instance == null) {
            throw new RuntimeException(
                    "AnimationFactory is not registered yet !");
        }
        return instance;
    }

    public abstract AnimationManager animationManager();

    public abstract AlphaAnimation alphaAnimation(Object target, float from, float to);

    public abstract ScaleAnimation scaleAnimation(Object target, float fromX, float fromY, float toX, float toY);

    public abstract TransitionAnimation transitionAnimation(Object target, float curveHeight, float duration);

    public abstract TransitionAnimation transitionAnimation(Object target, float fromX, float fromY, float toX, float toY);

    public abstract RotateAnimation rotateAnimation(Object target, float fromR, float toR);
}
