package com.zenrino.core.ui.state;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Screen orientation that a container requests when it is created.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityOrientationTag {
    O value();

    /** Native: landscape on tablets, portrait on phones; Auto: follows the sensor. */
    enum O {
        Native, ForcedPortrait, ForcedLandscape, Auto
    }
}
