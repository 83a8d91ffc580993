package com.zenrino.ui.inapppush.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an activity state on which in-app notifications are not shown (unless the brand allows
 * them on every state).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InAppNotificationNotAllowed {
}
