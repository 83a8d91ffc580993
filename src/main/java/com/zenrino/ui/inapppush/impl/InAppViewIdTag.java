package com.zenrino.ui.inapppush.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * View id of an in-app notification presenter; the view factory maps it to the banner layout.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InAppViewIdTag {
    String value();
}
