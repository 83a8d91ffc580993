package com.zenrino.ui.dialog.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Dialog id of a presenter or container: the factories map it to the container class of a
 * presenter and to the layout of a container.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DialogIdTag {
    String value();
}
